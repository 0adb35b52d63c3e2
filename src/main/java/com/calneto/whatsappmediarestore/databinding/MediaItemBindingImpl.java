/*
 * Generated binding for a media list item with no variables. Slot 0 holds the outer root and slot
 * 1 an inner ConstraintLayout that includes the item bottom bar into slot 2. Six views are found
 * by id in slots 3 to 8. Each pass, pending check and invalidation is passed on to bottomBar, so
 * the item and its bar rebind together.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.thetamobile.recover.media.status.downloader.R;

public class MediaItemBindingImpl
  extends MediaItemBinding
{
  private static final IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  private final ConstraintLayout rootLayout3;
  private long dirtyFlags = -1L;
  
  static
  {
    includes = new IncludedLayouts(9);
    // The include is attached to slot 1 and its binding is placed in slot 2 of the nine-slot
    // array.
    includes.setIncludes(1, new String[] { "layout_media_item_bottom_bar" }, new int[] { 2 }, new int[] { R.layout.layout_media_item_bottom_bar });
    
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // Ids fill slots 3 to 8, which with slots 0 to 2 make the nine slots passed to mapBindings.
    sparseIntArray.put(R.id.tv_label, 3);
    viewsWithIds.put(R.id.iv_profile_pic, 4);
    viewsWithIds.put(R.id.tv_message_time, 5);
    viewsWithIds.put(R.id.iv_media_pic, 6);
    viewsWithIds.put(R.id.iv_play_video, 7);
    viewsWithIds.put(R.id.iv_view_media, 8);
  }
  
  public MediaItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }
  
  private MediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 1 becomes the inherited rootLayout, while the outer view in slot 0 is kept in
    // rootLayout3. Both tags are cleared below.
    super(bindingComponent, root, 1, (MediaActionsBinding)bindings[2], (ImageView)bindings[6], (ImageView)bindings[7], (CircularImageView)bindings[4], (ImageView)bindings[8], (ConstraintLayout)bindings[1], (TextView)bindings[3], (TextView)bindings[5]);
    this.rootLayout3 = ((ConstraintLayout)bindings[0]);
    this.rootLayout3.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
    
    // With no variables of its own, the pass only forwards to the bottom bar, after the flag is
    // cleared.
    executeBindingsOn(bottomBar);
  }
  
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // The child is checked outside this binding's lock, and pending work there counts as pending
    // for the item.
    if (bottomBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    // Invalidating the bar as well makes both layouts rebind in the scheduled pass.
    bottomBar.invalidateAll();
    requestRebind();
  }
}
