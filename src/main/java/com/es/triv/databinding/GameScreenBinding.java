/*
 * Keeps final references to the answer statistics card's views, so game code can update the
 * question, counts, bars and result without searching the view tree. A subclass passes the views
 * in the parameter order below. The constructor copies each one into a field whose name need not
 * match its parameter, so follow the assignments, not the names, when reading or changing the
 * mapping.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The answer statistics card of the live game (elminated_layout_): the question, each option with
 * its answer count and bar, the right/wrong result, the language toggle and the bonus-life
 * animation. answerStatsPanel is the root card.
 */
public abstract class GameScreenBinding extends ViewDataBinding {
    /**
     * These come from the answerBoxWrapper parameters. The optionARow to optionCRow fields below
     * come from the optionWrapper parameters.
     */
    public final android.widget.RelativeLayout optionAFrame;
    public final android.widget.RelativeLayout optionBFrame;
    public final android.widget.RelativeLayout optionCFrame;
    /**
     * The root card, passed as cardContainer.
     */
    public final androidx.cardview.widget.CardView answerStatsPanel;
    /**
     * eliminatedLabel holds the view passed as eliminateCrossIcon, and eliminatedText holds the
     * one passed as eliminateText.
     */
    public final android.widget.ImageView eliminatedLabel;
    public final android.widget.TextView eliminatedText;
    public final android.widget.RadioButton englishButton;
    /**
     * lifeBonusLayout holds the view passed as lifeAnimWrapper, and bonusAnimation is the Lottie
     * view passed as lifeAnimation.
     */
    public final android.widget.LinearLayout lifeBonusLayout;
    public final com.airbnb.lottie.LottieAnimationView bonusAnimation;
    public final android.widget.RelativeLayout optionARow;
    public final android.widget.RelativeLayout optionBRow;
    public final android.widget.RelativeLayout optionCRow;
    /**
     * One round-corner progress bar per option, matching countA to countC below.
     */
    public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressA;
    public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressB;
    public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressC;
    /**
     * Holds the view passed as rightAnswer.
     */
    public final android.widget.RelativeLayout waitingAnswerView;
    public final android.widget.RadioGroup languageGroup;
    /**
     * Answer counts per option come from tvAnswerCountA to C, and option labels come from
     * tvOptionA to C.
     */
    public final android.widget.TextView countA;
    public final android.widget.TextView countB;
    public final android.widget.TextView countC;
    public final android.widget.TextView optionAText;
    public final android.widget.TextView optionBText;
    public final android.widget.TextView optionCText;
    public final android.widget.TextView questionText;
    /**
     * Holds the view passed as urdu. englishButton holds english, and languageGroup holds the
     * radio group passed as toggle.
     */
    public final android.widget.RadioButton urduButtonEliminated;
    /**
     * Holds the view passed as wrongAnswer.
     */
    public final android.widget.RelativeLayout answerResultView;

    /**
     * The caller must match this order exactly. Many parameters share the RelativeLayout or
     * TextView type, so a swapped argument still compiles and wires the wrong view.
     */
    protected GameScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout answerBoxWrapperA
        , android.widget.RelativeLayout answerBoxWrapperB
        , android.widget.RelativeLayout answerBoxWrapperC
        , androidx.cardview.widget.CardView cardContainer
        , android.widget.ImageView eliminateCrossIcon
        , android.widget.TextView eliminateText
        , android.widget.RadioButton english
        , android.widget.LinearLayout languageFlipper
        , android.widget.LinearLayout lifeAnimWrapper
        , com.airbnb.lottie.LottieAnimationView lifeAnimation
        , android.widget.RelativeLayout optionAWrapper
        , android.widget.RelativeLayout optionBWrapper
        , android.widget.RelativeLayout optionCWrapper
        , com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressA
        , com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressB
        , com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressC
        , android.widget.RelativeLayout rightAnswer
        , android.widget.RadioGroup toggle
        , android.widget.TextView tvAnswerCountA
        , android.widget.TextView tvAnswerCountB
        , android.widget.TextView tvAnswerCountC
        , android.widget.TextView tvOptionA
        , android.widget.TextView tvOptionB
        , android.widget.TextView tvOptionC
        , android.widget.TextView tvQuestion
        , android.widget.RadioButton urdu
        , android.widget.RelativeLayout wrongAnswer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment below fixes which layout view a field refers to. Change it together with
        // the subclass that supplies the arguments.
        this.optionAFrame = answerBoxWrapperA;
        this.optionBFrame = answerBoxWrapperB;
        this.optionCFrame = answerBoxWrapperC;
        this.answerStatsPanel = cardContainer;
        this.eliminatedLabel = eliminateCrossIcon;
        this.eliminatedText = eliminateText;
        this.englishButton = english;
        this.lifeBonusLayout = lifeAnimWrapper;
        this.bonusAnimation = lifeAnimation;
        this.optionARow = optionAWrapper;
        this.optionBRow = optionBWrapper;
        this.optionCRow = optionCWrapper;
        this.progressA = progressA;
        this.progressB = progressB;
        this.progressC = progressC;
        this.waitingAnswerView = rightAnswer;
        this.languageGroup = toggle;
        this.countA = tvAnswerCountA;
        this.countB = tvAnswerCountB;
        this.countC = tvAnswerCountC;
        this.optionAText = tvOptionA;
        this.optionBText = tvOptionB;
        this.optionCText = tvOptionC;
        this.questionText = tvQuestion;
        this.urduButtonEliminated = urdu;
        this.answerResultView = wrongAnswer;
    }
}
