/*
 * Checks TaskCrudModelAns lookups by string id, and TaskDetailModelAns, against the reset
 * three-row table.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.SQLException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dto.Task;
import util.ResetTaskDatabase;

class TaskCrudModelAnsTest {
    private final TaskCrudModelAns model = new TaskCrudModelAns();

    @BeforeEach
    void reset() {
        // Every test starts from the same three rows, so ids 1 and 2 have known titles.
        ResetTaskDatabase.main(new String[0]);
    }

    @Test
    void getTaskByIdGivesThatRow() throws SQLException {
        assertEquals("画面設計", model.getTaskById("2").getTitle());
    }

    @Test
    void missingRowGivesNullAndBadIdThrows() throws SQLException {
        // An id with no row gives null, while -1 fails with an IllegalArgumentException carrying
        // the message below.
        assertNull(model.getTaskById("99"));
        assertEquals("IDが正しくありません。",
                assertThrows(IllegalArgumentException.class, () -> model.getTaskById("-1")).getMessage());
    }

    @Test
    void detailModelGivesTaskOne() throws SQLException {
        // getTask takes no argument, and the test expects it to return the row with id 1.
        Task task = new TaskDetailModelAns().getTask();
        assertEquals(1, task.getId());
        assertEquals("資料作成", task.getTitle());
    }
}
