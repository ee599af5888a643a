/*
 * Base binding for the invite dialog that holds a close image, a get-lives button, a description
 * text and a referral text as final view fields, each set once by the subclass.
 */
package com.es.triv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InviteDialogBinding extends ViewDataBinding {
    public final ImageView crossButton;
    public final Button getLivesButton;
    public final TextView inviteDescription;
    public final TextView referralText;

    /**
     * Arguments are positional; InviteDialogBindingImpl passes slots 1, 4, 3 and 2 in this order.
     */
    protected InviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView crossButton, Button getLivesButton, TextView inviteDescription,
                                  TextView referralText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crossButton = crossButton;
        this.getLivesButton = getLivesButton;
        this.inviteDescription = inviteDescription;
        this.referralText = referralText;
    }
}
