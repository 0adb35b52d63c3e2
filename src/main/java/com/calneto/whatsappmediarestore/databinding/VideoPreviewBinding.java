/*
 * Holds public references to a video preview's thumbnail, seek bar, controls container, time
 * labels and VideoView. A subclass constructor assigns them once.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

public abstract class VideoPreviewBinding extends ViewDataBinding {
  /**
   * This is the carbon ImageView imported above, not the android one.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final VideoView videoView;

  /**
   * All six parameters are stored one-to-one, and they are matched by position.
   */
  protected VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, SeekBar seekBar, ConstraintLayout controls,
      TextView currentTime, TextView totalTime, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.seekBar = seekBar;
    this.controls = controls;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
    this.videoView = videoView;
  }
}
