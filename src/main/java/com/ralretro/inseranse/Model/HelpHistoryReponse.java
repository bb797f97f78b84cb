/*
 * Wraps the help history reply: a flag, a message and the list of ArrayHelpHResponse rows.
 */
package com.ralretro.inseranse.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpHistoryReponse {
    private String message;

    /**
     * Gson reads this list from the key data; if the key is absent the getter returns null, not an
     * empty list.
     */
    @SerializedName("data")
    private List<ArrayHelpHResponse> GetHelpHistory;

    private String flag;


    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public List<ArrayHelpHResponse> getGetHelpHistory() {
        return GetHelpHistory;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setGetHelpHistory(List<ArrayHelpHResponse> getHelpHistory) {
        GetHelpHistory = getHelpHistory;
    }

}
