package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.rd.PageIndicatorView;

/**
 * Holds the onboarding pager's views: a next button, a skip button, a page indicator and the
 * ViewPager. It defines no variables and no setter.
 */
public abstract class StatusPagerBinding
  extends ViewDataBinding
{
  public final FloatingActionButton fab;
  public final TextView skipButton;
  public final PageIndicatorView pageIndicator;
  public final ConstraintLayout rootLayout;
  public final ViewPager viewPager;
  
  protected StatusPagerBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton fab, TextView skipButton, PageIndicatorView pageIndicator, ConstraintLayout rootLayout, ViewPager viewPager)
  {
    super(bindingComponent, root, localFieldCount);
    this.fab = fab;
    this.skipButton = skipButton;
    this.pageIndicator = pageIndicator;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }
}
