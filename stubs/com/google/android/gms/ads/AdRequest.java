// Stands in for AdMob's com.google.android.gms.ads.AdRequest: the request every load takes.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
