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
 * Searches the SQLite file at dbPath, opening and closing a new connection on every call. The
 * keyword, with its own \, % and _ escaped, is wrapped in %, so "abc" matches any title that
 * contains "abc". Rows come back in ascending id order, and an empty list means nothing matched.
 */
public class TaskSearchDaoAns {
    /** ------------------------------ フィールド変数定義 ---------------------------------- */
    // データベースファイルのパス
    private String dbPath;

    /** ------------------------------ コンストラクタ ---------------------------------- */
    // デフォルトコンストラクタ
    public TaskSearchDaoAns() {
    	// 接続先DBファイルパスを指定しない場合は、この相対パスを利用する。
        this("src/main/webapp/WEB-INF/db/task_manager.db");
    }

    // コンストラクタ（データベースファイルのパス指定あり）
    public TaskSearchDaoAns(String dbPath) {
        // The path is stored as given and appended to the jdbc:sqlite: URL, so a relative path
        // resolves against the working directory.
        this.dbPath = dbPath;
    }

    /** ------------------------------ メソッド ---------------------------------- */
    // データベースに接続
    private Connection getConnection() throws SQLException {
    	// SQLite JDBCドライバを有効化する
        try {
            // Loading this class registers the SQLite driver with DriverManager so the
            // jdbc:sqlite: URL is recognised.
            Class.forName("org.sqlite.JDBC");
        } catch (ClassNotFoundException e) {
            // A missing driver is rethrown as SQLException, keeping the cause, so callers deal
            // with only one exception type.
            throw new SQLException("SQLite JDBCドライバが見つかりません。", e);
        }
        // SQLite接続用URLを生成してデータベースへ接続する
        return DriverManager.getConnection("jdbc:sqlite:" + dbPath);
    }

    /**  検索キーワードに部分一致するタスク一覧を取得するメソッド */
    public List<Task> findByTitle(String keyword) throws SQLException {
    	
    	// 指定された文字列を含むタスクを一覧取得するSQL文を準備する
        String sql = "SELECT id, title, status FROM tasks WHERE title LIKE ? ESCAPE '\\' ORDER BY id";
        
        // タスクの一覧（空の状態）を準備する
        List<Task> taskList = new ArrayList<>();

        // データベースに接続する
        try (Connection conn = getConnection();
        	 // SQL文を実行できるように準備する
             PreparedStatement pstmt = conn.prepareStatement(sql)) {

        	// 部分一致検索にする（キーワード中の \ % _ は文字そのものとして扱う）
            pstmt.setString(1, "%" + keyword.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%");
            
            // SQLを実行し、一覧結果を受け取る
            try (ResultSet rs = pstmt.executeQuery()) {
            	// 一覧結果が存在する限り、以下の処理を繰り返し実施する
                while (rs.next()) {
                	// 現在の行のデータを取得する
                    int id = rs.getInt("id");
                    // getString gives null when the column holds NULL, so a Task may carry a null
                    // title or status.
                    String title = rs.getString("title");
                    String status = rs.getString("status");
                    // 一時的にデータを箱に格納する
                    Task task = new Task(id, title, status);
                    // タスク一覧に格納する
                    taskList.add(task);
                }
            }
        }
        // タスク一覧を返す
        return taskList;
    }

}
