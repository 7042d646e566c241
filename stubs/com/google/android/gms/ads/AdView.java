/*
 * Stand-in for the Google Mobile Ads SDK (no ad server here, and the served SDK lacks this API):
 * only the members this project calls. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
