// Stand-in for the Crashlytics core report uploader (discontinued SDK, kept under the name its sibling files call): the header that marks an invalid report.
package com.crashlytics.android.e;

import java.util.Collections;
import java.util.Map;

class p0 {
    static final Map<String, String> g = Collections.singletonMap("X-Invalid-Report", "1");
}
