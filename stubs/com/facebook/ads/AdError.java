// Stand-in for the ad network's SDK (no ad network is reachable here): why an ad did not load.
package com.facebook.ads;

public class AdError {

    /** What a request gets when the network has no ad to give. */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
