/*
 * Shows the signed-in user's groups as a list of name and member-count rows, fetched from the
 * server for the UID in Preference. onCreate starts the request when the connectivity check
 * passes, and onCreateView inflates the layout and binds the views through findView. The Retrofit
 * callback fills Group_list, hands it to a new GroupAdapter and switches between the list and the
 * not-found text. The back button finishes the hosting activity.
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

import com.ralretro.inseranse.Adapter.GroupAdapter;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.ArrayGroup;
import com.ralretro.inseranse.Model.GroupResponse;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupFragment extends Fragment implements View.OnClickListener {

    LinearLayout mainLayout;
    ListView groupListView;
    TextView dataNotFoundText;
    ImageView backButton;
    View rootView;
    GroupAdapter adapter;
    public ArrayList<HashMap<String, String>> Group_list;
    public static String
            key_username = "key_username",
            key_usercount = "key_usercount";


    /**
     * The progress dialog stays up until a callback dismisses it; every callback branch calls
     * pdialog_dismiss, whether on success, on an unsuccessful HTTP status or on network failure.
     */
    private void GetGroupList() {
        Util.pdialog(getActivity());
        Appcontroller.getInstance().getApi().getGroup(Preference.getUID()).enqueue(new Callback<GroupResponse>() {
            @Override
            public void onResponse(Call<GroupResponse> call, Response<GroupResponse> response) {
                if (response.isSuccessful()) {

                    try {
                        Util.pdialog_dismiss();
                        // Only a "true" flag rebuilds the list. Any other flag leaves Group_list
                        // as it was, which is null on the first load, so the not-found text is
                        // shown.
                        if (response.body().getFlag().equals("true")) {
                            List<ArrayGroup> get = response.body().getGetGroupList();
                            Group_list = new ArrayList<HashMap<String, String>>();
                            // Each ArrayGroup becomes one map keyed by key_username and
                            // key_usercount; for example, two groups from the server produce two
                            // maps and two rows.
                            for (int i = 0; i < get.size(); i++) {
                                String username = response.body().getGetGroupList().get(i).getUser_name();
                                String usercount = response.body().getGetGroupList().get(i).getUser_count();
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put(key_username, username);
                                map.put(key_usercount, usercount);
                                Group_list.add(map);
                            }

                            adapter = new GroupAdapter(getActivity(), Group_list);
                            groupListView.setAdapter(adapter);

                        }
                    } catch (Exception e) {
                        // A null body or field throws inside the try and lands here, after the
                        // dialog is already dismissed; the visibility check below still runs on
                        // whatever Group_list holds.
                        e.printStackTrace();
                    }

                    // The null test covers a response that never reached the loop; an empty server
                    // list also falls to the not-found branch.
                    if (Group_list != null && Group_list.size() > 0) {
                        groupListView.setVisibility(View.VISIBLE);
                        dataNotFoundText.setVisibility(View.GONE);
                    } else {
                        groupListView.setVisibility(View.GONE);
                        dataNotFoundText.setVisibility(View.VISIBLE);
                    }
                } else {
                    Util.pdialog_dismiss();
                }
            }

            @Override
            public void onFailure(Call<GroupResponse> call, Throwable t) {
                Util.pdialog_dismiss();
                Util.ShowToastMessage(t.getMessage());
            }
        });
    }

    private void findView(View rootView) {
        mainLayout = rootView.findViewById(R.id.ll_MainLayout);
        groupListView = rootView.findViewById(R.id.lv_Group);
        dataNotFoundText = rootView.findViewById(R.id.tvDataNotFound);
        backButton = rootView.findViewById(R.id.iv_back);

        Util.setFontStyles(mainLayout);

        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts here, before onCreateView. Its callback writes to groupListView and
        // dataNotFoundText, so it relies on findView having run by the time the response arrives.
        // With no connection, nothing is requested and the views keep their layout defaults.
        if (Util.isInterNetAvailable(getActivity(), true)) {
            GetGroupList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_group, container, false);

        findView(rootView);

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
