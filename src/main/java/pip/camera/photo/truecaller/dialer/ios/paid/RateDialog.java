/*
 * Keeps its state in the "ratedialog" preferences: "first_launch" (time of the first counted
 * launch), "launches" and "done". Set it up with the chainable setters, then call showIfNeeded
 * once per launch. The dialog uses this object as the listener for all three buttons, and onClick
 * either resets the counters or sets "done" and opens the store or mail app.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been used on at least minDays days since the first
 * launch and launched at least minLaunches times. Rate opens the store page, Feedback writes to
 * the support address, Later starts the count again. After Rate or Feedback it asks no more.
 */
public class RateDialog implements DialogInterface.OnClickListener {

    /**
     * Milliseconds in one day; because it is a long, minDays * DAY_MILLIS is computed in long
     * arithmetic.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    final Context context;
    final String supportEmail;
    final SharedPreferences prefs;
    String title;
    String message;
    boolean cancelable = true;
    /**
     * Both minimums start at 0, which shows the dialog on the very first launch unless the setters
     * raise them.
     */
    int minDays;
    int minLaunches;

    public RateDialog(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
        this.prefs = context.getSharedPreferences("ratedialog", Context.MODE_PRIVATE);
    }

    public RateDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public RateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RateDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public RateDialog setMinDays(int minDays) {
        this.minDays = minDays;
        return this;
    }

    public RateDialog setMinLaunches(int minLaunches) {
        this.minLaunches = minLaunches;
        return this;
    }

    /**
     * Counts this launch and shows the dialog when both minimums are met.
     */
    public void showIfNeeded() {
        if (prefs.getBoolean("done", false)) {
            return;
        }
        long now = System.currentTimeMillis();
        // When no time is stored yet, the default now is saved, so the day check starts at 0 on
        // that launch.
        long firstLaunch = prefs.getLong("first_launch", now);
        int launches = prefs.getInt("launches", 0) + 1;
        // Saved before the check so that this launch counts even when the dialog does not show;
        // commit writes synchronously.
        prefs.edit().putLong("first_launch", firstLaunch).putInt("launches", launches).commit();
        // Example: with minDays 3 and minLaunches 5, the fifth launch shows the dialog only if 3 *
        // 86,400,000 ms have passed since first_launch; if not, every later launch checks again.
        if (launches >= minLaunches && now - firstLaunch >= minDays * DAY_MILLIS) {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(R.string.rate, this)
                    .setNeutralButton(R.string.rate_feedback, this)
                    .setNegativeButton(R.string.rate_later, this)
                    .show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // Later removes both counters, so the next launch starts a new count with a new
            // first_launch; "done" stays unset.
            prefs.edit().remove("first_launch").remove("launches").commit();
            return;
        }
        // Rate and Feedback both end the prompting for good, and the flag is written before either
        // action runs.
        prefs.edit().putBoolean("done", true).commit();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The market: scheme needs a store app; when none handles it,
            // ActivityNotFoundException falls back to the web page for the same package.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        } else {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail)));
        }
    }
}
