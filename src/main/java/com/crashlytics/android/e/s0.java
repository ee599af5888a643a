/*
 * Hashes a file's contents for c_2.a_2. a(file) opens the file's path as a buffered stream, hands
 * the stream to CommonUtils.sha1 and returns the string it gives back.
 */
package com.crashlytics.android.e;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class s0 implements c_2.a_2 {
    private static String sha1(String path) throws IOException {
        BufferedInputStream stream = null;

        String result;
        try {
            stream = new BufferedInputStream(new FileInputStream(path));
            result = io.fabric.sdk.android.services.common.CommonUtils.sha1(stream);
        } finally {
            // Placed in finally so the stream is closed whether hashing returns or throws.
            io.fabric.sdk.android.services.common.CommonUtils.closeQuietly(stream);
        }

        return result;
    }

    @Override
    public String a(File file) throws IOException {
        return sha1(file.getPath());
    }
}
