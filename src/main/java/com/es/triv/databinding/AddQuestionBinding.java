/*
 * Holds the question form's views as final fields, so screen code reads them without findViewById.
 * A concrete subclass fills them once, in its constructor.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The question submission form under the cashout_toolbar toolbar.
 */
public abstract class AddQuestionBinding extends ViewDataBinding {
    public final android.widget.Spinner categorySpinner;

    public final android.widget.EditText correctAnswerEdit;

    public final android.widget.EditText optionBEdit;

    public final android.widget.EditText optionCEdit;

    public final android.widget.EditText questionTextEdit;

    public final android.widget.Button submitButton;

    /**
     * Binding of the included toolbar layout. The toolbar's own views are reached through this
     * object, not through fields of this class.
     */
    public final StatusIconsBinding toolbarBinding;

    protected AddQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Spinner categorySpinner
        , android.widget.EditText correctAnswerEdit
        , android.widget.EditText optionBEdit
        , android.widget.EditText optionCEdit
        , android.widget.EditText questionTextEdit
        , android.widget.Button submitButton
        , StatusIconsBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categorySpinner = categorySpinner;
        this.correctAnswerEdit = correctAnswerEdit;
        this.optionBEdit = optionBEdit;
        this.optionCEdit = optionCEdit;
        this.questionTextEdit = questionTextEdit;
        this.submitButton = submitButton;
        this.toolbarBinding = toolbarBinding;
        // Must follow the assignment above, because it registers the field's current value. This
        // ties the toolbar's rebinds to this binding.
        setContainedBinding(this.toolbarBinding);
    }
}
