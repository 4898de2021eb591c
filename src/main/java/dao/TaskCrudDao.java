/*
 * Wraps SQL access to the tasks table in an SQLite file. Each public method opens its own
 * connection through getConnection, runs one prepared statement, and closes everything with
 * try-with-resources before returning. Reads turn each result row into a Task through toTask, and
 * writes return the row count that executeUpdate reports. No connection or statement is kept
 * between calls, so the methods can be called in any order, but every call opens a new connection.
 */
package dao;

import dto.Task;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * tasks テーブルの一覧取得・1件取得・登録・更新・削除を行うDAO。
 * 呼び出しごとに新しい接続を開いて閉じる。
 */
public class TaskCrudDao {
    /** ------------------------------ フィールド変数定義 ---------------------------------- */
    // データベースファイルのパス
    private String dbPath;

    /** ------------------------------ コンストラクタ ---------------------------------- */
    // コンストラクタ（データベースファイルのパス指定あり）
    public TaskCrudDao(String dbPath) {
        // The path is stored unchecked and is used only when getConnection appends it to the JDBC
        // URL.
        this.dbPath = dbPath;
    }

    /** ------------------------------ メソッド ---------------------------------- */
    // データベースに接続
    private Connection getConnection() throws SQLException {
        // SQLite JDBCドライバを有効化する
        try {
            // Loading the class by name registers the SQLite driver with DriverManager. A missing
            // driver is rethrown as SQLException, so callers handle only one exception type.
            Class.forName("org.sqlite.JDBC");
        } catch (ClassNotFoundException e) {
            throw new SQLException("SQLite JDBCドライバが見つかりません。", e);
        }
        // SQLite接続用URLを生成してデータベースへ接続する
        return DriverManager.getConnection("jdbc:sqlite:" + dbPath);
    }

    /** タスク一覧をid順に取得するメソッド */
    public List<Task> findAll() throws SQLException {
        // ORDER BY id gives callers a fixed order, which SQL does not guarantee without it.
        String sql = "SELECT id, title, status FROM tasks ORDER BY id";

        List<Task> taskList = new ArrayList<>();

        // Resources close in reverse order (rs, pstmt, conn), even if toTask throws partway
        // through the loop.
        try (Connection conn = getConnection();
             PreparedStatement pstmt = conn.prepareStatement(sql);
             ResultSet rs = pstmt.executeQuery()) {
            while (rs.next()) {
                taskList.add(toTask(rs));
            }
        }
        return taskList;
    }

    /** idに一致するタスクを取得するメソッド（存在しない場合はnull） */
    public Task findById(int id) throws SQLException {
        String sql = "SELECT id, title, status FROM tasks WHERE id = ?";

        try (Connection conn = getConnection();
             PreparedStatement pstmt = conn.prepareStatement(sql)) {
            pstmt.setInt(1, id);

            try (ResultSet rs = pstmt.executeQuery()) {
                // Only the first matching row is read, and an empty result gives null rather than
                // an exception.
                return rs.next() ? toTask(rs) : null;
            }
        }
    }

    /** タスクを登録するメソッド（登録件数を返す） */
    public int insert(Task task) throws SQLException {
        // id is left out so the database assigns it, and any id already set on the passed Task is
        // ignored.
        String sql = "INSERT INTO tasks (title, status) VALUES (?, ?)";

        try (Connection conn = getConnection();
             PreparedStatement pstmt = conn.prepareStatement(sql)) {
            pstmt.setString(1, task.getTitle());
            pstmt.setString(2, task.getStatus());
            return pstmt.executeUpdate();
        }
    }

    /** タスクのタスク名と状態を更新するメソッド（更新件数を返す） */
    public int update(Task task) throws SQLException {
        String sql = "UPDATE tasks SET title = ?, status = ? WHERE id = ?";

        try (Connection conn = getConnection();
             PreparedStatement pstmt = conn.prepareStatement(sql)) {
            pstmt.setString(1, task.getTitle());
            pstmt.setString(2, task.getStatus());
            // If no row has this id, nothing changes and 0 is returned rather than an exception,
            // so callers must check the count.
            pstmt.setInt(3, task.getId());
            return pstmt.executeUpdate();
        }
    }

    /** idに一致するタスクを削除するメソッド（削除件数を返す） */
    public int deleteById(int id) throws SQLException {
        String sql = "DELETE FROM tasks WHERE id = ?";

        try (Connection conn = getConnection();
             PreparedStatement pstmt = conn.prepareStatement(sql)) {
            pstmt.setInt(1, id);
            // As with update, an unknown id returns 0 instead of failing.
            return pstmt.executeUpdate();
        }
    }

    // 現在の行のデータをTaskに詰める
    private Task toTask(ResultSet rs) throws SQLException {
        // Columns are read by name, so the SELECT column order does not matter but the names must
        // match.
        return new Task(rs.getInt("id"), rs.getString("title"), rs.getString("status"));
    }
}
