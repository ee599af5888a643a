/*
 * Builds the live stream binding from an inflated root. One mapBindings call fills an array with
 * the root, the include host views, the included bindings and the views listed by id. The private
 * constructor casts each entry to the type LiveStreamBinding's constructor expects. Invalidation,
 * the pending check and execution each act on this binding's own dirty flag and then on the six
 * included bindings in one fixed order, so one executeBindings pass brings every included binding
 * up to date.
 */
package com.es.triv.databinding;

import android.view.View;

import com.es.triv.R;

/**
 * There are 57 slots. Slot 0 is the root; 1 to 3 are views that host includes; 4 to 9 are the six
 * included bindings; 10 to 56 are views found by id.
 */
public class LiveStreamBindingImpl extends LiveStreamBinding {

    /**
     * Tells mapBindings which host view holds which included layouts, and in which slot each
     * resulting binding is stored.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; a view whose id is not listed is not
     * captured by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to all 57 slots, but only entries 1, 2 and 3 hold includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(57);
        // youtubeContainer (slot 1) hosts youtube_layout, whose binding is stored in slot 4 and
        // becomes youtubeLayout.
        sIncludes.setIncludes(1, 
                new String[] {"youtube_layout"},
                new int[] {4},
                new int[] {R.layout.youtube_layout});
        // The three arrays are parallel: question_layout goes to 5, elminated_layout_ to 6,
        // dialog_eliminated to 7 and dialog_late to 8. The constructor casts these to
        // QuestionLayoutBinding, GameScreenBinding, GameExitDialogBinding and
        // ContinueDialogBinding, so reordering one array alone sends a binding to the wrong field.
        sIncludes.setIncludes(2, 
                new String[] {"question_layout", "elminated_layout_", "dialog_eliminated", "dialog_late"},
                new int[] {5, 6, 7, 8},
                new int[] {R.layout.question_layout,
                R.layout.elminated_layout_,
                R.layout.dialog_eliminated,
                R.layout.dialog_late});
        // headerLayout (slot 3) hosts no_winners, bound into slot 9.
        sIncludes.setIncludes(3, 
                new String[] {"no_winners"},
                new int[] {9},
                new int[] {R.layout.no_winners});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is the bindings index the constructor reads; for example,
        // exoPlayerView lands in 10 and is cast to PlayerView.
        sViewsWithIds.put(R.id.exoPlayerView, 10);
        sViewsWithIds.put(R.id.bufferingView, 11);
        sViewsWithIds.put(R.id.live_header, 12);
        sViewsWithIds.put(R.id.userViewsCount, 13);
        sViewsWithIds.put(R.id.tv_active_viewers, 14);
        sViewsWithIds.put(R.id.refresh_video, 15);
        sViewsWithIds.put(R.id.videoQualityMenu, 16);
        sViewsWithIds.put(R.id.qualityIcon, 17);
        sViewsWithIds.put(R.id.qualityTitle, 18);
        sViewsWithIds.put(R.id.heart_layout, 19);
        sViewsWithIds.put(R.id.heart_image, 20);
        sViewsWithIds.put(R.id.user_life, 21);
        sViewsWithIds.put(R.id.eraser, 22);
        sViewsWithIds.put(R.id.user_Eraser, 23);
        sViewsWithIds.put(R.id.cross_icon, 24);
        sViewsWithIds.put(R.id.bonus_layout, 25);
        sViewsWithIds.put(R.id.lottie_animation_confetti, 26);
        sViewsWithIds.put(R.id.bonus_life, 27);
        sViewsWithIds.put(R.id.bonus_text, 28);
        sViewsWithIds.put(R.id.bonus_gift, 29);
        sViewsWithIds.put(R.id.total_winners_layout, 30);
        sViewsWithIds.put(R.id.close_winner_list, 31);
        sViewsWithIds.put(R.id.today_text, 32);
        sViewsWithIds.put(R.id.winners_rv, 33);
        sViewsWithIds.put(R.id.winners_animation, 34);
        sViewsWithIds.put(R.id.chat_wrapper_main, 35);
        sViewsWithIds.put(R.id.chat_layout, 36);
        sViewsWithIds.put(R.id.et_chat, 37);
        sViewsWithIds.put(R.id.iv_send, 38);
        // The id rc fills chatRecycler.
        sViewsWithIds.put(R.id.rc, 39);
        sViewsWithIds.put(R.id.swipe_right_layout, 40);
        sViewsWithIds.put(R.id.et_swipe_right, 41);
        sViewsWithIds.put(R.id.winner_layout, 42);
        sViewsWithIds.put(R.id.close_single_winner, 43);
        sViewsWithIds.put(R.id.you_are_a_view, 44);
        sViewsWithIds.put(R.id.winner_name_view, 45);
        sViewsWithIds.put(R.id.profile_layout, 46);
        sViewsWithIds.put(R.id.iv_profile, 47);
        sViewsWithIds.put(R.id.you_won_view, 48);
        sViewsWithIds.put(R.id.price_text, 49);
        sViewsWithIds.put(R.id.youtube_player_view, 50);
        sViewsWithIds.put(R.id.adBufferingView, 51);
        sViewsWithIds.put(R.id.adsLayout, 52);
        sViewsWithIds.put(R.id.adView, 53);
        sViewsWithIds.put(R.id.chat_container, 54);
        sViewsWithIds.put(R.id.top_bar_layout, 55);
        // Slot 56 is the highest used, which is why mapBindings is asked for 57 entries.
        sViewsWithIds.put(R.id.overlay_layout, 56);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * The public constructor does the view lookup; the private one only casts and stores, so the
     * whole array exists before any field is assigned.
     */
    public LiveStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow LiveStreamBinding's parameter order, not slot order. Many neighbours share
     * a type such as TextView or RelativeLayout, so a wrong index still compiles but binds another
     * view.
     */
    private LiveStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6, the same as the number of included bindings.
        super(bindingComponent, root, 6
            , (com.airbnb.lottie.LottieAnimationView) bindings[51]
            , (com.google.android.gms.ads.AdView) bindings[53]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (com.es.triv.databinding.GameExitDialogBinding) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.EditText) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[47]
            , (android.widget.ImageView) bindings[38]
            , (com.es.triv.databinding.ContinueDialogBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.es.triv.databinding.CloseGameCardBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.es.triv.databinding.QuestionLayoutBinding) bindings[5]
            , (com.es.triv.ui.widgets.MaxHeightRecyclerView) bindings[39]
            , (android.widget.LinearLayout) bindings[15]
            , (com.es.triv.databinding.GameScreenBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.es.triv.databinding.YoutubePlayerBinding) bindings[4]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView) bindings[50]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.view.View) bindings[56]
            );
        // Slots 0 to 3 are not in sViewsWithIds, so mapBindings found them by their binding tags;
        // clearing the tags leaves them free for other use.
        this.mbmtcDrawer.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.youtubeContainer.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings; until that runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is 1 << 6, and 6 is the local field count given to the superclass; the
                // methods here only test the flag for zero.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated after the lock is released, so this binding's monitor is
        // not held while each child takes its own.
        youtubeLayout.invalidateAll();
        questionLayout.invalidateAll();
        eliminatedLayout.invalidateAll();
        eliminatedDialog.invalidateAll();
        lateDialog.invalidateAll();
        noWinnersLayout.invalidateAll();
        // Because the includes are contained, their own rebind requests are forwarded here, so
        // this one request covers all seven bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the own flag under the lock, then asks each include in turn; the first one with
        // pending work ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (youtubeLayout.hasPendingBindings()) {
            return true;
        }
        if (questionLayout.hasPendingBindings()) {
            return true;
        }
        if (eliminatedLayout.hasPendingBindings()) {
            return true;
        }
        if (eliminatedDialog.hasPendingBindings()) {
            return true;
        }
        if (lateDialog.hasPendingBindings()) {
            return true;
        }
        if (noWinnersLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the includes run, so an invalidateAll that arrives while
            // they execute sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same order used by invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(youtubeLayout);
        executeBindingsOn(questionLayout);
        executeBindingsOn(eliminatedLayout);
        executeBindingsOn(eliminatedDialog);
        executeBindingsOn(lateDialog);
        executeBindingsOn(noWinnersLayout);
    }
}
