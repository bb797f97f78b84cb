/*
 * Lets the user share an invitation to the app or copy their referral code. findView reads the
 * code from the stored login JSON, under "data" and then AppConstants.refrell_code, into
 * referCode, and both click paths reuse that field. AppShare puts it into a plain-text share
 * message with a store address built from the package name, and ReferCopy puts it on the
 * clipboard. If the JSON can't be parsed, referCode stays the empty string and both actions use
 * that.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.CommonClass.AppConstants;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.R;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteShareFragment extends Fragment implements View.OnClickListener {

    public ClipData clipData;
    public ClipboardManager clipboardManager;
    LinearLayout mainLayout;
    /**
     * Starts empty, so share and copy still run, with an empty code, when the login JSON lacks the
     * field.
     */
    String referCode = "";
    View rootView;
    private TextView ibtnShare;
    private TextView tvReferCode;
    private TextView tv_CopyReferral;

    private void AppShare() {

        String sAux = "This New App " + getString(R.string.app_name) + " Download Paytm Earning App with your friends";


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

    private void ReferCopy() {
        try {

            // The label "text" only describes the clip; the clip's content is referCode.
            clipData = ClipData.newPlainText("text", referCode);
            clipboardManager.setPrimaryClip(clipData);
            Util.ShowToastMessage("Referral Code Copied");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void findView(View view) {
        // The clipboard service is fetched here, before any click can reach ReferCopy, which
        // depends on it.
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        mainLayout = view.findViewById(R.id.ll_MainLayout);

        tvReferCode = view.findViewById(R.id.tvReferCode);
        ibtnShare = view.findViewById(R.id.ibtnShare);
        tv_CopyReferral = view.findViewById(R.id.tv_CopyReferral);
        ibtnShare.setOnClickListener(this);
        tv_CopyReferral.setOnClickListener(this);

        Util.setFontStyles(mainLayout);


        try {
            // getJSONObject and getString throw if a key is missing; the catch below swallows
            // that, leaving the code text unset.
            JSONObject jsonObject = new JSONObject(Preference.getDataLogin()).getJSONObject("data");
            referCode = jsonObject.getString(AppConstants.refrell_code);
            tvReferCode.setText(referCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by identity against the stored views.
        if (v == ibtnShare) {
            AppShare();
        } else if (v == tv_CopyReferral) {
            ReferCopy();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invite_share, container, false);
        findView(rootView);
        return rootView;
    }

}
