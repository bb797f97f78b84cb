/*
 * Supplies the pages of a two-page pager: position 0 creates a new InviteShareFragment and
 * position 1 a new GroupFragment each time the pager asks. The caller's size sets getCount, and
 * any other position returns null.
 */
package com.ralretro.inseranse.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralretro.inseranse.Fragment.GroupFragment;
import com.ralretro.inseranse.Fragment.InviteShareFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    int count;

    public ViewPagerAdapter(FragmentManager fm, int size) {
        super(fm);
        count = size;
    }

    @Override
    public int getCount()
    {
        return count;
    }

    @Override
    public Fragment getItem (int position)
    {
        switch (position)
        {
            case 0:
               return new InviteShareFragment();

            case 1:
                return new GroupFragment();
        }
        return null;
    }
}
