/*
 * Concrete binding for the game screen: a static table maps 18 view ids to slots 1 to 18,
 * mapBindings fills a 19-slot array from the inflated tree with the root in slot 0, and the
 * private constructor casts each slot and forwards it to GameLayoutBinding. After that the binding
 * keeps only a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without touching any view.
 */
package com.es.triv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.es.triv.R;

public class GameLayoutBindingImpl extends GameLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put gives a view id its slot index; the highest index, 18, plus root slot 0 is why
        // mapBindings below is given 19.
        sViewsWithIds.put(R.id.bottomLayoutNavigationUserLife, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.nestedloop, 3);
        sViewsWithIds.put(R.id.userLifeCountWrapper, 4);
        sViewsWithIds.put(R.id.userLifeCount, 5);
        sViewsWithIds.put(R.id.life_heart, 6);
        sViewsWithIds.put(R.id.extralives, 7);
        sViewsWithIds.put(R.id.wrong_answer_text, 8);
        sViewsWithIds.put(R.id.inviteFriedBtn, 9);
        sViewsWithIds.put(R.id.totaldaysContinues, 10);
        sViewsWithIds.put(R.id.erserprogress, 11);
        sViewsWithIds.put(R.id.eraserCountWrapper, 12);
        sViewsWithIds.put(R.id.eraserCount, 13);
        sViewsWithIds.put(R.id.eraser_img, 14);
        sViewsWithIds.put(R.id.texteraser, 15);
        sViewsWithIds.put(R.id.useOfEraser, 16);
        sViewsWithIds.put(R.id.getEraser, 17);
        sViewsWithIds.put(R.id.remainingDays, 18);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared in the constructor.
     */
    private final ConstraintLayout rootLayout;

    public GameLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private GameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed variables. Arguments follow the base
        // constructor's order, so the slot numbers are not ascending; for example, eraserCount is
        // slot 13 and its wrapper is slot 12.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[14]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[7]
            , (Button) bindings[17]
            , (Button) bindings[9]
            , (ImageView) bindings[6]
            , (NestedScrollView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so the binding counts as pending from the moment it is built.
     */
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
                // Only whether dirtyFlags is nonzero is ever checked, so any nonzero value marks
                // the whole binding dirty.
                dirtyFlags = 1;
        }
        requestRebind();
    }
}
