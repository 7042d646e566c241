/*
 * Stand-in for the Google Mobile Ads SDK (no ad server here, and the served SDK lacks this API):
 * only the members this project calls. See README.md.
 */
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
