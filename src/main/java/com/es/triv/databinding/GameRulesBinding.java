/*
 * Holds the rules text view and the included toolbar binding. The constructor stores both and
 * registers the toolbar as contained, so rebinding this layout also drives the toolbar's bindings.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The game rules screen (activity_game_rules): the rules text under the included toolbar.
 */
public abstract class GameRulesBinding extends ViewDataBinding {
    public final android.widget.TextView messageText;
    public final TrivToolbarBinding toolbarBinding;

    protected GameRulesBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView messageText
        , TrivToolbarBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
    }
}
