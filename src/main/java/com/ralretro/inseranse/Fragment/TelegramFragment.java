package com.ralretro.inseranse.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.R;

/**
 * Shows a short text and a Join control that opens the Telegram channel link.
 */
public class TelegramFragment extends Fragment implements View.OnClickListener {

    View rootView;
    LinearLayout mainLayout;
    ImageView backButton;
    TextView telegramText;
    TextView joinButton;

    private void findView(View view) {
        mainLayout = view.findViewById(R.id.ll_MainLayout);
        backButton = view.findViewById(R.id.iv_back);
        telegramText = view.findViewById(R.id.tv_text);
        joinButton = view.findViewById(R.id.tv_Join);

        Util.setFontStyles(mainLayout);

        backButton.setOnClickListener(this);
        joinButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == joinButton) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.telegram_link))));
        } else if (view == backButton) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_telegram, container, false);

        findView(rootView);
        return rootView;
    }
}
