package com.calneto.whatsappmediarestore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds view references for a layout with a banner ad, a list with a progress bar, a saved-statuses
 * card, a permissions panel and an included empty layout binding.
 */
public abstract class RecyclerAdBinding extends ViewDataBinding {

    public final com.google.android.gms.ads.AdView adView;
    public final androidx.constraintlayout.widget.ConstraintLayout savedStatusesLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    public final PosterItemBaseBinding emptyLayout;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout statusLayout;
    public final android.widget.TextView allowPermissionsLabel;
    public final carbon.widget.TextView primaryText;
    public final carbon.widget.TextView secondaryText;

    protected RecyclerAdBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.constraintlayout.widget.ConstraintLayout savedStatusesLayout
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , PosterItemBaseBinding emptyLayout
        , android.widget.FrameLayout frameContainer
        , android.widget.LinearLayout linearLayout
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout statusLayout
        , android.widget.TextView allowPermissionsLabel
        , android.widget.TextView textView
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , carbon.widget.TextView primaryText
        , carbon.widget.TextView secondaryText
    ) {
        // The parent constructor must run before any field is set. localFieldCount is the number
        // of observable fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.savedStatusesLayout = savedStatusesLayout;
        this.layoutContent = layoutContent;
        this.emptyLayout = emptyLayout;
        // Registers the included empty layout as a child, so its pending bindings run when this
        // binding executes. The field is set first because the call reads it.
        setContainedBinding(this.emptyLayout);
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.allowPermissionsLabel = allowPermissionsLabel;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
