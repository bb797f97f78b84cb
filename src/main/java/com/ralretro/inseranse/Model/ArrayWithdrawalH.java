/*
 * Carries one withdrawal record as four strings: mobile number, amount, date and status. Nothing
 * here parses the amount or the date, so both keep their server form. WithdrawalHFragment copies
 * each getter's value into a row map.
 */
package com.ralretro.inseranse.Model;

/**
 * One withdrawal row of WithdrawalHistoryResponse; date arrives as "/Date(ms)/".
 */
public class ArrayWithdrawalH {
    private String mobile_no;
    private String amount;
    private String date;
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
