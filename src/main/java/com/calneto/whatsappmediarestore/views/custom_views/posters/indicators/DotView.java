package com.calneto.whatsappmediarestore.views.custom_views.posters.indicators;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.thetamobile.recover.media.status.downloader.R;

/**
 * One dot of the slide indicator: a square of the given size, showing the selected or the
 * unselected dot shape. The kinds below change how the switch between the two looks.
 */
public class DotView extends ImageView {
    protected boolean mustAnimateChange;

    public DotView(Context context, int size, boolean animate) {
        super(context);
        this.mustAnimateChange = animate;
        int margin = getResources().getDimensionPixelSize(R.dimen.default_indicator_margins);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, 0, margin, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        setLayoutParams(params);
        setBackgroundResource(R.drawable.indicator_dot_unselected);
    }

    public void setActive(boolean active) {
        setBackgroundResource(active ? R.drawable.indicator_dot_selected : R.drawable.indicator_dot_unselected);
    }

    public void setMustAnimateChange(boolean mustAnimateChange) {
        this.mustAnimateChange = mustAnimateChange;
    }
}
