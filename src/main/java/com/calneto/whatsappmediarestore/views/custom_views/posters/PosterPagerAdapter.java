/*
 * Supplies fragments for a ViewPager of BaseItem posters. It can add one extra page at each end
 * for circular paging, and it shows a single placeholder page when the item list is empty.
 * getCount and getItem share the same position mapping, so they must be changed together. The
 * listener given to setListener is passed to every fragment created after it is set.
 */
package com.calneto.whatsappmediarestore.views.custom_views.posters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calneto.whatsappmediarestore.fragments.LayoutFragment;
import com.calneto.whatsappmediarestore.fragments.PosterFragmentFactory;
import com.calneto.whatsappmediarestore.listeners.callbacks.ActionListener;
import com.calneto.whatsappmediarestore.model.parcel.BaseItem;

import java.util.Collections;
import java.util.List;

public class PosterPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseItem> items;
    private boolean circular;
    private ActionListener listener;
    /**
     * A positive value turns on the single placeholder page for an empty list. getItem passes it
     * to LayoutFragment.newInstance as its layout argument.
     */
    private int placeholderCount;

    public PosterPagerAdapter(FragmentManager fm, boolean circular, int orientation, List<BaseItem> baseItems) {
        super(fm);
        this.circular = circular;
        this.items = baseItems;
        // This reverses the caller's list in place, because items refers to that same list.
        if (orientation == 1)
            Collections.reverse(baseItems);
    }

    @Override
    public int getCount() {
        if (this.items.isEmpty()) {
            if (placeholderCount > 0)
                return 1;
            else
                return 0;
        } else {
            // The circular count adds one wrap page at each end; for example, 3 items give 5
            // pages.
            if (circular)
                return this.items.size() + 2;
            else
                return this.items.size();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // This branch is the one placeholder page that getCount reports for an empty list.
        if (this.items.isEmpty() && placeholderCount > 0)
            return LayoutFragment.newInstance(placeholderCount);
        else {
            BaseItem item;

            if (circular) {
                // circular mode wraps the last item before the first and the first item after the last
                if (position == 0) {
                    item = this.items.get(this.items.size() - 1);
                } else if (position == this.items.size() + 1) {
                    item = this.items.get(0);
                } else {
                    // Inner positions shift down by one. With items A, B and C, positions 0 to 4
                    // show C, A, B, C, A.
                    item = this.items.get(position - 1);
                }
            } else {
                item = this.items.get(position);
            }
            return PosterFragmentFactory.create(item, listener);
        }
    }

}
