/*
 * Wraps the pending work task reply: a flag, a message, a boxed b_status and a list of ArrayTask
 * rows.
 */
package com.ralretro.inseranse.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskResponse {
    private String message;
    private String flag;
    private Boolean b_status;
    /**
     * The annotation applies to TaskList despite the blank line, so the list is read from the key
     * data.
     */
    @SerializedName("data")

    private List<ArrayTask> TaskList;

    public Boolean getB_status() {
        return b_status;
    }

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public List<ArrayTask> getTaskList() {
        return TaskList;
    }

    public void setB_status(Boolean b_status) {
        this.b_status = b_status;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTaskList(List<ArrayTask> taskList) {
        TaskList = taskList;
    }

}
