/*
 * Turns the activity_new_profile view tree into typed fields. Because this layout binds no
 * expressions of its own, rebinding is only forwarded to the three included bindings. The public
 * constructor walks the tree once through mapBindings. The private one casts the slots into the
 * superclass fields, records this binding on the root and calls invalidateAll. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock, and each also
 * passes the call on to toolbar, newUserPopup and lifePopup in that order.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

/**
 * Binds activity_new_profile: the root in slot 0 hosts the toolbar, new_user_popup and
 * lifepopup_enimation includes (slots 1 to 3); slots 4 to 19 are views found by id.
 */
public class MainScreenBindingImpl extends MainScreenBinding {

    /**
     * Size 20 must equal the slot count given to mapBindings. The entry for slot 0 makes the three
     * include tags inside the root come back as bindings in slots 1 to 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"triv_toolbar_layout", "new_user_popup", "lifepopup_enimation"},
            new int[] {1, 2, 3},
            new int[] {R.layout.triv_toolbar_layout, R.layout.new_user_popup, R.layout.lifepopup_enimation});
        // Views with no entry here and outside the includes get no slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.iv_profile, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.tv_rank, 7);
        sViewsWithIds.put(R.id.tv_user_life, 8);
        sViewsWithIds.put(R.id.game_time_layout, 9);
        sViewsWithIds.put(R.id.tv_time_label, 10);
        sViewsWithIds.put(R.id.tv_count_down, 11);
        sViewsWithIds.put(R.id.tv_show_time, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.live_Button, 14);
        sViewsWithIds.put(R.id.play_demoVideo, 15);
        sViewsWithIds.put(R.id.play_demoBtn, 16);
        sViewsWithIds.put(R.id.pollFish, 17);
        sViewsWithIds.put(R.id.rewardedAdd_btn, 18);
        sViewsWithIds.put(R.id.bottom_navigation_profile, 19);
    }
    private final android.widget.RelativeLayout rootLayout;

    public MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before any field exists, so its array is handed to the private
        // constructor instead of being kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order: the first is bindings[6],
     * the tv_balance view, and the includes arrive as bindings[3], [2] and [1].
     */
    private MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per include, so the invalidate-all bit is 0x8.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (CongratulationBinding) bindings[3]
            , (android.widget.Button) bindings[14]
            , (NewUserPopupBinding) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (TrivToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root, kept here because the superclass has no field for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every include field is set, because invalidateAll dereferences
        // toolbar, newUserPopup and lifePopup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, is enough because any non-zero value counts as
                // dirty.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        newUserPopup.invalidateAll();
        lifePopup.invalidateAll();
        // Schedules executeBindings rather than running it now, so repeated invalidations fold
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is read first, under the lock; the includes are asked outside it, and the
        // first one with work ends the search.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (newUserPopup.hasPendingBindings()) {
            return true;
        }
        if (lifePopup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so an invalidation that arrives during them marks
            // this binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(newUserPopup);
        executeBindingsOn(lifePopup);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
}
