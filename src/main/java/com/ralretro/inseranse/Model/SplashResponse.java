/*
 * Receives the splash data reply: flag, code, live and home_text as text, plus the boxed Boolean
 * b_status.
 */
package com.ralretro.inseranse.Model;

public class SplashResponse {
    private String flag;
    private String code;
    private String live;
    /**
     * Null if the reply omits b_status, so unboxing it directly would throw NullPointerException.
     */
    private Boolean b_status;
    private String home_text;

    public String getLive() {
        return live;
    }

    public Boolean getB_status() {
        return b_status;
    }

    public String getCode() {
        return code;
    }

    public String getFlag() {
        return flag;
    }

    public String getHome_text() {
        return home_text;
    }

    public void setB_status(Boolean b_status) {
        this.b_status = b_status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHome_text(String home_text) {
        this.home_text = home_text;
    }

    public void setLive(String live) {
        this.live = live;
    }

}
