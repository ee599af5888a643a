// Stand-in for an unidentified fonts helper library (kept under the name the code calls, not served): the Typeface of the font file in assets.
package c.g.a;

import android.content.Context;
import android.graphics.Typeface;

public class a_2 {
    public static Typeface a(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/loading_font.ttf");
    }
}
