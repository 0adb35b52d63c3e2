/*
 * Robolectric tests put a PosterSlider on screen through the layout_gallery binding, in a plain
 * AppCompatActivity under a plain Application. They check the shown pages, dots, video time labels
 * and an ImageItem parcel round trip. Each UI test applies AppTheme before binding and idles the
 * main looper after changing the slider, so pages and labels are in place before assertions.
 */
package com.calneto.whatsappmediarestore.views.custom_views.posters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calneto.whatsappmediarestore.databinding.PosterSliderBaseBinding;
import com.calneto.whatsappmediarestore.model.parcel.BaseItem;
import com.calneto.whatsappmediarestore.model.parcel.DrawableItem;
import com.calneto.whatsappmediarestore.model.parcel.ImageItem;
import com.calneto.whatsappmediarestore.model.parcel.ScaledItem;
import com.calneto.whatsappmediarestore.model.parcel.UriItem;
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
        // The theme is set before setContentView, so the layout inflates under AppTheme.
        activity.setTheme(R.style.AppTheme);
        PosterSliderBaseBinding binding = DataBindingUtil.setContentView(activity, R.layout.layout_gallery);
        PosterSlider slider = binding.posterSlider;
        List<BaseItem> posters = new ArrayList<>(Arrays.asList(
                new DrawableItem("/a.jpg"), new DrawableItem("/b.jpg"), new DrawableItem("/c.jpg")));
        slider.setPosters(posters);
        slider.setCurrentSlide(1);
        shadowOf(Looper.getMainLooper()).idle();

        // This removes b, the current slide, and sets the list again; its page must go as well as
        // its dot.
        posters.remove(1);
        slider.setPosters(posters);
        slider.setCurrentSlide(-1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, slider.getCurrentSlidePosition());
        assertEquals(new TreeSet<>(Arrays.asList("/a.jpg", "/c.jpg")), shownPaths(activity));
        // The slider's second child is the dot row, with one dot per poster.
        LinearLayout dots = (LinearLayout) slider.getChildAt(1);
        assertEquals(2, dots.getChildCount());
    }

    /** A video page: the start label shows the time played, the end label the length. */
    @Test
    public void videoPageShowsTheTimePlayedUnderTheStartLabel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        PosterSliderBaseBinding binding = DataBindingUtil.setContentView(activity, R.layout.layout_gallery);
        binding.posterSlider.setPosters(new ArrayList<>(Arrays.asList(new UriItem(Uri.parse("file:///v.mp4")))));
        shadowOf(Looper.getMainLooper()).idle();

        VideoView video = activity.findViewById(R.id.video_player);
        // 125000 ms is 2:05 and 65000 ms is 1:05, so after the click on the video's parent and an
        // idle, the mm:ss labels must read 02:05 and 01:05.
        shadowOf(video).setDuration(125000);
        video.seekTo(65000);
        ((View) video.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("01:05", ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("02:05", ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString());
    }

    /** An image poster parcels its scale type first, as it reads it back. */
    @Test
    public void imageItemSurvivesAParcel() {
        // The first parcel is written by hand in the order ImageItem reads it: ScaledItem's
        // fields, a Bitmap, then an int. Reading back what the item writes to the second parcel
        // proves it writes in that same order.
        Parcel first = Parcel.obtain();
        new ScaledItem().writeToParcel(first, 0);
        first.writeParcelable(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), 0);
        first.writeInt(4);
        first.setDataPosition(0);
        Parcel second = Parcel.obtain();
        ImageItem.CREATOR.createFromParcel(first).writeToParcel(second, 0);
        second.setDataPosition(0);

        assertEquals(3, ImageItem.CREATOR.createFromParcel(second).getBitmap().getWidth());
    }

    private static TreeSet<String> shownPaths(AppCompatActivity activity) {
        // Only pages whose views are attached count, so a page whose fragment lingers without a
        // parent view is left out; the TreeSet ignores order and duplicates.
        TreeSet<String> paths = new TreeSet<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isAdded() && page.getView() != null && page.getView().getParent() != null) {
                paths.add(page.getArguments().getString("path"));
            }
        }
        return paths;
    }
}
