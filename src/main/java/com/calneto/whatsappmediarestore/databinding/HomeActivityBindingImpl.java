/*
 * Binds the home activity layout. A DrawerLayout root contains a content ConstraintLayout that
 * includes content_home and a NavigationView that includes fragment_navigation. Id-found views
 * include a ViewPager, an ad view and a bubble navigation bar with four toggles. There are no
 * variables, so each pass, pending check and invalidation goes to the two included bindings,
 * appBarToolbar and navLayout, in that order.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.thetamobile.recover.media.status.downloader.R;

public class HomeActivityBindingImpl extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Slot 1 includes content_home into slot 3, and slot 2 includes fragment_navigation into
        // slot 4.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(1, new String[]{"content_home"},
                new int[]{3}, new int[]{R.layout.content_home});
        includes.setIncludes(2, new String[]{"fragment_navigation"},
                new int[]{4}, new int[]{R.layout.fragment_navigation});
        viewsWithIds = new SparseIntArray();
        // Ids fill slots 5 to 11, which with slots 0 to 4 make the 12 slots passed to mapBindings.
        viewsWithIds.put(R.id.viewpager, 5);
        viewsWithIds.put(R.id.ad_view, 6);
        viewsWithIds.put(R.id.bn_constraint, 7);
        viewsWithIds.put(R.id.bn_chats, 8);
        viewsWithIds.put(R.id.bn_media, 9);
        viewsWithIds.put(R.id.bn_status, 10);
        viewsWithIds.put(R.id.bn_favourite, 11);
    }

    public HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                includes, viewsWithIds));
    }

    private HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The local field
        // count of 2 equals the number of included bindings.
        super(bindingComponent, root, 2, (AdView) bindings[6], (ToolbarBaseBinding) bindings[3], (BubbleToggleView) bindings[8], (BubbleNavigationConstraintView) bindings[7], (BubbleToggleView) bindings[11], (BubbleToggleView) bindings[9], (BubbleToggleView) bindings[10], (DrawerLayout) bindings[0], (OptionsBinding) bindings[4], (NavigationView) bindings[2], (ViewPager) bindings[5]);
        // Clears the tags that mapBindings used to find slots 0, 1 and 2 once they have been
        // mapped.
        this.drawerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first, and then both included bindings run their own passes.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(appBarToolbar);
        ViewDataBinding.executeBindingsOn(navLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks go in order: this binding, then the toolbar, then the navigation layout. The
        // first one with pending work makes the method return true.
        if (appBarToolbar.hasPendingBindings()) {
            return true;
        }
        if (navLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. Both children are invalidated too, so all three
            // layouts rebind in the scheduled pass.
            dirtyFlags = 4;
        }
        appBarToolbar.invalidateAll();
        navLayout.invalidateAll();
        requestRebind();
    }
}
