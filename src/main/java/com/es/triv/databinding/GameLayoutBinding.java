/*
 * Base binding for the game screen that keeps, as final fields, the views for the life count,
 * eraser count and progress, remaining days and the invite and get-eraser buttons. The subclass
 * constructor resolves each view by slot and passes them in a fixed positional order, and this
 * constructor copies them into the matching fields once ViewDataBinding has been initialised.
 */
package com.es.triv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class GameLayoutBinding extends ViewDataBinding {
    /**
     * Holds the view from slot 1 (R.id.bottomLayoutNavigationUserLife), typed only as View.
     */
    public final View bottomNavigationLayout;
    public final TextView eraserCount;
    public final ConstraintLayout eraserCountWrapper;
    public final ImageView eraserImage;
    public final ProgressBar eraserProgress;
    /**
     * getEraserButton comes from slot 17 (R.id.getEraser) and inviteFriendButton from slot 9
     * (R.id.inviteFriedBtn) in GameLayoutBindingImpl.
     */
    public final Button getEraserButton;
    public final Button inviteFriendButton;
    public final ImageView lifeHeart;
    public final TextView remainingDays;
    public final TextView totalDaysContinues;
    public final TextView userLifeCount;
    public final ConstraintLayout userLifeCountWrapper;

    /**
     * Parameter order is positional and must match the argument list in GameLayoutBindingImpl
     * exactly; swapping two views of the same type, such as two TextViews, would still compile yet
     * bind the wrong view.
     */
    protected GameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                View bottomNavigationLayout, TextView eraserCount,
                                ConstraintLayout eraserCountWrapper, ImageView eraserImage,
                                ProgressBar eraserProgress, TextView extraLives,
                                Button getEraserButton, Button inviteFriendButton,
                                ImageView lifeHeart, NestedScrollView nestedScrollView,
                                ConstraintLayout nestedloop, TextView remainingDays,
                                TextView texteraser, TextView totalDaysContinues, TextView useOfEraser,
                                TextView userLifeCount, ConstraintLayout userLifeCountWrapper,
                                TextView wrongAnswerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationLayout = bottomNavigationLayout;
        this.eraserCount = eraserCount;
        this.eraserCountWrapper = eraserCountWrapper;
        this.eraserImage = eraserImage;
        this.eraserProgress = eraserProgress;
        this.getEraserButton = getEraserButton;
        this.inviteFriendButton = inviteFriendButton;
        this.lifeHeart = lifeHeart;
        this.remainingDays = remainingDays;
        this.totalDaysContinues = totalDaysContinues;
        this.userLifeCount = userLifeCount;
        this.userLifeCountWrapper = userLifeCountWrapper;
    }
}
