/*
 * Runs an ordered console check of TaskCrudModel on the default database path: list, create, read
 * back, update, delete, then an input-error case and a summary. The created task's id flows from
 * the create step into the later steps, which are skipped when it is -1. Verdicts go through
 * printOk and printNg, which bump static counters read by printSummary. The run writes a real row
 * and removes it in the delete step.
 */
package test;

import dto.Task;

import java.sql.SQLException;
import java.util.List;

import model.TaskCrudModel;

public class TaskModelTest {

    // OK・NGの件数
    private static int okCount = 0;
    /**
     * Both counters live for the whole JVM run and are read only by printSummary.
     */
    private static int ngCount = 0;

    public static void main(String[] args) {
        // Default constructor, so the run needs a working directory under which
        // src/main/webapp/WEB-INF/db/task_manager.db exists.
        TaskCrudModel model = new TaskCrudModel();

        try {
            printStart();

            testGetTaskList(model);

            int taskId = testCreateTask(model);

            // -1 comes from findLatestTaskId when no row matches the inserted title and status;
            // update and delete need a real id, so they are skipped.
            if (taskId != -1) {
                testCreatedTask(model, taskId);
                testUpdateTask(model, taskId);
                testDeleteTask(model, taskId);
            } else {
                printNg("登録したタスクIDを取得できなかったため、以降の更新・削除テストを中止しました。");
            }

            // Runs even when the create path was skipped, since the empty title is rejected before
            // any DAO is built.
            testInputError(model);

            printSummary();

        } catch (SQLException e) {
            System.out.println();
            System.out.println("【NG】データベース処理でエラーが発生しました。");
            e.printStackTrace();
        }
    }

    /** 確認開始メッセージ */
    private static void printStart() {
        System.out.println("====================================");
        System.out.println(" TaskCrudModel 結合テスト");
        System.out.println("====================================");
        System.out.println("確認対象：TaskCrudModel → TaskCrudDao → task_manager.db");
        System.out.println();
    }

    /** テスト1：一覧が取得できるか */
    private static void testGetTaskList(TaskCrudModel model) throws SQLException {
        printTestTitle("テスト1", "一覧取得できること");

        System.out.println("呼び出すメソッド：getTaskList()");
        System.out.println("期待結果：List<Task> が取得できる");

        List<Task> taskList = model.getTaskList();

        int count = taskList.size();

        System.out.println("実行結果：取得件数 " + count + "件");

        if (taskList != null) {
            printOk("List<Task> を取得できました。");
        } else {
            printNg("List<Task> を取得できませんでした。");
        }

        System.out.println();
    }

    /** テスト2：登録できるか。登録したタスクのIDを返す */
    private static int testCreateTask(TaskCrudModel model) throws SQLException {
        printTestTitle("テスト2", "登録できること");

        String title = "結合テスト登録";
        String status = "未着手";

        System.out.println("呼び出すメソッド：createTask(\"" + title + "\", \"" + status + "\")");
        System.out.println("期待結果：登録件数が1件になる");

        // A count other than 1 is recorded as NG, but the run continues and the id is still looked
        // up afterwards.
        int count = model.createTask(title, status);

        System.out.println("実行結果：登録件数 " + count + "件");

        if (count == 1) {
            printOk("1件登録できました。");
        } else {
            printNg("登録件数が想定と異なります。");
        }

        // The id comes from re-reading the list, since createTask's return value is used only as a
        // row count.
        int taskId = findLatestTaskId(model, title, status);

        System.out.println("登録したタスクID：" + taskId);
        System.out.println();

        return taskId;
    }

    /** テスト3：登録結果を確認する */
    private static void testCreatedTask(TaskCrudModel model, int taskId) throws SQLException {
        printTestTitle("テスト3", "登録結果を確認する");

        System.out.println("呼び出すメソッド：getTaskList()");
        System.out.println("期待結果：\"結合テスト登録\" が一覧に含まれる");

        // Passes only if the row with the test-2 id also carries the inserted title.
        Task task = findTaskById(model, taskId);

        if (task != null && "結合テスト登録".equals(task.getTitle())) {
            System.out.println("実行結果：登録したタスクが見つかりました。");
            printTask(task);
            printOk("登録結果を確認できました。");
        } else {
            System.out.println("実行結果：登録したタスクが見つかりませんでした。");
            printNg("登録結果を確認できませんでした。");
        }

        System.out.println();
    }

