/*
 * Hosts a two-page ViewPager with two tab labels and a balance line. onCreateView inflates the
 * layout, binds the views, starts the balance request and sets a NewViewAdapter with two pages. It
 * then picks the opening page from Util.Codeflag: true opens page 1, false opens page 0. The tab
 * click handler and the page change listener apply the same color scheme, so tapping a tab and
 * swiping both keep the labels in step with the shown page. The balance arrives asynchronously and
 * only updates balanceText.
 */
package com.ralretro.inseranse.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralretro.inseranse.Adapter.NewViewAdapter;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.UserBalance;
import com.ralretro.inseranse.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewFragment extends Fragment implements View.OnClickListener {
    ViewPager viewPager;
    TextView paytmTab, historyTab, balanceText;
    NewViewAdapter pagerAdapter;
    View rootView;

    /**
     * A tab click moves the pager and recolors both labels. The selected label gets the accent
     * background back, and the other label gets nw_blank.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {

        if (v == paytmTab) {
            // When the page actually changes, setCurrentItem also triggers onPageSelected in the
            // listener set in onCreateView, which applies these same colors a second time.
            viewPager.setCurrentItem(0);
            paytmTab.setBackground(getResources().getDrawable(R.color.colorAccent));
            paytmTab.setTextColor(getResources().getColor(R.color.colorWhite));
            historyTab.setBackground(getResources().getDrawable(R.drawable.nw_blank));
            historyTab.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (v == historyTab) {
            viewPager.setCurrentItem(1);
            paytmTab.setBackground(getResources().getDrawable(R.drawable.nw_blank));
            paytmTab.setTextColor(getResources().getColor(R.color.colorAccent));
            historyTab.setBackground(getResources().getDrawable(R.color.colorAccent));
            historyTab.setTextColor(getResources().getColor(R.color.colorWhite));
        }

    }

    private void findView() {
        viewPager = rootView.findViewById(R.id.view_newpager);
        paytmTab = rootView.findViewById(R.id.paytm_tv);
        historyTab = rootView.findViewById(R.id.history_tv);
        // balanceText must be bound here, before GetEarningData runs, because its callback writes
        // into it.
        balanceText = rootView.findViewById(R.id.tv_current_bal);

        viewPager.setOnClickListener(this);
        paytmTab.setOnClickListener(this);
        historyTab.setOnClickListener(this);

    }

    /**
     * Fetches the balance for the stored user id and shows it after the Rs string. A flag other
     * than "true" is only logged, which leaves the text unchanged. The answer may come after the
     * user has left, so the string is read through the view, not the detached fragment.
     */
    private void GetEarningData() {

        // The progress dialog is dismissed on every path: a successful status, an unsuccessful
        // status, or a transport failure.
        Util.pdialog(getActivity());

        Call<UserBalance> call = Appcontroller.getInstance().getApi().getDataUserBalance(Preference.getUID());
        call.enqueue(new Callback<UserBalance>() {
            @Override
            public void onResponse(Call<UserBalance> call, Response<UserBalance> response) {
                if (response.isSuccessful()) {
                    Util.pdialog_dismiss();

                    if (response.body().getFlag().equals("true")) {
                        // The Rs string is joined to the balance with no separator added here, so
                        // a balance of 120 shows as that string followed directly by 120.
                        balanceText.setText(balanceText.getContext().getString(R.string.Rs) + response.body().getMain_balance());
                    } else {
                        Log.e("falsemsg--", "onResponse: " + response.body().getMessage());
                    }
                } else {
                    // An unsuccessful HTTP status only closes the dialog, with no message.
                    Util.pdialog_dismiss();
                }
            }

            @Override
            public void onFailure(Call<UserBalance> call, Throwable t) {
                Util.pdialog_dismiss();
                // Transport failures show the throwable's message as a toast.
                Util.ShowToastMessage(t.getMessage());
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new, container, false);
        findView();
        // Requested before the adapter is set; the callback only touches balanceText, which
        // findView has already bound.
        GetEarningData();

        // The 2 is the page count, so positions 0 and 1 match the two tabs; the pages are managed
        // through the activity's fragment manager, not this fragment's child manager.
        pagerAdapter = new NewViewAdapter(getActivity().getSupportFragmentManager(), 2);
        viewPager.setAdapter(pagerAdapter);

        // Only the inactive label gets nw_blank here; the active label keeps the background from
        // the layout and only its text turns white.
        if (Util.Codeflag) {
            viewPager.setCurrentItem(1);
            paytmTab.setBackground(getResources().getDrawable(R.drawable.nw_blank));
            paytmTab.setTextColor(getResources().getColor(R.color.colorAccent));
            historyTab.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            viewPager.setCurrentItem(0);
            paytmTab.setTextColor(getResources().getColor(R.color.colorWhite));
            historyTab.setBackground(getResources().getDrawable(R.drawable.nw_blank));
            historyTab.setTextColor(getResources().getColor(R.color.colorAccent));


        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPageSelected(int position) {
                // Passing the already-selected position does not change the page, so this call
                // does not fire the listener again.
                viewPager.setCurrentItem(position);
                // Only positions 0 and 1 occur, matching the adapter's page count of 2.
                if (position == 0) {
                    paytmTab.setBackground(getResources().getDrawable(R.color.colorAccent));
                    paytmTab.setTextColor(getResources().getColor(R.color.colorWhite));
                    historyTab.setBackground(getResources().getDrawable(R.drawable.nw_blank));
                    historyTab.setTextColor(getResources().getColor(R.color.colorAccent));
                } else if (position == 1) {
                    paytmTab.setBackground(getResources().getDrawable(R.drawable.nw_blank));
                    paytmTab.setTextColor(getResources().getColor(R.color.colorAccent));
                    historyTab.setBackground(getResources().getDrawable(R.color.colorAccent));
                    historyTab.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return rootView;
    }

}
