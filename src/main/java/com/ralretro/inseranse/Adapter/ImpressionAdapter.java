/*
 * Lists impression images, showing for each row either a front image or an original image, chosen
 * by the row's Impression.key_change_flag value. Row maps come from data and image resources from
 * imageResIds, both read at the same position, so the id list must be at least as long as data.
 * AddAll swaps in a new list and refreshes the view. Inflated row_impression1 views and their
 * looked-up images are kept in a holder for reuse.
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

import com.ralretro.inseranse.Activity.Impression;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ImpressionAdapter extends BaseAdapter {
    ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;
    ArrayList<Integer> imageResIds;
    String title;
    Context context;
    public static Boolean isImpFl = false;

    public ImpressionAdapter(FragmentActivity activity, ArrayList<HashMap<String, String>> datamodels,String type_task,ArrayList<Integer> imageResIds) {
        this.context=activity;
        this.data = datamodels;
        this.title = type_task;
        this.imageResIds = imageResIds;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given reference instead of copying its entries, so later changes to that list
     * appear at the next redraw.
     */
    public void AddAll(ArrayList<HashMap<String, String>> datamodels) {
        data = datamodels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands out the whole row map, not a single field.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_impression1, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        // Set on every bind, whether the image ends up shown or hidden, so a recycled row never
        // keeps the previous position's picture.
        holder.originalImage.setImageResource(imageResIds.get(position));
        // Flag "0" shows the front image and "1" shows the original; any other value leaves the
        // visibility the recycled view already had. A missing flag throws NullPointerException.
        if (data.get(position).get(Impression.key_change_flag).equals("0")){
            holder.originalImage.setVisibility(View.GONE);
            holder.frontImage.setVisibility(View.VISIBLE);
        }else if (data.get(position).get(Impression.key_change_flag).equals("1") ){
            holder.originalImage.setVisibility(View.VISIBLE);
            holder.frontImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class MyViewHolder {
        private LinearLayout impressionLayout;
        private ImageView frontImage,originalImage;


        public MyViewHolder(View item) {

            frontImage = item.findViewById(R.id.frount_image);
            originalImage = item.findViewById(R.id.orignal_image);
            impressionLayout = item.findViewById(R.id.ll_impression);
            Util.setFontStyles(impressionLayout);
        }
    }
}
