/*
 * Wraps the reply of the group request: a flag, a message and a list of ArrayGroup entries.
 */
package com.ralretro.inseranse.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupResponse {
    private String flag;
    private String message;
    /**
     * Read from the key data; each ArrayGroup holds its own data list of ArrayTask, so the JSON
     * nests two levels deep.
     */
    @SerializedName("data")
    private List<ArrayGroup> GetGroupList;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public List<ArrayGroup> getGetGroupList() {
        return GetGroupList;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGetGroupList(List<ArrayGroup> getGroupList) {
        GetGroupList = getGroupList;
    }

}
