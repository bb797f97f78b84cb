/*
 * Lists tasks, one map of strings per row, showing the count and icon for each task's type and
 * opening that task's screen on tap. The key_status value picks the type: "1" is impression, "2"
 * click and "3" download, each with its own drawable and its count from key_impression, key_click
 * or key_download. When all three counts are "0", the row shows its completed label instead of a
 * count and ignores taps. Any other tap calls Util.SpecificFullScreenAdLiv with the task id, then
 * starts Impression or ActivityTaskAttempt with the task id and a type string as extras.
 */
package com.ralretro.inseranse.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralretro.inseranse.Activity.ActivityTaskAttempt;
import com.ralretro.inseranse.Activity.Impression;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Fragment.TTaskFragment;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;
    public TaskAdapter(Activity activity, ArrayList<HashMap<String, String>> tasklistArray) {
        this.context = activity;
        this.data = tasklistArray;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position).get(TTaskFragment.key_task);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_impression, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // Every row map must hold non-null values for these keys because each is compared with
        // equals below; a missing key throws NullPointerException.
        String click = data.get(position).get(TTaskFragment.key_click);
        String impression = data.get(position).get(TTaskFragment.key_impression);
        String download = data.get(position).get(TTaskFragment.key_download);
        String taskId = data.get(position).get(TTaskFragment.key_task);
        String status = data.get(position).get(TTaskFragment.key_status);

        // Example: click "0", impression "0" and download "0" hide the count and show tv_complete;
        // a single non-zero value such as impression "4" shows the count instead.
        if (click.equals("0") && impression.equals("0") && download.equals("0")){
            holder.tv_count.setVisibility(View.GONE);
            holder.tv_complete.setVisibility(View.VISIBLE);
        }else{
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_complete.setVisibility(View.GONE);
        }

        // A status outside "1" to "3" leaves the recycled view's previous count text and icon in
        // place.
        if (status.equals("1")) {
            holder.type_task = ("");
            holder.tv_count.setText(impression);
            holder.iv_task.setImageResource(R.drawable.eye);

            int a= (position%3)+1;
            if(a==1)
            {holder.iv_task.setImageResource(R.drawable.eye);

            }
            else if(a==2)
            {
                holder.iv_task.setImageResource(R.drawable.eye); }

            else if(a==3)
            {
                holder.iv_task.setImageResource(R.drawable.eye);

            }
        }
        else if (status.equals("2")) {
            holder.type_task = (context.getString(R.string.Click));
            holder.tv_count.setText(click);
            holder.iv_task.setImageResource(R.drawable.click);
            int a= (position%3)+1;
            if(a==1)
            {holder.iv_task.setImageResource(R.drawable.click);

            }
            else if(a==2)
            {
                holder.iv_task.setImageResource(R.drawable.click); }

            else if(a==3)
            {
                holder.iv_task.setImageResource(R.drawable.click);

            }
        }
        else if (status.equals("3")) {
            holder.type_task = (context.getString(R.string.Download));
            holder.tv_count.setText(download);
            holder.iv_task.setImageResource(R.drawable.install);
            int a= (position%3)+1;
            if(a==1)
            {                holder.iv_task.setImageResource(R.drawable.install);

            }
            else if(a==2)
            {                   holder.iv_task.setImageResource(R.drawable.install); }

            else if(a==3)
            {    holder.iv_task.setImageResource(R.drawable.install);

            }
        }
        // Each bind replaces the previous listener. The new one captures position and reads the
        // row map again when tapped, so it acts on the data present at tap time.
        holder.ll_MainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String click = data.get(position).get(TTaskFragment.key_click);
                String impression = data.get(position).get(TTaskFragment.key_impression);
                String download = data.get(position).get(TTaskFragment.key_download);
                String status = data.get(position).get(TTaskFragment.key_status);
                String taskId = data.get(position).get(TTaskFragment.key_task);

                if (click.equals("0") && impression.equals("0") && download.equals("0")){

                }else {

                    Util.SpecificFullScreenAdLiv(taskId);

                    Intent intent;
                    // Example: status "1" with impression "3" opens Impression carrying impression
                    // "3", the task id and the Impression string as type_task.
                    if (status.equals("1")) {
                        intent = new Intent(context, Impression.class);
                        intent.putExtra("impression", impression);
                        intent.putExtra("task", taskId);
                        intent.putExtra("type_task", context.getString(R.string.Impression));

                    } else if (impression.equals("0")) {
                        intent = new Intent(context, ActivityTaskAttempt.class);
                        if (status.equals("2")) {
                            intent.putExtra("type_task", context.getString(R.string.Click));
                        } else if (status.equals("3")) {
                            intent.putExtra("type_task", context.getString(R.string.Download));
                        }
                        intent.putExtra("task", taskId);
                    }else {
                        Toast.makeText(context,"Please View First",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Built once per inflated row_impression view; Util.setFontStyles receives the whole main
     * layout rather than single text views.
     */
    private class MyViewHolder {
        private LinearLayout ll_MainLayout;
        private ImageView iv_task;
        private TextView tv_count, tv_complete;
        public String type_task;

        public MyViewHolder(View item) {
            tv_count = item.findViewById(R.id.tv_count);
            tv_complete = item.findViewById(R.id.tv_complete);
            ll_MainLayout = item.findViewById(R.id.ll_MainLayout);
            iv_task = item.findViewById(R.id.iv_task);
            Util.setFontStyles(ll_MainLayout);
        }
    }
}
