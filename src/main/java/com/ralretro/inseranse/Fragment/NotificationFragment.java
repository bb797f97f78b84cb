/*
 * Shows a list of notifications fetched from the server, with a back button that finishes the host
 * activity. findView creates an empty Notification_list and binds the views, and onCreate, after a
 * connectivity check, sends a request that carries no user id. On a "true" flag the callback
 * rebuilds the list with one map per item under key_notification and sets a new
 * NotificationAdapter. It then shows either the list or the empty-text view, depending on whether
 * the list has entries.
 */
package com.ralretro.inseranse.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretro.inseranse.Adapter.NotificationAdapter;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.ArrayNotification;
import com.ralretro.inseranse.Model.UserNotificationResponse;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements View.OnClickListener {

    View rootView;
    public  ArrayList<HashMap<String,String>> Notification_list;
    NotificationAdapter adapter;
    LinearLayout mainLayout;
    ImageView backButton;
    /**
     * Each row map stores its notification text under this key.
     */
    public static String key_notification="key_notification";
    private ListView lv_Notification;
    TextView emptyText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Util.isInterNetAvailable(getActivity(),true)) {
            // Sent from onCreate, before onCreateView binds the list view and the empty-text view
            // that the callback uses.
            GetNotificationList();
        }
    }

    private void GetNotificationList() {

        Util.pdialog(getActivity());

        Call<UserNotificationResponse> call = Appcontroller.getInstance().getApi().getuserNotification();
        call.enqueue(new Callback<UserNotificationResponse>() {
            @Override
            public void onResponse(Call<UserNotificationResponse> call, Response<UserNotificationResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        Util.pdialog_dismiss();

                        // An empty result still installs an adapter, so the list ends up with zero
                        // rows and the empty text is shown below. A flag other than "true" shows
                        // no message here.
                        if (response.body().getFlag().equals("true")) {
                            List<ArrayNotification> getNotificationList = response.body().getGetNotificationList();

                                // Replaces the list created in findView, so each successful
                                // response starts from zero entries.
                                Notification_list = new ArrayList<>();
                                for (int i = 0; i < getNotificationList.size(); i++) {

                                    String notification = response.body().getGetNotificationList().get(i).getNotification();

                                    HashMap<String, String> map = new HashMap<>();
                                    map.put(key_notification, notification);
                                    Notification_list.add(map);
                                }
                                adapter = new NotificationAdapter(getActivity(), Notification_list);
                                lv_Notification.setAdapter(adapter);
                            }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Util.pdialog_dismiss();
                }

                // Runs after every onResponse, including an unsuccessful status and a non-"true"
                // flag. In those cases the list keeps its previous contents, such as the empty
                // list from findView, so the empty text appears.
                if (Notification_list.size()>0){
                    lv_Notification.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                }else {
                    lv_Notification.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<UserNotificationResponse> call, Throwable t) {
                // A transport failure skips the visibility toggle, so both views keep their layout
                // defaults.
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
        rootView = inflater.inflate(R.layout.fragment_notification, container, false);

        findView(rootView);
        return rootView;
    }

    private void findView(View view) {
        // Created here so the visibility check in the callback finds an empty list when no
        // successful response has replaced it.
        Notification_list = new ArrayList<>();
        emptyText = view.findViewById(R.id.tvDataNotFound);
        lv_Notification = view.findViewById(R.id.lv_Notification);
        mainLayout = view.findViewById(R.id.ll_MainLayout);
        backButton = view.findViewById(R.id.iv_back);
        Util.setFontStyles(mainLayout);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v==backButton){
            // Finishes the whole host activity rather than removing only this fragment.
            getActivity().finish();
        }
    }
}
