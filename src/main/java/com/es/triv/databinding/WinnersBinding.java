/*
 * Declares the base binding for the winners screen. The constructor accepts nineteen views,
 * including the first, second and third winners' images, names and amounts. It keeps seven as
 * public fields: the content wrapper, the no-data text, the weekly winner list, and one winner's
 * avatar, name, amount and position. A subclass must supply the views in the parameter order,
 * which is alphabetical rather than layout order.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WinnersBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout winnersLayout;
    public final android.widget.TextView noDataText;
    /**
     * In WinnersBindingImpl this is the view with id weekylyWinner.
     */
    public final androidx.recyclerview.widget.RecyclerView weeklyWinnerList;
    public final android.widget.TextView winnerAmount;
    public final de.hdodenhof.circleimageview.CircleImageView winnerAvatar;
    public final android.widget.TextView winnerName;
    public final android.widget.TextView winnerPosition;

    protected WinnersBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView firstWinnerAmount
        , de.hdodenhof.circleimageview.CircleImageView firstWinnerImg
        , android.widget.TextView firstWinnerName
        , android.widget.RelativeLayout mainContentWrapper
        , android.widget.RelativeLayout mainWrapper
        , android.widget.LinearLayout mainWrapperWinner
        , android.widget.TextView noDataText
        , android.widget.RelativeLayout positionsLayout
        , android.widget.TextView secondWinnerAmount
        , de.hdodenhof.circleimageview.CircleImageView secondWinnerImg
        , android.widget.TextView secondWinnerName
        , android.widget.TextView thirdWinnerAmount
        , de.hdodenhof.circleimageview.CircleImageView thirdWinnerImg
        , android.widget.TextView thirdWinnerName
        , androidx.recyclerview.widget.RecyclerView weeklyWinnerList
        , android.widget.TextView winnerAmount
        , de.hdodenhof.circleimageview.CircleImageView winnerAvatar
        , android.widget.TextView winnerName
        , android.widget.TextView winnerPosition
    ) {
        super(bindingComponent, root, localFieldCount);
        // winnersLayout holds the view passed as mainContentWrapper, not the one passed as
        // mainWrapper.
        this.winnersLayout = mainContentWrapper;
        this.noDataText = noDataText;
        this.weeklyWinnerList = weeklyWinnerList;
        this.winnerAmount = winnerAmount;
        this.winnerAvatar = winnerAvatar;
        this.winnerName = winnerName;
        this.winnerPosition = winnerPosition;
    }
}
