/*
 * Builds one pager page per poster item, and the page's type follows the item's class. The image
 * page is a bare ImageView that Glide fills from the "path" argument. The video page inflates
 * layout_player and wires its VideoView, seek bar and time labels. While the video plays, a
 * main-thread Handler reruns a runnable every 500 ms to move the bar and the labels. play and stop
 * mirror each other: play hides the thumbnail, starts the ticker and tells the listener; stop
 * reverses each step and refreshes the position once more.
 */
package com.calneto.whatsappmediarestore.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calneto.whatsappmediarestore.databinding.VideoPreviewBinding;
import com.calneto.whatsappmediarestore.listeners.callbacks.ActionListener;
import com.calneto.whatsappmediarestore.model.parcel.BaseItem;
import com.calneto.whatsappmediarestore.model.parcel.DrawableItem;
import com.calneto.whatsappmediarestore.model.parcel.UriItem;
import com.thetamobile.recover.media.status.downloader.R;

import java.util.Locale;

/**
 * Makes the page of one poster: a video (UriItem) plays in layout_player, an image file
 * (DrawableItem, named by its path or uri) is shown in an ImageView. The item travels in the
 * page's arguments, so a page re-created by the system shows the same poster; the listener does
 * not survive that.
 */
public class PosterFragmentFactory {

    /**
     * Any item that is not a UriItem must be a DrawableItem, or the cast below throws
     * ClassCastException.
     */
    public static Fragment create(BaseItem item, ActionListener listener) {
        if (item instanceof UriItem) {
            VideoPosterFragment fragment = VideoPosterFragment.newInstance(((UriItem) item).getUri());
            fragment.listener = listener;
            return fragment;
        }
        return ImagePosterFragment.newInstance(((DrawableItem) item).getName());
    }

    public static class ImagePosterFragment extends Fragment {

        /**
         * The path is stored in the arguments, not in a field, so a page the system re-creates can
         * read it again in onViewCreated.
         */
        static ImagePosterFragment newInstance(String path) {
            Bundle args = new Bundle();
            args.putString("path", path);
            ImagePosterFragment fragment = new ImagePosterFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The view is built in code with no layout. FIT_CENTER scales the whole image to fit
            // inside the view and keeps its aspect ratio.
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return imageView;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // Glide.with(this) ties the load to this fragment's lifecycle. The cast holds because
            // onCreateView returned the ImageView.
            Glide.with(this).load(getArguments().getString("path")).into((ImageView) view);
        }
    }

    public static class VideoPosterFragment extends Fragment {
        /**
         * Bound to the main looper, so the ticker runs on the UI thread and may touch the views.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private ActionListener listener;
        private VideoPreviewBinding binding;
        /**
         * Reposts itself until stop or onDestroyView removes it, and play posts it once to start
         * the loop.
         */
        private final Runnable progress = new Runnable() {
            @Override
            public void run() {
                showPosition();
                handler.postDelayed(this, 500);
            }
        };

        static VideoPosterFragment newInstance(Uri uri) {
            Bundle args = new Bundle();
            args.putParcelable("uri", uri);
            VideoPosterFragment fragment = new VideoPosterFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The binding is null until this runs, so callers reached before the view exists must
            // check it.
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_player, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            binding.videoView.setVideoURI(getArguments().getParcelable("uri"));
            // The bar's max is the duration in milliseconds, so a progress value is a position in
            // ms; a 90,000 ms clip gives max 90000.
            binding.videoView.setOnPreparedListener(player -> {
                binding.seekBar.setMax(player.getDuration());
                showPosition();
            });
            // The end of the clip goes through stop, so the thumbnail comes back, the ticker ends
            // and the listener hears onVideoStopped.
            binding.videoView.setOnCompletionListener(player -> stop());
            // A tap on the page (the play icon included) starts and pauses the video.
            binding.controls.setOnClickListener(v -> {
                if (binding.videoView.isPlaying()) {
                    stop();
                } else {
                    play();
                }
            });
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                    // showPosition's own setProgress also lands here with fromUser false; without
                    // the check every tick would seek the video to where it already is.
                    if (fromUser) {
                        binding.videoView.seekTo(position);
                        showPosition();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }

        /** A page swiped out of sight stops its video. */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // This hint can arrive before onCreateView, hence the null check on binding.
            if (!isVisibleToUser && binding != null && binding.videoView.isPlaying()) {
                stop();
            }
        }

        @Override
        public void onPause() {
            // Routing through stop, not a bare pause, keeps the thumbnail, the ticker and the
            // listener in step when the host pauses.
            if (binding.videoView.isPlaying()) {
                stop();
            }
            super.onPause();
        }

        @Override
        public void onDestroyView() {
            // The ticker goes first, so no pending run reads the player after playback has stopped
            // and the view is gone.
            handler.removeCallbacks(progress);
            binding.videoView.stopPlayback();
            super.onDestroyView();
        }

        private void play() {
            binding.videoView.start();
            // INVISIBLE, not GONE, keeps the thumbnail's space in the layout.
            binding.thumbnail.setVisibility(View.INVISIBLE);
            handler.post(progress);
            if (listener != null) {
                listener.onVideoStarted();
            }
        }

        private void stop() {
            binding.videoView.pause();
            binding.thumbnail.setVisibility(View.VISIBLE);
            handler.removeCallbacks(progress);
            // After the ticker is removed, one last update leaves the bar and the labels at the
            // paused position.
            showPosition();
            if (listener != null) {
                listener.onVideoStopped();
            }
        }

        private void showPosition() {
            int position = binding.videoView.getCurrentPosition();
            binding.seekBar.setProgress(position);
            binding.currentTime.setText(format(position));
            // Before the clip is prepared, getDuration can be negative, and format shows that as
            // "00:00".
            binding.totalTime.setText(format(binding.videoView.getDuration()));
        }

        private static String format(int millis) {
            // Negatives clamp to 0, and minutes do not roll into hours: 125,400 ms gives 125 s,
            // which is "02:05", and 3,725,000 ms gives "62:05".
            int seconds = Math.max(millis, 0) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
    }
}
