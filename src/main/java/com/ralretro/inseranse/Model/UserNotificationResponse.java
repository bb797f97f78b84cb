/*
 * Wraps the notification reply fetched by the parameterless GET: a flag, a message and a list of
 * ArrayNotification items.
 */
package com.ralretro.inseranse.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserNotificationResponse {
    private String message;
    private String flag;

    /**
     * Read from the key data; a reply without it leaves the list null, so check before iterating.
     */
    @SerializedName("data")
    private List<ArrayNotification> GetNotificationList;


    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public List<ArrayNotification> getGetNotificationList() {
        return GetNotificationList;

    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setGetNotificationList(List<ArrayNotification> notificationList) {
        GetNotificationList = notificationList;
    }

}
