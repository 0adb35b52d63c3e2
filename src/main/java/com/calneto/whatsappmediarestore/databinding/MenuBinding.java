/*
 * Binds the menu layout's views for the superclass OptionsBinding. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a 28-slot array: slots 3 to 27 come from
 * the resource-id table below, and slots 0 to 2 come from the layout's binding tags. The private
 * constructor then casts each slot to its view type and hands it to the superclass. The layout has
 * no variables or observed fields, so the bind cycle only tracks a dirty flag: construction and
 * invalidateAll set it and request a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.thetamobile.recover.media.status.downloader.R;

public class MenuBinding extends OptionsBinding {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and the slot numbers must agree with
     * the indexes cast in the private constructor. For example, R.id.iv_about_us goes to slot 26,
     * which is cast to ImageView and passed as the first ImageView argument, so a mismatch would
     * hand the superclass the wrong view or fail the cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.layout_service, 4);
        sViewsWithIds.put(R.id.iv_service, 5);
        sViewsWithIds.put(R.id.tv_service, 6);
        sViewsWithIds.put(R.id.layout_screen_shot, 7);
        sViewsWithIds.put(R.id.iv_screenshot, 8);
        sViewsWithIds.put(R.id.tv_screenshot, 9);
        sViewsWithIds.put(R.id.layout_premium, 10);
        sViewsWithIds.put(R.id.iv_premium, 11);
        sViewsWithIds.put(R.id.tv_premium_label, 12);
        sViewsWithIds.put(R.id.layout_share, 13);
        sViewsWithIds.put(R.id.iv_share, 14);
        sViewsWithIds.put(R.id.tv_share_label, 15);
        sViewsWithIds.put(R.id.layout_rate_us, 16);
        sViewsWithIds.put(R.id.iv_rate_us, 17);
        sViewsWithIds.put(R.id.tv_backup_label, 18);
        sViewsWithIds.put(R.id.layout_more_app, 19);
        sViewsWithIds.put(R.id.iv_more_app, 20);
        sViewsWithIds.put(R.id.tv_more_app, 21);
        sViewsWithIds.put(R.id.layout_privacy_policy, 22);
        sViewsWithIds.put(R.id.iv_privacy_policy, 23);
        sViewsWithIds.put(R.id.tv_backups, 24);
        sViewsWithIds.put(R.id.layout_about_us, 25);
        sViewsWithIds.put(R.id.iv_about_us, 26);
        sViewsWithIds.put(R.id.tv_about_us, 27);
    }

    /**
     * Starts nonzero, so a binding counts as pending as soon as the field is set; invalidateAll in
     * the constructor then overwrites it with 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root view from slot 0 is kept only here, since the superclass constructor receives slots
     * 1 to 27.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;


    public MenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private MenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[14]
                , (carbon.widget.ConstraintLayout) bindings[25]
                , (carbon.widget.ConstraintLayout) bindings[19]
                , (carbon.widget.ConstraintLayout) bindings[10]
                , (carbon.widget.ConstraintLayout) bindings[22]
                , (carbon.widget.ConstraintLayout) bindings[16]
                , (carbon.widget.ConstraintLayout) bindings[7]
                , (carbon.widget.ConstraintLayout) bindings[4]
                , (carbon.widget.ConstraintLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
        );
        // Clears the binding tags that mapBindings used to find slots 0 to 2, now that those views
        // are held in fields.
        this.rootLayout.setTag(null);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.frameContainer.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag under the lock is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observables are registered, matching the field
        // count of 0 passed to the superclass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for every variable id.
        return true;
    }

}
