/*
 * Binds one chat row to a MediaItem. setItem stores the item, sets dirty bit 1 and schedules a
 * pass. invalidateAll sets bit 2. executeBindings takes a snapshot of the flags and, if either bit
 * is set, reads the item's image, video and audio counts and title. It turns them into strings and
 * "count > 0" enabled flags and pushes them to the row's views. Reads and writes of the flags
 * happen under the binding's lock, while the view work happens outside it.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.calneto.whatsappmediarestore.model.MediaItem;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.thetamobile.recover.media.status.downloader.R;

public class ChatRowBindingImpl
  extends ChatRowBinding
{
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  private long dirtyFlags = -1L;
  
  static
  {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // Only three views are found by id, in slots 8 to 10. Slots 0 to 7 are found by the tags the
    // layout gives its bound views.
    sparseIntArray.put(R.id.cl_deleted_media, 8);
    viewsWithIds.put(R.id.iv_user, 9);
    viewsWithIds.put(R.id.iv_more_ver, 10);
  }
  
  public ChatRowBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Asks for 11 slots: 0 to 7 from tags and 8 to 10 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }
  
  private ChatRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // There is no separate root field here: the FrameLayout in slot 0 is passed as
    // deletedMediaLayout.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[8], (FrameLayout)bindings[0], (ImageView)bindings[10], (CircularImageView)bindings[9], (LinearLayout)bindings[2], (LinearLayout)bindings[4], (LinearLayout)bindings[6], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[1], (TextView)bindings[7]);
    // Clears the tags of slots 0 through 7 now that mapBindings has located them.
    this.deletedMediaLayout.setTag(null);
    this.timeLayout.setTag(null);
    this.infoLayout.setTag(null);
    this.actionLayout.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    this.deletedText.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  protected void executeBindings()
  {
    // Takes a snapshot of the flags and clears them under the lock, so a setItem during the pass
    // leaves a fresh bit for the next pass.
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Reads the item once so the whole pass uses the same object even if setItem runs at the same
    // time.
    MediaItem item = this.mItem;
    
    boolean audioBadgeEnabled = false;
    int imageCount = 0;
    String imageCountText = null;
    int videoCount = 0;
    int audioCount = 0;
    String title = null;
    String videoCountText = null;
    String audioCountText = null;
    boolean imageBadgeEnabled = false;
    boolean videoBadgeEnabled = false;
    // Bit 1 (setItem) and bit 2 (invalidateAll) both trigger a recompute. For example, after
    // invalidateAll the flags are 2, and 2 & 3 = 2, which is nonzero.
    if ((dirtyFlags & 3L) != 0L)
    {
      // With a null item the counts stay 0 and the title stays null, so each count text becomes
      // "0" and each enabled flag false.
      if (item != null)
      {
        imageCount = item.getImageCount();
        videoCount = item.getVideoCount();
        audioCount = item.getAudioCount();
        
        title = item.getTitle();
      }
      imageCountText = String.valueOf(imageCount);
      // A count of 0 gives false. For example, 3 images gives the text "3" and enabled true.
      imageBadgeEnabled = imageCount > 0;
      
      videoBadgeEnabled = videoCount > 0;
      videoCountText = String.valueOf(videoCount);
      audioCountText = String.valueOf(audioCount);
      audioBadgeEnabled = audioCount > 0;
    }
    if ((dirtyFlags & 3L) != 0L)
    {
      this.timeLayout.setEnabled(audioBadgeEnabled);
      this.infoLayout.setEnabled(imageBadgeEnabled);
      this.actionLayout.setEnabled(videoBadgeEnabled);
      TextViewBindingAdapter.setText(this.nameText, audioCountText);
      TextViewBindingAdapter.setText(this.timeText, imageCountText);
      TextViewBindingAdapter.setText(this.deletedText, title);
      TextViewBindingAdapter.setText(this.countText, videoCountText);
    }
  }
  
  public void setItem(MediaItem item)
  {
    // The item is stored before the flag is set, so the pass scheduled below reads the new value.
    this.mItem = item;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    // Notifies observers of property id 2, the same id that setVariable accepts.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  public boolean setVariable(int variableId, Object variable)
  {
    // Only id 2 is recognized and cast to MediaItem; any other id returns false and leaves the
    // item unchanged.
    boolean variableSet = true;
    if (2 == variableId) {
      setItem((MediaItem)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets bit 2 instead of bit 1, and both bits fall inside the mask of 3 that executeBindings
      // tests.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
}
