package com.calneto.whatsappmediarestore.views.custom_views.posters.indicators;

import android.content.Context;

/**
 * Indicator type 3: the selected dot grows to one and a half times its size.
 */
public class ScaleDotView extends DotView {

    public ScaleDotView(Context context, int size, boolean animate) {
        super(context, size, animate);
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        float scale = active ? 1.5f : 1f;
        if (mustAnimateChange) {
            animate().scaleX(scale).scaleY(scale).setDuration(200).start();
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
    }
}