    /** テスト4：更新できるか */
    private static void testUpdateTask(TaskCrudModel model, int taskId) throws SQLException {
        printTestTitle("テスト4", "更新できること");

        String id = String.valueOf(taskId);
        String title = "結合テスト更新";
        String status = "進行中";

        System.out.println("呼び出すメソッド：updateTask(\"" + id + "\", \"" + title + "\", \"" + status + "\")");
        System.out.println("期待結果：更新件数が1件になる");

        int count = model.updateTask(id, title, status);

        System.out.println("実行結果：更新件数 " + count + "件");

        if (count == 1) {
            printOk("1件更新できました。");
        } else {
            printNg("更新件数が想定と異なります。");
        }

        Task task = findTaskById(model, taskId);

        if (task != null) {
            System.out.println("更新後のデータ：");
            printTask(task);
        }

        System.out.println();
    }

    /** テスト5：削除できるか */
    private static void testDeleteTask(TaskCrudModel model, int taskId) throws SQLException {
        printTestTitle("テスト5", "削除できること");

        String id = String.valueOf(taskId);

        System.out.println("呼び出すメソッド：deleteTask(\"" + id + "\")");
        System.out.println("期待結果：削除件数が1件になる");

        int count = model.deleteTask(id);

        System.out.println("実行結果：削除件数 " + count + "件");

        if (count == 1) {
            printOk("1件削除できました。");
        } else {
            printNg("削除件数が想定と異なります。");
        }

        // Deletion is judged again by scanning a fresh list: null from findTaskById means no row
        // has that id any more.
        Task task = findTaskById(model, taskId);

        if (task == null) {
            printOk("削除後、対象タスクが一覧に存在しないことを確認できました。");
        } else {
            printNg("削除後も対象タスクが一覧に残っています。");
            printTask(task);
        }

        System.out.println();
    }

    /** 補足テスト：入力エラーの確認 */
    private static void testInputError(TaskCrudModel model) throws SQLException {
        printTestTitle("補足", "入力エラーの確認");

        System.out.println("呼び出すメソッド：createTask(\"\", \"未着手\")");
        System.out.println("期待結果：入力エラーになる");

        try {
            // The empty title is rejected by validateTitle before any TaskCrudDao exists, so this
            // case touches no database; exceptions other than IllegalArgumentException are not
            // caught here.
            model.createTask("", "未着手");

            System.out.println("実行結果：エラーになりませんでした。");
            printNg("入力チェックが動いていません。");

        } catch (IllegalArgumentException e) {
            System.out.println("実行結果：入力エラーが発生しました。");
            System.out.println("エラーメッセージ：" + e.getMessage());
            printOk("入力チェックが動きました。");
        }

        System.out.println();
    }

    /** 登録したタスクのIDを探す */
    private static int findLatestTaskId(TaskCrudModel model, String title, String status) throws SQLException {
        // Starts at -1 so any real positive id replaces it; if earlier runs left rows with the
        // same title and status, e.g. ids 3 and 7, the larger, 7, is returned.
        int taskId = -1;

        List<Task> taskList = model.getTaskList();

        for (Task task : taskList) {
            if (title.equals(task.getTitle())
                    && status.equals(task.getStatus())) {

                if (task.getId() > taskId) {
                    taskId = task.getId();
                }
            }
        }

        return taskId;
    }

    /** タスクIDからTaskを探す */
    private static Task findTaskById(TaskCrudModel model, int taskId) throws SQLException {
        // Scans the whole list on each lookup; the first row with a matching id is returned, or
        // null if none.
        List<Task> taskList = model.getTaskList();

        for (Task task : taskList) {
            if (task.getId() == taskId) {
                return task;
            }
        }

        return null;
    }

    /** テスト開始表示 */
    private static void printTestTitle(String number, String title) {
        System.out.println("------------------------------------");
        System.out.println(number + "：" + title);
        System.out.println("------------------------------------");
    }

    /** Task表示 */
    private static void printTask(Task task) {
        System.out.println("ID：" + task.getId());
        System.out.println("タスク名：" + task.getTitle());
        System.out.println("状態：" + task.getStatus());
    }

    /** OK表示 */
    private static void printOk(String message) {
        okCount++;
        System.out.println("判定：【OK】" + message);
    }

    /** NG表示 */
    private static void printNg(String message) {
        ngCount++;
        System.out.println("判定：【NG】" + message);
    }

    /** 最終結果表示 */
    private static void printSummary() {
        System.out.println("====================================");
        System.out.println(" テスト結果まとめ");
        System.out.println("====================================");
        System.out.println("OK：" + okCount + "件");
        System.out.println("NG：" + ngCount + "件");

        if (ngCount == 0) {
            System.out.println("すべての確認が完了しました。");
        } else {
            System.out.println("NGの内容を確認してください。");
        }
    }
}
