/*
 * Shows the signed-in user's mobile number and referral code from the stored login JSON, and lets
 * the user copy the code or share an invitation. onCreateView binds the views, then fills both
 * texts and the referCode field from the "data" object. The copy click parses the JSON again and
 * puts the code on the clipboard, and the share click builds a plain-text message around
 * referCode. clipData and clipboardManager are static, so every instance of this fragment shares
 * them.
 */
package com.ralretro.inseranse.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.CommonClass.AppConstants;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    View rootView;
    LinearLayout mainLayout;
    TextView mobileText, referCodeText;
    ImageView copyButton;
    public static ClipData clipData;
    public static ClipboardManager clipboardManager;
    /**
     * Null until onCreateView parses the login JSON; if parsing fails, string concatenation in
     * AppShare writes "null" where the code goes.
     */
    String referCode;
    private TextView ibtnShare;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        findView(rootView);

        try {
            JSONObject jsonObject = new JSONObject(Preference.getDataLogin()).getJSONObject("data");
            // Each getString throws if its key is missing, and the catch skips the remaining
            // lines. For example, a missing mobile_no leaves referCode unset even when the
            // referral key exists.
            referCodeText.setText(jsonObject.getString(AppConstants.refrell_code));
            mobileText.setText(jsonObject.getString("mobile_no"));
            referCode = jsonObject.getString(AppConstants.refrell_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return rootView;
    }

    private void findView(View view) {
        // The clipboard service is fetched before the click listeners are set, so the copy click
        // always finds it.
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        mainLayout = view.findViewById(R.id.ll_MainLayout);
        mobileText = view.findViewById(R.id.tv_MNo);
        referCodeText = view.findViewById(R.id.tv_RCode);
        copyButton = view.findViewById(R.id.iv_CopyReferral);

        ibtnShare = view.findViewById(R.id.ibtnShare);

        Util.setFontStyles(mainLayout);

        copyButton.setOnClickListener(this);
        ibtnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == copyButton) {
            try {
                // Reads the code again from preferences instead of using referCode, and refreshes
                // the shown code before copying it.
                JSONObject jsonObject = new JSONObject(Preference.getDataLogin()).getJSONObject("data");
                referCodeText.setText(jsonObject.getString(AppConstants.refrell_code));
                clipData = ClipData.newPlainText("text", jsonObject.getString(AppConstants.refrell_code));
                clipboardManager.setPrimaryClip(clipData);
                // The toast is shown only after the clip has been set; a parse failure skips it
                // silently.
                Util.ShowToastMessage("Referral Code Copied");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (v == ibtnShare) {
            AppShare();
        }
    }

    private void AppShare() {

        String sAux = "This New App " + getString(R.string.app_name) + " Download Paytm Earning App with your friends";


        // The message joins a fixed line, the store address for this package and the referral
        // code, with a blank line between each part.
        sAux = sAux + "\n\nUrl :- https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "\n\nRefer Code :-" + referCode;

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // Marks the launched activity to be cleared from this task if the task is later reset from
        // the launcher.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        // createChooser makes the system show a picker each time instead of a default app.
        startActivity(Intent.createChooser(i, "Share App Link"));
    }

}
