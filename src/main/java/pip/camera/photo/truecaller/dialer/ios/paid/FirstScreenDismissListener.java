/*
 * On click, closes the getting-started activity and stores first_screen as false in its
 * preferences. The value is written with commit, which is synchronous, so the flag is on disk
 * before onClick returns.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class FirstScreenDismissListener implements View.OnClickListener {
  final Getting_start activity;

  FirstScreenDismissListener(Getting_start activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
    SharedPreferences.Editor editor = this.activity.preferences.edit();
    editor.putBoolean("first_screen", false);
    editor.commit();
  }
}
