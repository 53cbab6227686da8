/*
 * Robolectric tests drive SettingActivity through its spinners and check what it stores through
 * MySharedPreferences and what it restores on the next start. Every start goes through open(), the
 * package's launch intent. Values one instance writes are therefore read back by the next open()
 * in the same test. Selections go through select(), which drains the main looper so the selection
 * listener has run before any assertion. The theme test follows the restart intent the activity
 * starts and builds the relaunched screen from it.
 */
package com.telbevik.soundrecorder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Spinner;

import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telbevik.soundrecorder.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Preferences are per app, so reading through this context sees exactly what the activity
     * wrote.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts the app as a launcher does: the package's launch intent, taken to resumed. */
    private SettingActivity open() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SettingActivity.class, launch).setup().get();
    }

    /** Selects as a user does; Robolectric's shadow of setSelection(int) would fire the listener twice. */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        // The selection callback is posted to the main looper, and idling runs it before the
        // caller asserts on stored values.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isLightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        // With resolveRefs true, the boolean attribute lands in data, and any nonzero value means
        // a light theme.
        return value.data != 0;
    }

    @Test
    public void launcherOpensSettingsScreenInLightTheme() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must name SettingActivity itself, so the app opens straight onto this
        // screen.
        assertEquals(SettingActivity.class.getName(), launch.getComponent().getClassName());

        SettingActivity activity = open();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // These counts fix the ranges the later tests rely on: sample rate positions 0 to 6 and
        // bitrate positions 0 to 8.
        assertEquals(4, activity.spAudioSource.getCount());
        assertEquals(4, activity.spOutputFormat.getCount());
        assertEquals(7, activity.spSampleRate.getCount());
        assertEquals(9, activity.spAudioBitrate.getCount());
        assertEquals(2, activity.spTheme.getCount());
        // No theme has been stored yet, so the getter reads 0, and the first start must come up
        // light.
        assertTrue(isLightTheme(activity));
    }

    @Test
    public void audioSourceIsStoredAsRecorderConstantAndRestored() {
        int[] sources = {MediaRecorder.AudioSource.DEFAULT, MediaRecorder.AudioSource.MIC,
                MediaRecorder.AudioSource.CAMCORDER, MediaRecorder.AudioSource.VOICE_RECOGNITION};
        // Going from the last position down means each selection differs from the one just
        // restored. Selecting the already-shown position would fire no listener, and nothing would
        // be stored.
        for (int position = sources.length - 1; position >= 0; position--) {
            select(open().spAudioSource, position);
            // The stored value is the MediaRecorder constant at that position, not the position.
            // For example, position 1 must store AudioSource.MIC.
            assertEquals(sources[position], MySharedPreferences.getPrefAudiosetting(app));
            // A fresh start must map the stored constant back to the same position.
            assertEquals(position, open().spAudioSource.getSelectedItemPosition());
        }
    }

    @Test
    public void outputFormatIsStoredAsRecorderConstantAndRestored() {
        int[] formats = {MediaRecorder.OutputFormat.DEFAULT, MediaRecorder.OutputFormat.AAC_ADTS,
                MediaRecorder.OutputFormat.THREE_GPP, MediaRecorder.OutputFormat.MPEG_4};
        for (int position = formats.length - 1; position >= 0; position--) {
            select(open().spOutputFormat, position);
            assertEquals(formats[position], MySharedPreferences.getPrefOutFormat(app));
            assertEquals(position, open().spOutputFormat.getSelectedItemPosition());
        }
    }

    @Test
    public void sampleRateAndBitratePositionsAreRestoredOnlyInRange() {
        SettingActivity activity = open();
        select(activity.spSampleRate, 6);
        select(activity.spAudioBitrate, 8);
        // Unlike audio source and output format, these two spinners store the position itself.
        assertEquals(6, MySharedPreferences.getPrefSampleRate(app));
        assertEquals(8, MySharedPreferences.getPrefBitrate(app));
        SettingActivity reopened = open();
        assertEquals(6, reopened.spSampleRate.getSelectedItemPosition());
        assertEquals(8, reopened.spAudioBitrate.getSelectedItemPosition());

        // 7 and 9 equal the spinner counts, one past the last position. Reopening must fall back
        // to position 0 rather than fail.
        MySharedPreferences.setPrefSamplerate(app, 7);
        MySharedPreferences.setPrefBitrate(app, 9);
        reopened = open();
        assertEquals(0, reopened.spSampleRate.getSelectedItemPosition());
        assertEquals(0, reopened.spAudioBitrate.getSelectedItemPosition());
    }

    @Test
    public void newThemeIsStoredAndRelaunchesAppInIt() {
        SettingActivity activity = open();
        select(activity.spTheme, 1);
        assertEquals(1, MySharedPreferences.getPrefTheme(app));
        // Storing a different theme must end this screen and start a replacement.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), restart.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masking with both flags checks that each is set while allowing any others.
        assertEquals(flags, restart.getFlags() & flags);
        // Exactly one activity may be started; a second one would show up here.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Restoring the theme in use selects it again; that must neither finish nor restart.
        SettingActivity relaunched = Robolectric.buildActivity(SettingActivity.class, restart).setup().get();
        // The stored 1 is now read at creation and must give a non-light theme.
        assertFalse(isLightTheme(relaunched));
        assertEquals(1, relaunched.spTheme.getSelectedItemPosition());
        assertFalse(relaunched.isFinishing());
        assertNull(shadowOf(relaunched).getNextStartedActivity());
    }

    @Test
    public void unbindClearsBindingsOnlyOnce() {
        SettingActivity activity = open();
        // The spinner is kept first, because unbinding nulls the field itself.
        Spinner theme = activity.spTheme;
        // Binding again returns an Unbinder the test owns, so it controls when unbinding happens.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertNull(activity.spAudioSource);
        assertNull(activity.spOutputFormat);
        assertNull(activity.spSampleRate);
        assertNull(activity.spAudioBitrate);
        assertNull(activity.spTheme);
        // Unbinding must also detach the selection listener from the view, not just clear the
        // fields.
        assertNull(theme.getOnItemSelectedListener());
        // An Unbinder works only once; the second call must throw rather than quietly do nothing.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
