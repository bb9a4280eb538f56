package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's ad request. It carries nothing: the unit id decides the answer. */
public class AdRequest {
    /** AdMob's error code for an invalid request, such as a malformed unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
