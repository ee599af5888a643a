/*
 * Base binding for a card layout that exposes its root CardView and one TextView as final fields,
 * and passes the binding component, root and local-field count straight to ViewDataBinding.
 */
package com.es.triv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CloseGameCardBinding extends ViewDataBinding {
    public final CardView card;
    public final TextView closeNoWinnersButton;

    protected CloseGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, TextView closeGame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        // The TextView arrives as closeGame, and the Impl supplies the view mapped from
        // R.id.close_game in slot 1.
        this.closeNoWinnersButton = closeGame;
    }
}
