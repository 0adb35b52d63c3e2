package com.calneto.whatsappmediarestore.views.custom_views.posters;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.calneto.whatsappmediarestore.model.parcel.BaseItem;
import com.thetamobile.recover.media.status.downloader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The galleries' view: one page per poster in a ViewPager, with a row of dots over its bottom edge
 * marking the page shown. Pages are not looped, so a slide position is also the index of its
 * poster in the list given to setPosters.
 */
public class PosterSlider extends FrameLayout {
    /** The pager; callers add their own page listeners to it. */
    public final ViewPager viewPager;
    private final SlideIndicatorView indicatorView;

    public PosterSlider(Context context) {
        this(context, null);
    }

    public PosterSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosterSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // A fixed id lets the pages the system re-creates find their pager again.
        viewPager.setId(R.id.poster_slider_pager);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new SlideIndicatorView(context, null, null, 0,
                getResources().getDimensionPixelSize(R.dimen.default_indicator_size), true);
        addView(indicatorView);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.selectIndicator(position);
            }
        });
    }

    /**
     * Shows these posters from the first one; a second call replaces the pages and the dots. The
     * list is copied, so the caller may change its own list afterwards.
     */
    public void setPosters(List<BaseItem> posters) {
        List<BaseItem> items = new ArrayList<>(posters);
        viewPager.setAdapter(new PosterPagerAdapter(hostActivity().getSupportFragmentManager(), false, 0, items));
        indicatorView.setSlides(items.size());
        indicatorView.selectIndicator(viewPager.getCurrentItem());
    }

    /** Shows the slide at position; a position before the first slide (-1) shows the first. */
    public void setCurrentSlide(int position) {
        viewPager.setCurrentItem(Math.max(position, 0), false);
        indicatorView.selectIndicator(viewPager.getCurrentItem());
    }

    public int getCurrentSlidePosition() {
        return viewPager.getCurrentItem();
    }

    private FragmentActivity hostActivity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }
}
