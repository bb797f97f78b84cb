/*
 * Shows the signed-in user's help history as a list of question and answer pairs. onCreate checks
 * connectivity and sends an asynchronous request keyed by the stored user id, while onCreateView
 * inflates the layout and binds the list view. The callback turns each returned item into a map
 * holding its answer under key_a and its question under key_q, then hands the maps to a new
 * HelpHAdapter. A flag other than "true" shows the server message as a toast, and an empty history
 * leaves the list without an adapter.
 */
package com.ralretro.inseranse.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralretro.inseranse.Adapter.HelpHAdapter;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.ArrayHelpHResponse;
import com.ralretro.inseranse.Model.HelpHistoryReponse;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpHFragment extends Fragment{

    View rootView;
    ListView listView;
    LinearLayout mainLayout;
    HelpHAdapter adapter;
    /**
     * Public map keys shared with the row maps built below: each map holds the answer under key_a
     * and the question under key_q.
     */
    public static String key_a="key_a";
    public static String key_q="key_q";
    /**
     * Rebuilt from scratch on every successful, non-empty response, so rows from an earlier call
     * never carry over.
     */
    public  ArrayList<HashMap<String,String>> HelpH_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent from onCreate, before the view exists; the callback writes into
        // listView, which onCreateView binds.
        if (Util.isInterNetAvailable(getActivity(),true)) {
            HelpHistoryOperation();
        }
    }

    private void HelpHistoryOperation() {

        // Shows the progress dialog; each branch of both callbacks below dismisses it.
        Util.pdialog(getActivity());

        Call<HelpHistoryReponse> call = Appcontroller.getInstance().getApi().getDataHelpHistory(Preference.getUID());
        call.enqueue(new Callback<HelpHistoryReponse>() {
            @Override
            public void onResponse(Call<HelpHistoryReponse> call, Response<HelpHistoryReponse> response) {
                if (response.isSuccessful()) {
                    try {
                        // Dismissed first inside the try, so the dialog closes even if reading the
                        // body throws further down.
                        Util.pdialog_dismiss();

                        // The flag is compared as the string "true", not as a boolean.
                        if (response.body().getFlag().equals("true")) {
                            List<ArrayHelpHResponse> getHelpHistory = response.body().getGetHelpHistory();

                            // With zero items the list and the adapter stay as they were.
                            if (getHelpHistory.size() != 0) {
                                HelpH_list = new ArrayList<>();
                                for (int i = 0; i < getHelpHistory.size(); i++) {

                                    String a = response.body().getGetHelpHistory().get(i).getA();
                                    String q = response.body().getGetHelpHistory().get(i).getQ();

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put(key_a, a);
                                    map.put(key_q, q);
                                    HelpH_list.add(map);
                                }
                                // A fresh adapter is set on each response instead of notifying an
                                // existing one.
                                adapter = new HelpHAdapter(getActivity(), HelpH_list);
                                listView.setAdapter(adapter);
                            }
                        } else {
                            Log.e("falsemsg--", "onResponse: "+ response.body().getMessage());
                            Util.ShowToastMessage(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An unsuccessful HTTP status only closes the dialog; no message is shown.
                    Util.pdialog_dismiss();
                }
            }

            @Override
            public void onFailure(Call<HelpHistoryReponse> call, Throwable t) {
                Util.pdialog_dismiss();
                // Transport failures show the throwable's message as a toast.
                Util.ShowToastMessage(t.getMessage());
            }
        });
    }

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
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_helphistory, container, false);

        findView(rootView);
        return rootView;
    }

    private void findView(View view) {
        listView = view.findViewById(R.id.lv_HelpHistory);
        mainLayout = view.findViewById(R.id.ll_MainLayout);
        // Applies the app's font styles to the views under mainLayout.
        Util.setFontStyles(mainLayout);
    }

}
