/*
 * Loads one task by an ID given as text: getTaskById turns the text into a positive int with
 * convertId and only then asks a new TaskCrudDao on dbPath for that row, so bad ID text throws
 * IllegalArgumentException before any connection.
 */
package model;

import dao.TaskCrudDao;

import dto.Task;

import java.sql.SQLException;

public class TaskCrudModelAns {
    /** ------------------------------ フィールド変数定義 ---------------------------------- */
    // データベースファイルのパス
    private String dbPath;

    /** ------------------------------ コンストラクタ ---------------------------------- */
    // デフォルトコンストラクタ
    public TaskCrudModelAns() {
    	// 接続先DBファイルパスを指定しない場合は、この相対パスを利用する。
        this("src/main/webapp/WEB-INF/db/task_manager.db");
    }
    
    // コンストラクタ（データベースファイルのパス指定あり）
    public TaskCrudModelAns(String dbPath) {
        this.dbPath = dbPath;
    }

    /** ------------------------------ メソッド ---------------------------------- */
    public Task getTaskById(String idText) throws SQLException {
        // IDが不正な場合は、この時点で例外になる
    	int id = convertId(idText);

    	// タスク詳細を取得する
        TaskCrudDao dao = new TaskCrudDao(dbPath);
        return dao.findById(id);
    }
    
    // テキストを数値に変換するメソッド、対象データの存在有無に依存しない不正データの処理。
    private int convertId(String idText) {
    	// The IllegalArgumentException thrown inside this try is not caught below, because the
    	// catch takes only its subclass NumberFormatException; "0" reaches the caller directly,
    	// while "x1" is turned into the same message.
    	try {
        	// 実際に整数変換しているメソッド（要例外処理）
            int id = Integer.parseInt(idText);
            // 変換した結果が0以下でないかを判定
            if (id <= 0) {
            	// IDが不正な場合、例外でエラー処理を実施する。
                throw new IllegalArgumentException("IDが正しくありません。");
            }
            return id;
        } catch (NumberFormatException e) {
        	// IDが不正な場合、例外でエラー処理を実施する。
            throw new IllegalArgumentException("IDが正しくありません。");
        }
    }

}
