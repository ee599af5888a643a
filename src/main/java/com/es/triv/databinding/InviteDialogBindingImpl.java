/*
 * Builds the invite dialog binding by mapping four view ids to slots 1 to 4, plus the root in slot
 * 0, then casting each slot to its widget type and handing them to InviteDialogBinding. No values
 * are bound, so the rest of the class only maintains a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.es.triv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

public class InviteDialogBindingImpl extends InviteDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The order of ids here differs from the field order in the base class, which is why the
        // constructor reads slots 1, 4, 3 and 2.
        sViewsWithIds.put(R.id.cross, 1);
        sViewsWithIds.put(R.id.tv_referral, 2);
        sViewsWithIds.put(R.id.invite_description_view, 3);
        sViewsWithIds.put(R.id.getLivesBtn, 4);
    }
    private final LinearLayout rootLayout;

    public InviteDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InviteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The cast throws ClassCastException if the root of the inflated layout is not a
        // LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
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
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
}
