/*
 * Stores five integer settings in one app-private SharedPreferences file, under one key per
 * setting. Each public getter and setter pair passes its fixed key to get or set. These reopen the
 * preferences from the given context on every call, so any Context of the app reaches the same
 * stored values.
 */
package com.telbevik.soundrecorder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings screen's stored choices. Each getter reads the key its setter writes; a value
 * never stored reads as 0.
 */
public class MySharedPreferences {
    /**
     * All five keys live in this one file, so changing the name would leave every earlier value
     * behind and make each getter read 0 again.
     */
    private static final String PREFS = "settings";
    private static final String THEME = "theme";
    private static final String AUDIO_SOURCE = "audioSource";
    private static final String OUTPUT_FORMAT = "outputFormat";
    private static final String SAMPLE_RATE = "sampleRate";
    private static final String BITRATE = "bitrate";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable and writable only by this app.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The default argument 0 is what turns a missing key into 0. A setter storing 0 therefore
     * reads back the same as never storing.
     */
    private static int get(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    private static void set(Context context, String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background. A get
        // right after a set sees the new value, but no write failure is reported.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getPrefTheme(Context context) {
        return get(context, THEME);
    }

    public static void setPrefTheme(Context context, int theme) {
        set(context, THEME, theme);
    }

    public static int getPrefAudiosetting(Context context) {
        return get(context, AUDIO_SOURCE);
    }

    public static void setPrefAudiosetting(Context context, int audioSource) {
        set(context, AUDIO_SOURCE, audioSource);
    }

    public static int getPrefOutFormat(Context context) {
        return get(context, OUTPUT_FORMAT);
    }

    public static void setPrefOutformat(Context context, int outputFormat) {
        set(context, OUTPUT_FORMAT, outputFormat);
    }

    public static int getPrefSampleRate(Context context) {
        return get(context, SAMPLE_RATE);
    }

    public static void setPrefSamplerate(Context context, int sampleRate) {
        set(context, SAMPLE_RATE, sampleRate);
    }

    public static int getPrefBitrate(Context context) {
        return get(context, BITRATE);
    }

    public static void setPrefBitrate(Context context, int bitrate) {
        set(context, BITRATE, bitrate);
    }
}
