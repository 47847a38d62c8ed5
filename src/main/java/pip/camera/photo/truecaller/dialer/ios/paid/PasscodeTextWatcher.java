/*
 * Drives the child lock passcode flow from the entry field's text: nothing happens until the text
 * is exactly four characters, and then the screen title picks the action. On the new-passcode
 * screen the digits go to a fresh confirm screen as the temppassword extra. On the confirm screen
 * they are checked against firstPassword, then the passcode and the childlock flag are saved.
 * Under any other title they are checked against the saved passcode, either to unlock or to open
 * the set-passcode screen, and each mismatch vibrates, shows a toast and clears the field.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.Animation;
import android.widget.Toast;

class PasscodeTextWatcher implements TextWatcher {
    final Childlock activity;
    final Animation animation;

    PasscodeTextWatcher(Childlock childlock, Animation animation) {
        activity = childlock;
        this.animation = animation;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        int length;
        String passcode = activity.passcodeInput.getText().toString();

        length = passcode.length();
        // Lengths 0 to 3 and anything above 4 do nothing. Clearing the field below calls this
        // method again with length 0, which hits case 0, so a reset doesn't loop.
        switch (length) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:

                break;
            case 4:
                if (activity.titleText.getText().toString().equalsIgnoreCase(activity.newPasscodeTitle)) {
                    // The first entry is kept in tempPassword and sent as temppassword, together
                    // with confpass set to confirmpassword.
                    Intent intent = new Intent(activity, Childlock.class);
                    intent.putExtra("confpass", "confirmpassword");
                    activity.tempPassword = activity.passcodeInput.getText().toString();
                    intent.putExtra("temppassword", activity.tempPassword);
                    activity.startActivity(intent);
                } else if (activity.titleText.getText().toString().equalsIgnoreCase(activity.confirmPasscodeTitle)) {
                    final String confirmedPasscode = activity.passcodeInput.getText().toString();

                    Intent intent = new Intent(activity.getApplicationContext(), Starting_Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("EXIT", true);
                    if (!activity.firstPassword.equals(null)) {
                        if (confirmedPasscode.equals(activity.firstPassword)) {
                            // The passcode goes through prefsEditor and the childlock flag through
                            // a new editor from prefs; both commit synchronously before
                            // Starting_Activity is launched.
                            activity.prefsEditor.putString("ChildLock_password", confirmedPasscode).commit();
                            SharedPreferences.Editor editor = activity.prefs.edit();
                            editor.putBoolean("childlock",
                                    true);
                            editor.commit();
                            Toast.makeText(activity, "Passcode Set : " + confirmedPasscode, Toast.LENGTH_SHORT).show();
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
                        } else {
                            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                            // Vibrates for 600 milliseconds when the two entries differ.
                            vibrator.vibrate(600L);
                            Toast.makeText(activity, "Passcode and Confirm passcode must Match", Toast.LENGTH_SHORT).show();
                            activity.passcodeInput.setText("");
                        }
                    }
                } else {
                    // The fallback string is returned when no passcode has been stored yet.
                    String savedPassword = activity.prefs.getString("ChildLock_password", "epmty");
                    if (savedPassword.equals(activity.passcodeInput.getText().toString())) {
                        // On the change screen, a correct passcode opens a new Childlock with the
                        // setpass extra instead of unlocking.
                        if (activity.titleText.getText().toString().equalsIgnoreCase(activity.changePasscodeTitle)) {
                            Intent intent = new Intent(activity, Childlock.class);
                            intent.putExtra("setpass", "null");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
                        } else {
                            // Anywhere else, a correct passcode sets correct to false, calls
                            // unlock and closes the lock screen.
                            activity.prefsEditor.putBoolean("correct", false).commit();
                            activity.unlock();
                            activity.finish();
                        }
                    } else {
                        // A wrong passcode shakes the dots with the given animation before the
                        // field is cleared.
                        activity.passcodeDots.startAnimation(animation);
                        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(600L);
                        Toast.makeText(activity, "Wrong Passcode! Try again.", Toast.LENGTH_SHORT).show();
                        activity.passcodeInput.setText("");
                    }
                }
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
