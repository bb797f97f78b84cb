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

import com.ralretro.inseranse.Adapter.TaskAdapter;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.ArrayTask;
import com.ralretro.inseranse.Model.TaskResponse;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's pending tasks. Each row is a map holding the task id, its click, impression and
 * download counts and the status that picks the task type.
 */
public class TTaskFragment extends Fragment implements View.OnClickListener {

    View rootView;
    LinearLayout mainLayout;
    ListView taskListView;
    TextView dataNotFoundText;
    ImageView backButton;
    TaskAdapter adapter;
    public ArrayList<HashMap<String, String>> Task_list;
    /**
     * TaskAdapter is given rows keyed by these names.
     */
    public static String
            key_task = "key_task",
            key_click = "key_click",
            key_impression = "key_impression",
            key_download = "key_download",
            key_status = "key_status";

    private void GetTaskList() {
        Util.pdialog(getActivity());
        Appcontroller.getInstance().getApi().getDataPendingWorkTask(Preference.getUID()).enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                if (response.isSuccessful()) {

                    try {
                        Util.pdialog_dismiss();
                        if (response.body().getFlag().equals("true")) {
                            if (response.body().getB_status() != null) Util.blockUser = response.body().getB_status();
                            List<ArrayTask> get = response.body().getTaskList();
                            // Rebuilt on every load, so a unit finished elsewhere shows on return.
                            Task_list = new ArrayList<HashMap<String, String>>();
                            for (int i = 0; i < get.size(); i++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put(key_task, get.get(i).getTask());
                                map.put(key_click, get.get(i).getClick());
                                map.put(key_impression, get.get(i).getImpression());
                                map.put(key_download, get.get(i).getDownload());
                                map.put(key_status, get.get(i).getStatus());
                                Task_list.add(map);
                            }

                            adapter = new TaskAdapter(getActivity(), Task_list);
                            taskListView.setAdapter(adapter);
                        } else {
                            Util.ShowToastMessage(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Null and empty both show the not-found text.
                    if (Task_list != null && Task_list.size() > 0) {
                        taskListView.setVisibility(View.VISIBLE);
                        dataNotFoundText.setVisibility(View.GONE);
                    } else {
                        taskListView.setVisibility(View.GONE);
                        dataNotFoundText.setVisibility(View.VISIBLE);
                    }
                } else {
                    Util.pdialog_dismiss();
                }
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {
                Util.pdialog_dismiss();
                Util.ShowToastMessage(t.getMessage());
            }
        });
    }

    private void findView(View rootView) {
        mainLayout = rootView.findViewById(R.id.ll_MainLayout);
        taskListView = rootView.findViewById(R.id.lv_Task);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_task, container, false);

        findView(rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded on every resume, so the counts are fresh after a task screen closes.
        if (Util.isInterNetAvailable(getActivity(), true)) {
            GetTaskList();
        }
    }
}
