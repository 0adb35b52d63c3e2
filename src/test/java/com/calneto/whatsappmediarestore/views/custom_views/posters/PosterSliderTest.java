package com.calneto.whatsappmediarestore.views.custom_views.posters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calneto.whatsappmediarestore.databinding.PosterSliderBaseBinding;
import com.calneto.whatsappmediarestore.model.parcel.BaseItem;
import com.calneto.whatsappmediarestore.model.parcel.DrawableItem;
import com.thetamobile.recover.media.status.downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PosterSliderTest {

    /** A gallery delete: the slider gets the shorter list and must not show the deleted page. */
    @Test
    public void newPostersReplaceThePagesAndDots() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        PosterSliderBaseBinding binding = DataBindingUtil.setContentView(activity, R.layout.layout_gallery);
        PosterSlider slider = binding.posterSlider;
        List<BaseItem> posters = new ArrayList<>(Arrays.asList(
                new DrawableItem("/a.jpg"), new DrawableItem("/b.jpg"), new DrawableItem("/c.jpg")));
        slider.setPosters(posters);
        slider.setCurrentSlide(1);
        shadowOf(Looper.getMainLooper()).idle();

        posters.remove(1);
        slider.setPosters(posters);
        slider.setCurrentSlide(-1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, slider.getCurrentSlidePosition());
        assertEquals(new TreeSet<>(Arrays.asList("/a.jpg", "/c.jpg")), shownPaths(activity));
        LinearLayout dots = (LinearLayout) slider.getChildAt(1);
        assertEquals(2, dots.getChildCount());
    }

    private static TreeSet<String> shownPaths(AppCompatActivity activity) {
        TreeSet<String> paths = new TreeSet<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isAdded() && page.getView() != null && page.getView().getParent() != null) {
                paths.add(page.getArguments().getString("path"));
            }
        }
        return paths;
    }
}
