/*
 * Builds an AddQuestionBinding from an inflated root. The static tables tell mapBindings which
 * slot of an 8-entry array each view or include lands in, and the private constructor casts those
 * slots into the base fields. Whether a rebind is pending depends on this class's dirty flag and
 * on the toolbar's own state. No expressions are bound, so executeBindings only clears the flag
 * and runs the toolbar's bindings.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

/**
 * Binds activity_submit_question: the root hosts the toolbar include (slot 1); slots 2 to 7 are
 * found by id.
 */
public class AddQuestionBindingImpl extends AddQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 must equal the slot count passed to mapBindings. The include is declared
        // under slot 0, the root, and its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"cashout_toolbar"},
            new int[] {1},
            new int[] {R.layout.cashout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_question, 2);
        sViewsWithIds.put(R.id.et_correct_answer, 3);
        sViewsWithIds.put(R.id.et_option_b, 4);
        sViewsWithIds.put(R.id.et_option_c, 5);
        sViewsWithIds.put(R.id.category_spinner, 6);
        sViewsWithIds.put(R.id.submit_question, 7);
    }
    private final android.widget.LinearLayout rootLayout;

    public AddQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 8 filled slots, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are reordered into the base class's parameter order; for example, the question text
     * comes from slot 2 but is the fifth view argument.
     */
    private AddQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, one per include, so the invalidate-all bit is 0x2.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[7]
            , (StatusIconsBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared and setRootTag stores this binding on it, so
        // DataBindingUtil.getBinding(root) can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full rebind also refreshes the included layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock. A pending toolbar bind alone is enough to make
        // this return true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
}
