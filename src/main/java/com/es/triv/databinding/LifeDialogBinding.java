/*
 * Holds the eraser and life rows with their point texts, the text for the user's point total and
 * the included toolbar binding, all assigned once by a subclass constructor. The toolbar is
 * registered as contained right after its field is set, so its rebinds follow this binding.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the screen that trades points for an eraser or a life.
 */
public abstract class LifeDialogBinding extends ViewDataBinding {
    public final android.widget.LinearLayout eraserLayout;

    public final android.widget.TextView eraserPointsText;

    public final android.widget.LinearLayout lifeLayout;

    public final android.widget.TextView lifePointsText;

    public final TrivToolbarBinding toolbarBinding;

    public final android.widget.TextView userPointsText;

    /**
     * Parameters are in alphabetical order, with toolbarBinding between lifePointsText and
     * userPointsText. A subclass must pass its views the same way.
     */
    protected LifeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout eraserLayout
        , android.widget.TextView eraserPointsText
        , android.widget.LinearLayout lifeLayout
        , android.widget.TextView lifePointsText
        , TrivToolbarBinding toolbarBinding
        , android.widget.TextView userPointsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eraserLayout = eraserLayout;
        this.eraserPointsText = eraserPointsText;
        this.lifeLayout = lifeLayout;
        this.lifePointsText = lifePointsText;
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
        this.userPointsText = userPointsText;
    }
}
