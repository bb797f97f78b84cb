/*
 * Holds one notification text from the server reply, with a plain getter and setter.
 */
package com.ralretro.inseranse.Model;

/**
 * One notification row of UserNotificationResponse.
 */
public class ArrayNotification {
    private String notification;

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

}
