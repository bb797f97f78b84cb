/*
 * Wraps one private SharedPreferences file named Appcontroller in static getter and setter pairs,
 * one pair per key constant. Each call reopens the file through the application object returned by
 * Appcontroller.getApp. Every setter writes with commit, which saves synchronously on the calling
 * thread, and getters fall back to a default when a key was never stored.
 */
package com.ralretro.inseranse.CommonClass;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralretro.inseranse.Appcontroller;

public class Preference {

    /**
     * Key names inside the file; if one changes, values saved under the old name are no longer
     * found.
     */
    private static final String USERINFO = "userinfo";
    private static final String EMAIL = "email";
    private static final String NAME = "name";
    private static final String DATE = "date";
    /**
     * Stored under u_id, although setUID names its parameter imei.
     */
    private static final String UID = "u_id";
    private static final String APPID = "appid";
    private static final String ADB = "adb";
    private static final String ADB1 = "adb1";
    private static final String ADF = "adf";
    private static final String ADF1 = "adf1";
    private static final String ADFBB = "adfbb";
    private static final String ADFBF = "adfbf";
    private static final String ADFBN = "adfbn";
    private static final String SEC1 = "sec1";
    private static final String SEC2 = "sec2";
    private static final String SEC3 = "sec3";
    /**
     * Key for a long value, unlike the string keys above it.
     */
    private static final String timer = "timer";
    private static final String GCM_ID = "gcm_id";
    private static final String HOME_TEXT = "home_text";
    private static final String AppSize = "AppSize";

    /**
     * These two keys hold ints; reading them with getString would throw, so they must only be used
     * through their int accessors.
     */
    private static final String CClick = "CClick";
    private static final String MaxAdClick = "MaxAdClick";

    /**
     * Looked up again on every call rather than kept in a field.
     */
    private static SharedPreferences get() {
        return Appcontroller.getApp().
                getSharedPreferences("Appcontroller", Context.MODE_PRIVATE);
    }

    public static String getDataLogin() {
        return get().getString(USERINFO, "");
    }

    /**
     * The only setter that returns commit's result: true when the write reached storage, false
     * otherwise.
     */
    public static boolean setDataLogin(String user_data) {
        return get().edit().putString(USERINFO, user_data).commit();
    }

    public static void setDate(String date) {
        get().edit().putString(DATE, date).commit();
    }

    public static String getDate() {
        return get().getString(DATE, "");
    }

    /**
     * Stores whatever string is passed under the u_id key.
     */
    public static void setUID(String imei) {
        get().edit().putString(UID, imei).commit();
    }

    public static String getUID() {
        return get().getString(UID, "");
    }

    public static void setAPPID(String app_id) {
        get().edit().putString(APPID, app_id).commit();
    }

    public static String getAPPID() {
        return get().getString(APPID, "");
    }

    public static void setGCMID(String gcm_id) {
        get().edit().putString(GCM_ID, gcm_id).commit();
    }

    public static String getGCMID() {
        return get().getString(GCM_ID, "");
    }

    public static void setAppSize(String value) {
        get().edit().putString(AppSize, value).commit();
    }

    /**
     * Defaults to 3906605 when nothing has been saved.
     */
    public static String getAppSize() {
        return get().getString(AppSize, "3906605");
    }

    public static void setSEC1(String value) {
        get().edit().putString(SEC1, value).commit();
    }

    /**
     * SEC1, SEC2 and SEC3 default to 5, 6 and 7 respectively when unset, not to an empty string.
     */
    public static String getSEC1() {
        return get().getString(SEC1, "5");
    }

    public static void setSEC2(String value) {
        get().edit().putString(SEC2, value).commit();
    }

    public static String getSEC2() {
        return get().getString(SEC2, "6");
    }

    public static void setSEC3(String value) {
        get().edit().putString(SEC3, value).commit();
    }

    public static String getSEC3() {
        return get().getString(SEC3, "7");
    }

    public static void setHOME_TEXT(String value) {
        get().edit().putString(HOME_TEXT, value).commit();
    }

    public static String getHOME_TEXT() {
        return get().getString(HOME_TEXT, "");
    }

    public static void setADB(String value) {
        get().edit().putString(ADB, value).commit();
    }

    /**
     * The ADB, ADF and ADFB getters return an empty string when unset, so callers can test with
     * isEmpty instead of checking for null.
     */
    public static String getADB() {
        return get().getString(ADB, "");
    }

    public static void setADB1(String value) {
        get().edit().putString(ADB1, value).commit();
    }

    public static String getADB1() {
        return get().getString(ADB1, "");
    }

    public static void setADF(String value) {
        get().edit().putString(ADF, value).commit();
    }

    public static String getADF() {
        return get().getString(ADF, "");
    }

    public static void setADF1(String value) {
        get().edit().putString(ADF1, value).commit();
    }

    public static String getADF1() {
        return get().getString(ADF1, "");
    }

    public static void setADFBB(String value) {
        get().edit().putString(ADFBB, value).commit();
    }

    public static String getADFBB() {
        return get().getString(ADFBB, "");
    }


    public static void setADFBF(String value) {
        get().edit().putString(ADFBF, value).commit();
    }

    public static String getADFBF() {
        return get().getString(ADFBF, "");
    }


    public static void setADFBN(String value) {
        get().edit().putString(ADFBN, value).commit();
    }

    public static String getADFBN() {
        return get().getString(ADFBN, "");
    }


    /// TIMER

    public static void setTimer(long value) {
        get().edit().putLong(timer, value).commit();
    }

    /**
     * Returns 0 if no timer was stored.
     */
    public static long getTimer() {
        return get().getLong(timer, 0);
    }
    /// Email

    public static String getEMAIL() {
        return get().getString(EMAIL, "");
    }

    public static void setEMAIL(String email) {
        get().edit().putString(EMAIL, email).commit();
    }

    // NAME

    public static String getNAME() {
        return get().getString(NAME, "");
    }

    public static void setNAME(String name) {
        get().edit().putString(NAME, name).commit();
    }

    // CClick

    public static void setCClick(int value) {
        get().edit().putInt(CClick, value).commit();
    }

    /**
     * Reads 0 until a value is first stored.
     */
    public static int getCClick() {
        return get().getInt(CClick, 0);
    }

    // MaxAdClick

    public static void setMaxAdClick(int value) {
        get().edit().putInt(MaxAdClick, value).commit();
    }

    /**
     * Falls back to 15 when nothing was saved, so a fresh install reads 15 rather than 0.
     */
    public static int getMaxAdClick() {
        return get().getInt(MaxAdClick, 15);
    }

}
