package com.calneto.whatsappmediarestore.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.m;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends m {

    private List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(i_2 fm) {
        super(fm);
    }

    @Override
    public int a() {
        // Fixed at 4, however many fragments have been added.
        return 4;
    }

    @Override
    public Fragment b(int position) {
        // Positions with no fragment added yet give null.
        if (fragments != null) {
            if (fragments.size() > position) {
                return  fragments.get(position);
            }
        }

        return null;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        b();
    }
}
