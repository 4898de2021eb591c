/*
 * Lists tasks and adds one after checking that title and status are neither null nor blank, each
 * through a new TaskCrudDao on dbPath.
 */
package model;

import dao.TaskCrudDao;

import dto.Task;

import java.sql.SQLException;
import java.util.List;

public class TaskModel {
    private String dbPath;

    public TaskModel() {
        this("src/main/webapp/WEB-INF/db/task_manager.db");
    }

    public TaskModel(String dbPath) {
        this.dbPath = dbPath;
    }

    public List<Task> getTaskList() throws SQLException {
        TaskCrudDao taskDao = new TaskCrudDao(dbPath);
        return taskDao.findAll();
    }

    public int addTask(String title, String status) throws SQLException {
        // Title is checked first, so with both blank only the title message is thrown; "  " fails
        // isBlank, but " a " passes untrimmed.
        if (title == null || title.isBlank()) {
            throw new IllegalArgumentException("タスク名を入力してください。");
        }

        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("状態を選択してください。");
        }

        Task task = new Task(title, status);

        TaskCrudDao taskDao = new TaskCrudDao(dbPath);
        return taskDao.insert(task);
    }
}
