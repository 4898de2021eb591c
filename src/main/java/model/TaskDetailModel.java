/*
 * Offers getTask, which returns null without touching any database.
 */
package model;

import dto.Task;

import java.sql.SQLException;

public class TaskDetailModel {
    public Task getTask() throws SQLException {
        return null;
    }
}
