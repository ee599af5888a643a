/*
 * Builds the question card binding from an inflated root. mapBindings stores each view listed in
 * sViewsWithIds at its slot, and the private constructor casts every slot into the argument
 * QuestionLayoutBinding expects. The constructor ends with invalidateAll, so a rebind stays
 * pending until executeBindings next runs and clears the flag.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

/**
 * Binds question_layout with 34 slots. Slot 0 is the CardView root and slots 1 to 33 are views
 * looked up by id. With no includes and no bound expressions, a rebind only resets the dirty flag.
 */
public class QuestionLayoutBindingImpl extends QuestionLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot; a view id missing from this table leaves its slot, and the
     * field cast from it, null.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.language_flipper, 1);
        sViewsWithIds.put(R.id.toggle, 2);
        sViewsWithIds.put(R.id.english, 3);
        sViewsWithIds.put(R.id.urdu, 4);
        sViewsWithIds.put(R.id.tv_timer1, 5);
        sViewsWithIds.put(R.id.progressBarinsideText, 6);
        // Slot 6, progressBarinsideText, sits between tv_timer1 at 5 and tv_timer2 here, so
        // tv_timerN for N from 2 to 10 lands in slot N + 5; tv_timer10 is slot 15.
        sViewsWithIds.put(R.id.tv_timer2, 7);
        sViewsWithIds.put(R.id.tv_timer3, 8);
        sViewsWithIds.put(R.id.tv_timer4, 9);
        sViewsWithIds.put(R.id.tv_timer5, 10);
        sViewsWithIds.put(R.id.tv_timer6, 11);
        sViewsWithIds.put(R.id.tv_timer7, 12);
        sViewsWithIds.put(R.id.tv_timer8, 13);
        sViewsWithIds.put(R.id.tv_timer9, 14);
        sViewsWithIds.put(R.id.tv_timer10, 15);
        // tv_timer, with no number, is a separate view in slot 16 and is passed as timerText.
        sViewsWithIds.put(R.id.tv_timer, 16);
        sViewsWithIds.put(R.id.eliminated, 17);
        sViewsWithIds.put(R.id.question_number, 18);
        sViewsWithIds.put(R.id.tv_question, 19);
        sViewsWithIds.put(R.id.shouldNotPlayLayout, 20);
        sViewsWithIds.put(R.id.radio_group, 21);
        sViewsWithIds.put(R.id.radio_option_a, 22);
        sViewsWithIds.put(R.id.radio_option_b, 23);
        sViewsWithIds.put(R.id.radio_option_c, 24);
        sViewsWithIds.put(R.id.userInfoWrapper, 25);
        sViewsWithIds.put(R.id.heart_image, 26);
        sViewsWithIds.put(R.id.user_life_Q, 27);
        sViewsWithIds.put(R.id.useEraserWrapper, 28);
        sViewsWithIds.put(R.id.eraser, 29);
        sViewsWithIds.put(R.id.use_eraser, 30);
        sViewsWithIds.put(R.id.locked_answer_layout, 31);
        sViewsWithIds.put(R.id.locked_overlay, 32);
        sViewsWithIds.put(R.id.last_man_count, 33);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public QuestionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 34 must cover the highest slot used in sViewsWithIds, which is 33, plus the root in slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow QuestionLayoutBinding's parameter order, not slot order. For example, the
     * second argument is slot 17 (eliminated) for eliminatedText and the third is slot 3 (english)
     * for englishRadio, so a change on either side needs both updated.
     */
    private QuestionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so invalidateAll below sets the lowest bit, 0x1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[33]
            );
        // answerPanel is slot 0, the root, which is not in sViewsWithIds; mapBindings located it
        // by its binding tag, which is cleared here.
        this.answerPanel.setTag(null);
        // Attaches this binding to the root view so the library can hand it back for that view.
        setRootTag(root);
        // Schedules the first rebind; the -1 from the field initializer is replaced with 0x1 here
        // before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; executeBindings clears it without reading
                // which bits are set.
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
            // Clearing under the lock pairs with the locked read in hasPendingBindings, so a check
            // from another thread sees either the old flag or 0.
            mDirtyFlags = 0;
        }
    }
}
