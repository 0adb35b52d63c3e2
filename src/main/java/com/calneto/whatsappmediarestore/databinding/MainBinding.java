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
    public final ToolbarBaseBinding appBarToolbar;
    public final DrawerLayout drawerLayout;
    public final OptionsBinding navLayout;
    public final NavigationView navigationView;

    /**
     * Of the eleven views taken, only appBarToolbar, drawerLayout, navLayout and navigationView are
     * kept.
     */
    protected MainBinding(Object bindingComponent, View root, int localFieldCount
        , AdView adView
        , ToolbarBaseBinding appBarToolbar
        , BubbleToggleView deleted
        , BubbleNavigationConstraintView navBubbleNavigation
        , BubbleToggleView saved
        , BubbleToggleView statuses
        , BubbleToggleView stickers
        , DrawerLayout drawerLayout
        , OptionsBinding navLayout
        , NavigationView navigationView
        , ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarToolbar = appBarToolbar;
        // Registers appBarToolbar as contained, so its rebind requests go through this parent
        // binding.
        setContainedBinding(this.appBarToolbar);
        this.drawerLayout = drawerLayout;
        this.navLayout = navLayout;
        // Registers navLayout as contained in the same way.
        setContainedBinding(this.navLayout);
        this.navigationView = navigationView;
    }

}
