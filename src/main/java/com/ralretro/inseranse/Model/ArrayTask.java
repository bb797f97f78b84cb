/*
 * Holds one task row: task, impression, click, download and status all arrive as text under keys
 * matching the field names. Nothing is converted, so any arithmetic needs parsing first, and a
 * missing key leaves its field null.
 */
package com.ralretro.inseranse.Model;

public class ArrayTask {
    private String task;
    private String impression;
    private String click;
    private String download;

    private String status;

    public String getClick() {
        return click;
    }

    public String getDownload() {
        return download;
    }

    public String getImpression() {
        return impression;
    }

    public String getStatus() {
        return status;
    }

    public String getTask() {
        return task;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTask(String task) {
        this.task = task;
    }


}
