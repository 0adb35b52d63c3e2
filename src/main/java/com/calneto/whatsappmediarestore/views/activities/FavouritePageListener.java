/*
 * Keeps the favourite button's label in step with the gallery slide the user lands on. It reads
 * the selected flag of the status record at the same index in the activity's list, and ignores
 * scroll events. StatusGalleryActivity attaches it to its slider's ViewPager.
 */
package com.calneto.whatsappmediarestore.views.activities;

import androidx.viewpager.widget.ViewPager;

class FavouritePageListener implements ViewPager.OnPageChangeListener {
    final StatusGalleryActivity activity;

    FavouritePageListener(StatusGalleryActivity statusGalleryActivity) {
        this.activity = statusGalleryActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        if (activity.statuses.get(i).isSelected()) {
            activity.actionsBinding.btnAddToFavourite.setText("Remove From Favourites");
        } else {
            activity.actionsBinding.btnAddToFavourite.setText("Add To Favourites");
        }
    }
}
