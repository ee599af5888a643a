/*
 * Gives screen code the popup's root RelativeLayout as a field. MainScreenBinding holds an
 * instance of this class as its lifePopup contained binding.
 */
package com.es.triv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The popup shown over the home screen when a life is gained; popupView is its root.
 */
public abstract class CongratulationBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout popupView;

    protected CongratulationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout popupView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupView = popupView;
    }
}
