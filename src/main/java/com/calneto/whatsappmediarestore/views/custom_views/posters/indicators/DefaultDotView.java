package com.calneto.whatsappmediarestore.views.custom_views.posters.indicators;

import android.content.Context;

/**
 * Indicator type 0: the dot only swaps between the selected and the unselected shape.
 */
public class DefaultDotView extends DotView {

    public DefaultDotView(Context context, int size, boolean animate) {
        super(context, size, animate);
    }
}
