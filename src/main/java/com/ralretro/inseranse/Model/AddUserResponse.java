package com.ralretro.inseranse.Model;

/**
 * Reply of getDataAddUser: a text flag and the server message.
 */
public class AddUserResponse {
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
