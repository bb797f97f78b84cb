/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime; each
 * method returns a Call that sends nothing until the caller runs execute() or enqueue(). Every
 * method but the last posts a form-encoded body whose keys are its @Field names, and the reply is
 * mapped onto the model class in the Call type. Most calls identify the user by one id, but the
 * key differs: user_unique_id in most, u_id for the Home paths, unique_id for the splash data.
 */
package com.ralretro.inseranse.Interfaces;

import com.ralretro.inseranse.CommonClass.AppConstants;
import com.ralretro.inseranse.Model.AddUserResponse;
import com.ralretro.inseranse.Model.GroupResponse;
import com.ralretro.inseranse.Model.HelpHistoryReponse;
import com.ralretro.inseranse.Model.HelpListResponse;
import com.ralretro.inseranse.Model.HelpResponse;
import com.ralretro.inseranse.Model.LoginResponse;
import com.ralretro.inseranse.Model.NiceWorkResponse;
import com.ralretro.inseranse.Model.RegisterResponse;
import com.ralretro.inseranse.Model.SplashResponse;
import com.ralretro.inseranse.Model.TaskResponse;
import com.ralretro.inseranse.Model.UserBalance;
import com.ralretro.inseranse.Model.UserNotificationResponse;
import com.ralretro.inseranse.Model.WithdrawalHistoryResponse;
import com.ralretro.inseranse.Model.WithdrawalResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Appservice {


    /**
     * Interface fields are implicitly static and final, so this value cannot be reassigned.
     */
    public static String BASE_URL = AppConstants.MainUrl;


    @FormUrlEncoded//lOGIN api cLICK OF login bUTTON
    @POST("Android/authentication")//we need post method if we using Form Encoded
    Call<LoginResponse> getDataLogin(
            @Field("m_no") String mobileno,//mobile number of user
            @Field("password") String password,
            @Field("mob_imei") String imei_no,
            @Field("mob_imei2") String getDeviceuniqueId1,
            @Field("gcm_id") String refreshedToken,
            @Field("email") String email,
            @Field("g_code") String referral_code

    );
    /**
     * The referral code goes under "referral", while g_code takes the last argument, mobile_no2;
     * all seven parameters are Strings, so a swapped argument order compiles silently.
     */
    @FormUrlEncoded
    @POST("Android/register")//we need post method if we using Form Encoded
    Call<RegisterResponse> getDataRrgister(
            @Field("email") String email,
            @Field("referral") String referral,
            @Field("mobile_no") String mobile_no,
            @Field("mob_imei") String mob_imei,
            @Field("mob_imei2") String mob_imei2,
            @Field("gcm_id") String gcm_id,
            @Field("g_code") String mobile_no2

    );

    @FormUrlEncoded
    @POST("Android/withdrawalData")
    Call<WithdrawalHistoryResponse> getWithdrawalHistory(
            @Field("user_unique_id") String user_id);

    @FormUrlEncoded
    @POST("Home/FeedbackList")
    Call<HelpListResponse> getDataHelpList(
            @Field("u_id") String user_id);

    /**
     * Shares HelpResponse with getHelp, so one reply type serves both the Home feedback path and
     * the Help_Support path.
     */
    @FormUrlEncoded
    @POST("Home/AddFeedback")
    Call<HelpResponse> getSubmitHelp(
            @Field("u_id") String user_id,
            @Field("msg") String msg);

    @FormUrlEncoded
    @POST("Help_Support/add")
    Call<HelpResponse> getHelp(
            @Field("user_unique_id") String user_id,
            @Field("description") String description
    );

    /**
     * amount travels as text, sent exactly as given apart from URL encoding, so any number
     * formatting is up to the caller.
     */
    @FormUrlEncoded
    @POST("Android/WalletWithdrawal")
    Call<WithdrawalResponse> getWithdrawal(
            @Field("user_unique_id") String user_id,
            @Field("wallet_name") String wallet_name,
            @Field("mobile_no") String mobile_no,
            @Field("amount") String amount
    );

    @FormUrlEncoded
    @POST("Help_Support/report")
    Call<HelpHistoryReponse> getDataHelpHistory(@Field("user_unique_id") String user_unique_id);

    @FormUrlEncoded
    @POST("Android/getUserBalance")
    Call<UserBalance> getDataUserBalance(@Field("user_unique_id") String user_unique_id);

    @FormUrlEncoded
    @POST("Android/AndroidData")
    Call<SplashResponse> getsplashresponce(@Field("unique_id") String user_unique_id);


    /**
     * Parsed into NiceWorkResponse, the same type as getDataNiceWork.
     */
    @FormUrlEncoded
    @POST("Weekly/bedrequest")
    Call<NiceWorkResponse> getDatabedrequest(@Field("user_unique_id") String user_unique_id);

    @FormUrlEncoded
    @POST("Android/UnderJoining")
    Call<GroupResponse> getGroup(@Field("user_unique_id") String user_unique_id);

    @FormUrlEncoded
    @POST("Weekly/NiceWork")//NiceWork Api
    Call<NiceWorkResponse> getDataNiceWork(@Field("user_unique_id") String user_unique_id);

    @FormUrlEncoded
    @POST("Weekly/AddUser")
    Call<AddUserResponse> getDataAddUser(@Field("user_unique_id") String user_unique_id);

    @FormUrlEncoded
    @POST("Weekly/PendingWorkTask")
    Call<TaskResponse> getDataPendingWorkTask(@Field("user_unique_id") String user_unique_id);

    /**
     * The only GET: it has no form body and no parameters, so the request carries no user id.
     */
    @GET("Android/userNotification")
    Call<UserNotificationResponse> getuserNotification();
}
