/*
 * Shows a history of questions and answers, one map per row, binding HelpHFragment.key_q and key_a
 * to two text views of row_help_history. A view holder stored as the tag of each inflated row
 * keeps those text views. Recycled rows therefore skip the lookup and font setup and only get new
 * text.
 */
package com.ralretro.inseranse.Adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Fragment.HelpHFragment;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HelpHAdapter extends BaseAdapter{

    Context context;
    ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;

    public HelpHAdapter(FragmentActivity activity, ArrayList<HashMap<String, String>> HelpHistoryListArray) {

        this.context = activity;
        this.data = HelpHistoryListArray;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the question text alone; callers get a String, or null when the row has no
        // such key.
        return data.get(position).get(HelpHFragment.key_q);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_help_history, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        // Both fields are reset on every bind, so a recycled row never keeps the previous row's
        // question or answer.
        holder.tv_Q.setText(data.get(position).get(HelpHFragment.key_q));
        holder.tv_A.setText(data.get(position).get(HelpHFragment.key_a));



        return convertView;
    }

    private class MyViewHolder {
        private LinearLayout ll_MainLayout;
        private TextView tv_Q,tv_A;
        /**
         * Looks up tv_Q and tv_A once in the freshly inflated row and gives both the shared
         * adapter typeface.
         */
        public MyViewHolder(View item) {
            tv_Q = item.findViewById(R.id.tv_Q);
            tv_A = item.findViewById(R.id.tv_A);
            tv_A.setTypeface(Util.FontStylesAdapter());
            tv_Q.setTypeface(Util.FontStylesAdapter());
        }
    }
}
