/*
 * Groups several files under one given identifier as an o0 report. A() returns that identifier
 * rather than a file name, and the headers are always a copy of p0.g.
 */
package com.crashlytics.android.e;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class z implements o0 {

    private final File[] files;
    private final Map<String, String> headers;

    private final String identifier;

    public z(final String identifier, final File[] files) {
        this.files = files;
        this.headers = new HashMap<>(p0.g);
        this.identifier = identifier;
    }

    @Override
    public String A() {
        return this.identifier;
    }

    @Override
    public File B() {
        // B() and D() both read element 0, so the array must hold at least one file or they throw
        // ArrayIndexOutOfBoundsException.
        return files[0];
    }

    @Override
    public File[] C() {
        return files;
    }

    /**
     * Returns file name
     */
    @Override
    public String D() {
        return C()[0].getName();
    }

    @Override
    public void remove() {
        // Logs and deletes every file in the group, one after another in array order.
        for (File file : files) {
            io.fabric.sdk.android.Fabric.getLogger().d("CrashlyticsCore", "Removing invalid report file at " + file.getPath());
            file.delete();
        }
    }

    @Override
    public o0.a_2 y() {
        return o0.a_2.JAVA;
    }

    @Override
    public Map<String, String> z() {
        return Collections.unmodifiableMap(headers);
    }
}
