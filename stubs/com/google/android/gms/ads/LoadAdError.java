// Stand-in for the Mobile Ads SDK's load error, handed to a failed load's callback.
package com.google.android.gms.ads;

public class LoadAdError {
}
