/*
 * Exercises TaskCrudModel create, update and delete in sequence on the reset table, and checks
 * that the id is validated before the other arguments.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dto.Task;
import util.ResetTaskDatabase;

class TaskCrudModelTest {
    private final TaskCrudModel model = new TaskCrudModel();

    @BeforeEach
    void reset() {
        ResetTaskDatabase.main(new String[0]);
    }

    @Test
    void createUpdateAndDeleteOneTask() throws SQLException {
        // After the reset there are three rows, so the new row is index 3 of the id-ordered list
        // and is expected to get id 4.
        assertEquals(1, model.createTask("テスト仕様書", "未着手"));
        assertEquals("テスト仕様書", model.getTaskList().get(3).getTitle());

        // Update and delete take the id as a string, and a returned count of 1 shows that exactly
        // one row changed.
        assertEquals(1, model.updateTask("4", "テスト仕様書レビュー", "進行中"));
        Task updated = model.getTaskList().get(3);
        assertEquals(4, updated.getId());
        assertEquals("テスト仕様書レビュー", updated.getTitle());
        assertEquals("進行中", updated.getStatus());

        assertEquals(1, model.deleteTask("4"));
        // noneMatch checks by id rather than by list size or position.
        assertTrue(model.getTaskList().stream().noneMatch(t -> t.getId() == 4));
    }

    @Test
    void badIdIsRejectedBeforeTitleAndStatus() {
        for (String badId : new String[] {"0", "abc"}) {
            assertEquals("IDが正しくありません。",
                    assertThrows(IllegalArgumentException.class, () -> model.deleteTask(badId)).getMessage());
        }
        // The title is empty and the id is bad, yet the id message is expected, so the id check
        // must run first.
        assertEquals("IDが正しくありません。",
                assertThrows(IllegalArgumentException.class, () -> model.updateTask("abc", "", "未着手")).getMessage());
    }
}
