/*
 * Static helpers for an Android app: toasts, keyboard hiding, alert and progress dialogs, a
 * connectivity check, fonts, timestamp formatting and ad loading. Ad unit ids and a daily ad-click
 * limit come from a Firebase node read by getFireBaseDataList and stored through Preference, where
 * the ad loaders later read them. Each ad entry point first calls CurrentDateCheck, which resets
 * the stored click count when the day changes. Native banner clicks go through
 * CurrentClickCheckIncre and FinishCurrentClickCheck, which set blockUser once the count reaches
 * the limit, and the ad loaders then stop. All state is held in static fields, so ad objects,
 * containers and flags are shared across every screen that calls in.
 */
package com.ralretro.inseranse.CommonClass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralretro.inseranse.Activity.ActivityTaskAttempt;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.Model.NiceWorkResponse;
import com.ralretro.inseranse.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Util {

    public static Boolean broadcastapiflag = false;
    public static String packageName = "";
    /**
     * adFlag is set when the AdMob interstitial opens and cleared by the first click or
     * leave-application event, so ActivityTaskAttempt.fullstouch runs at most once per opening.
     * isFailedLiv and isAudioFlagAttempt are set on load errors and are not cleared here.
     * isAudioFlag is also set on a load error, and AudioFullScreenAdLoadLivLoad uses it to rebuild
     * the ad. AttemptFlag works like adFlag for the attempt interstitial.
     */
    public static Boolean isFailedLiv = false, adFlag = false, Codeflag=false, isAudioFlag = false,
            isAudioFlagAttempt = false, AttemptFlag=false;
    /**
     * Only blockUser is read in this class; it is checked before any interstitial is built and
     * before a banner is loaded.
     */
    public static volatile Boolean isTaskFlag = false, isTaskInstall = false, blockUser=false;
    public static volatile String isTaskFalg = "";

    /**
     * Holds the app id stored before the latest Firebase update, so getFireBaseDataList can tell
     * whether the id changed.
     */
    public static String application_id = "";
    /**
     * Replaced by a new instance on every SpecificFullScreenAdLiv call, even when the user is
     * blocked.
     */
    public static com.google.android.gms.ads.InterstitialAd interstitialAd;
    public static boolean flag;
    public static NativeAd nativeAd, nativeAd1;
    public static NativeAdsManager nativeAdsManager;
    /**
     * The last rendered native ad view, kept so loadnative can remove it before adding the next
     * one.
     */
    public static View nativeAdRow;
    /**
     * A single shared progress dialog: pdialog replaces it and pdialog_dismiss closes whichever
     * one is current.
     */
    public static Dialog dialog;
    public static String FontName = "Rubik-Medium.ttf";
    /**
     * Ad containers that FinishCurrentClickCheck clears once the click limit is reached; llytAdIN
     * is set when a native banner is clicked.
     */
    public static LinearLayout llytAdIN, llytAdOT;
    public static NativeBannerAd nativeBannerAd;
    /**
     * Two separate Facebook interstitials, each with its own flags, so the attempt flow's click
     * handling does not mix with the general one.
     */
    public static InterstitialAd fbinterstitialAdd;
    public static InterstitialAd fbinterstitialAddAttempt;


    /**
     * Uses the application context, so it can be called from code that holds no activity.
     */
    public static void ShowToastMessage(String str) {
        Toast.makeText(Appcontroller.getApp(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * The view must be attached to a window, because its window token tells the input method which
     * keyboard to hide.
     */
    public static void KeyBoardHide(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //hide keyboard
    }

    /**
     * Shows a modal alert whose ok button only closes it; it is not cancelable, so the back key
     * does not dismiss it.
     */
    public static void AlertDialog(Activity activity, String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg).setCancelable(false).setTitle(title).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns true when the mobile or Wi-Fi network reports connected or connecting; no other
     * network type is checked. A null activity gives false and no dialog. When the result is false
     * and flag is true, the no-internet alert is shown as well.
     */
    public static boolean isInterNetAvailable(Activity activity, boolean flag) {
        boolean isAvailable = false;
        if (activity != null) {
            ConnectivityManager mgrConn = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgrConn != null) {
                NetworkInfo mMobile = mgrConn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo mWifi = mgrConn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                {
                    boolean isMobileInternetAvailable = false, isMobInternetconnecting = false;
                    boolean isWifiInternetAvailable = false, isWifiInternetconnecting = false;

                    if (mMobile != null) isMobileInternetAvailable = mMobile.isAvailable();

                    // When neither network is available, both connecting flags stay false and the
                    // connection state is never queried, so the result is false.
                    if (((mWifi == null) || (!mWifi.isAvailable())) && (!isMobileInternetAvailable)) {
                        isMobInternetconnecting = false;
                        isWifiInternetconnecting = false;
                    } else {
                        if (mMobile != null)
                            isMobInternetconnecting = mMobile.isConnectedOrConnecting();
                        if (mWifi != null)
                            isWifiInternetconnecting = mWifi.isConnectedOrConnecting();
                    }

                    if (isMobInternetconnecting || isWifiInternetconnecting) {
                        isAvailable = true;
                    } else {
                        isAvailable = false;
                    }
                }
            }

            if (!isAvailable && flag) {
                if (activity instanceof Activity) {
                    AlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.nointernetavailable));
                }
            }
        }
        return isAvailable;
    }


    //PROGRESS BAR
    public static void pdialog(Context context) {
        // Dismisses a dialog that is still showing before the reference is replaced; otherwise it
        // would stay on screen with nothing left pointing at it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background makes only the custom progress layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_progressbar);
        // The dialog is not cancelable, so it stays up until pdialog_dismiss is called.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Call only after pdialog has run: while dialog is still null this throws a
     * NullPointerException.
     */
    public static void pdialog_dismiss() {
        if (dialog.isShowing())
            dialog.dismiss();
    }


    //CURRENT DATE CHECK
    public static void CurrentDateCheck() {

        // The stored key is the current day as eight digits plus the letter a, built with the
        // default locale and time zone. The first call on a new day finds a different stored key,
        // saves the new one and resets the click count to 0.
        String SimDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String CDate = SimDate + "a";
        if (!(CDate.equals(Preference.getDate()))) {
            Preference.setDate(CDate);
            Preference.setCClick(0);
        }
    }

    //CURRENT CLICK CHECK
    public static void CurrentClickCheckIncre(final LinearLayout llyt) {
        try {
            int clicks = Preference.getCClick();
            clicks++;
            Preference.setCClick(clicks);
            FinishCurrentClickCheck(llyt);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //BLOCK APPS API
    public static void AttemptNiceWork(){
        // Sends the stored user id to the server. A successful response whose flag is anything
        // other than "true" shows the server message as a toast, and a network failure shows the
        // exception message. A body that cannot be parsed into a successful response does nothing.
        Call<NiceWorkResponse> Codecall;
        Codecall = Appcontroller.getInstance().getApi().getDataNiceWork(Preference.getUID());
        Codecall.enqueue(new Callback<NiceWorkResponse>() {
            @Override
            public void onResponse(Call<NiceWorkResponse> call, Response<NiceWorkResponse> response) {
                for (int i = 0; i < 1; i++) {
                    if (response.isSuccessful()) {
                        if (response.body().getFlag().equals("true")) {

                        } else {
                            Util.ShowToastMessage(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NiceWorkResponse> call, Throwable t) {
                Util.ShowToastMessage(t.getMessage());
            }
        });
    }


    /**
     * Reports the stored user id to the server after the click limit is reached. The response and
     * any failure are ignored.
     */
    public static void AttemptBedReq(){
        Call<NiceWorkResponse> Codecall;
        Codecall = Appcontroller.getInstance().getApi().getDatabedrequest(Preference.getUID());
        Codecall.enqueue(new Callback<NiceWorkResponse>() {
            @Override
            public void onResponse(Call<NiceWorkResponse> call, Response<NiceWorkResponse> response) {
                for (int i = 0; i < 1; i++) {
                    if (response.isSuccessful()) {

                    }
                }
            }

            @Override
            public void onFailure(Call<NiceWorkResponse> call, Throwable t) {

            }
        });
    }

    /**
     * When the daily click count has reached the limit, clears the given container and both shared
     * containers, sets blockUser and notifies the server. Exceptions are only logged, so callers
     * carry on either way.
     */
    public static void FinishCurrentClickCheck(LinearLayout llyt) {
        try {
            int clicks = Preference.getCClick();
            int maxClicks = Preference.getMaxAdClick();

            // Because the test is >= and not ==, a count that is already past the limit also
            // blocks. For example, a count of 5 after the limit is lowered to 3 still blocks.
            if (clicks >= maxClicks) {
                // A null container skips all clearing, including the shared ones, but the user is
                // still blocked below.
                if (llyt != null) {
                    try {
                        llyt.removeAllViews();

                        // If llytAdIN is still null, the NullPointerException is caught after llyt
                        // has been cleared, and llytAdOT is then left as it is.
                        llytAdIN.removeAllViews();
                        llytAdOT.removeAllViews();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Nothing in this class sets this back to false. Interstitial loads and shows
                // check it, and FbBanner loads no banner while it is set.
                blockUser = true;
                AttemptBedReq();

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //FACEBOOK BANNER
    public static void FbBanner( final LinearLayout llytAdIn, final Context context) {
        try {
            CurrentDateCheck();
            llytAdIn.removeAllViews();
            if (blockUser)
                return;
            nativeBannerAd = new NativeBannerAd(context, Preference.getADFBB());
            nativeBannerAd.loadAd();
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed

                    // Race condition, load() called again before last ad was displayed
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Inflate Native Banner Ad into Container
                    inflateAd(nativeBannerAd, llytAdIn, context);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    llytAdIN = llytAdIn;
                    CurrentClickCheckIncre(llytAdIn);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Unregisters the ad's previous views so that clicks and impressions are not bound to two
     * layouts. It then inflates the banner layout without attaching it, so the parent's layout
     * params apply but the view is not added twice, and adds it to the container.
     */
    public static void inflateAd(NativeBannerAd nativeBannerAd, final LinearLayout llytAdIn, Context context) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        LinearLayout adView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.facebook_ads, llytAdIn, false);

        // Clears the container first so that only one banner is shown at a time.
        llytAdIn.removeAllViews();

        llytAdIn.addView(adView);

        // Clear the AdChoices container
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        adChoicesContainer.removeAllViews();

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the banner layout does not shift
        // when there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);

    }

    //SPECIFIC FULL SCREEN ADS
    public static void SpecificFullScreenAdLiv(String type) {
        try {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(Appcontroller.getApp());
            CurrentDateCheck();
            if (!(blockUser)) {
                String adUnitId = "";
                if (type.equals("1") || type.equals("3") || type.equals("5")) {
                    adUnitId = Preference.getADF();
                } else {
                    adUnitId = Preference.getADF1();
                }
                interstitialAd.setAdUnitId(adUnitId);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener() {

                    // After the ad opens, whichever comes first, a click or leaving the app, calls
                    // fullstouch and clears adFlag, so the other event does nothing for that
                    // opening.
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        if (adFlag) {
                            adFlag = false;
                            ActivityTaskAttempt.fullstouch();
                        }
                    }

                    public void onAdLoaded() {
                    }

                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        // Records the load failure for other code to read; nothing in this class
                        // clears it.
                        isFailedLiv = true;
                        super.onAdFailedToLoad(errorCode);
                    }

                    public void onAdOpened() {
                        super.onAdOpened();
                        adFlag = true;
                    }

                    public void onAdClicked() {
                        super.onAdClicked();
                        if (adFlag) {
                            adFlag = false;
                            ActivityTaskAttempt.fullstouch();
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //INTERSTITIAL SCREEN ADS
    public static void AudioFullScreenAdLoadLiv() {
        CurrentDateCheck();
        try {
            if (!(blockUser)) {
                fbinterstitialAdd = new InterstitialAd(Appcontroller.getApp(), Preference.getADFBF());
                fbinterstitialAdd.loadAd();

                fbinterstitialAdd.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        isAudioFlag = true;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Interstitial ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Interstitial ad impression
                    }
                });
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //INTERSTITIAL SCREEN ADS LOAD
    public static void AudioFullScreenAdLoadLivAttempt() {
        CurrentDateCheck();
        try {
            if (!(blockUser)) {
                fbinterstitialAddAttempt = new InterstitialAd(Appcontroller.getApp(), Preference.getADFBF());
                fbinterstitialAddAttempt.loadAd();

                fbinterstitialAddAttempt.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        AttemptFlag=true;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        isAudioFlagAttempt = true;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        if (AttemptFlag) {
                            AttemptFlag = false;
                            ActivityTaskAttempt.fullstouch();
                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the general interstitial if it has loaded and preloads a replacement right away. If
     * the last load failed, the ad is rebuilt first; that fresh instance will normally not have
     * loaded yet, so nothing is shown on that call. If no ad was ever created, the
     * NullPointerException is caught and logged.
     */
    public static void AudioFullScreenAdLoadLivLoad() {
        try {
            CurrentDateCheck();
            if (!(blockUser)) {
                if (isAudioFlag) {
                    isAudioFlag = false;
                    AudioFullScreenAdLoadLiv();
                }


                if (fbinterstitialAdd.isAdLoaded()) {

                    // The shown ad keeps running on its own, while the field is pointed at a newly
                    // loading ad for the next call.
                    fbinterstitialAdd.show();
                    AudioFullScreenAdLoadLiv();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // FIREBASE DATA LIST
    public static void getFireBaseDataList() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference("lifeinsurance/Value");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                System.out.println(snapshot.getValue());
                String appId = "", banner = "", full = "", banner1 = "", full1 = "", fbNativeBanner = "", fbFull = "", nativeFb = "", sec1 = "", sec2 = "", sec3 = "", size = "", maxClick = "";


                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    if (childSnapshot.getKey().equals("app_id")) {
                        appId = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("banner")) {
                        banner = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("full")) {
                        full = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("banner_1")) {
                        banner1 = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("full_1")) {
                        full1 = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("fb_native_banner")) {
                        fbNativeBanner = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("fb_full")) {
                        fbFull = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("native_fb")) {
                        nativeFb = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("sec_1")) {
                        sec1 = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("sec_2")) {
                        sec2 = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("sec_3")) {
                        sec3 = childSnapshot.getValue().toString();
                    } else if (childSnapshot.getKey().equals("app_size")) {
                        size = childSnapshot.getValue().toString();
                    }
                    else if (childSnapshot.getKey().equals("max_click")) {
                        maxClick = childSnapshot.getValue().toString();
                    }
                }

//                                      SET ALL DATA IN PREFERENCE
                try {
                    // The old app id is captured before it is overwritten, which lets the
                    // comparison below detect a change.
                    application_id = Preference.getAPPID();
                    Preference.setAPPID(appId);
                    Preference.setADB(banner);
                    Preference.setADF(full);
                    Preference.setADB1(banner1);
                    Preference.setADF1(full1);
                    Preference.setADFBB(fbNativeBanner);
                    Preference.setADFBF(fbFull);
                    Preference.setADFBN(nativeFb);
                    Preference.setSEC1(sec1);
                    Preference.setSEC2(sec2);
                    Preference.setSEC3(sec3);
                    Preference.setAppSize(size);

                    // MobileAds is initialized again only when the newly stored app id differs
                    // from the previous one, so repeated updates with the same id do not
                    // re-initialize the SDK.
                    if (!(application_id.equals(Preference.getAPPID())))
                        MobileAds.initialize(Appcontroller.getApp(), Preference.getAPPID());

                    // A missing or non-numeric max_click throws here, after every other value is
                    // stored and the SDK initialised.
                    Preference.setMaxAdClick(Integer.valueOf(maxClick));


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
            }

        });
    }

    // FONT
    public static void setFontStyles(ViewGroup viewGroup) {
        Typeface tf = Typeface.createFromAsset(Appcontroller.getApp().getAssets(), "font/" + FontName);
        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof TextView || view instanceof EditText || view instanceof Button) {
                ((TextView) view).setTypeface(tf);
                if (view instanceof Button) {
                    ((Button) view).setTypeface(tf);
                }
            } else if (view instanceof ViewGroup) {
                setFontStyles((ViewGroup) view);
            }
        }
    }

    /**
     * Creates a new Typeface from the same asset on each call, for adapters that set fonts row by
     * row.
     */
    public static Typeface FontStylesAdapter() {
        return Typeface.createFromAsset(Appcontroller.getApp().getAssets(), "font/" + FontName);
    }


    /**
     * Parses timeStamp as epoch milliseconds and formats it with the given pattern in the default
     * time zone and locale. For example, "0" with the pattern "HH:mm" gives "00:00" on a UTC
     * device. A non-numeric timeStamp throws NumberFormatException.
     */
    public static String convertMilliSecondsToDate(String timeStamp, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(timeStamp));
        return formatter.format(calendar.getTime());
    }

    /**
     * Asks the native ads manager for up to 50 ads with the ADFBN unit and also loads one
     * standalone NativeAd into the same nativeAd field. The manager callback runs after its ads
     * load and assigns the pool's first ad to nativeAd, replacing the standalone one. loadnative
     * later takes its ads from this manager.
     */
    public static void prepareNativeAd(Context context) {
        nativeAdsManager = new NativeAdsManager(context, Preference.getADFBN(), 50);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdError(AdError adError) {
            }

            @Override
            public void onAdsLoaded() {
                nativeAd = nativeAdsManager.nextNativeAd();
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
            }
        });
        // Load the Native Ads template

        nativeAdsManager.loadAds();
        nativeAd = new NativeAd(context, Preference.getADFBN());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    public static void setSecond(TextView tvText, String str) {
        tvText.setText(str);

    }

    /**
     * Takes the next ad from the manager's pool, removes the previously rendered row, and renders
     * the new ad as a 300-pixel-high template. If prepareNativeAd has not run, the first step
     * fails and is logged, and the render uses whatever nativeAd1 last held.
     */
    public static void loadnative(Context context, LinearLayout llytAdOT) {
        try {
            nativeAd1 = nativeAdsManager.nextNativeAd();
            // removeViewInLayout skips the layout request, because the addView below requests one
            // anyway.
            llytAdOT.removeViewInLayout(nativeAdRow);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            nativeAdRow = NativeAdView.render(context, nativeAd1, NativeAdView.Type.HEIGHT_300);
            llytAdOT.addView(nativeAdRow);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
