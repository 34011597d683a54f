package org.cyderix.libray.ads;

/**
 * Why an ad failed to load. The ad kinds map the SDK's error codes onto these.
 */
public enum AdsErrorCode {
    NETWORK_TIMEOUT,
    NO_FILL,
    NETWORK_INVALID_STATE,
    UNSPECIFIED
}
