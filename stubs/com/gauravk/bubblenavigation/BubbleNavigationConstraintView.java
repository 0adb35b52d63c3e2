// Stand-in for the bubble navigation library (com.gauravk.bubblenavigation, served by no
// registry): a ConstraintLayout whose BubbleToggleView children are the items of a navigation
// bar. Tapping an item tells the listener its position (its index among the BubbleToggleView
// children); setCurrentActiveItem marks one item active.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

public class BubbleNavigationConstraintView extends ConstraintLayout {
    private BubbleNavigationChangeListener listener;

    public BubbleNavigationConstraintView(Context context) {
        super(context);
    }

    public BubbleNavigationConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleNavigationConstraintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof BubbleToggleView) {
            // Each tap here only reports the position; the library's view also ignores a tap on
            // the item already active and moves the active look to the tapped item, which this
            // stub leaves to setCurrentActiveItem.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View item) {
                    if (listener != null) {
                        listener.onNavigationChanged(item, positionOf(item));
                    }
                }
            });
        }
    }

    public void setCurrentActiveItem(int position) {
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BubbleToggleView) {
                child.setActivated(index == position);
                child.setSelected(index == position);
                index++;
            }
        }
    }

    private int positionOf(View item) {
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == item) {
                return index;
            }
            if (child instanceof BubbleToggleView) {
                index++;
            }
        }
        return -1;
    }
}
