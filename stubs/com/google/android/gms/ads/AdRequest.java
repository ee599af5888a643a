// Stand-in for Google Mobile Ads' AdRequest (ad service, not served): an empty request built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
