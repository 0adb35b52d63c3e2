/*
 * Base type for the subscription plans layout. It stores the buy, close and continue controls, the
 * three plan rows rlLifetime, rlSixMonths and rlYearly, and their check icons as public fields. Of
 * the nineteen views the constructor takes, only these nine are kept. The header image, labels,
 * feature rows, plan texts and bottom button layout are passed in but not stored.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionBinding extends ViewDataBinding {

    // views
    public final Button btnBuyNow;
    public final ImageView btnClose;
    /**
     * This continue control is a TextView, unlike btnBuyNow, which is a Button.
     */
    public final TextView btnContinue;
    public final ImageView ivLifetimeChecked;
    public final ImageView ivSixChecked;
    public final ImageView ivYealyChecked;
    public final RelativeLayout rlLifetime;
    public final RelativeLayout rlSixMonths;
    public final RelativeLayout rlYearly;

    protected SubscriptionBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bottomBtnLayout
        , Button btnBuyNow
        , ImageView btnClose
        , TextView btnContinue
        , ImageView imgHeader
        , ImageView ivLifetimeChecked
        , ImageView ivSixChecked
        , ImageView ivYealyChecked
        , LinearLayout llDailyBackup
        , LinearLayout llNoAds
        , LinearLayout llUlBackups
        , RelativeLayout rlLifetime
        , RelativeLayout rlSixMonths
        , RelativeLayout rlYearly
        , TextView tvAccessLabel
        , TextView tvBecomeVipLabel
        , TextView tvLifetime
        , TextView tvSixMonths
        , TextView tvYearly
        ) {
        // Only the views below are stored; the other ten parameters end here.
        super(bindingComponent, root, localFieldCount);
        this.btnBuyNow = btnBuyNow;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.ivLifetimeChecked = ivLifetimeChecked;
        this.ivSixChecked = ivSixChecked;
        this.ivYealyChecked = ivYealyChecked;
        this.rlLifetime = rlLifetime;
        this.rlSixMonths = rlSixMonths;
        this.rlYearly = rlYearly;
    }

}
