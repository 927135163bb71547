/*
 * Stand-in for the Pandora ad service, which cannot be had here. No ad is ever ready, and a show
 * request only logs that it was asked for.
 */
package com.pandora;

import android.content.Context;
import android.util.Log;

public class Pandora {

    private static final Pandora INSTANCE = new Pandora();

    public static Pandora get() {
        return INSTANCE;
    }

    public boolean is_Splash_Code_Ready() {
        return false;
    }

    public void showEndSplash() {
        Log.i("Pandora", "end splash ad asked for");
    }

    public void showInterstitial(Context context) {
        Log.i("Pandora", "interstitial ad asked for");
    }
}
