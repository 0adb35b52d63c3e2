// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; not rebuilt here):
// there is no ad network behind it, so starting it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
