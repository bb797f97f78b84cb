/*
 * Holds string constants used across the app: a base server URL, endpoint paths grouped under the
 * Android, Weekly, Help_Support and Home prefixes, and key names for request parameters and stored
 * values. The class only declares values and has no logic of its own.
 */
package com.ralretro.inseranse.CommonClass;

public class AppConstants {

    /**
     * Declared final, unlike MainUrl and the key names just below it, which are public static and
     * can be reassigned at run time.
     */
    public static final String value = "lifeinsurance/";
    // Main url is here.......
    public static String MainUrl = "https://backend.example/";


    /**
     * Each key's text matches its constant's name.
     */
    public static String img_show_flag = "img_show_flag";
    public static String status = "status";
    public static String impression = "impression";
    public static String refrell_code = "refrell_code";
    public static String package_name = "package_name";


    public static final String unique_id = "unique_id";

    /**
     * Endpoint paths carry no leading slash; MainUrl and value both end in one.
     */
    public static final String authentication = "Android/authentication";
    public static final String register = "Android/register";
    public static final String user_unique_id = "user_unique_id";

    public static final String AddUser = "Weekly/AddUser";

    // ANDROID API SECTION

    public static final String AndroidData = "Android/AndroidData";
    public static final String userNotification = "Android/userNotification";
    public static final String getUserBalance = "Android/getUserBalance";
    public static final String withdrawalData = "Android/withdrawalData";
    public static final String WalletWithdrawal = "Android/WalletWithdrawal";
    public static final String UnderJoining = "Android/UnderJoining";

    /**
     * Weekly endpoints, kept apart from the Android ones above.
     */
    public static final String PendingWorkTask = "Weekly/PendingWorkTask";
    public static final String NiceWork = "Weekly/NiceWork";
    public static final String bedrequest = "Weekly/bedrequest";


    /**
     * Help and feedback paths use two different prefixes, Help_Support and Home.
     */
    public static final String report = "Help_Support/report";
    public static final String add = "Help_Support/add";
    public static final String helpList = "Home/FeedbackList";
    public static final String SubmitNewHelp = "Home/AddFeedback";


    //----------------- Request parameter names --------------//


    public static final String r_code = "r_code";
    /**
     * Each value is the literal key text, so changing one changes that key everywhere the constant
     * is used.
     */
    public static final String user_name = "user_name";
    public static final String password = "password";
    public static final String mob_imei = "mob_imei";
    public static final String mob_imei2 = "mob_imei2";
    public static final String gcm_id = "gcm_id";
    public static final String mobile_no = "mobile_no";
    public static final String g_code = "g_code";
    public static final String u_id = "u_id";
    public static final String m_no = "m_no";
    public static final String task = "task";
    public static final String task_name = "task_name";
    public static final String amount = "amount";
    public static final String msg = "msg";
    public static final String wallet_name = "wallet_name";
    public static final String email = "email";
    public static final String description = "description";
    public static final String name = "name";
    public static final String referral = "referral";

}
