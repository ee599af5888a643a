/*
 * Binds the quiz screen layout to GameScreenBinding. The constructor maps 26 views by id into a
 * 27-slot array whose slot 0 is the root CardView, then passes them all to the base constructor.
 * Answer options A, B and C each contribute a box wrapper, a progress bar, an option wrapper, an
 * option text and an answer-count text. There are no variables or includes, so invalidation only
 * sets the dirty flag and execution only clears it.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

public class QuizScreenBindingImpl extends GameScreenBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are numbered in layout order starting at 1, leaving slot 0 for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.language_flipper, 1);
        sViewsWithIds.put(R.id.toggle, 2);
        sViewsWithIds.put(R.id.english, 3);
        sViewsWithIds.put(R.id.urdu, 4);
        sViewsWithIds.put(R.id.right_answer, 5);
        sViewsWithIds.put(R.id.wrong_answer, 6);
        sViewsWithIds.put(R.id.eliminate_cross_icon, 7);
        sViewsWithIds.put(R.id.eliminate_text, 8);
        sViewsWithIds.put(R.id.tv_question, 9);
        // Each answer option takes five consecutive slots: A uses 10 to 14, B uses 15 to 19 and C
        // uses 20 to 24.
        sViewsWithIds.put(R.id.answer_box_wrapper_a, 10);
        sViewsWithIds.put(R.id.progress_a, 11);
        sViewsWithIds.put(R.id.option_a_wrapper, 12);
        sViewsWithIds.put(R.id.tv_option_a, 13);
        sViewsWithIds.put(R.id.tv_answer_count_a, 14);
        sViewsWithIds.put(R.id.answer_box_wrapper_b, 15);
        sViewsWithIds.put(R.id.progress_b, 16);
        sViewsWithIds.put(R.id.option_b_wrapper, 17);
        sViewsWithIds.put(R.id.tv_option_b, 18);
        sViewsWithIds.put(R.id.tv_answer_count_b, 19);
        sViewsWithIds.put(R.id.answer_box_wrapper_c, 20);
        sViewsWithIds.put(R.id.progress_c, 21);
        sViewsWithIds.put(R.id.option_c_wrapper, 22);
        sViewsWithIds.put(R.id.tv_option_c, 23);
        sViewsWithIds.put(R.id.tv_answer_count_c, 24);
        sViewsWithIds.put(R.id.life_anim_wrapper, 25);
        sViewsWithIds.put(R.id.life_animation, 26);
    }

    public QuizScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 27 slots are the root plus the 26 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private QuizScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to CardView, so the layout's root must be a CardView or construction
        // throws ClassCastException. Every other cast must likewise match the view type at its id.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[11]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[16]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[21]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tag of the inherited answerStatsPanel view; this class keeps no root field of
        // its own.
        this.answerStatsPanel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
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
