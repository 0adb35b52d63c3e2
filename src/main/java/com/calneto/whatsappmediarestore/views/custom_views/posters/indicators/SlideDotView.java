package com.calneto.whatsappmediarestore.views.custom_views.posters.indicators;

import android.content.Context;

/**
 * Indicator type 2: the selected dot is stretched to twice its width, as if the dot slid into it.
 */
public class SlideDotView extends DotView {

    public SlideDotView(Context context, int size, boolean animate) {
        super(context, size, animate);
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        float scaleX = active ? 2f : 1f;
        if (mustAnimateChange) {
            animate().scaleX(scaleX).setDuration(200).start();
        } else {
            setScaleX(scaleX);
        }
    }
}
