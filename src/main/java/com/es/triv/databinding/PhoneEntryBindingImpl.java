/*
 * Creates the phone entry binding by mapping five view ids to slots 1 to 5, with the root
 * LinearLayout in slot 0, and passes the cast views to PhoneEntryBinding. This class keeps no
 * private root field: the inherited rootLayout, set from slot 0, is the view whose tag gets
 * cleared.
 */
package com.es.triv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.es.triv.R;
import com.hbb20.CountryCodePicker;

public class PhoneEntryBindingImpl extends PhoneEntryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 1);
        // The picker is found through R.id.countryCodeHolder and reaches the countryCodePicker
        // field through slot 2.
        sViewsWithIds.put(R.id.countryCodeHolder, 2);
        sViewsWithIds.put(R.id.phoneEditText, 3);
        sViewsWithIds.put(R.id.phone_txt, 4);
        sViewsWithIds.put(R.id.verifyPhone, 5);
    }

    public PhoneEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PhoneEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CountryCodePicker) bindings[2]
            , (TextView) bindings[1]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (Button) bindings[5]
            );
        // This works only because super() has already stored slot 0 in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so hasPendingBindings returns true until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
}
