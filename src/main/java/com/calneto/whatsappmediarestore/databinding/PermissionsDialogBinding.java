/*
 * Abstract view holder for a dialog layout with three text views, all set once in the constructor.
 * PermissionHelper inflates it through DataBindingUtil, writes the rationale into messageText and
 * attaches dismiss and request handlers to the two buttons.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PermissionsDialogBinding extends ViewDataBinding {

    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView messageText;

    protected PermissionsDialogBinding(Object bindingComponent, View root, int localFieldCount
        , TextView cancelButton
        , TextView confirmButton
        , TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }
}
