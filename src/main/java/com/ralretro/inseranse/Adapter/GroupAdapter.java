/*
 * Backs a list of groups in which each row is a map of strings, showing the values under
 * GroupFragment.key_username and key_usercount in two text views. Rows from row_group are inflated
 * only when no view is recycled. A MyViewHolder kept in the view's tag holds the looked-up text
 * views with their typeface already set. getCount follows the list size, and getItemId returns the
 * position itself.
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
import com.ralretro.inseranse.Fragment.GroupFragment;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupAdapter extends BaseAdapter{

    Context context;
    ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;

    public GroupAdapter(FragmentActivity activity, ArrayList<HashMap<String, String>> GroupListArray) {
        this.context=activity;
        this.data = GroupListArray;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns only the row's username string rather than the whole map; a row without that key
        // yields null.
        return data.get(position).get(GroupFragment.key_username);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_group, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, so a recycled row always shows the current position's
        // values.
        holder.tv_UName.setText(data.get(position).get(GroupFragment.key_username));
        holder.tv_UCount.setText(data.get(position).get(GroupFragment.key_usercount));

        return convertView;
    }

    /**
     * Built once per inflated row, so the typeface is applied once and rebinding in getView
     * changes only the text.
     */
    private class MyViewHolder {
        private LinearLayout ll_MainLayout;
        private TextView tv_UName, tv_UCount;


        public MyViewHolder(View item) {

            tv_UName = item.findViewById(R.id.tv_UName);
            tv_UCount = item.findViewById(R.id.tv_UCount);
            ll_MainLayout = item.findViewById(R.id.ll_MainLayout);
            tv_UName.setTypeface(Util.FontStylesAdapter());
            tv_UCount.setTypeface(Util.FontStylesAdapter());
        }
    }
}
