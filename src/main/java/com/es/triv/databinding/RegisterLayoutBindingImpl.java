/*
 * Binds the registration layout, whose root RelativeLayout includes the toolbar layout. Eight ids
 * map to slots 2 to 9, the include's binding takes slot 1 and the root takes slot 0, giving the 10
 * slots passed to mapBindings; the constructor casts each slot and forwards it to
 * RegisterLayoutBinding. As in the other layouts with an include, executeBindings,
 * hasPendingBindings and invalidateAll act on this binding first and then on the toolbar binding.
 */
package com.es.triv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.es.triv.R;
import com.google.android.material.textfield.TextInputEditText;

public class RegisterLayoutBindingImpl extends RegisterLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 10 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"triv_toolbar_layout"}, new int[] {1}, new int[] {R.layout.triv_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_setup, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.et_username, 4);
        sViewsWithIds.put(R.id.et_referral_code, 5);
        sViewsWithIds.put(R.id.btn_register, 6);
        sViewsWithIds.put(R.id.progress_layout, 7);
        sViewsWithIds.put(R.id.progressBar2, 8);
        sViewsWithIds.put(R.id.tv_progress, 9);
    }
    private final RelativeLayout rootLayout;

    public RegisterLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RegisterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, as in the other layouts with an include; argument order
        // follows the base constructor, so the register button in slot 6 comes first.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[4]
            , (ProgressBar) bindings[8]
            , (LinearLayout) bindings[7]
            , (TrivToolbarBinding) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A binding with no changes of its own still reports pending while the toolbar has changes
        // that have not been applied.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        // The included binding is invalidated too, so a full refresh also reaches the toolbar
        // views.
        toolbar.invalidateAll();
        requestRebind();
    }
}
