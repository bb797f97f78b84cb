/*
 * Wraps the feedback list reply with a flag, a message and a list of ArrayHelpH items.
 */
package com.ralretro.inseranse.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpListResponse {
    private String flag;
    private String message;
    /**
     * Mapped from data; the getter has the same name as the one in HelpHistoryReponse, but the
     * element type differs.
     */
    @SerializedName("data")
    private List<ArrayHelpH> GetHelpHistory;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public List<ArrayHelpH> getGetHelpHistory() {
        return GetHelpHistory;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGetHelpHistory(List<ArrayHelpH> getHelpHistory) {
        GetHelpHistory = getHelpHistory;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
