/*
 * Shows a settings screen of five spinners (audio source, output format, sample rate, bitrate and
 * theme) and keeps each in step with the values held by MySharedPreferences. onCreate applies the
 * saved theme, inflates and binds the layout, fills each spinner from string resources, and then
 * the getShared methods move each spinner to the saved choice. The @OnItemSelected handlers write
 * the user's pick back: audio source and output format are stored as MediaRecorder constants
 * mapped from the position, sample rate and bitrate as the raw position, and a theme change saves
 * the index and relaunches the app.
 */
package com.telbevik.soundrecorder.activities;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.telbevik.soundrecorder.MySharedPreferences;
import com.telbevik.soundrecorder.R;

public class SettingActivity extends AppCompatActivity {
    @BindView(R.id.spAudioSource)
    Spinner spAudioSource;
    @BindView(R.id.spOutputFormat)
    Spinner spOutputFormat;
    @BindView(R.id.spSampleRate)
    Spinner spSampleRate;
    @BindView(R.id.spAudioBitrate)
    Spinner spAudioBitrate;
    @BindView(R.id.spTheme)
    Spinner spTheme;
    /**
     * Theme index read from preferences when the screen opens; onSelectedTheme compares each new
     * pick against it to decide whether a restart is needed.
     */
    int themePos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before setContentView inflates the layout, otherwise the views
        // are styled with the theme declared for the activity.
        themePos = MySharedPreferences.getPrefTheme(getApplicationContext());
        setUI(themePos);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding needs the inflated layout, so it must follow setContentView; until this call the
        // Spinner fields are null.
        ButterKnife.bind(this);

        String[] audioSource = new String[]{
                getResources().getString(R.string.defaultaudio),
                getResources().getString(R.string.mainmic),
                getResources().getString(R.string.cameramic),
                getResources().getString(R.string.voicerecognition)};

        // Order must match onSelectedOutput and getSharedOutputFormat: index 0 is DEFAULT, 1
        // AAC_ADTS, 2 THREE_GPP, 3 MPEG_4.
        String[] outputFormat = new String[]{
                getResources().getString(R.string.wav),
                getResources().getString(R.string.aac),
                getResources().getString(R.string.amr),
                getResources().getString(R.string.mp3)};

        // onSelectedSampleRate stores the position in this array, so inserting or reordering
        // entries changes what saved values 0 to 6 mean.
        String[] sampleRate = new String[]{
                getResources().getString(R.string.sampleHigh),
                getResources().getString(R.string.sampleCD),
                getResources().getString(R.string.sampleFM),
                getResources().getString(R.string.sampleAM),
                getResources().getString(R.string.sampleDefault),
                getResources().getString(R.string.sampleTel),
                getResources().getString(R.string.sampleLowest)
        };
        // As with sampleRate, the position (0 to 8) is stored directly, so the order of these
        // entries defines the meaning of saved values.
        String[] bitrate = new String[]{
                getResources().getString(R.string.firstBitrate),
                getResources().getString(R.string.secondBitrate),
                getResources().getString(R.string.thirdBitrate),
                getResources().getString(R.string.fourBitrate),
                getResources().getString(R.string.fiveBitrate),
                getResources().getString(R.string.sixBitrate),
                getResources().getString(R.string.sevenBitrate),
                getResources().getString(R.string.eightBitrate),
                getResources().getString(R.string.nineBitrate)
        };


        String[] theme = new String[]{
                getResources().getString(R.string.themeLight),
                getResources().getString(R.string.themeDark)};


