// Stand-in for androidx.databinding:databinding-runtime (served by no registry): the base of the
// app's hand-kept binding classes. It finds the views of an inflated layout (mapBindings), creates
// the bindings of included layouts, and runs a subclass's executeBindings on the main thread after
// requestRebind.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    /** The binding whose layout includes this one; it runs this binding's passes. */
    private ViewDataBinding containingBinding;
    private boolean rebindPosted;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, Object variable);

    /** Called when an observed field changes; nothing is observed here, so no rebind follows. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No callbacks can be registered on these bindings, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Schedules one pass on the main thread; an included binding leaves it to its container. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        MAIN.post(rebind);
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            runPass();
        }
    }

    private void runPass() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs an included binding's pass from its container's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runPass();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        included.containingBinding = this;
    }

    /** Stores this binding as the root view's tag. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Returns the views of the layout inflated at root, by slot: the root (tag "layout/name_N")
     * fills slot N, a view tagged "binding_N" fills slot N, a view whose id is a key of viewsWithIds
     * fills the slot mapped to it, and a layout included right under the view of a slot listed in
     * includes becomes the binding of that layout.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(bindingComponent, root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, boolean isRoot,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int slot = -1;
        if (isRoot && text.startsWith(LAYOUT_TAG)) {
            slot = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text.startsWith(BINDING_TAG)) {
            slot = Integer.parseInt(text.substring(BINDING_TAG.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!bindInclude(component, slot, child, bindings, includes)) {
                map(component, child, false, bindings, includes, viewsWithIds);
            }
        }
    }

    /** Binds child when it is the root of a layout included under the view of parentSlot. */
    private static boolean bindInclude(DataBindingComponent component, int parentSlot, View child,
            Object[] bindings, IncludedLayouts includes) {
        if (includes == null || parentSlot < 0 || includes.layouts[parentSlot] == null) {
            return false;
        }
        String[] names = includes.layouts[parentSlot];
        for (int k = 0; k < names.length; k++) {
            int slot = includes.indexes[parentSlot][k];
            if ((LAYOUT_TAG + names[k] + "_0").equals(child.getTag()) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[parentSlot][k]);
                return true;
            }
        }
        return false;
    }

    /** The layouts included in a layout, by the slot of the view holding each include. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
