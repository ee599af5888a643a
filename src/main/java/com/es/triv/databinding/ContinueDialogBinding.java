/*
 * Holds the late-join panel's root card and its OK and exit text views. A subclass passes them in
 * alphabetical field order, and they are assigned once.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The panel shown to a player who joins after the game has started; lateDialogPanel is its root.
 */
public abstract class ContinueDialogBinding extends ViewDataBinding {
    public final android.widget.TextView lateDialogExit;

    public final android.widget.TextView lateDialogOk;

    public final androidx.cardview.widget.CardView lateDialogPanel;

    /**
     * Exit comes before OK in this list. A subclass that swapped them would wire each field to the
     * other view.
     */
    protected ContinueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lateDialogExit
        , android.widget.TextView lateDialogOk
        , androidx.cardview.widget.CardView lateDialogPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lateDialogExit = lateDialogExit;
        this.lateDialogOk = lateDialogOk;
        this.lateDialogPanel = lateDialogPanel;
    }
}
