/*
 * Seek bar listener for ScreenDelayActivity that writes each new position into that activity's
 * preferences under the key it was built with, and echoes it in a text view.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Stores a screen delay (ms) under its key as the bar moves, and shows it.
 */
class DelaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ScreenDelayActivity activity;
    final String key;
    final TextView valueText;

    DelaySeekBarListener(ScreenDelayActivity activity, String key, TextView valueText) {
        this.activity = activity;
        this.key = key;
        this.valueText = valueText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // commit writes synchronously on every progress step, including programmatic changes where
        // fromUser is false, so setting the bar's progress in code also rewrites the stored value.
        activity.preferences.edit().putInt(key, progress).commit();
        // Progress is shown unscaled: a bar at 350 shows "350 ms".
        valueText.setText(progress + " ms");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
