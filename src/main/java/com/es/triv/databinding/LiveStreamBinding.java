/*
 * Holds final references to every view and included layout binding of the live stream screen, each
 * set once in the constructor. A subclass hands in each view as a constructor argument in a fixed
 * order. The constructor stores most of them in public fields, several under names other than
 * their parameters. It registers each of the six included bindings with setContainedBinding right
 * after that binding's field is set. Screen code then reads these fields directly instead of
 * looking views up by id.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LiveStreamBinding extends ViewDataBinding {
    public final com.airbnb.lottie.LottieAnimationView adBufferingView;
    
    public final com.google.android.gms.ads.AdView adView;
    
    public final android.widget.ImageView bonusGift;
    
    public final android.widget.RelativeLayout bonusLayout;
    
    public final android.widget.ImageView bonusLife;
    
    public final android.widget.TextView bonusText;
    
    public final com.airbnb.lottie.LottieAnimationView bufferingView;
    
    public final android.widget.LinearLayout chatLayout;
    
    public final android.widget.RelativeLayout chatWrapperMain;
    
    /**
     * Filled from the closeSingleWinner argument, which LiveStreamBindingImpl takes from the view
     * with id close_single_winner.
     */
    public final android.widget.ImageView closePopupButton;
    
    public final android.widget.ImageView closeWinnerList;
    
    public final android.widget.LinearLayout crossIcon;
    
    /**
     * Included binding for dialog_eliminated; because it is registered as contained, its rebinds
     * run inside this binding's pass.
     */
    public final GameExitDialogBinding eliminatedDialog;
    
    public final android.widget.EditText etChat;
    
    public final com.google.android.exoplayer2.ui.PlayerView exoPlayerView;
    
    public final android.widget.ImageView heartImage;
    
    /**
     * Filled from the ivProfile argument, the view with id iv_profile in LiveStreamBindingImpl.
     */
    public final de.hdodenhof.circleimageview.CircleImageView winnerAvatar;
    
    public final android.widget.ImageView ivSend;
    
    /**
     * Included binding for dialog_late, also registered as contained.
     */
    public final ContinueDialogBinding lateDialog;
    
    public final android.widget.RelativeLayout liveHeader;
    
    /**
     * Filled from the lottieAnimationConfetti argument.
     */
    public final com.airbnb.lottie.LottieAnimationView confettiAnimation;
    
    /**
     * LiveStreamBindingImpl fills this from slot 2, the view that hosts the question_layout,
     * elminated_layout_, dialog_eliminated and dialog_late includes.
     */
    public final android.widget.RelativeLayout mbmtcDrawer;
    
    /**
     * Included binding for no_winners, registered as contained.
     */
    public final CloseGameCardBinding noWinnersLayout;
    
    /**
     * Filled from the nominated argument.
     */
    public final android.widget.LinearLayout headerLayout;
    
    /**
     * Filled from the priceText argument.
     */
    public final android.widget.TextView prizeText;
    
    public final android.widget.ImageView qualityIcon;
    
    public final QuestionLayoutBinding questionLayout;
    
    public final com.es.triv.ui.widgets.MaxHeightRecyclerView chatRecycler;
    
    public final android.widget.LinearLayout refreshVideo;
    
    /**
     * Included binding of type GameScreenBinding for elminated_layout_; it is a separate object
     * from eliminatedDialog.
     */
    public final GameScreenBinding eliminatedLayout;
    
    /**
     * The layout root; LiveStreamBindingImpl passes slot 0 here.
     */
    public final android.widget.RelativeLayout rootLayout;
    
    public final android.widget.LinearLayout swipeRightLayout;
    
    public final android.widget.RelativeLayout totalWinnersLayout;
    
    /**
     * activeViewersText, userEraserText and userLifeText come from the tvActiveViewers,
     * tvUserEraser and tvUserLife arguments.
     */
    public final android.widget.TextView activeViewersText;
    
    public final android.widget.TextView userEraserText;
    
    public final android.widget.TextView userLifeText;
    
    public final android.widget.LinearLayout videoQualityMenu;
    
    public final android.widget.RelativeLayout winnerLayout;
    
    /**
     * Filled from winnerNameView; winnersRecycler, winnerTitle and winnerBadge below come from
     * winnersRv, youAreAView and youWonView.
     */
    public final android.widget.TextView winnerName;
    
    public final androidx.constraintlayout.widget.ConstraintLayout winnersAnimation;
    
    public final androidx.recyclerview.widget.RecyclerView winnersRecycler;
    
    public final android.widget.TextView winnerTitle;
    
    public final android.widget.TextView winnerBadge;
    
    public final android.widget.RelativeLayout youtubeContainer;
    
    /**
     * Included binding for youtube_layout, registered as contained; youtubeContainer above is the
     * view that hosts it.
     */
    public final YoutubePlayerBinding youtubeLayout;
    
    public final com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView youtubePlayerView;
    public final android.widget.LinearLayout chatContainer;
    public final android.widget.RelativeLayout topBarLayout;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final android.view.View overlayLayout;
    
    protected LiveStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.airbnb.lottie.LottieAnimationView adBufferingView, com.google.android.gms.ads.AdView adView,
        android.widget.LinearLayout adsLayout, android.widget.ImageView bonusGift,
        android.widget.RelativeLayout bonusLayout, android.widget.ImageView bonusLife,
        android.widget.TextView bonusText, com.airbnb.lottie.LottieAnimationView bufferingView,
        android.widget.LinearLayout chatLayout, android.widget.RelativeLayout chatWrapperMain,
        android.widget.ImageView closeSingleWinner, android.widget.ImageView closeWinnerList,
        android.widget.LinearLayout crossIcon, GameExitDialogBinding eliminatedDialog,
        android.widget.ImageView eraser, android.widget.EditText etChat,
        android.widget.TextView etSwipeRight, com.google.android.exoplayer2.ui.PlayerView exoPlayerView,
        android.widget.ImageView heartImage, android.widget.LinearLayout heartLayout,
        de.hdodenhof.circleimageview.CircleImageView ivProfile, android.widget.ImageView ivSend,
        ContinueDialogBinding lateDialog, android.widget.RelativeLayout liveHeader,
        com.airbnb.lottie.LottieAnimationView lottieAnimationConfetti, android.widget.RelativeLayout mbmtcDrawer,
        CloseGameCardBinding noWinnersLayout, android.widget.LinearLayout nominated,
        android.widget.TextView priceText, android.widget.RelativeLayout profileLayout,
        android.widget.ImageView qualityIcon, android.widget.ImageView qualityTitle,
        QuestionLayoutBinding questionLayout, com.es.triv.ui.widgets.MaxHeightRecyclerView rcRecyclerView,
        android.widget.LinearLayout refreshVideo, GameScreenBinding eliminatedLayout,
        android.widget.RelativeLayout rootLayout, android.widget.LinearLayout swipeRightLayout,
        android.widget.TextView todayText, android.widget.RelativeLayout totalWinnersLayout,
        android.widget.TextView tvActiveViewers, android.widget.TextView tvUserEraser,
        android.widget.TextView tvUserLife, android.widget.LinearLayout userViewsCount,
        android.widget.LinearLayout videoQualityMenu, android.widget.RelativeLayout winnerLayout,
        android.widget.TextView winnerNameView, androidx.constraintlayout.widget.ConstraintLayout winnersAnimation,
        androidx.recyclerview.widget.RecyclerView winnersRv, android.widget.TextView youAreAView,
        android.widget.TextView youWonView, android.widget.RelativeLayout youtubeContainer,
        YoutubePlayerBinding youtubeLayout, com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView youtubePlayerView,
        android.widget.LinearLayout chatContainer, android.widget.RelativeLayout topBarLayout,
        android.view.View overlayLayout) {
        // ViewDataBinding keeps the root and sizes its array of local field observers from
        // _localFieldCount; LiveStreamBindingImpl passes 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.adBufferingView = adBufferingView;
        this.adView = adView;
        this.bonusGift = bonusGift;
        this.bonusLayout = bonusLayout;
        this.bonusLife = bonusLife;
        this.bonusText = bonusText;
        this.bufferingView = bufferingView;
        this.chatLayout = chatLayout;
        this.chatWrapperMain = chatWrapperMain;
        this.closePopupButton = closeSingleWinner;
        this.closeWinnerList = closeWinnerList;
        this.crossIcon = crossIcon;
        this.eliminatedDialog = eliminatedDialog;
        // setContainedBinding makes the included binding forward its rebind requests to this
        // binding, so it is executed as part of this binding's pass rather than on its own
        // schedule.
        setContainedBinding(this.eliminatedDialog);
        this.etChat = etChat;
        this.exoPlayerView = exoPlayerView;
        this.heartImage = heartImage;
        this.winnerAvatar = ivProfile;
        this.ivSend = ivSend;
        this.lateDialog = lateDialog;
        setContainedBinding(this.lateDialog);
        this.liveHeader = liveHeader;
        this.confettiAnimation = lottieAnimationConfetti;
        this.mbmtcDrawer = mbmtcDrawer;
        this.noWinnersLayout = noWinnersLayout;
        setContainedBinding(this.noWinnersLayout);
        this.headerLayout = nominated;
        this.prizeText = priceText;
        this.qualityIcon = qualityIcon;
        this.questionLayout = questionLayout;
        setContainedBinding(this.questionLayout);
        this.chatRecycler = rcRecyclerView;
        this.refreshVideo = refreshVideo;
        this.eliminatedLayout = eliminatedLayout;
        setContainedBinding(this.eliminatedLayout);
        this.rootLayout = rootLayout;
        this.swipeRightLayout = swipeRightLayout;
        this.totalWinnersLayout = totalWinnersLayout;
        this.activeViewersText = tvActiveViewers;
        this.userEraserText = tvUserEraser;
        this.userLifeText = tvUserLife;
        this.videoQualityMenu = videoQualityMenu;
        this.winnerLayout = winnerLayout;
        this.winnerName = winnerNameView;
        this.winnersAnimation = winnersAnimation;
        this.winnersRecycler = winnersRv;
        this.winnerTitle = youAreAView;
        this.winnerBadge = youWonView;
        this.youtubeContainer = youtubeContainer;
        this.youtubeLayout = youtubeLayout;
        setContainedBinding(this.youtubeLayout);
        this.youtubePlayerView = youtubePlayerView;
        this.chatContainer = chatContainer;
        this.topBarLayout = topBarLayout;
        this.overlayLayout = overlayLayout;
    }
}
