/*
 * Fills each navigation drawer row from a DrawerItem by setting its name and icon resource.
 * getView inflates row_drawer only when no view is recycled, and keeps the row's child views in a
 * DrawerItemHolder stored as the view's tag, so later calls only rebind text and image.
 * setSelection stores a position and a view in two fields that getView does not read.
 */
package com.ralretro.inseranse.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Model.DrawerItem;
import com.ralretro.inseranse.R;

import java.util.List;


public class DrawerAdapter extends ArrayAdapter<DrawerItem> {
    private int mSelection = 0;
    private View lastSelectedRow;

    Context context;
    int resourceId;
    List<DrawerItem> items;

    public DrawerAdapter(Context context, int resourceId, List<DrawerItem> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
        this.resourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        DrawerItemHolder holder = null;
        if(view == null)
        {
            // The cast needs the context given to the constructor to be an Activity; any other
            // Context throws ClassCastException when the first row is inflated.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            holder = new DrawerItemHolder();

            view = inflater.inflate(R.layout.row_drawer, parent, false);
            holder.layout = view.findViewById(R.id.itemLayout);
            holder.name = view.findViewById(R.id.tv_itemName);
            holder.icon = view.findViewById(R.id.iv_icon);
            holder.name.setTypeface(Util.FontStylesAdapter());
            // The tag lets a recycled convertView skip the findViewById lookups and the typeface
            // setup.
            view.setTag(holder);
        }
        else
        {
            holder = (DrawerItemHolder)view.getTag();

        }

        // position must stay below items.size(); each call rebinds both name and icon, so a reused
        // row never keeps the previous item's content.
        DrawerItem drawerItem = items.get(position);
        holder.name.setText(drawerItem.getItemName());
        holder.icon.setImageResource(drawerItem.getImgResID());

        return view;

    }

    public void setSelection(int selection, View currentSelectedView) {

        mSelection = selection;
         lastSelectedRow = currentSelectedView;
    }
    private static class DrawerItemHolder{
        TextView name;
        ImageView icon;
        LinearLayout layout;
    }
}
