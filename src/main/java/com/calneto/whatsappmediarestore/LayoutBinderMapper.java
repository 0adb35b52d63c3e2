/*
 * Data-binding mapper that turns an inflated layout's root view into the binding class generated
 * for that layout. getDataBinder looks up the layout resource id in LAYOUT_IDS to get a dense
 * index from 1 to 28, checks that the root view's tag equals "layout/<name>_0", and constructs the
 * matching binding. An unknown layout gives null, a missing tag throws RuntimeException and a
 * wrong tag throws IllegalArgumentException. getLayoutId runs the mapping backwards through
 * LAYOUT_NAMES, and collectDependencies adds the mappers of the base adapters library and the
 * carbon library. LAYOUT_IDS, LAYOUT_NAMES and the switch must all stay in step, with index n
 * naming LAYOUT_NAMES[n - 1].
 */
package com.calneto.whatsappmediarestore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.calneto.whatsappmediarestore.databinding.AboutBinding;
import com.calneto.whatsappmediarestore.databinding.ButtonLayoutBindingImpl;
import com.calneto.whatsappmediarestore.databinding.ChatBinding;
import com.calneto.whatsappmediarestore.databinding.ChatDetailBindingImpl;
import com.calneto.whatsappmediarestore.databinding.ChatRowBindingImpl;
import com.calneto.whatsappmediarestore.databinding.ChatsBindingImpl;
import com.calneto.whatsappmediarestore.databinding.DateHeaderBinding;
import com.calneto.whatsappmediarestore.databinding.DeletedChatBinding;
import com.calneto.whatsappmediarestore.databinding.DeletedMediaBindingImpl;
import com.calneto.whatsappmediarestore.databinding.DeletedMessageBinding;
import com.calneto.whatsappmediarestore.databinding.ExitDialogBinding;
import com.calneto.whatsappmediarestore.databinding.HomeActivityBindingImpl;
import com.calneto.whatsappmediarestore.databinding.MediaActionsBindingImpl;
import com.calneto.whatsappmediarestore.databinding.MediaBindingImpl;
import com.calneto.whatsappmediarestore.databinding.MediaItemBindingImpl;
import com.calneto.whatsappmediarestore.databinding.MenuBinding;
import com.calneto.whatsappmediarestore.databinding.OnboardingBinding;
import com.calneto.whatsappmediarestore.databinding.AudioItemBindingImpl;
import com.calneto.whatsappmediarestore.databinding.PermissionBindingImpl;
import com.calneto.whatsappmediarestore.databinding.PermissionDialogBinding;
import com.calneto.whatsappmediarestore.databinding.PosterItemBinding;
import com.calneto.whatsappmediarestore.databinding.PosterSliderBinding;
import com.calneto.whatsappmediarestore.databinding.StatusActionsBindingImpl;
import com.calneto.whatsappmediarestore.databinding.StatusesBinding;
import com.calneto.whatsappmediarestore.databinding.StatusesBindingImpl;
import com.calneto.whatsappmediarestore.databinding.SubscriptionPlansBinding;
import com.calneto.whatsappmediarestore.databinding.ToolbarBinding;
import com.calneto.whatsappmediarestore.databinding.VideoPlayerBinding;
import com.thetamobile.recover.media.status.downloader.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Maps each layout resource id to its dense index 1 to 28. The initial capacity of 28 equals the
   * number of entries put below. Index 0 is never used, because SparseIntArray.get returns 0 for
   * an absent key and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(28);

  static {
    // The qualified R and the imported R name the same class, so both forms give the same layout
    // ids. Each index here must match the case label in getDataBinder and the position in
    // LAYOUT_NAMES plus one, so activity_about_us is index 1 and LAYOUT_NAMES[0].
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.activity_about_us, 1);
    LAYOUT_IDS.put(R.layout.activity_home, 2);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.activity_media_details, 3);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.activity_screenshot, 4);
    LAYOUT_IDS.put(R.layout.activity_slider, 5);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.activiy_chat, 6);
    LAYOUT_IDS.put(R.layout.content_home, 7);
    LAYOUT_IDS.put(R.layout.dialog_exit, 8);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.fragment_chat, 9);
    LAYOUT_IDS.put(R.layout.fragment_locked, 10);
    LAYOUT_IDS.put(R.layout.fragment_media, 11);
    LAYOUT_IDS.put(R.layout.fragment_navigation, 12);
    LAYOUT_IDS.put(R.layout.fragment_status, 13);
    LAYOUT_IDS.put(R.layout.item_chat_list, 14);
    LAYOUT_IDS.put(R.layout.item_media_audio, 15);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.item_media_chat_list, 16);
    LAYOUT_IDS.put(R.layout.item_media_pic_vid, 17);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.item_message, 18);
    LAYOUT_IDS.put(R.layout.item_messages_separater, 19);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.layout_empty, 20);
    LAYOUT_IDS.put(R.layout.layout_gallery, 21);
    LAYOUT_IDS.put(R.layout.layout_media_bottom_bar, 22);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.layout_media_item_bottom_bar, 23);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.layout_permissions, 24);
    LAYOUT_IDS.put(R.layout.layout_player, 25);
    LAYOUT_IDS.put(R.layout.permissions_custom_dailog, 26);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.premium_dialog_layout, 27);
    LAYOUT_IDS.put(com.thetamobile.recover.media.status.downloader.R.layout.test_xml, 28);
  }

  /** The layout names by dense index (entry 0 is index 1), giving the "layout/<name>_0" tags. */
  private static final String[] LAYOUT_NAMES = {"activity_about_us", "activity_home",
      "activity_media_details", "activity_screenshot", "activity_slider", "activiy_chat",
      "content_home", "dialog_exit", "fragment_chat", "fragment_locked", "fragment_media",
      "fragment_navigation", "fragment_status", "item_chat_list", "item_media_audio",
      "item_media_chat_list", "item_media_pic_vid", "item_message", "item_messages_separater",
      "layout_empty", "layout_gallery", "layout_media_bottom_bar", "layout_media_item_bottom_bar",
      "layout_permissions", "layout_player", "permissions_custom_dailog", "premium_dialog_layout",
      "test_xml"};

  /**
   * Names of the variable ids the bindings accept in setVariable: 2 is item_media_chat_list's
   * MediaItem and 3 layout_empty's EmptyState, both set through setItem.
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<>(3);

  static {
    // Id 0 is the data-binding "_all" id. Id 1 has no entry, so convertBrIdToString returns null
    // for it, as it does for any id other than 0, 2 and 3.
    BR_NAMES.put(0, "_all");
    BR_NAMES.put(2, "item");
    BR_NAMES.put(3, "item");
  }

  /**
   * Called with the root view of a single-root layout. For example, layout id
   * R.layout.activity_home gives index 2, and a root tagged "layout/activity_home_0" yields a
   * HomeActivityBindingImpl. A layout id outside the table returns null, which lets the caller try
   * the dependency mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key comes back as 0, so the > 0 test separates this module's layouts from all
    // others.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be checked against any layout, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds exactly one binding class. That class is fixed by the index, not by the
      // layout name; for example, fragment_locked at 10 gives StatusesBindingImpl while
      // fragment_status at 13 gives StatusesBinding.
      switch(localizedLayoutId) {
        case  1: {
          // The tag string must match exactly, including the "_0" suffix. A layout whose tag ends
          // in another suffix fails this test even though its resource id matched.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          // Reached when the layout id is known but the tag names another layout or variant. The
          // message carries the tag that was received.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_media_details_0".equals(tag)) {
            return new ChatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_details is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_screenshot_0".equals(tag)) {
            return new DeletedMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screenshot is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_slider_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_slider is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activiy_chat_0".equals(tag)) {
            return new ChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activiy_chat is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/content_home_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new ExitDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new ChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_locked_0".equals(tag)) {
            return new StatusesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locked is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_media_0".equals(tag)) {
            return new MediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_navigation_0".equals(tag)) {
            return new MenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_status_0".equals(tag)) {
            return new StatusesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_status is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_chat_list_0".equals(tag)) {
            return new DeletedChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_media_audio_0".equals(tag)) {
            return new AudioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_audio is invalid. Received: " + tag);
        }
        // item_media_chat_list maps to ChatRowBindingImpl. This is the binding for which BR_NAMES
        // records variable id 2, "item".
        case  16: {
          if ("layout/item_media_chat_list_0".equals(tag)) {
            return new ChatRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_chat_list is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_media_pic_vid_0".equals(tag)) {
            return new MediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_pic_vid is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_message_0".equals(tag)) {
            return new DeletedMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_messages_separater_0".equals(tag)) {
            return new DateHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messages_separater is invalid. Received: " + tag);
        }
        // layout_empty maps to PosterItemBinding. This is the binding for which BR_NAMES records
        // variable id 3, "item".
        case  20: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new PosterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/layout_gallery_0".equals(tag)) {
            return new PosterSliderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gallery is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/layout_media_bottom_bar_0".equals(tag)) {
            return new StatusActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_media_bottom_bar is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/layout_media_item_bottom_bar_0".equals(tag)) {
            return new MediaActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_media_item_bottom_bar is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/layout_permissions_0".equals(tag)) {
            return new PermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_permissions is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/layout_player_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/permissions_custom_dailog_0".equals(tag)) {
            return new PermissionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for permissions_custom_dailog is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/premium_dialog_layout_0".equals(tag)) {
            return new SubscriptionPlansBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for premium_dialog_layout is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/test_xml_0".equals(tag)) {
            return new ButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_xml is invalid. Received: " + tag);
        }
      }
    }
    // Also reached if a positive index had no case, so an index added to LAYOUT_IDS without a case
    // returns null here instead of throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. With no cases in the switch, every known layout
      // passes the tag check and then returns null at the end.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from several root views
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /** The layout id for a root tag "layout/<name>_0" of one of these layouts, else 0. */
  @Override
  public int getLayoutId(String tag) {
    // Linear scan over the 28 entries in key order, building each candidate tag from the stored
    // index. For example, an entry with value 2 builds "layout/" + LAYOUT_NAMES[1] + "_0", which
    // is "layout/activity_home_0", and returns that entry's key, R.layout.activity_home.
    for (int i = 0; i < LAYOUT_IDS.size(); i++) {
      // valueAt(i) - 1 turns the 1-based index into an array position. An index above 28 or below
      // 1 in LAYOUT_IDS would make this throw ArrayIndexOutOfBoundsException.
      if (("layout/" + LAYOUT_NAMES[LAYOUT_IDS.valueAt(i) - 1] + "_0").equals(tag)) {
        return LAYOUT_IDS.keyAt(i);
      }
    }
    // Returned for a null tag, an unknown name or a suffix other than "_0". Resource ids are never
    // 0, so 0 cannot be confused with a real layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Looks up the name for a variable id. Ids without an entry come back as null from
    // SparseArray.get.
    return BR_NAMES.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two library mappers added here. The data-binding framework can
    // consult these mappers for layouts that this mapper's getDataBinder answers with null.
    List<DataBinderMapper> result = new ArrayList<>(2);
    // Mapper for the data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for bindings defined inside the carbon library.
    result.add(new carbon.DataBinderMapperImpl());
    return result;
  }
}
