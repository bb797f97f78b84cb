/*
 * Supplies the withdrawal pager's pages: position 0 builds a new WithdrawalFragment and position 1
 * a new WithdrawalHFragment each time the pager asks. The page count is whatever the caller passes
 * in, and any position other than these two yields null.
 */
package com.ralretro.inseranse.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralretro.inseranse.Fragment.WithdrawalFragment;
import com.ralretro.inseranse.Fragment.WithdrawalHFragment;

public class NewViewAdapter extends FragmentStatePagerAdapter {
    int count;

    public NewViewAdapter(FragmentManager fm, int size) {
        super(fm);
        this.count = size;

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
                return new WithdrawalFragment();

            case 1:
                return new WithdrawalHFragment();

        }
        return null;
    }
}
