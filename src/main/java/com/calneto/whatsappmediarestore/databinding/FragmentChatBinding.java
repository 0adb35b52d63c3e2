package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.ads.AdView;

/**
 * Holds the chats screen views, including the included poster item binding menuLayout.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final carbon.widget.ConstraintLayout clEmpty;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final CircularImageView ivProfilePic;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final PosterItemBaseBinding menuLayout;

    @NonNull
    public final ProgressBar mediaLoadProgress;

    @NonNull
    public final RecyclerView mediaRv;

    @NonNull
    public final TextView screenNameTxt;

    @NonNull
    public final TextView tvSelectedCount;

    /**
     * Subclasses pass views in this order. Several ConstraintLayouts, ImageViews and TextViews
     * share types, so a swap still compiles but binds the wrong view.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView, ConstraintLayout bottomLayout, ConstraintLayout constraintLayout,
            carbon.widget.ConstraintLayout clEmpty, ConstraintLayout clMain,
            PosterItemBaseBinding menuLayout, FrameLayout flToolbar,
            ImageView menuImage, CircularImageView ivProfilePic, LinearLayout llFooter,
            ProgressBar mediaLoadProgress, RecyclerView mediaRv, TextView screenNameTxt,
            TextView tvEmpty, TextView tvFolderName, TextView tvSelectedCount) {
        super( _bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.bottomLayout = bottomLayout;
        this.clEmpty = clEmpty;
        this.clMain = clMain;
        this.menuLayout = menuLayout;
        // Registers menuLayout as a child binding. This reads the stored field, so it must follow
        // the assignment.
        setContainedBinding(this.menuLayout);
        this.menuImage = menuImage;
        this.ivProfilePic = ivProfilePic;
        this.llFooter = llFooter;
        this.mediaLoadProgress = mediaLoadProgress;
        this.mediaRv = mediaRv;
        this.screenNameTxt = screenNameTxt;
        this.tvSelectedCount = tvSelectedCount;
    }
}
