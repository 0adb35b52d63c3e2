/*
 * Draws a horizontal row of dot views, one per slide, and marks one of them active to show the
 * current slide. createIndicator builds each dot either from two custom drawables or from a
 * numbered built-in type. setSlides rebuilds the whole row, addSlide appends one dot, and
 * selectIndicator marks the dot at a given index active. The indicators list and the child views
 * are appended together, so they stay in the same order. setupLayout sizes the row with
 * FrameLayout parameters, placed at bottom centre.
 */
package com.calneto.whatsappmediarestore.views.custom_views.posters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calneto.whatsappmediarestore.listeners.callbacks.SimpleListener;
import com.calneto.whatsappmediarestore.views.custom_views.posters.indicators.AnimatedDotView;
import com.calneto.whatsappmediarestore.views.custom_views.posters.indicators.DefaultDotView;
import com.calneto.whatsappmediarestore.views.custom_views.posters.indicators.DotView;
import com.calneto.whatsappmediarestore.views.custom_views.posters.indicators.ScaleDotView;
import com.calneto.whatsappmediarestore.views.custom_views.posters.indicators.SlideDotView;
import com.thetamobile.recover.media.status.downloader.R;

import java.util.ArrayList;
import java.util.List;

public class SlideIndicatorView extends LinearLayout implements SimpleListener {

    private List<DotView> indicators;
    private int slideCount;
    private int indicatorType;
    private int indicatorSize;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private boolean animateIndicators = true;
    private final Context context;

    /**
     * All fields are assigned before setupLayout because it reads indicatorSize. No dots exist
     * until addSlide or setSlides is called.
     */
    public SlideIndicatorView(Context context, Drawable selectedDrawable, Drawable unselectedDrawable, int indicatorType, int indicatorSize, boolean animate) {
        super(context);
        this.indicators = new ArrayList<>();
        this.context = context;
        this.selectedDrawable = selectedDrawable;
        this.unselectedDrawable = unselectedDrawable;
        this.indicatorType = indicatorType;
        this.indicatorSize = indicatorSize;
        this.animateIndicators = animate;
        setupLayout();
    }

    private void createIndicator(){
        DotView view;
        // custom drawables take precedence over the built-in indicator types
        if (selectedDrawable != null && unselectedDrawable != null){
            // When both drawables are given, each setActive call swaps this dot's background; it
            // starts with the unselected drawable.
            view = new DotView(context, indicatorSize, animateIndicators){
                @Override
                public void setActive(boolean active) {
                    super.setActive(active);
                    setBackground(active ? selectedDrawable : unselectedDrawable);
                }
            };
            view.setBackground(unselectedDrawable);
        } else
            switch (indicatorType){
                case 0:
                    view = new DefaultDotView(context, indicatorSize, animateIndicators);
                    break;
                case 1:
                    view = new AnimatedDotView(context, indicatorSize, animateIndicators);
                    break;
                case 2:
                    view = new SlideDotView(context, indicatorSize, animateIndicators);
                    break;
                case 3:
                    view = new ScaleDotView(context, indicatorSize, animateIndicators);
                    break;
                default:
                    // Any other type adds no dot, so the row can hold fewer dots than slideCount.
                    return;
            }
        // The dot is added to both the list and the layout, so list index i matches child i.
        indicators.add(view);
        addView(view);
    }

    public void addSlide() {
        slideCount++;
        createIndicator();
    }

    /**
     * Clears the custom drawables so that the built-in type takes effect, then rebuilds the same
     * number of dots.
     */
    public void setIndicatorType(int indicatorType) {
        this.indicatorType = indicatorType;
        this.selectedDrawable = null;
        this.unselectedDrawable = null;
        setSlides(slideCount);
    }

    public void setupLayout() {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, indicatorSize *2);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The bottom margin is twice the default_indicator_margins dimension, in pixels.
        params.setMargins(0, 0,0, getResources().getDimensionPixelSize(R.dimen.default_indicator_margins) *2);
        this.setLayoutParams(params);
    }

    /**
     * Exactly one dot becomes active; a position outside 0 to size-1, such as -1, leaves every dot
     * inactive.
     */
    public void selectIndicator(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            DotView indicator;
            indicator = indicators.get(i);
            if (i == position) {
                indicator.setActive(true);
            } else {
                indicator.setActive(false);
            }
        }
    }

    /**
     * Changes the animation flag on existing dots and on any dots created later.
     */
    public void setMustAnimateIndicators(boolean mustAnimateIndicators) {
        this.animateIndicators = mustAnimateIndicators;
        for (DotView view : indicators) {
            view.setMustAnimateChange(animateIndicators);
        }
    }

    public void setSlides(int count) {
        this.removeAllViews();
        this.indicators.clear();
        // The count is reset because addSlide increments it. For count 3 it passes through 1, 2
        // and 3, and the final assignment sets it to 3 again.
        this.slideCount = 0;
        for (int i = 0; i < count; i++) {
            addSlide();
        }
        this.slideCount = count;
    }

}
