/*
 * Renders a support conversation in a RecyclerView, one map per message. Each row_help_support_new
 * row holds a user message with its icon and a reply with its icon. onBindViewHolder hides one
 * pair and shows the other according to the message's key_status value. The holder finds the four
 * views and sets the typeface when it is created, so binding only toggles visibility and sets
 * text.
 */
package com.ralretro.inseranse.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Fragment.HelpFragment;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HelpListRecyclerViewAdapter extends RecyclerView.Adapter<HelpListRecyclerViewAdapter.ViewHolder> {
    private ArrayList<HashMap<String, String>> HelpListArray;
    private Context context;
    public HelpListRecyclerViewAdapter(Context context, ArrayList<HashMap<String, String>> HelpListArray) {
        this.context=context;
        this.HelpListArray  = HelpListArray;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_help_support_new, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {

        // Status "1" marks a reply; any other value, such as "0" or "2", is shown as the user's
        // own message. A row without a status key throws NullPointerException here.
        if (HelpListArray.get(position).get(HelpFragment.key_status).equals("1"))
        {
            holder.tvUserMsg.setVisibility(View.GONE);
            holder.userIcon.setVisibility(View.GONE);
            holder.comIcon.setVisibility(View.VISIBLE);
            holder.tvReplay.setVisibility(View.VISIBLE);
            // The same key_msg field feeds both the reply and the user text; only the view that
            // receives it differs.
            holder.tvReplay.setText(HelpListArray.get(position).get(HelpFragment.key_msg));

        }
        else
        {
            holder.tvUserMsg.setVisibility(View.VISIBLE);
            holder.userIcon.setVisibility(View.VISIBLE);
            // Visibility is set in both branches because a recycled holder may arrive with the
            // other pair still shown.
            holder.tvReplay.setVisibility(View.GONE);
            holder.comIcon.setVisibility(View.GONE);
            if (HelpListArray.get(position).get(HelpFragment.key_msg)==null) //clear the text a recycled holder may still show
            {
                holder.tvUserMsg.setText("");
                return;
            }
            holder.tvUserMsg.setText(HelpListArray.get(position).get(HelpFragment.key_msg));
        }

    }
    @Override
    public int getItemCount() {
        return HelpListArray.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvUserMsg,tvReplay;
        ImageView comIcon,userIcon;
        public ViewHolder(final View itemView) {
            super(itemView);
            tvUserMsg = itemView.findViewById(R.id.tvUserMsg);
            tvReplay = itemView.findViewById(R.id.tvReplay);
            comIcon = itemView.findViewById(R.id.com);
            userIcon = itemView.findViewById(R.id.user);
            tvUserMsg.setTypeface(Util.FontStylesAdapter());
            tvReplay.setTypeface(Util.FontStylesAdapter());
        }
    }
}
