/*
 * Checks a search keyword and hands it to TaskSearchDaoAns.findByTitle on dbPath, returning the
 * matching tasks in that DAO's id order.
 */
package model;

import dao.TaskSearchDaoAns;

import dto.Task;

import java.sql.SQLException;
import java.util.List;

public class TaskSearchModelAns {
    /** ------------------------------ フィールド変数定義 ---------------------------------- */
    // データベースファイルのパス
    private String dbPath;

    /** ------------------------------ コンストラクタ ---------------------------------- */
    // デフォルトコンストラクタ
    public TaskSearchModelAns() {
    	// 接続先DBファイルパスを指定しない場合は、この相対パスを利用する。
        this("src/main/webapp/WEB-INF/db/task_manager.db");
    }
    
    // コンストラクタ（データベースファイルのパス指定あり）
    public TaskSearchModelAns(String dbPath) {
        this.dbPath = dbPath;
    }

    /** ------------------------------ メソッド ---------------------------------- */
    public List<Task> searchTasks(String keyword) throws SQLException {
    	// 検索キーワードが未入力の場合はエラーにする
        if (keyword == null || keyword.isBlank()) {
            // An empty keyword would become the pattern "%%", matching every title, so it stops
            // here; " a " passes untrimmed and must match with its spaces.
            throw new IllegalArgumentException("検索キーワードを入力してください。");
        }

        // DAOを準備する
        TaskSearchDaoAns dao = new TaskSearchDaoAns(dbPath);
        // 入力文字で部分一致検索した結果を返す
        return dao.findByTitle(keyword);
    }

}
