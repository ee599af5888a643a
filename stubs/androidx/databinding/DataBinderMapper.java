/*
 * Stand-in for androidx.databinding:databinding-runtime (not served): turns a layout id and its
 * inflated root into the binding class of that layout.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id named by a root tag such as "layout/activity_main_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of other modules whose layouts this one may meet. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
