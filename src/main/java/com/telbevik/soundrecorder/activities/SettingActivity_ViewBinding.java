/*
 * Connects SettingActivity to its layout: each of the five spinners is looked up by id, checked to
 * be a Spinner, stored in the activity's field, and given an item-selected listener that forwards
 * the position to the matching handler. The views are also kept here so that unbind can remove
 * those listeners later. unbind may run only once; it clears the activity's fields and detaches
 * every listener.
 */
package com.telbevik.soundrecorder.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbevik.soundrecorder.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null once unbind has run, which marks the bindings as
   * cleared.
   */
  private SettingActivity target;

  private View spAudioSourceView;

  private View spOutputFormatView;

  private View spSampleRateView;

  private View spAudioBitrateView;

  private View spThemeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.spAudioSource, "field 'spAudioSource' and method 'onSelectedAudioSource'");
    target.spAudioSource = Utils.castView(view, R.id.spAudioSource, "field 'spAudioSource'", Spinner.class);
    spAudioSourceView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // p2 is the selected position, which the handlers turn into preference values; the row id p3
      // is not used.
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSelectedAudioSource(p2);
      }

      // When the selection becomes empty, nothing is forwarded, so the stored preference keeps its
      // last value.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spOutputFormat, "field 'spOutputFormat' and method 'onSelectedOutput'");
    target.spOutputFormat = Utils.castView(view, R.id.spOutputFormat, "field 'spOutputFormat'", Spinner.class);
    spOutputFormatView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSelectedOutput(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spSampleRate, "field 'spSampleRate' and method 'onSelectedSampleRate'");
    target.spSampleRate = Utils.castView(view, R.id.spSampleRate, "field 'spSampleRate'", Spinner.class);
    spSampleRateView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSelectedSampleRate(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spAudioBitrate, "field 'spAudioBitrate' and method 'onSelectedBitRate'");
    target.spAudioBitrate = Utils.castView(view, R.id.spAudioBitrate, "field 'spAudioBitrate'", Spinner.class);
    spAudioBitrateView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSelectedBitRate(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spTheme, "field 'spTheme' and method 'onSelectedTheme'");
    target.spTheme = Utils.castView(view, R.id.spTheme, "field 'spTheme'", Spinner.class);
    spThemeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSelectedTheme(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Reached on a second call, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the spinners; the listeners are then
    // removed through the views saved here, since the activity's fields are already gone.
    target.spAudioSource = null;
    target.spOutputFormat = null;
    target.spSampleRate = null;
    target.spAudioBitrate = null;
    target.spTheme = null;

    ((AdapterView<?>) spAudioSourceView).setOnItemSelectedListener(null);
    spAudioSourceView = null;
    ((AdapterView<?>) spOutputFormatView).setOnItemSelectedListener(null);
    spOutputFormatView = null;
    ((AdapterView<?>) spSampleRateView).setOnItemSelectedListener(null);
    spSampleRateView = null;
    ((AdapterView<?>) spAudioBitrateView).setOnItemSelectedListener(null);
    spAudioBitrateView = null;
    ((AdapterView<?>) spThemeView).setOnItemSelectedListener(null);
    spThemeView = null;
  }
}
