/*
 * Binds the game-rules screen, which includes the toolbar layout as a nested binding in slot 1 and
 * a rules TextView in slot 2. Dirty state lives both here and in the included binding:
 * executeBindings, hasPendingBindings and invalidateAll each act on this binding first and then
 * pass on to toolbarBinding.
 */
package com.es.triv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

public class GameRulesBindingImpl extends GameRulesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the root view (index 0), and its binding, built from
        // R.layout.triv_toolbar_layout, lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"triv_toolbar_layout"}, new int[] {1}, new int[] {R.layout.triv_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_rules, 2);
    }
    private final LinearLayout rootLayout;

    public GameRulesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GameRulesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, against 0 in the layouts without an include, and the
        // slot 1 value is a TrivToolbarBinding rather than a view.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TrivToolbarBinding) bindings[1]
            );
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
        // Runs the toolbar binding's pending work right after this one's, so both refresh in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
