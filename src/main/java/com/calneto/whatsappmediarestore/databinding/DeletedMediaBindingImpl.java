/*
 * Generated binding for the deleted-media screen. It has no variables, and its root
 * ConstraintLayout includes a media bottom bar. The static tables place the include's binding in
 * slot 1 and five id-found views in slots 2 to 6. Bind passes, pending checks and invalidation all
 * pass on to bottomBar, so the parent and child rebind together.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import carbon.widget.ImageView;

import com.thetamobile.recover.media.status.downloader.R;

public class DeletedMediaBindingImpl
  extends DeletedMediaBinding
{
  private static final IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  private final ConstraintLayout rootLayout2;
  private long dirtyFlags = -1L;
  
  static
  {
    includes = new IncludedLayouts(7);
    // The include is attached to slot 0, the root ConstraintLayout, and its binding lands in slot
    // 1.
    includes.setIncludes(0, new String[] { "layout_media_bottom_bar" }, new int[] { 1 }, new int[] { R.layout.layout_media_bottom_bar });
    
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // Ids fill slots 2 to 6, which with the root and the include make the seven slots passed to
    // mapBindings.
    sparseIntArray.put(R.id.iv_screenshot, 2);
    viewsWithIds.put(R.id.fl_close, 3);
    viewsWithIds.put(R.id.tv_username, 4);
    viewsWithIds.put(R.id.tv_deleted_time, 5);
    viewsWithIds.put(R.id.iv_close, 6);
  }
  
  public DeletedMediaBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  
  private DeletedMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 3 (fl_close) is passed as the inherited rootLayout, while the layout root in slot 0 is
    // kept separately in rootLayout2.
    super(bindingComponent, root, 1, (StatusActionsBinding)bindings[1], (ConstraintLayout)bindings[3], (ImageView)bindings[6], (android.widget.ImageView)bindings[2], (TextView)bindings[5], (TextView)bindings[4]);
    this.rootLayout2 = ((ConstraintLayout)bindings[0]);
    // Clears the tag mapBindings used to find the root once it has been mapped.
    this.rootLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
    }
    
    // This binding has nothing of its own to apply, so the pass only forwards to the bottom bar,
    // after the flag is cleared.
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
    // here too.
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
    // The child is invalidated as well, so both layouts rebind in the scheduled pass.
    bottomBar.invalidateAll();
    requestRebind();
  }
}
