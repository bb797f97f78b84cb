/*
 * Shows a home text read from preferences in a scrollable text view, with the app's font styles
 * applied to its layout.
 */
package com.ralretro.inseranse.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.R;

public class HomeFragment extends Fragment {

    View rootView;
    TextView homeText;
    LinearLayout mainLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        findView(rootView);
        return rootView;
    }

    private void findView(View view) {
        homeText = view.findViewById(R.id.tv_text);
        mainLayout = view.findViewById(R.id.ll_MainLayout);
        Util.setFontStyles(mainLayout);

        // ScrollingMovementMethod lets the TextView scroll its own content when the stored text is
        // taller than the view, without a surrounding ScrollView.
        homeText.setMovementMethod(new ScrollingMovementMethod());
        // The text comes from Preference, not from a request, so this screen needs no network
        // call.
        homeText.setText(Preference.getHOME_TEXT());
    }

}
