/*
 * Resets the tasks table of a SQLite file by dropping it, recreating it and inserting three sample
 * rows, all on one connection in that order.
 */
package util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * ユーティリティクラス。
 *
 * task_manager.db の tasks テーブルを初期状態に戻すためのツール。
 *
 * テーブルの作り直しと初期データの投入を行う。
 */
public class ResetTaskDatabase {
    public static void main(String[] args) {
        // The path is relative, so it is resolved against the working directory the program is
        // started from.
        String url = "jdbc:sqlite:src/main/webapp/WEB-INF/db/task_manager.db";

        String dropTableSql = "DROP TABLE IF EXISTS tasks";

        String createTableSql = """
                CREATE TABLE tasks (
                    id INTEGER PRIMARY KEY AUTOINCREMENT,
                    title TEXT NOT NULL,
                    status TEXT NOT NULL
                )
                """;

        String insertSql = """
                INSERT INTO tasks (title, status) VALUES
                ('資料作成', '未着手'),
                ('画面設計', '進行中'),
                ('動作確認', '完了')
                """;

        try (Connection conn = DriverManager.getConnection(url)) {
            try (Statement stmt = conn.createStatement()) {
                // IF EXISTS lets the first run succeed before the table exists.
                stmt.executeUpdate(dropTableSql);
                stmt.executeUpdate(createTableSql);
                // Connections start in auto-commit mode, so a failure here keeps the new empty
                // table.
                stmt.executeUpdate(insertSql);

                System.out.println("task_manager.db を初期状態に戻しました。");
            }
        } catch (SQLException e) {
            // The error is printed, not rethrown, so main still returns normally.
            System.out.println("データベースのリセット中にエラーが発生しました。");
            e.printStackTrace();
        }
    }
}
