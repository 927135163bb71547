package com.jalnotia.flashcard504;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps its context in context, from which PhotoAdapter builds its
 * TextToSpeech.
 */
public class MyApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once per process and null before this runs.
        context = getApplicationContext();
    }
}
