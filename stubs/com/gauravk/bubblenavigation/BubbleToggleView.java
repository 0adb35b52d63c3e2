// Stand-in for the bubble navigation library (com.gauravk.bubblenavigation, served by no
// registry): one item of the navigation bar, a text view (icon as a compound drawable) that
// BubbleNavigationConstraintView marks activated and selected when it is the current item.
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleToggleView extends TextView {

    public BubbleToggleView(Context context) {
        super(context);
    }

    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
