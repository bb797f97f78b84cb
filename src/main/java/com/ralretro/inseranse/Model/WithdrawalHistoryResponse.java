/*
 * Wraps the withdrawal history reply: code, flag and message as text and a list of
 * ArrayWithdrawalH rows.
 */
package com.ralretro.inseranse.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawalHistoryResponse {
    /**
     * Like LoginResponse and SplashResponse, this reply also carries code.
     */
    private String code;
    private String flag;
    private String message;

    /**
     * Read from the key data; a missing key leaves the list null rather than empty.
     */
    @SerializedName("data")
    private List<ArrayWithdrawalH> GetWithdrawalHistory;


    public String getCode() {
        return code;
    }

    public String getFlag() {
        return flag;
    }

    public List<ArrayWithdrawalH> getGetWithdrawalHistory() {
        return GetWithdrawalHistory;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGetWithdrawalHistory(List<ArrayWithdrawalH> getWithdrawalHistory) {
        GetWithdrawalHistory = getWithdrawalHistory;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
