/*
 * Declares public view handles for a layout with a main icon and eight selectable containers,
 * assigned once by a subclass constructor.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the root, the main icon, eight option containers, the frame container and the service
 * label. The numbered ic and label views and optionsLayout are accepted but not stored.
 */
public abstract class OptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  /**
   * The eight option containers use the carbon ConstraintLayout, while rootLayout uses the
   * androidx type imported above.
   */
  @NonNull
  public final carbon.widget.ConstraintLayout optionOne;

  @NonNull
  public final carbon.widget.ConstraintLayout optionTwo;

  @NonNull
  public final carbon.widget.ConstraintLayout optionThree;

  @NonNull
  public final carbon.widget.ConstraintLayout optionFour;

  @NonNull
  public final carbon.widget.ConstraintLayout optionFive;

  @NonNull
  public final carbon.widget.ConstraintLayout optionSix;

  @NonNull
  public final carbon.widget.ConstraintLayout optionSeven;

  @NonNull
  public final carbon.widget.ConstraintLayout optionEight;

  /**
   * The only FrameLayout passed in; it is stored as is.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView tvService;

  /**
   * icon is the eighth ImageView parameter, between ic8 and ic9. Because the constructor matches
   * by position, a subclass that passes views in another order would put the wrong view into icon.
   */
  protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ic10, ImageView ic2, ImageView ic3, ImageView ic4,
      ImageView ic5, ImageView ic8, ImageView icon, ImageView ic9,
      carbon.widget.ConstraintLayout optionOne, carbon.widget.ConstraintLayout optionTwo,
      carbon.widget.ConstraintLayout optionThree, carbon.widget.ConstraintLayout optionFour,
      carbon.widget.ConstraintLayout optionFive,
      carbon.widget.ConstraintLayout optionSix,
      carbon.widget.ConstraintLayout optionSeven,
      carbon.widget.ConstraintLayout optionEight, LinearLayout optionsLayout,
      FrameLayout frameContainer, TextView label10, TextView label2,
      TextView label3, TextView label4, TextView label5, TextView label8,
      TextView tvService, TextView label9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.optionSeven = optionSeven;
    this.optionEight = optionEight;
    this.frameContainer = frameContainer;
    this.tvService = tvService;
  }
}
