/*
 * Holds one tasks row as id, title and status. It has getters only, so its values are fixed once
 * it is constructed. The two-argument constructor is for rows that have not yet been inserted.
 */
package dto;

/**
 * tasks テーブルの1行（id, title, status）を表すクラス。
 */
public class Task {
    /** ------------------------------ フィールド変数定義 ---------------------------------- */
    private int id;
    private String title;
    private String status;

    /** ------------------------------ コンストラクタ ---------------------------------- */
    // データベースから読み込んだタスク、または更新するタスク
    public Task(int id, String title, String status) {
        this.id = id;
        this.title = title;
        this.status = status;
    }

    // 登録するタスク（idはデータベースが採番する）
    public Task(String title, String status) {
        // id keeps the int default 0 here, and insert never sends it to the database.
        this.title = title;
        this.status = status;
    }

    /** ------------------------------ メソッド ---------------------------------- */
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }
}
