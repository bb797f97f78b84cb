package com.ralretro.inseranse.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretro.inseranse.Adapter.ImpressionAdapter;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Impression task: a grid of cards, one per remaining impression. Tapping a face-down card turns
 * it over, shows the full-screen ad and reports one finished unit.
 */
public class Impression extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * ImpressionAdapter reads each card's state by this key: "0" face down, "1" done.
     */
    public static String key_change_flag = "key_change_flag";

    LinearLayout mainLayout;
    TextView titleText;
    GridView impressionGrid;
    ImpressionAdapter adapter;
    ArrayList<HashMap<String, String>> Impression_list;
    ArrayList<Integer> imageResIds;
    String type_task = "";

    private void findViews() {
        mainLayout = findViewById(R.id.ll_MainLayout);
        titleText = findViewById(R.id.tv_Title);
        impressionGrid = findViewById(R.id.gv_Impression);
        Util.setFontStyles(mainLayout);

        titleText.setText(type_task);
        impressionGrid.setOnItemClickListener(this);
    }

    private void setImpressionList(String impression) {
        int count = 0;
        try {
            count = Integer.parseInt(impression);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Impression_list = new ArrayList<HashMap<String, String>>();
        imageResIds = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(key_change_flag, "0");
            Impression_list.add(map);
            imageResIds.add(R.drawable.success);
        }
        adapter = new ImpressionAdapter(this, Impression_list, type_task, imageResIds);
        impressionGrid.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A card already turned over ignores further taps.
        if (Impression_list.get(position).get(key_change_flag).equals("0")) {
            Impression_list.get(position).put(key_change_flag, "1");
            adapter.notifyDataSetChanged();
            Util.AudioFullScreenAdLoadLivLoad();
            Util.AttemptNiceWork();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_impression);
        if (getIntent().hasExtra("type_task")) {
            type_task = getIntent().getStringExtra("type_task");
        }
        findViews();
        setImpressionList(getIntent().getStringExtra("impression"));
    }
}
