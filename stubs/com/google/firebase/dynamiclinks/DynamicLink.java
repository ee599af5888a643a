// Stand-in for the Firebase Dynamic Links builder: the long link is https://<domain>/?link=...&apn=...&amv=...&ibi=...&isi=...&imv=...
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the long link's query from the set parameters in the order they were set, and shortens it
 * in this process through FirebaseDynamicLinks.shorten, unlike Firebase, which asks its servers;
 * the task it returns is already finished.
 */
public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private String domain;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLink(Uri link) {
            parameters.put("link", link.toString());
            return this;
        }

        public Builder setDynamicLinkDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            parameters.putAll(iosParameters.parameters);
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domain == null || !parameters.containsKey("link")) {
                return Tasks.forException(new IllegalArgumentException("A link and a domain are needed."));
            }
            Uri.Builder longLink = new Uri.Builder().scheme("https").authority(domain).path("/");
            for (Map.Entry<String, String> e : parameters.entrySet()) longLink.appendQueryParameter(e.getKey(), e.getValue());
            final Uri shortLink = links.shorten(longLink.build());
            ShortDynamicLink result = () -> shortLink;
            return Tasks.forResult(result);
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> parameters = new LinkedHashMap<>();

        public static final class Builder {
            private final AndroidParameters built = new AndroidParameters();

            public Builder(String packageName) {
                built.parameters.put("apn", packageName);
            }

            public Builder setMinimumVersion(int minimumVersion) {
                built.parameters.put("amv", String.valueOf(minimumVersion));
                return this;
            }

            public AndroidParameters build() {
                return built;
            }
        }
    }

    public static final class IosParameters {
        final Map<String, String> parameters = new LinkedHashMap<>();

        public static final class Builder {
            private final IosParameters built = new IosParameters();

            public Builder(String bundleId) {
                built.parameters.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                built.parameters.put("isi", appStoreId);
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                built.parameters.put("imv", minimumVersion);
                return this;
            }

            public IosParameters build() {
                return built;
            }
        }
    }
}
