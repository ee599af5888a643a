/*
 * Maps youtube_layout into two slots and passes the player view to YoutubePlayerBinding; the
 * ConstraintLayout root stays in a private field. No expressions are bound, so invalidateAll only
 * sets a 0x1 flag and asks for a pass, and executeBindings only clears it.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

/**
 * Binds youtube_layout: the ConstraintLayout root in slot 0 and the player in slot 1.
 */
public class YoutubePlayerBindingImpl extends YoutubePlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The player is slot 1; any other view in the layout gets no slot.
        sViewsWithIds.put(R.id.stream_player_view, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public YoutubePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: root and player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private YoutubePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind posts a pass instead of running one, so a burst of invalidations costs one
        // executeBindings.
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
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
}
