/*
 * Binds the subscription plans layout. mapBindings fills a 20-slot array: the root
 * ConstraintLayout at slot 0 and nineteen id-mapped views at slots 1 to 19. The constructor casts
 * each slot to its widget type and passes them to SubscriptionBinding in that constructor's
 * parameter order, which differs from the slot order. No variables are held, so a binding pass
 * only clears the dirty flag.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.thetamobile.recover.media.status.downloader.R;

public class SubscriptionPlansBinding extends SubscriptionBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Each value is the slot index the constructor casts from; slot 0 is kept for the root.
        // For example, btnBuyNow at slot 17 is the second argument passed up.
        VIEW_IDS.put(R.id.imgHeader, 1);
        VIEW_IDS.put(R.id.tv_become_vip_label, 2);
        VIEW_IDS.put(R.id.tv_access_label, 3);
        VIEW_IDS.put(R.id.ll_ul_backups, 4);
        VIEW_IDS.put(R.id.ll_no_ads, 5);
        VIEW_IDS.put(R.id.ll_daily_backup, 6);
        VIEW_IDS.put(R.id.rlLifetime, 7);
        VIEW_IDS.put(R.id.tvLifetime, 8);
        VIEW_IDS.put(R.id.ivLifetimeChecked, 9);
        VIEW_IDS.put(R.id.rlYearly, 10);
        VIEW_IDS.put(R.id.tvYearly, 11);
        VIEW_IDS.put(R.id.ivYealyChecked, 12);
        VIEW_IDS.put(R.id.rlSixMonths, 13);
        VIEW_IDS.put(R.id.tvSixMonths, 14);
        VIEW_IDS.put(R.id.ivSixChecked, 15);
        VIEW_IDS.put(R.id.bottomBtnLayout, 16);
        VIEW_IDS.put(R.id.btnBuyNow, 17);
        VIEW_IDS.put(R.id.btnContinue, 18);
        VIEW_IDS.put(R.id.btnClose, 19);
    }

    /**
     * Starts with all bits set, so pending work is reported until the first binding pass sets it
     * to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public SubscriptionPlansBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots cover the root plus the nineteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }
    private SubscriptionPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. Traced through: slot
        // 16 is the bottom button layout, 17 the buy button, 19 close, 18 continue, 1 the header
        // image, then the check icons at 9, 15 and 12, the feature rows at 6, 5 and 4, the plan
        // rows at 7, 13 and 10, the labels at 3 and 2, and the plan texts at 8, 14 and 11.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
