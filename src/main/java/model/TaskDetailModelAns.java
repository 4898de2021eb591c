/*
 * Fetches one task from the SQLite file at dbPath: getTask builds a new TaskCrudDao on every call
 * and always asks it for the row with id 1, taking no input that could choose another.
 */
package model;

import dao.TaskCrudDao;

import dto.Task;

import java.sql.SQLException;

public class TaskDetailModelAns {
    /** ------------------------------ フィールド変数定義 ---------------------------------- */
    // データベースファイルのパス
    private String dbPath;

    /** ------------------------------ コンストラクタ ---------------------------------- */
    // デフォルトコンストラクタ
    public TaskDetailModelAns() {
    	// 接続先DBファイルパスを指定しない場合は、この相対パスを利用する。
        this("src/main/webapp/WEB-INF/db/task_manager.db");
    }

    // コンストラクタ（データベースファイルのパス指定あり）
    public TaskDetailModelAns(String dbPath) {
        this.dbPath = dbPath;
    }
    
    // タスクを取得
    public Task getTask() throws SQLException {
    	// タスク詳細のDAOを準備
        TaskCrudDao dao = new TaskCrudDao(dbPath);
        // 対象のデータを取得する（idは1で固定）
        return dao.findById(1);
    }

}
