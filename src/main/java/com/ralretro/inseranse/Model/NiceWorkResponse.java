package com.ralretro.inseranse.Model;

/**
 * Reply of getDataNiceWork and getDatabedrequest: a text flag and the server message.
 */
public class NiceWorkResponse {
    private String flag;
    private String message;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
