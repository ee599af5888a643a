// Stand-in for Firebase Dynamic Links: links are built from their parameters and short links are resolved in memory.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Short links live only in this instance's map, so they resolve only in this process, unlike
 * Firebase's, and each task is already finished.
 */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    /** short link -> long link */
    private final Map<Uri, Uri> shortLinks = new HashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /**
     * The deep link of the intent's data: a short link made here, or a long link, gives its
     * "link" parameter; any other URI is the deep link itself. No data gives a null result.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        synchronized (shortLinks) {
            if (shortLinks.containsKey(data)) data = shortLinks.get(data);
        }
        String link = data.getQueryParameter("link");
        return Tasks.forResult(new PendingDynamicLinkData(link == null ? data : Uri.parse(link)));
    }

    Uri shorten(Uri longLink) {
        synchronized (shortLinks) {
            for (Map.Entry<Uri, Uri> e : shortLinks.entrySet()) if (e.getValue().equals(longLink)) return e.getKey();
            Uri shortLink = new Uri.Builder().scheme("https").authority(longLink.getAuthority())
                    .appendPath("l" + Integer.toString(shortLinks.size() + 1, 36)).build();
            shortLinks.put(shortLink, longLink);
            return shortLink;
        }
    }
}
