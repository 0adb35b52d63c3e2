package com.calneto.whatsappmediarestore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public abstract class MainBinding extends ViewDataBinding {


    // views
    public final ToolbarBaseBinding contentMain;
    public final DrawerLayout drawerLayout;
    public final OptionsBinding navHeader;
    public final NavigationView navigationView;

    /**
     * Of the eleven views taken, only contentMain, drawerLayout, navHeader and navigationView are
     * kept.
     */
    protected MainBinding(Object bindingComponent, View root, int localFieldCount
        , AdView adView
        , ToolbarBaseBinding contentMain
        , BubbleToggleView deleted
        , BubbleNavigationConstraintView navBubbleNavigation
        , BubbleToggleView saved
        , BubbleToggleView statuses
        , BubbleToggleView stickers
        , DrawerLayout drawerLayout
        , OptionsBinding navHeader
        , NavigationView navigationView
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentMain = contentMain;
        // Registers contentMain as contained, so its rebind requests go through this parent
        // binding.
        setContainedBinding(this.contentMain);
        this.drawerLayout = drawerLayout;
        this.navHeader = navHeader;
        // Registers navHeader as contained in the same way.
        setContainedBinding(this.navHeader);
        this.navigationView = navigationView;
    }

}
