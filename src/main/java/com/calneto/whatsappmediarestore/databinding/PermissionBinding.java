/*
 * Base for the permission layout's binding. It keeps no view references: its thirteen view
 * parameters only fix the constructor shape for PermissionBindingImpl, and all of them go unused.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class PermissionBinding extends ViewDataBinding {
  protected PermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAllow, View div, ImageView imgApp, ImageView imgCam, ImageView ivClose,
      SwitchMaterial sw, TextView tvAllow, TextView tvCam, RelativeLayout tvDesc,
      TextView tvDesc1, TextView tvHead, TextView tvPermissions, TextView tvlabel) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