        ArrayAdapter<String> audioSourceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, audioSource);
        audioSourceAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spAudioSource.setAdapter(audioSourceAdapter);

        ArrayAdapter<String> outputFormatAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, outputFormat);
        outputFormatAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spOutputFormat.setAdapter(outputFormatAdapter);

        ArrayAdapter<String> sampleRateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sampleRate);
        sampleRateAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spSampleRate.setAdapter(sampleRateAdapter);
        ArrayAdapter<String> bitrateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, bitrate);
        bitrateAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spAudioBitrate.setAdapter(bitrateAdapter);

        ArrayAdapter<String> themeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, theme);
        themeAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spTheme.setAdapter(themeAdapter);

        // The adapters must be attached before these calls, because setSelection picks a position
        // among the adapter's items.
        getSharedAudioSource();
        getSharedOutputFormat();
        getSharedSample();
        getSharedBitRate();
        getThemes();

    }

    /**
     * Maps theme index 0 to light and 1 to dark; any other value leaves the activity's declared
     * theme unchanged.
     */
    void setUI(int p) {
        if (p == 0) {
            setTheme(R.style.AppTheme_DarkActionBar_Light);
        } else if (p == 1) {
            setTheme(R.style.AppTheme_DarkActionBar_Dark);
        }
    }

    /**
     * Converts the spinner position to a MediaRecorder.AudioSource constant and stores the
     * constant, not the position; for example position 2 saves CAMCORDER, which
     * getSharedAudioSource maps back to position 2. Positions above 3 write nothing.
     */
    @OnItemSelected(R.id.spAudioSource)
    void onSelectedAudioSource(int pos) {
        if (pos == 0) {
            MySharedPreferences.setPrefAudiosetting(getApplicationContext(), MediaRecorder.AudioSource.DEFAULT);
        } else if (pos == 1) {
            MySharedPreferences.setPrefAudiosetting(getApplicationContext(), MediaRecorder.AudioSource.MIC);
        } else if (pos == 2) {
            MySharedPreferences.setPrefAudiosetting(getApplicationContext(), MediaRecorder.AudioSource.CAMCORDER);

        } else if (pos == 3) {
            MySharedPreferences.setPrefAudiosetting(getApplicationContext(), MediaRecorder.AudioSource.VOICE_RECOGNITION);

        }
    }

    /**
     * Stores the MediaRecorder.OutputFormat constant for the picked position rather than the
     * position; positions above 3 write nothing.
     */
    @OnItemSelected(R.id.spOutputFormat)
    void onSelectedOutput(int pos) {
        if (pos == 0) {
            MySharedPreferences.setPrefOutformat(getApplicationContext(), MediaRecorder.OutputFormat.DEFAULT);
        } else if (pos == 1) {
            MySharedPreferences.setPrefOutformat(getApplicationContext(), MediaRecorder.OutputFormat.AAC_ADTS);
        } else if (pos == 2) {
            MySharedPreferences.setPrefOutformat(getApplicationContext(), MediaRecorder.OutputFormat.THREE_GPP);

        } else if (pos == 3) {
            MySharedPreferences.setPrefOutformat(getApplicationContext(), MediaRecorder.OutputFormat.MPEG_4);

        }
    }

    /**
     * Unlike audio source and format, the position itself is the stored value, so the meaning of
     * the saved number lives in the order of the sampleRate array.
     */
    @OnItemSelected(R.id.spSampleRate)
    void onSelectedSampleRate(int pos) {
        MySharedPreferences.setPrefSamplerate(getApplicationContext(), pos);
    }

    /**
     * Stores the raw position 0 to 8 from the bitrate array.
     */
    @OnItemSelected(R.id.spAudioBitrate)
    void onSelectedBitRate(int pos) {
        MySharedPreferences.setPrefBitrate(getApplicationContext(), pos);
    }

    /**
     * A Spinner also reports its initial selection; because getThemes selects the saved index,
     * that first report normally equals themePos and nothing restarts. A real change saves the
     * index, closes this screen and starts the app's launch activity again.
     */
    @OnItemSelected(R.id.spTheme)
    void onSelectedTheme(int pos) {
        if (pos != this.themePos) {
            MySharedPreferences.setPrefTheme(getApplicationContext(), pos);
            finish();
            Intent mStartActivity = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            // With CLEAR_TOP and NEW_TASK, activities stacked above the launch activity in its
            // task are closed, so the app reopens from its entry screen.
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mStartActivity);

        }
    }

    /**
     * Reverse of onSelectedAudioSource: finds the position whose constant equals the stored value,
     * and falls back to position 0 when the value matches none of the four. The preference is
     * re-read in each branch.
     */
    void getSharedAudioSource() {
        if (MySharedPreferences.getPrefAudiosetting(getApplicationContext()) == MediaRecorder.AudioSource.DEFAULT) {
            spAudioSource.setSelection(0);
        } else if (MySharedPreferences.getPrefAudiosetting(getApplicationContext()) == MediaRecorder.AudioSource.MIC) {
            spAudioSource.setSelection(1);
        } else if (MySharedPreferences.getPrefAudiosetting(getApplicationContext()) == MediaRecorder.AudioSource.CAMCORDER) {
            spAudioSource.setSelection(2);

        } else if (MySharedPreferences.getPrefAudiosetting(getApplicationContext()) == MediaRecorder.AudioSource.VOICE_RECOGNITION) {
            spAudioSource.setSelection(3);

        } else {
            spAudioSource.setSelection(0);
        }
    }

    /**
     * Same reverse mapping for the output format; an unknown stored constant selects position 0.
     */
    void getSharedOutputFormat() {
        if (MySharedPreferences.getPrefOutFormat(getApplicationContext()) == MediaRecorder.OutputFormat.DEFAULT) {
            spOutputFormat.setSelection(0);
        } else if (MySharedPreferences.getPrefOutFormat(getApplicationContext()) == MediaRecorder.OutputFormat.AAC_ADTS) {
            spOutputFormat.setSelection(1);
        } else if (MySharedPreferences.getPrefOutFormat(getApplicationContext()) == MediaRecorder.OutputFormat.THREE_GPP) {
            spOutputFormat.setSelection(2);

        } else if (MySharedPreferences.getPrefOutFormat(getApplicationContext()) == MediaRecorder.OutputFormat.MPEG_4) {
            spOutputFormat.setSelection(3);

        } else {
            spOutputFormat.setSelection(0);
        }
    }

    /**
     * The stored value is used as the position when it lies in 0 to 6; any other number selects
     * position 0.
     */
    void getSharedSample() {
        if (MySharedPreferences.getPrefSampleRate(getApplicationContext()) == 0) {
            spSampleRate.setSelection(0);
        } else if (MySharedPreferences.getPrefSampleRate(getApplicationContext()) == 1) {
            spSampleRate.setSelection(1);
        } else if (MySharedPreferences.getPrefSampleRate(getApplicationContext()) == 2) {
            spSampleRate.setSelection(2);
        } else if (MySharedPreferences.getPrefSampleRate(getApplicationContext()) == 3) {
            spSampleRate.setSelection(3);
        } else if (MySharedPreferences.getPrefSampleRate(getApplicationContext()) == 4) {
            spSampleRate.setSelection(4);
        } else if (MySharedPreferences.getPrefSampleRate(getApplicationContext()) == 5) {
            spSampleRate.setSelection(5);
        } else if (MySharedPreferences.getPrefSampleRate(getApplicationContext()) == 6) {
            spSampleRate.setSelection(6);
        } else {
            spSampleRate.setSelection(0);
        }
    }

    /**
     * Same as getSharedSample for the nine bitrate entries: 0 to 8 is used as is, and other values
     * select 0.
     */
    void getSharedBitRate() {
        if (MySharedPreferences.getPrefBitrate(getApplicationContext()) == 0) {
            spAudioBitrate.setSelection(0);
        } else if (MySharedPreferences.getPrefBitrate(getApplicationContext()) == 1) {
            spAudioBitrate.setSelection(1);
        } else if (MySharedPreferences.getPrefBitrate(getApplicationContext()) == 2) {
            spAudioBitrate.setSelection(2);
        } else if (MySharedPreferences.getPrefBitrate(getApplicationContext()) == 3) {
            spAudioBitrate.setSelection(3);
        } else if (MySharedPreferences.getPrefBitrate(getApplicationContext()) == 4) {
            spAudioBitrate.setSelection(4);
        } else if (MySharedPreferences.getPrefBitrate(getApplicationContext()) == 5) {
            spAudioBitrate.setSelection(5);
        } else if (MySharedPreferences.getPrefBitrate(getApplicationContext()) == 6) {
            spAudioBitrate.setSelection(6);
        } else if (MySharedPreferences.getPrefBitrate(getApplicationContext()) == 7) {
            spAudioBitrate.setSelection(7);
        } else if (MySharedPreferences.getPrefBitrate(getApplicationContext()) == 8) {
            spAudioBitrate.setSelection(8);
        } else {
            spAudioBitrate.setSelection(0);
        }
    }

    /**
     * Only 0 selects the light entry; any other stored value shows dark.
     */
    void getThemes() {
        if (MySharedPreferences.getPrefTheme(getApplicationContext()) == 0) {
            spTheme.setSelection(0);
        } else {
            spTheme.setSelection(1);
        }
    }
}
