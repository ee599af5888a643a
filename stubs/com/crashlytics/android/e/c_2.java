// Stand-in for the Crashlytics core binary-image converter (discontinued SDK, kept under the name its sibling files call): the way a file gets its id.
package com.crashlytics.android.e;

import java.io.File;
import java.io.IOException;

class c_2 {
    interface a_2 {
        String a(File file) throws IOException;
    }
}
