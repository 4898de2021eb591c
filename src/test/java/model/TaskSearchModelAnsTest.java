/*
 * Tests keyword search in TaskSearchModelAns on the reset rows: partial title match, id order, an
 * empty result, and rejection of a blank keyword, which is also checked for TaskSearchModel.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dto.Task;
import util.ResetTaskDatabase;

class TaskSearchModelAnsTest {
    private final TaskSearchModelAns model = new TaskSearchModelAns();

    @BeforeEach
    void reset() {
        ResetTaskDatabase.main(new String[0]);
    }

    private List<Integer> ids(String keyword) throws SQLException {
        // Reducing the results to ids lets order and membership be compared in one assertEquals.
        return model.searchTasks(keyword).stream().map(Task::getId).toList();
    }

    @Test
    void searchMatchesPartOfTheTitleInIdOrder() throws SQLException {
        List<Task> found = model.searchTasks("設計");
        assertEquals(1, found.size());
        assertEquals("画面設計", found.get(0).getTitle());
        // '作' appears in the titles of row 1 (資料作成) and row 3 (動作確認) but not row 2, so the result
        // is ids 1 then 3.
        assertEquals(List.of(1, 3), ids("作"));
        // No match gives an empty list, not null or an exception.
        assertTrue(ids("該当なし").isEmpty());
    }

    @Test
    void blankKeywordIsRejected() {
        assertEquals("検索キーワードを入力してください。",
                assertThrows(IllegalArgumentException.class, () -> model.searchTasks("  ")).getMessage());
        // Both model classes must give the same message text for a keyword made only of spaces.
        assertEquals("検索キーワードを入力してください。",
                assertThrows(IllegalArgumentException.class, () -> new TaskSearchModel().searchTasks("  ")).getMessage());
    }
}
