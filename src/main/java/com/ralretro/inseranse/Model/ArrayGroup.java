/*
 * Holds one group entry: a user name, a user count kept as text, and a nested list of ArrayTask
 * rows. Gson matches user_name and user_count to JSON keys of exactly those names.
 */
package com.ralretro.inseranse.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArrayGroup {

    private String user_name;
    private String user_count;

    /**
     * The nested list is read from the key data.
     */
    @SerializedName("data")
    private List<ArrayTask> TaskList;

    public List<ArrayTask> getTaskList() {


        return TaskList;
    }

    public String getUser_count() {
        return user_count;
    }

    public String getUser_name() {
        return user_name;
    }


    public void setTaskList(List<ArrayTask> taskList) {
        TaskList = taskList;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

}
