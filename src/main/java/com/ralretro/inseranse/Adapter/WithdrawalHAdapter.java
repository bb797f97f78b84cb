/*
 * Feeds a list with withdrawal history rows, each item being a HashMap of strings keyed by the
 * key_ constants of WithdrawalHFragment. getView inflates row_withdrawal_history only when no view
 * is offered for reuse, keeps the row's child views in a MyViewHolder stored as the view's tag,
 * and fills amount, date, mobile number and a status icon from that row's map. The adapter holds
 * the caller's list itself, not a copy, so changes to it appear once the list is redrawn.
 */
package com.ralretro.inseranse.Adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Fragment.WithdrawalHFragment;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawalHAdapter extends BaseAdapter implements View.OnClickListener {
    Context context;
    ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater;


    /**
     * The inflater is built once from the given activity and reused by every getView call.
     */
    public WithdrawalHAdapter(FragmentActivity context, ArrayList<HashMap<String, String>> items) {

        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the row's mobile number string, not the whole map.
        return items.get(i).get(WithdrawalHFragment.key_mobileno);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder myViewHolder;

        // A null view means there is nothing to reuse: inflate without attaching to the parent,
        // and store the holder as the tag so later reuse skips the findViewById lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.row_withdrawal_history, viewGroup, false);
            myViewHolder = new MyViewHolder(view);
            view.setTag(myViewHolder);
        } else {

            myViewHolder = (MyViewHolder) view.getTag();

        }



        myViewHolder.tv_Amount.setText(context.getString(R.string.Rs)+" "+items.get(i).get(WithdrawalHFragment.key_amount));
        // Dates arrive as text like /Date(1500000000000)/; stripping both wrappers leaves
        // 1500000000000, which is handed over as milliseconds with the pattern dd-MMM-yyyy.
        myViewHolder.tv_Date.setText(Util.convertMilliSecondsToDate(items.get(i).get(WithdrawalHFragment.key_date).replace("/Date(","").replace(")/","") ,"dd-MMM-yyyy"));
        myViewHolder.tv_MNo.setText(items.get(i).get(WithdrawalHFragment.key_mobileno));
        String status = items.get(i).get(WithdrawalHFragment.key_status);
        // Only the exact strings Success, Pending and Fail pick an icon; any other value leaves
        // the image as it already was on this view.
        if (status.equals("Success"))
        {
            myViewHolder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.success));
        }
        else if (status.equals("Pending"))
        {
            myViewHolder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pending));
        }
        else if (status.equals("Fail"))
        {
            myViewHolder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.fail));
        }

        return view;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Looks up the row's child views once per inflated row and applies the adapter font to the
     * three text fields.
     */
    private class MyViewHolder
    {
        private TextView tv_Amount, tv_Date, tv_MNo;
        private LinearLayout ll_MainLayout;
        ImageView statusImage;
        public MyViewHolder(View itemView) {
            statusImage = itemView.findViewById(R.id.status);
            tv_Amount = itemView.findViewById(R.id.tv_Amount);
            tv_Date = itemView.findViewById(R.id.tv_Date);
            tv_MNo = itemView.findViewById(R.id.tv_MNo);
            ll_MainLayout = itemView.findViewById(R.id.ll_MainLayout);

            tv_Amount.setTypeface(Util.FontStylesAdapter());
            tv_Date.setTypeface(Util.FontStylesAdapter());
            tv_MNo.setTypeface(Util.FontStylesAdapter());
        }
    }
}
