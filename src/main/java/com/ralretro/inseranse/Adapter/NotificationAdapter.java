/*
 * Shows notification texts, one map per row, putting the string under
 * NotificationFragment.key_notification into the single text view of row_notification. A holder
 * stored in each inflated view's tag keeps that text view with its typeface set, so recycled views
 * only get their text replaced. Item ids equal positions.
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
import com.ralretro.inseranse.Fragment.NotificationFragment;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationAdapter extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;

    public NotificationAdapter(FragmentActivity activity, ArrayList<HashMap<String, String>> NotificationListArray) {
        this.context = activity;
        this.data = NotificationListArray;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // The item handed out is the notification string itself, or null when a row lacks the key.
        return data.get(position).get(NotificationFragment.key_notification);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        MyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_notification, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // setText runs for every position, so a reused view always shows the current row's text.
        holder.tvNotification.setText(data.get(position).get(NotificationFragment.key_notification));
        return convertView;

    }
    private class MyViewHolder {
        LinearLayout mainLayout;
        private TextView tvNotification;
        /**
         * Looks up the views once in the freshly inflated row and applies the shared typeface to
         * the text view.
         */
        public MyViewHolder(View item) {
            tvNotification = item.findViewById(R.id.tv_Notification);
            mainLayout = item.findViewById(R.id.ll_MainLayout);
            tvNotification.setTypeface(Util.FontStylesAdapter());
        }
    }
}
