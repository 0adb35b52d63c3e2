// Stand-in for the bubble navigation library (com.gauravk.bubblenavigation, served by no
// registry): told which item of the bar was tapped.
package com.gauravk.bubblenavigation.listener;

import android.view.View;

public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
