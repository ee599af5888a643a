// Stand-in for FancyShowCaseView (showcase overlay library, not served): finds and removes a showcase shown over an activity.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Looks for a FancyShowCaseView only among direct children of the activity's decor view; isVisible
 * reports whether one exists, and hideCurrent removes the first one found.
 */
public class FancyShowCaseView extends FrameLayout {
    public FancyShowCaseView(Context context) {
        super(context);
    }

    private static FancyShowCaseView find(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (!(decor instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) decor;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof FancyShowCaseView) {
                return (FancyShowCaseView) root.getChildAt(i);
            }
        }
        return null;
    }

    public static boolean isVisible(Activity activity) {
        return find(activity) != null;
    }

    public static void hideCurrent(Activity activity) {
        FancyShowCaseView view = find(activity);
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
