package com.jalnotia.flashcard504;

import android.content.Context;

import com.pandora.Pandora;

/**
 * The app's ads. Each call asks the ad service to show that ad.
 */
public class Ad {

    public static void ShowEndSplash() {
        Pandora.get().showEndSplash();
    }

    /**
     * Passes context on unchanged to the single Pandora instance, which shows the interstitial.
     */
    public static void ShowInterstitial(Context context) {
        Pandora.get().showInterstitial(context);
    }
}
