/*
 * Runs a four-page onboarding slideshow and then moves on to the disclaimer screen. onCreate
 * inflates the binding and then calls initViews, setupPages and setupListeners in that order,
 * because each step uses what the step before it created. currentPage holds the 1-based number of
 * the page shown last. The page-change listener updates it and recolours the next button and page
 * indicator, and the next button reads it to either advance or leave.
 */
package com.calneto.whatsappmediarestore.views.activities.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.calneto.whatsappmediarestore.databinding.StatusPagerBinding;
import com.calneto.whatsappmediarestore.utils.ResourceUtil;
import com.calneto.whatsappmediarestore.fragments.LayoutFragment;
import com.calneto.whatsappmediarestore.adapters.TabPagerAdapter;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.calneto.whatsappmediarestore.views.activities.DisclaimerActivity;
import com.calneto.whatsappmediarestore.views.activities.MediaDetailsActivity;
import com.rd.PageIndicatorView;
import com.thetamobile.recover.media.status.downloader.R;

public class SliderActivity extends AppCompatActivity {

    /**
     * Both analytics calls use this value as the source label, and onCreate also uses it in the
     * event name; it is taken from MediaDetailsActivity's simple name.
     */
    private static final String TAG = MediaDetailsActivity.class.getSimpleName();
    private StatusPagerBinding binding;
    private TabPagerAdapter pagerAdapter;
    PageIndicatorView pageIndicator;
    /**
     * Starts at 1 because the first page is visible before any onPageSelected call. Since it is
     * 1-based, it is also the 0-based index of the following page.
     */
    private int currentPage = 1;

    private void initViews() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // pageIndicator has to be set here, before setupListeners, because the page-change
        // callback dereferences it.
        pageIndicator = binding.pageIndicator;
    }

    private void openDisclaimer(){
        startActivity(new Intent(this, DisclaimerActivity.class));
        // Finishing removes the slides from the back stack, so going back from the disclaimer does
        // not return here.
        finish();
    }

    private void setupListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based pager index to a page number; for example, position 1
                // becomes page 2, which is even and takes the white scheme.
                int currentPos = position+1;
                // even pages use the light color scheme, odd pages the green one
                if (currentPos%2 == 0){
                    binding.fab.setImageResource(R.drawable.ic_arrow_right_black);
                    binding.fab.setColorNormal(ResourceUtil.getColor(R.color.white));
                    binding.fab.setColorPressed(ResourceUtil.getColor(R.color.carbon_grey_400));
                    pageIndicator.setSelectedColor(ResourceUtil.getColor(R.color.white));
                    pageIndicator.setUnselectedColor(ResourceUtil.getColor(R.color.half_white));
                } else {
                    binding.fab.setImageResource(R.drawable.ic_arrow_right_white);
                    binding.fab.setColorNormal(ResourceUtil.getColor(R.color.lightGreen));
                    binding.fab.setColorPressed(ResourceUtil.getColor(R.color.darkGreen));
                    pageIndicator.setSelectedColor(ResourceUtil.getColor(R.color.darkGreen));
                    pageIndicator.setUnselectedColor(ResourceUtil.getColor(R.color.lightGreen));
                }
                currentPage = currentPos;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The skip button leaves the slides from any page.
        binding.skipButton.setOnClickListener(view -> {
            AnalyticsManager.getInstance().logEvent("skip_btn_click", TAG);
            openDisclaimer();
        });
        binding.fab.setOnClickListener(view -> {
            AnalyticsManager.getInstance().logEvent("next_btn_click", TAG);
            // The limit 4 matches the four pages added in setupPages. On page 2 (index 1),
            // setCurrentItem(2) shows the third page, and on page 4 the button opens the
            // disclaimer instead. Change this if the page count changes.
            if (currentPage < 4){
                binding.viewPager.setCurrentItem(currentPage);
            } else {
                openDisclaimer();
            }
        });
    }

    private void setupPages(){
        pagerAdapter.addFragment(LayoutFragment.newInstance(R.layout.layout_onboarding_one));
        pagerAdapter.addFragment(LayoutFragment.newInstance(R.layout.layout_onboarding_two));
        pagerAdapter.addFragment(LayoutFragment.newInstance(R.layout.layout_onboarding_three));
        pagerAdapter.addFragment(LayoutFragment.newInstance(R.layout.layout_onboarding_four));

        // The adapter is attached only after all four fragments are added. The indicator is bound
        // after the adapter so that it can read the page count.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slider);
        AnalyticsManager.getInstance().logEvent(TAG+"_run", TAG);
        // initViews must run before setupPages, which uses pagerAdapter.
        initViews();
        setupPages();
        setupListeners();
    }
}
