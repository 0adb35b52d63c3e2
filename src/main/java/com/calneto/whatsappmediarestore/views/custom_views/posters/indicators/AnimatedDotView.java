/*
 * Fades the indicator dots: each dot starts at half opacity, and setActive gives the selected dot
 * full opacity and the others half, over 200 ms when the dot animates changes and at once
 * otherwise.
 */
package com.calneto.whatsappmediarestore.views.custom_views.posters.indicators;

import android.content.Context;

/**
 * Indicator type 1: an unselected dot is faded, and the selected one fades in.
 */
public class AnimatedDotView extends DotView {
    private static final float INACTIVE_ALPHA = 0.5f;

    public AnimatedDotView(Context context, int size, boolean animate) {
        super(context, size, animate);
        setAlpha(INACTIVE_ALPHA);
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        float alpha = active ? 1f : INACTIVE_ALPHA;
        if (mustAnimateChange) {
            animate().alpha(alpha).setDuration(200).start();
        } else {
            setAlpha(alpha);
        }
    }
}
