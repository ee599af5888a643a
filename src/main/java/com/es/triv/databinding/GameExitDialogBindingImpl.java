/*
 * Concrete binding for the eliminated dialog layout. The public constructor has mapBindings fill
 * four slots: the root card at 0 and three views found by id at 1 to 3. The private constructor
 * then casts them into the superclass fields. No expressions are bound, so a rebind only clears
 * the dirty flag.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

public class GameExitDialogBindingImpl extends GameExitDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor's argument order sends slot 1 to getLivesButton, slot 2 to dismissButton
        // and slot 3 to exitButton.
        sViewsWithIds.put(R.id.share_to_get_lives, 1);
        sViewsWithIds.put(R.id.continue_watching, 2);
        sViewsWithIds.put(R.id.exit_game, 3);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public GameExitDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GameExitDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        // The root card is not in sViewsWithIds, so mapBindings found it by its binding tag; that
        // tag is cleared once the view is held.
        this.eliminatedPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
