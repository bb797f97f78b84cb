package com.ralretro.inseranse.Activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretro.inseranse.Adapter.DrawerAdapter;
import com.ralretro.inseranse.Adapter.ViewPagerAdapter;
import com.ralretro.inseranse.CommonClass.Util;
import com.ralretro.inseranse.Fragment.HelpHFragment;
import com.ralretro.inseranse.Fragment.HomeFragment;
import com.ralretro.inseranse.Fragment.ProfileFragment;
import com.ralretro.inseranse.Model.DrawerItem;
import com.ralretro.inseranse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a drawer menu and a content frame that starts on HomeFragment. Home, Profile
 * and Help History replace the frame, Invite shows the Invite | Group pager, and every other item
 * opens ActivityHome with extra "fname" = the item's name. A non-empty "FName" extra (push
 * messages) opens ActivityHome for it at once.
 */
public class StartActivity extends AppCompatActivity {
    DrawerLayout drawerLayout;
    LinearLayout mainLayout;
    TextView tvMenu;
    FrameLayout contentFrame;
    ViewPager vpInvite;
    ListView lvDrawer;
    List<DrawerItem> drawerItems;
    String fragmentName = "";

    private void ShowFragment(Fragment fragment) {
        try {
            this.vpInvite.setVisibility(View.GONE);
            this.contentFrame.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ShowInvite() {
        this.contentFrame.setVisibility(View.GONE);
        this.vpInvite.setVisibility(View.VISIBLE);
        if (this.vpInvite.getAdapter() == null) {
            this.vpInvite.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), 2));
        }
    }

    private void OpenHome(String itemName) {
        Intent intent = new Intent(getApplicationContext(), ActivityHome.class);
        intent.putExtra("fname", itemName);
        startActivity(intent);
    }

    private void SelectItem(String itemName) {
        this.drawerLayout.closeDrawer(GravityCompat.START);
        if (itemName.equals(getString(R.string.Home))) {
            ShowFragment(new HomeFragment());
        } else if (itemName.equals(getString(R.string.Profile))) {
            ShowFragment(new ProfileFragment());
        } else if (itemName.equals(getString(R.string.HelpHistory))) {
            ShowFragment(new HelpHFragment());
        } else if (itemName.equals(getString(R.string.Invite))) {
            ShowInvite();
        } else {
            OpenHome(itemName);
        }
    }

    private void findViews() {
        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.mainLayout = findViewById(R.id.ll_MainLayout);
        this.tvMenu = findViewById(R.id.tv_menu);
        this.contentFrame = findViewById(R.id.content_frame);
        this.vpInvite = findViewById(R.id.vp_invite);
        this.lvDrawer = findViewById(R.id.lv_drawer);
        Util.setFontStyles(this.mainLayout);

        this.drawerItems = new ArrayList<DrawerItem>();
        this.drawerItems.add(new DrawerItem(getString(R.string.Home), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.Task), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.Wallet), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.Withdrawal), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.WithdrawalH), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.Invite), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.Group), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.Profile), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.Notification), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.Help), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.HelpHistory), R.drawable.ic_action_name));
        this.drawerItems.add(new DrawerItem(getString(R.string.Telegram), R.drawable.ic_action_name));
        this.lvDrawer.setAdapter(new DrawerAdapter(this, R.layout.row_drawer, this.drawerItems));

        this.lvDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                StartActivity.this.SelectItem(StartActivity.this.drawerItems.get(i).getItemName());
            }
        });
        this.tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity.this.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        if (Build.VERSION.SDK_INT >= 21) {
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", getWindow().getStatusBarColor(), ContextCompat.getColor(this, R.color.status_bar)).start();
        }
        findViews();
        ShowFragment(new HomeFragment());
        if (getIntent().hasExtra("FName")) {
            this.fragmentName = getIntent().getStringExtra("FName");
        }
        if (this.fragmentName != null && !this.fragmentName.isEmpty()) {
            OpenHome(this.fragmentName);
        }
    }
}
