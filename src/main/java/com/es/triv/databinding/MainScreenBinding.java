/*
 * Gathers the home screen's views and three included layouts as final fields. The toolbar and the
 * life and new-user popups each arrive as their own binding objects. The constructor registers
 * each of these as contained straight after its field is set, so rebinding the home screen also
 * drives the included bindings. The plain views are stored references set once.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the home screen (activity_new_profile) with its toolbar and its two popups.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
    public final android.widget.TextView balanceText;

    public final android.widget.LinearLayout bottomNavigationLayout;

    public final android.widget.TextView countDownText;

    public final android.widget.LinearLayout gameTimeLayout;

    /**
     * Binding of the included life popup. Its root view is lifePopup.popupView.
     */
    public final CongratulationBinding lifePopup;

    public final android.widget.Button liveButton;

    /**
     * Binding of the new-user popup, a separate included layout.
     */
    public final NewUserPopupBinding newUserPopup;

    public final android.widget.Button playDemoButton;

    public final android.widget.ImageView playDemoImage;

    public final android.widget.Button pollFishButton;

    public final android.widget.TextView priceText;

    public final android.widget.ImageView profileImage;

    public final android.widget.TextView rankText;

    public final android.widget.Button rewardedAddButton;

    public final android.widget.TextView showText;

    public final android.widget.TextView timeLabel;

    /**
     * Named toolbar here, not toolbarBinding as in the other screens' bindings.
     */
    public final TrivToolbarBinding toolbar;

    public final android.widget.TextView userLifeText;

    public final android.widget.TextView usernameText;

    /**
     * Nineteen parameters in alphabetical order of the field names. Many share a type, so a
     * swapped argument still compiles and wires the wrong view.
     */
    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView balanceText
        , android.widget.LinearLayout bottomNavigationLayout
        , android.widget.TextView countDownText
        , android.widget.LinearLayout gameTimeLayout
        , CongratulationBinding lifePopup
        , android.widget.Button liveButton
        , NewUserPopupBinding newUserPopup
        , android.widget.Button playDemoButton
        , android.widget.ImageView playDemoImage
        , android.widget.Button pollFishButton
        , android.widget.TextView priceText
        , android.widget.ImageView profileImage
        , android.widget.TextView rankText
        , android.widget.Button rewardedAddButton
        , android.widget.TextView showText
        , android.widget.TextView timeLabel
        , TrivToolbarBinding toolbar
        , android.widget.TextView userLifeText
        , android.widget.TextView usernameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.bottomNavigationLayout = bottomNavigationLayout;
        this.countDownText = countDownText;
        this.gameTimeLayout = gameTimeLayout;
        this.lifePopup = lifePopup;
        // Each setContainedBinding call must follow its assignment, because it registers the
        // field's current value. Moved above the assignment, the included binding would not be
        // registered.
        setContainedBinding(this.lifePopup);
        this.liveButton = liveButton;
        this.newUserPopup = newUserPopup;
        setContainedBinding(this.newUserPopup);
        this.playDemoButton = playDemoButton;
        this.playDemoImage = playDemoImage;
        this.pollFishButton = pollFishButton;
        this.priceText = priceText;
        this.profileImage = profileImage;
        this.rankText = rankText;
        this.rewardedAddButton = rewardedAddButton;
        this.showText = showText;
        this.timeLabel = timeLabel;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.userLifeText = userLifeText;
        this.usernameText = usernameText;
    }
}
