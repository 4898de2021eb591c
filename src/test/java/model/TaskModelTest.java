/*
 * Checks that TaskModel.addTask writes a row, and that it rejects a blank title or status with a
 * distinct message for each, starting from the reset table.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dto.Task;
import util.ResetTaskDatabase;

class TaskModelTest {
    private final TaskModel model = new TaskModel();

    @BeforeEach
    void reset() {
        ResetTaskDatabase.main(new String[0]);
    }

    @Test
    void addTaskWritesTheRow() throws SQLException {
        assertEquals(1, model.addTask("議事録作成", "未着手"));

        List<Task> tasks = model.getTaskList();
        // The last element of the id-ordered list is the newest row, and with three seeded rows it
        // should have id 4.
        Task added = tasks.get(tasks.size() - 1);
        assertEquals(4, added.getId());
        assertEquals("議事録作成", added.getTitle());
        assertEquals("未着手", added.getStatus());
    }

    @Test
    void blankInputIsRejectedTitleFirstAndWritesNothing() throws SQLException {
        // Both fields are blank here, but the title message is expected, which fixes the order of
        // the checks; a single space counts as blank.
        assertEquals("タスク名を入力してください。",
                assertThrows(IllegalArgumentException.class, () -> model.addTask(" ", "")).getMessage());
        assertEquals("状態を選択してください。",
                assertThrows(IllegalArgumentException.class, () -> model.addTask("議事録作成", " ")).getMessage());
        // A count still at three shows that neither rejected call wrote a row.
        assertEquals(3, model.getTaskList().size());
    }
}
