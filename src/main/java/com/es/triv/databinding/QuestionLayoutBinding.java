/*
 * Holds final references to the views of the question card, each set once by the constructor.
 * These cover the root card, the answer options and their radio group, the language toggle, the
 * countdown views, and the life and eraser counters. A subclass supplies every view through the
 * constructor, which keeps most of them under public field names that often differ from the
 * parameter names. Nothing here reads or changes the views.
 */
package com.es.triv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class QuestionLayoutBinding extends ViewDataBinding {
    /**
     * Filled from the rootCard parameter, the layout's root.
     */
    public final CardView answerPanel;
    
    public final TextView eliminatedText;
    
    public final RadioButton englishButton;
    
    public final TextView progressInsideText;
    
    public final TextView questionNumberText;
    
    /**
     * optionsGroup comes from radioGroup and languageGroup from toggleGroup; englishButton and
     * urduButton come from englishRadio and urduRadio.
     */
    public final RadioGroup optionsGroup;
    
    public final RadioButton radioOptionA;
    
    public final RadioButton radioOptionB;
    
    public final RadioButton radioOptionC;
    
    /**
     * Filled from the shouldNotPlayLayout parameter.
     */
    public final RelativeLayout optionsHintLayout;
    
    public final RadioGroup languageGroup;
    
    public final TextView questionText;
    
    public final TextView timerText;
    
    /**
     * timerProgress is filled from the view with id tv_timer1. timer2Text through timer10Text
     * come from tv_timer2 through tv_timer10, so timer1 has no TextView field.
     */
    public final CircularProgressBar timerProgress;
    
    /**
     * timer10Text is both declared and passed ahead of timer2Text, so the timer arguments run 10,
     * then 2 to 9.
     */
    public final TextView timer10Text;
    
    public final TextView timer2Text;
    
    public final TextView timer3Text;
    
    public final TextView timer4Text;
    
    public final TextView timer5Text;
    
    public final TextView timer6Text;
    
    public final TextView timer7Text;
    
    public final TextView timer8Text;
    
    public final TextView timer9Text;
    
    public final RadioButton urduButton;
    
    /**
     * eraserCountText comes from useEraserText and useEraserButton from useEraserWrapper.
     */
    public final TextView eraserCountText;
    
    public final LinearLayout useEraserButton;
    
    public final LinearLayout userInfoWrapper;
    
    /**
     * Filled from the userLifeQText parameter.
     */
    public final TextView lifeCountText;
    
    public final LinearLayout lockedAnswerLayout;
    
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View lockedOverlay;
    
    public final TextView lastManCountText;
    
    /**
     * Argument order must match the subclass's call exactly. Nine TextView parameters in a row,
     * timer10Text through timer9Text, mean a swap compiles but binds the wrong timer.
     */
    protected QuestionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView rootCard, TextView eliminatedText, RadioButton englishRadio,
        ImageView eraser, ImageView heartImage, LinearLayout languageFlipper,
        TextView progressInsideText, TextView questionNumber, RadioGroup radioGroup,
        RadioButton radioOptionA, RadioButton radioOptionB, RadioButton radioOptionC,
        RelativeLayout shouldNotPlayLayout, RadioGroup toggleGroup, TextView questionText,
        TextView timerText, CircularProgressBar circularProgressBar, TextView timer10Text,
        TextView timer2Text, TextView timer3Text, TextView timer4Text, TextView timer5Text,
        TextView timer6Text, TextView timer7Text, TextView timer8Text, TextView timer9Text,
        RadioButton urduRadio, TextView useEraserText, LinearLayout useEraserWrapper,
        LinearLayout userInfoWrapper, TextView userLifeQText, LinearLayout lockedAnswerLayout,
        View lockedOverlay, TextView lastManCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerPanel = rootCard;
        this.eliminatedText = eliminatedText;
        this.englishButton = englishRadio;
        this.progressInsideText = progressInsideText;
        this.questionNumberText = questionNumber;
        this.optionsGroup = radioGroup;
        this.radioOptionA = radioOptionA;
        this.radioOptionB = radioOptionB;
        this.radioOptionC = radioOptionC;
        this.optionsHintLayout = shouldNotPlayLayout;
        this.languageGroup = toggleGroup;
        this.questionText = questionText;
        this.timerText = timerText;
        this.timerProgress = circularProgressBar;
        this.timer10Text = timer10Text;
        this.timer2Text = timer2Text;
        this.timer3Text = timer3Text;
        this.timer4Text = timer4Text;
        this.timer5Text = timer5Text;
        this.timer6Text = timer6Text;
        this.timer7Text = timer7Text;
        this.timer8Text = timer8Text;
        this.timer9Text = timer9Text;
        this.urduButton = urduRadio;
        this.eraserCountText = useEraserText;
        this.useEraserButton = useEraserWrapper;
        this.userInfoWrapper = userInfoWrapper;
        this.lifeCountText = userLifeQText;
        this.lockedAnswerLayout = lockedAnswerLayout;
        this.lockedOverlay = lockedOverlay;
        this.lastManCountText = lastManCountText;
    }
}
