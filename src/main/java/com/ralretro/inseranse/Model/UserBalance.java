/*
 * Receives the balance reply: wallet, earning, main_balance and referral_earning as text, plus
 * flag, message, max_click and block_status. Gson fills fields straight from matching keys,
 * wherever in the class they are declared.
 */
package com.ralretro.inseranse.Model;

public class UserBalance {
    private String wallet;
    private String earning;
    private String flag;
    private String main_balance;
    private String message;
    /**
     * Primitive int: a missing key leaves it 0, a quoted number such as "5" still parses to 5, and
     * non-numeric text makes Gson fail the whole parse.
     */
    private int max_click;

    public String getWallet() {
        return wallet;
    }

    public String getEarning() {
        return earning;
    }

    public String getFlag() {
        return flag;
    }

    public String getMain_balance() {
        return main_balance;
    }

    public int getMax_click() {
        return max_click;
    }

    public String getMessage() {
        return message;
    }

    public String getReferral_earning() {
        return referral_earning;
    }

    private String referral_earning;
    /**
     * Boxed, so it stays null when the key is absent.
     */
    private Boolean block_status;


    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public void setEarning(String earning) {
        this.earning = earning;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMain_balance(String main_balance) {
        this.main_balance = main_balance;
    }

    public void setMax_click(int max_click) {
        this.max_click = max_click;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReferral_earning(String referral_earning) {
        this.referral_earning = referral_earning;
    }

    public void setBlock_status(Boolean block_status) {
        this.block_status = block_status;
    }

    public Boolean getBlock_status() {
        return block_status;
    }
}
