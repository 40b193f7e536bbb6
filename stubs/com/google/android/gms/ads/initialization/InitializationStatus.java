// Stands in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
