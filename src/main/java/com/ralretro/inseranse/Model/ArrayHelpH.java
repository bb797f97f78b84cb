package com.ralretro.inseranse.Model;

/**
 * One help chat row of HelpListResponse: status "1" is a reply, any other the user's message.
 */
public class ArrayHelpH {
    private String status;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
