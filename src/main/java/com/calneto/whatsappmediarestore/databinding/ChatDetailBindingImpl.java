/*
 * Generated binding for the chat detail screen. A static id table maps 21 view ids to slots 1 to
 * 21, and the root ConstraintLayout sits in slot 0. The private constructor casts each slot and
 * passes it to the base class. There are no variables or included layouts, so the only state is a
 * dirty flag: invalidateAll sets it and schedules a pass, and executeBindings clears it.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.Button;
import carbon.widget.ImageView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.thetamobile.recover.media.status.downloader.R;

public class ChatDetailBindingImpl
  extends ChatDetailBinding
{
  /**
   * With no includes, every view is found through the id table alone.
   */
  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;
  
  static
  {
    // Ids take slots 1 through 21, and slot 0 holds the root, which is why mapBindings is given 22
    // slots.
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.app_toolbar, 1);
    viewsWithIds.put(R.id.collapse_toolbar, 2);
    viewsWithIds.put(R.id.cl_toolbar, 3);
    viewsWithIds.put(R.id.iv_close, 4);
    viewsWithIds.put(R.id.iv_profile_pic, 5);
    viewsWithIds.put(R.id.tv_chat_title, 6);
    viewsWithIds.put(R.id.tv_chat_deleted_count, 7);
    viewsWithIds.put(R.id.ll_total_audio_badge, 8);
    viewsWithIds.put(R.id.tv_audio_badge_count, 9);
    viewsWithIds.put(R.id.ll_total_images_badge, 10);
    viewsWithIds.put(R.id.tv_images_badge_count, 11);
    viewsWithIds.put(R.id.ll_total_video_badge, 12);
    viewsWithIds.put(R.id.tv_video_badge_count, 13);
    viewsWithIds.put(R.id.rv_media, 14);
    viewsWithIds.put(R.id.iv_screenshot, 15);
    viewsWithIds.put(R.id.cl_bottom_bar, 16);
    viewsWithIds.put(R.id.btn_screen_shot, 17);
    viewsWithIds.put(R.id.btn_delete_chat, 18);
    viewsWithIds.put(R.id.ll_permissions, 19);
    viewsWithIds.put(R.id.tv_permissions, 20);
    viewsWithIds.put(R.id.tv_settings, 21);
  }
  
  public ChatDetailBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings fills an array indexed by slot that the private constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
  }
  
  private ChatDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots are passed in the base constructor's parameter order, not in slot order. For example,
    // slot 18 (btn_delete_chat) becomes deleteChatButton and slot 17 (btn_screen_shot) becomes
    // screenShotButton. A new view needs both a table entry and an argument at the right position
    // here.
    super(bindingComponent, root, 0, (AppBarLayout)bindings[1], (Button)bindings[18], (Button)bindings[17], (ConstraintLayout)bindings[16], (ConstraintLayout)bindings[3], (Toolbar)bindings[2], (ImageView)bindings[4], (CircularImageView)bindings[5], (ImageView)bindings[15], (LinearLayout)bindings[19], (carbon.widget.LinearLayout)bindings[8], (carbon.widget.LinearLayout)bindings[10], (carbon.widget.LinearLayout)bindings[12], (RecyclerView)bindings[14], (TextView)bindings[9], (LinearLayout)bindings[7], (TextView)bindings[6], (TextView)bindings[11], (TextView)bindings[20], (TextView)bindings[21], (TextView)bindings[13]);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    // Clears the tag mapBindings used to find the root once it has been mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      // No variables exist to apply, so a pass only marks the binding clean.
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  public boolean setVariable(int variableId, Object variable)
  {
    // The layout has no variables, so any id is accepted and ignored.
    return true;
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // With no child bindings, any nonzero flag means a pass is still due.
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
      // Any nonzero value works: it stays pending until executeBindings resets it to 0.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
