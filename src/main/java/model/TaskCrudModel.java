/*
 * Checks request-style text and forwards task list, create, update and delete calls to TaskCrudDao
 * on the SQLite file at dbPath. Each public method builds its own TaskCrudDao, and all checks run
 * first, so rejected input throws IllegalArgumentException before any database access.
 */
package model;

import dao.TaskCrudDao;

import dto.Task;

import java.sql.SQLException;
import java.util.List;

public class TaskCrudModel {
    private String dbPath;

    public TaskCrudModel() {
        // Relative path, so it resolves against the process working directory.
        this("src/main/webapp/WEB-INF/db/task_manager.db");
    }

    public TaskCrudModel(String dbPath) {
        this.dbPath = dbPath;
    }

    public List<Task> getTaskList() throws SQLException {
        TaskCrudDao taskCrudDao = new TaskCrudDao(dbPath);
        return taskCrudDao.findAll();
    }

    public int createTask(String title, String status) throws SQLException {
        // Title is checked before status, so when both are blank the title message is the one
        // thrown.
        validateTitle(title);
        validateStatus(status);

        Task task = new Task(title, status);

        TaskCrudDao taskCrudDao = new TaskCrudDao(dbPath);
        return taskCrudDao.insert(task);
    }

    public int updateTask(String idText, String title, String status) throws SQLException {
        int taskId = convertId(idText);

        validateTitle(title);
        validateStatus(status);

        Task task = new Task(taskId, title, status);

        TaskCrudDao taskCrudDao = new TaskCrudDao(dbPath);
        return taskCrudDao.update(task);
    }

    public int deleteTask(String idText) throws SQLException {
        int taskId = convertId(idText);

        TaskCrudDao taskCrudDao = new TaskCrudDao(dbPath);
        return taskCrudDao.deleteById(taskId);
    }

    private void validateTitle(String title) {
        if (title == null || title.isBlank()) {
            throw new IllegalArgumentException("タスク名を入力してください。");
        }
    }

    private void validateStatus(String status) {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("状態を選択してください。");
        }
    }

    private int convertId(String idText) {
        try {
            // parseInt throws NumberFormatException for null, "abc" or " 12", since it does not
            // trim; "0" or "-5" parse but fail the positive check below.
            int taskId = Integer.parseInt(idText);

            if (taskId <= 0) {
                throw new IllegalArgumentException("IDが正しくありません。");
            }

            return taskId;

        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("IDが正しくありません。");
        }
    }
}
