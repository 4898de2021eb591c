/*
 * Rejects a null or blank keyword with IllegalArgumentException; any other keyword returns null
 * without searching.
 */
package model;

import dto.Task;

import java.sql.SQLException;
import java.util.List;

public class TaskSearchModel {
    public List<Task> searchTasks(String keyword) throws SQLException {
        if (keyword == null || keyword.isBlank()) {
            throw new IllegalArgumentException("検索キーワードを入力してください。");
        }

        return null;
    }
}
