/*
 * Shows a fixed about screen: the layout is inflated through data binding and a creation event is
 * logged. A block of HTML paragraphs ending in a developer-page anchor is rendered into the title
 * view. The back icon closes the screen.
 */
package com.calneto.whatsappmediarestore.views.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calneto.whatsappmediarestore.databinding.HeaderBinding;
import com.calneto.whatsappmediarestore.managers.AnalyticsManager;
import com.thetamobile.recover.media.status.downloader.R;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView, which both inflates the layout and
     * sets it as the content view.
     */
    HeaderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        AnalyticsManager.getInstance().logEvent("Activty_Created", "AboutsUsActivity");

        binding.title.setText(Html.fromHtml("<p>We are an Internet Company consisting of highly talented enthusiasts developers who are working passionately to design and create the finest product bringing the latest technology apps in the market.</p><p>\n" +
                "Status Saver app is designed in such a way so that you don’t miss out any WhatsApp Statuses of your WhatsApp contacts.</p><p>\n" +
                "This app access all WhatsApp Statuses and shows them in the app. You can save all statuses and can see them later within the app.</p><p>\n" +
                "Regards,</p><p>\n" +
                "</p><a href=https://play.google.com/store/apps/developer?id=Example+Developer>Example Developer (More Apps)</a>"));
        // Without LinkMovementMethod the anchor span is drawn, but tapping it does nothing.
        binding.title.setMovementMethod(LinkMovementMethod.getInstance());

        // finish returns to whichever activity is below this one on the back stack.
        binding.backIcon.setOnClickListener(v -> finish());

    }
}
