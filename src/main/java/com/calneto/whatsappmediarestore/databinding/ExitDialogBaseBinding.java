/*
 * Base binding for the exit dialog. It keeps the ad view and the yes and no buttons as public
 * final fields for callers to wire up, after passing the binding component, root and local field
 * count to ViewDataBinding.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class ExitDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;

    @NonNull
    public final Button noBtnExit;

    @NonNull
    public final Button yesBtnExit;

    protected ExitDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView, TextView discPermissionsTxt, Button draftBtnExit, Button noBtnExit,
            Button yesBtnExit) {
        super( _bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.noBtnExit = noBtnExit;
        this.yesBtnExit = yesBtnExit;
    }
}
