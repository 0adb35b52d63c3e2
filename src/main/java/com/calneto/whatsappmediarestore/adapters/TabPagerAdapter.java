/*
 * Serves ViewPager pages from fragments in the order addFragment added them. The page count is
 * fixed at four, and getItem returns null for a position that has no fragment yet.
 */
package com.calneto.whatsappmediarestore.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            if (fragments.size() > position) {
                return  fragments.get(position);
            }
        }

        return null;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Notifies so the pager picks up the new page; the order of adding sets each page's
        // position.
        notifyDataSetChanged();
    }
}
