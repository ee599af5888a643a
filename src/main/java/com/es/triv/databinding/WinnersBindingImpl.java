/*
 * Binds the winners screen layout to WinnersBinding. The constructor maps nineteen views by id
 * into a 20-slot array, reorders them into the base constructor's alphabetical parameter order,
 * tags the root and schedules a first rebind. The layout has a block of second, first and third
 * winner views, a no-data text, a single winner row and a weekly winner list. With no variables or
 * includes, invalidation only sets the dirty flag and execution only clears it.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

public class WinnersBindingImpl extends WinnersBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow layout order: the second winner's image, name and amount come first (2 to
        // 4), then the first winner's (5 to 7), then the third winner's (8 to 10).
        sViewsWithIds.put(R.id.positions_layout, 1);
        sViewsWithIds.put(R.id.second_winner_img, 2);
        sViewsWithIds.put(R.id.second_winner_name, 3);
        sViewsWithIds.put(R.id.second_winner_amount, 4);
        sViewsWithIds.put(R.id.first_winner_img, 5);
        sViewsWithIds.put(R.id.first_winner_name, 6);
        sViewsWithIds.put(R.id.first_winner_amount, 7);
        sViewsWithIds.put(R.id.third_winner_img, 8);
        sViewsWithIds.put(R.id.third_winner_name, 9);
        sViewsWithIds.put(R.id.third_winner_amount, 10);
        sViewsWithIds.put(R.id.main_wrapper, 11);
        sViewsWithIds.put(R.id.noData, 12);
        sViewsWithIds.put(R.id.mainContentWrapper, 13);
        sViewsWithIds.put(R.id.winner_position, 14);
        sViewsWithIds.put(R.id.main_wrapper_winner, 15);
        sViewsWithIds.put(R.id.winner_avatar, 16);
        sViewsWithIds.put(R.id.winner_name, 17);
        sViewsWithIds.put(R.id.winner_amount, 18);
        // Slot 19 becomes the base class's weeklyWinnerList field.
        sViewsWithIds.put(R.id.weekylyWinner, 19);
    }
    private final android.widget.RelativeLayout rootLayout;

    public WinnersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 20 slots are the root plus the nineteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WinnersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the base order, so slot 7 (the first winner's amount) goes first and
        // slot 14 (the winner position) goes last. Slot 13, the view with id mainContentWrapper,
        // becomes the winnersLayout field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no local fields, so bit 0 marks a full rebind.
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
    // non-zero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
