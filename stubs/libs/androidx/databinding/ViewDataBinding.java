/*
 * Stand-in for androidx.databinding.ViewDataBinding from androidx.databinding:databinding-runtime
 * 3.5.3, which the registries do not serve. Base of the app's bindings (app.databinding): it finds
 * the views of an inflated layout by their binding tags and ids, keeps the root, and runs the
 * subclass's executeBindings on the main looper when a rebind is requested.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final String LAYOUT_TAG_PREFIX = "layout";

    private final View mRoot;

    private final Handler mUiThreadHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    /**
     * The layouts that a layout takes in with include tags; none of the app's bound layouts has
     * any, so the bindings pass null.
     */
    protected static class IncludedLayouts {
    }

    /**
     * localFieldCount is the number of observable fields the binding watches; the app's bindings
     * watch none and pass 0.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /**
     * Returns true when a variable changed or invalidateAll was called since the last pass.
     */
    public abstract boolean hasPendingBindings();

    /**
     * Marks every expression dirty and requests a rebind.
     */
    public abstract void invalidateAll();

    /**
     * Applies the dirty expressions to the views.
     */
    protected abstract void executeBindings();

    /**
     * The outermost view of the bound layout.
     */
    public View getRoot() {
        return mRoot;
    }

    /**
     * Runs executeBindings now if anything is pending. Asked again while it runs, it requests a
     * further pass instead.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    /**
     * Schedules one pass of executePendingBindings on the main looper; further requests before it
     * runs join that pass.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiThreadHandler.post(mRebindRunnable);
    }

    /**
     * Tells observers of this binding that a property changed. Observers register through
     * addOnPropertyChangedCallback, which the app never calls, so there is nobody to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Leaves the binding on its root view (the bindings cleared the layout tag before this), so
     * the view leads back to its binding.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * A null Boolean counts as false.
     */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the view tree under root and puts each view into the slot that its tag names (the
     * root's "layout/<name>_N", other views' "binding_N") or, without such a tag, into the slot
     * that viewsWithIds gives for its id. A slot already filled keeps its first view.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith(LAYOUT_TAG_PREFIX)) {
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(text.substring(BINDING_TAG_PREFIX.length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
