/*
 * Checks that ResetTaskDatabase removes added rows and restores the three seed rows with ids 1 to
 * 3.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.Test;

import model.TaskCrudModel;

class ResetTaskDatabaseTest {
    @Test
    void resetLeavesOnlyTheThreeFirstRows() throws SQLException {
        // Adding a row first makes sure the reset actually removes data and does not pass only
        // because the table was already clean.
        new TaskCrudModel().createTask("リセット前の行", "未着手");

        ResetTaskDatabase.main(new String[0]);

        List<String> rows = new TaskCrudModel().getTaskList().stream()
                .map(t -> t.getId() + " " + t.getTitle() + " " + t.getStatus()).toList();
        assertEquals(List.of("1 資料作成 未着手", "2 画面設計 進行中", "3 動作確認 完了"), rows);
    }
}
