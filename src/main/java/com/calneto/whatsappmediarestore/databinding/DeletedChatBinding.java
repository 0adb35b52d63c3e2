/*
 * Binds one deleted-chat list item. mapBindings fills a seven-slot array with the root FrameLayout
 * at slot 0 and six id-mapped views at slots 1 to 6. The constructor hands all seven views to
 * UserItemBinding. No variables are held, so executeBindings only clears the dirty flag.
 */
package com.calneto.whatsappmediarestore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.thetamobile.recover.media.status.downloader.R;

public class DeletedChatBinding extends UserItemBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // These slot numbers are the indexes the constructor casts from, so a change here must be
        // matched there.
        VIEW_IDS.put(R.id.cl_deleted_chat, 1);
        VIEW_IDS.put(R.id.iv_user, 2);
        VIEW_IDS.put(R.id.tv_user_name, 3);
        VIEW_IDS.put(R.id.ll_noti_badge, 4);
        VIEW_IDS.put(R.id.tv_badge_count, 5);
        VIEW_IDS.put(R.id.iv_more_ver, 6);
    }

    /**
     * Starts with all bits set, so pending work is reported until the first binding pass sets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public DeletedChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private DeletedChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root FrameLayout, becomes the container. Slot 4 feeds the badge layout and
        // slot 5 feeds the badge count.
        super(bindingComponent, root, 0
            , (carbon.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (carbon.widget.ImageView) bindings[6]
            , (com.github.siyamed.shapeimageview.CircularImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );

        // No separate root field is kept, so the root's layout tag is cleared through flContainer.
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
