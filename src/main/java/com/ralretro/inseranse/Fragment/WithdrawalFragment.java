package com.ralretro.inseranse.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.Appcontroller;
import com.ralretro.inseranse.CommonClass.Preference;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.WithdrawalResponse;
import com.ralretro.inseranse.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a Paytm withdrawal request for the entered mobile number and amount. The server decides
 * whether the amount is allowed; its message is shown either way.
 */
public class WithdrawalFragment extends Fragment implements View.OnClickListener {

    View rootView;
    LinearLayout mainLayout;
    EditText mobileNumberInput;
    EditText amountInput;
    TextView withdrawButton;
    private String MNo = "";
    private String Amount = "";

    private void AttemptWithdrawal() {
        Util.pdialog(getActivity());
        Call<WithdrawalResponse> call = Appcontroller.getInstance().getApi().getWithdrawal(
                Preference.getUID(),
                getString(R.string.Paytm),
                MNo,
                Amount);
        call.enqueue(new Callback<WithdrawalResponse>() {
            @Override
            public void onResponse(Call<WithdrawalResponse> call, Response<WithdrawalResponse> response) {
                Util.pdialog_dismiss();
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getFlag().equals("true")) {
                            amountInput.setText("");
                        }
                        Util.ShowToastMessage(response.body().getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<WithdrawalResponse> call, Throwable t) {
                Util.pdialog_dismiss();
                Util.ShowToastMessage(t.getMessage());
            }
        });
    }

    private void findView(View view) {
        mainLayout = view.findViewById(R.id.ll_MainLayout);
        mobileNumberInput = view.findViewById(R.id.et_MNo);
        amountInput = view.findViewById(R.id.et_Amount);
        withdrawButton = view.findViewById(R.id.tv_Withdraw);

        Util.setFontStyles(mainLayout);

        withdrawButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == withdrawButton) {
            MNo = mobileNumberInput.getText().toString().trim();
            Amount = amountInput.getText().toString().trim();
            if (MNo.isEmpty()) {
                Util.ShowToastMessage(getString(R.string.enter_mno));
                mobileNumberInput.requestFocus();
            } else if (MNo.length() < 10) {
                Util.ShowToastMessage(getString(R.string.enter_mno10));
                mobileNumberInput.requestFocus();
            } else if (Amount.isEmpty()) {
                Util.ShowToastMessage(getString(R.string.enter_amount));
                amountInput.requestFocus();
            } else if (Util.isInterNetAvailable(getActivity(), true)) {
                AttemptWithdrawal();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_withdrawal, container, false);

        findView(rootView);
        return rootView;
    }
}
