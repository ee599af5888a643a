/*
 * Wraps one file as an o0 report. The file is the report's only member, and the headers are copied
 * from the caller's map. If the file is empty, every entry of p0.g is added to those headers. A()
 * builds an identifier from D(), which is the file's name, and remove() logs the path and then
 * deletes the file.
 */
package com.crashlytics.android.e;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class r0 implements o0 {

    private final File file;
    private final File[] files;
    private final Map<String, String> headers;

    public r0(File file) {
        this(file, Collections.emptyMap());
    }

    public r0(File file, Map<String,String> customHeaders) {
        this.file = file;
        this.files = new File[]{file};
        // Copied into a new HashMap, so p0.g can be merged in below without writing into the
        // caller's map.
        this.headers = new HashMap<>(customHeaders);
        if (this.file.length() == 0) {
            this.headers.putAll(p0.g);
        }
    }

    @Override
    public String A() {
        String filename = D();
        // Cuts the name at its last dot, so "abc.ab.cls" gives "abc.ab".
        return filename.substring(0, filename.lastIndexOf('.'));
    }

    @Override
    public File B() {
        return file;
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
        return B().getName();
    }

    @Override
    public void remove() {
        io.fabric.sdk.android.Fabric.getLogger().d("CrashlyticsCore", "Removing report at " + file.getPath());
        file.delete();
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
