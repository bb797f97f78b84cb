/*
 * Shows the user's help-request history in a vertical RecyclerView and lets them send a new
 * question from a text field. onCreateView binds the views through findview and, when online,
 * loads the history with a progress dialog. A send submits HelpText; on success it clears the
 * field and reloads the history without a dialog. Each successful load replaces Help_hList, and
 * its size decides whether the list or the not-found text is visible. The back button finishes the
 * hosting activity.
 */
package com.ralretro.inseranse.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.Adapter.HelpListRecyclerViewAdapter;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.ArrayHelpH;
import com.ralretro.inseranse.Model.HelpListResponse;
import com.ralretro.inseranse.Model.HelpResponse;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpFragment extends Fragment implements View.OnClickListener {

    LinearLayout mainLayout;
    TextView dataNotFoundText;
    ImageView backButton;
    View rootView;
    private ImageButton ibSendHelp;
    private RecyclerView rv_help_list;
    private RecyclerView.LayoutManager mLayoutManager;
    private HelpListRecyclerViewAdapter mAdapter = null;
    private EditText edt_help_text;
    private String HelpText = "";
    public ArrayList<HashMap<String, String>> Help_hList;
    public static String key_status = "key_status",
            key_msg = "key_msg";


    /**
     * Flag "1" shows the progress dialog for the first load. "0" is used after a submit, whose own
     * dialog is already dismissed, so the refresh runs without one; both paths still call
     * pdialog_dismiss in the callback.
     */
    private void GetHelpList(String flag) {
        if (flag.equals("1")) {
            Util.pdialog(getActivity());
        }
        Appcontroller.getInstance().getApi().getDataHelpList(Preference.getUID()).enqueue(new Callback<HelpListResponse>() {
            @Override
            public void onResponse(Call<HelpListResponse> call, Response<HelpListResponse> response) {
                if (response.isSuccessful()) {
                    Util.pdialog_dismiss();
                    if (response.body().getFlag().equals("true")) {
                        List<ArrayHelpH> get = response.body().getGetHelpHistory();
                        Help_hList = new ArrayList<HashMap<String, String>>();
                        for (int i = 0; i < get.size(); i++) {
                            String status = response.body().getGetHelpHistory().get(i).getStatus();
                            String msg = response.body().getGetHelpHistory().get(i).getMsg();
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put(key_status, status);
                            map.put(key_msg, msg);
                            Help_hList.add(map);
                        }

                        mAdapter = new HelpListRecyclerViewAdapter(getActivity(), Help_hList);
                        rv_help_list.setAdapter(mAdapter);
                        // Scrolling to the last position keeps the newest entry in view; with 5
                        // entries, for example, it scrolls to index 4.
                        rv_help_list.scrollToPosition(rv_help_list.getAdapter().getItemCount() - 1);
                    }

                } else {
                    Util.pdialog_dismiss();
                }

                // This also runs after an unsuccessful or non-"true" response, in which case the
                // size of the list from the previous load decides what is visible.
                if (Help_hList.size() > 0) {
                    rv_help_list.setVisibility(View.VISIBLE);
                    dataNotFoundText.setVisibility(View.GONE);
                } else {
                    rv_help_list.setVisibility(View.GONE);
                    dataNotFoundText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<HelpListResponse> call, Throwable t) {
                Util.pdialog_dismiss();
                Util.ShowToastMessage(t.getMessage());
            }
        });
    }

    /**
     * Sends the text captured in onClick, not the field's current contents. The field is cleared
     * only when the server answers "true"; any other flag shows the server's message instead.
     */
    private void SubmitHelp() {
        Util.pdialog(getActivity());
        Appcontroller.getInstance().getApi().getSubmitHelp(Preference.getUID(), HelpText).enqueue(new Callback<HelpResponse>() {
            @Override
            public void onResponse(Call<HelpResponse> call, Response<HelpResponse> response) {
                if (response.isSuccessful()) {
                    Util.pdialog_dismiss();
                    if (response.body().getFlag().equals("true")) {
                        edt_help_text.setText("");
                        GetHelpList("0");
                    } else
                        Util.ShowToastMessage(response.body().getMessage());
                } else {
                    Util.pdialog_dismiss();
                }
            }

            @Override
            public void onFailure(Call<HelpResponse> call, Throwable t) {
                Util.pdialog_dismiss();
                Util.ShowToastMessage(t.getMessage());
            }
        });
    }

    private void findview(View rootView) {
        // The list is created here, before GetHelpList runs from onCreateView, so the size check
        // in its callback finds an empty list rather than null when no load has succeeded.
        Help_hList = new ArrayList<HashMap<String, String>>();
        mainLayout = rootView.findViewById(R.id.ll_MainLayout);
        dataNotFoundText = rootView.findViewById(R.id.tvDataNotFound);
        rv_help_list = rootView.findViewById(R.id.rv_help_list);
        edt_help_text = rootView.findViewById(R.id.edt_help_text);
        ibSendHelp = rootView.findViewById(R.id.ibSendHelp);
        backButton = rootView.findViewById(R.id.iv_back);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_help_list.setLayoutManager(mLayoutManager);

        ibSendHelp.setOnClickListener(this);
        backButton.setOnClickListener(this);
        Util.setFontStyles(mainLayout);

    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click, the back button included, before the clicked view
        // is identified.
        Util.KeyBoardHide(ibSendHelp, getActivity());
        if (view == ibSendHelp) {
            HelpText = edt_help_text.getText().toString();
            // isEmpty does not trim, so text of only spaces, such as "  " with length 2, is still
            // submitted.
            if (HelpText.isEmpty()) {
                Util.ShowToastMessage("type your question..");
            } else {
                SubmitHelp();
            }
        } else if (view == backButton) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_help, container, false);

        findview(rootView);

        // Unlike GroupFragment, the load starts here, after findview has bound the views its
        // callback uses.
        if (Util.isInterNetAvailable(getActivity(), true))
            GetHelpList("1");

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
