// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the status it initializes with.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the SDK's reports each adapter's status.
 */
public class InitializationStatus {
}
