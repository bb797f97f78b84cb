/*
 * Fetches the logged-in user's withdrawal history through the shared Retrofit API and shows it in
 * a list. onCreate sends the request when the network check passes, and onCreateView inflates the
 * layout and binds the views through findView. The asynchronous callback turns each
 * ArrayWithdrawalH into a string map under the four static keys, gives the list to
 * WithdrawalHAdapter, and switches between the list and the not-found text. A progress dialog is
 * shown before the call and dismissed on each response and failure path.
 */
package com.ralretro.inseranse.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretro.inseranse.Adapter.WithdrawalHAdapter;
import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.ArrayWithdrawalH;
import com.ralretro.inseranse.Model.WithdrawalHistoryResponse;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's withdrawals. Each row is a map holding the mobile number, amount, server date
 * and status.
 */
public class WithdrawalHFragment extends Fragment {

    View rootView;
    LinearLayout mainLayout;
    ListView withdrawalListView;
    TextView dataNotFoundText;
    WithdrawalHAdapter adapter;
    /**
     * Built fresh on each reply whose flag is "true"; until then it is null, and the visibility
     * check reads null as no data.
     */
    public ArrayList<HashMap<String, String>> WithdrawalH_list;
    /**
     * WithdrawalHAdapter is given rows keyed by these names.
     */
    public static String
            key_mobileno = "key_mobileno",
            key_amount = "key_amount",
            key_date = "key_date",
            key_status = "key_status";

    /**
     * Queues getWithdrawalHistory for the stored UID and returns at once. On Android, Retrofit
     * runs the callback on the main thread, so the callback can change the views directly.
     */
    private void GetWithdrawalHistory() {
        Util.pdialog(getActivity());
        Appcontroller.getInstance().getApi().getWithdrawalHistory(Preference.getUID()).enqueue(new Callback<WithdrawalHistoryResponse>() {
            @Override
            public void onResponse(Call<WithdrawalHistoryResponse> call, Response<WithdrawalHistoryResponse> response) {
                // Only a 2xx reply is parsed; any other status just closes the dialog and leaves
                // the views as they are.
                if (response.isSuccessful()) {

                    // Any exception here, such as one from a null body or flag, is printed and
                    // swallowed, and the visibility check below still runs.
                    try {
                        Util.pdialog_dismiss();
                        // The flag is compared as text, so only the exact string "true" counts as
                        // success; any other value toasts the server message.
                        if (response.body().getFlag().equals("true")) {
                            List<ArrayWithdrawalH> get = response.body().getGetWithdrawalHistory();
                            WithdrawalH_list = new ArrayList<HashMap<String, String>>();
                            // Example: two returned rows give a list of two maps, each holding the
                            // mobile number, amount, date string as sent, and status.
                            for (int i = 0; i < get.size(); i++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put(key_mobileno, get.get(i).getMobile_no());
                                map.put(key_amount, get.get(i).getAmount());
                                map.put(key_date, get.get(i).getDate());
                                map.put(key_status, get.get(i).getStatus());
                                WithdrawalH_list.add(map);
                            }

                            adapter = new WithdrawalHAdapter(getActivity(), WithdrawalH_list);
                            withdrawalListView.setAdapter(adapter);
                        } else {
                            Util.ShowToastMessage(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Null and empty both show the not-found text.
                    if (WithdrawalH_list != null && WithdrawalH_list.size() > 0) {
                        withdrawalListView.setVisibility(View.VISIBLE);
                        dataNotFoundText.setVisibility(View.GONE);
                    } else {
                        withdrawalListView.setVisibility(View.GONE);
                        dataNotFoundText.setVisibility(View.VISIBLE);
                    }
                } else {
                    Util.pdialog_dismiss();
                }
            }

            @Override
            public void onFailure(Call<WithdrawalHistoryResponse> call, Throwable t) {
                // A network or conversion failure toasts the throwable's message and leaves the
                // list and not-found text as they were.
                Util.pdialog_dismiss();
                Util.ShowToastMessage(t.getMessage());
            }
        });
    }

    /**
     * Sets the list and text fields that the request callback later writes to, and applies the
     * app's fonts to the main layout.
     */
    private void findView(View rootView) {
        mainLayout = rootView.findViewById(R.id.ll_MainLayout);
        withdrawalListView = rootView.findViewById(R.id.lv_WithdrawalH);
        dataNotFoundText = rootView.findViewById(R.id.tvDataNotFound);

        Util.setFontStyles(mainLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in GroupFragment, the request starts before onCreateView; the callback runs after the
        // views are assigned.
        if (Util.isInterNetAvailable(getActivity(), true)) {
            GetWithdrawalHistory();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_withdrawal_history, container, false);

        findView(rootView);
        return rootView;
    }
}
