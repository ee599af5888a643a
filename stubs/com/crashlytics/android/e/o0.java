// Stand-in for the Crashlytics core crash report type (discontinued SDK, kept under the name its sibling files call): a report's id, files, headers and kind.
package com.crashlytics.android.e;

import java.io.File;
import java.util.Map;

interface o0 {
    String A();

    File B();

    File[] C();

    String D();

    void remove();

    a_2 y();

    Map<String, String> z();

    enum a_2 {
        JAVA
    }
}
