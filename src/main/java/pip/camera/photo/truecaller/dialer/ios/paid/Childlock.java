/*
 * Runs the passcode pad. Each digit key's listener receives the key's tag and one shared
 * MediaPlayer, PasscodeTextWatcher watches the input with a shake animation ready, and the clear
 * and cancel buttons get their own listeners. onCreate picks the title from the intent extras. Key
 * sounds all go through the one player, which is reset on every press and released in onDestroy.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;

/**
 * The 4-digit passcode pad. The "setpass" extra opens it to set a new passcode and "confpass"
 * (with "temppassword") to confirm it; with neither it asks for the passcode, and unlock() then
 * places the held call whose number came in the "number" extra, if any.
 */
public class Childlock extends Activity {

    EditText passcodeInput;
    TextView titleText;
    View passcodeDots;
    /**
     * These titles are loaded once from the theme in onCreate.
     */
    String newPasscodeTitle, confirmPasscodeTitle, changePasscodeTitle, enterPasscodeTitle;
    /**
     * firstPassword is the first entry, carried into confirm mode through the "temppassword"
     * extra.
     */
    String tempPassword, firstPassword;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ThemeManager themeManager;
    Resources themeResources;
    MediaPlayer keyPlayer;

    /**
     * Entry i is the key for digit i; each key's own String tag is what its listener receives.
     */
    static final int[] DIGIT_KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.childlock);
        themeManager = new ThemeManager(this);
        themeResources = themeManager.getThemeResources();
        prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // One editor, kept for the listeners to use; changes reach the file only after an apply or
        // commit.
        prefsEditor = prefs.edit();

        newPasscodeTitle = themeManager.getString("set_passcode_text", themeResources);
        confirmPasscodeTitle = themeManager.getString("confirm_passcode", themeResources);
        changePasscodeTitle = themeManager.getString("enter_current_passcode", themeResources);
        enterPasscodeTitle = themeManager.getString("enter_passcode_to_call", themeResources);

        titleText = (TextView) findViewById(R.id.passcode_title);
        titleText.setTextColor(themeManager.getColor("childlock_text_color", themeResources));
        Intent intent = getIntent();
        // Only the presence of an extra is checked: any non-null "setpass" value selects set mode,
        // and it wins over "confpass".
        if (intent.getStringExtra("setpass") != null) {
            titleText.setText(newPasscodeTitle);
        } else if (intent.getStringExtra("confpass") != null) {
            firstPassword = intent.getStringExtra("temppassword");
            titleText.setText(confirmPasscodeTitle);
        } else {
            titleText.setText(enterPasscodeTitle);
        }

        passcodeDots = findViewById(R.id.passcode_dots);
        passcodeInput = (EditText) findViewById(R.id.passcode_input);
        passcodeInput.addTextChangedListener(new PasscodeTextWatcher(this, AnimationUtils.loadAnimation(this, R.anim.shake)));

        keyPlayer = new MediaPlayer();
        for (int id : DIGIT_KEYS) {
            View key = findViewById(id);
            // Every key must carry a String tag, or the cast fails here.
            key.setOnClickListener(new DigitKeyClick(this, (String) key.getTag(), keyPlayer));
        }
        findViewById(R.id.passcode_clear).setOnClickListener(new ClearPasswordClick(this));
        findViewById(R.id.passcode_cancel).setOnClickListener(new PasscodeEnterClick(this));
    }

    /**
     * Plays sounds/&lt;key&gt;.wav from the theme assets (else the app's own), as the dialpad does,
     * when "keypadsound" is on.
     */
    void playKeySound(String key, MediaPlayer player) {
        // Key sounds are off by default.
        if (!prefs.getBoolean("keypadsound", false)) {
            return;
        }
        try {
            // Stopping and then resetting lets the same player take the next key even while a
            // sound is still playing; reset returns it to the idle state that setDataSource needs.
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            AssetFileDescriptor afd;
            // Any failure opening the theme asset falls back to the app's asset of the same name;
            // if that open fails too, the IOException is caught below.
            try {
                afd = themeManager.getThemeAssets().openFd("sounds/" + key + ".wav");
            } catch (Exception e) {
                afd = getAssets().openFd("sounds/" + key + ".wav");
            }
            // The offset and length pick out the file's slice inside the asset package.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // prepare is synchronous and runs on the calling thread.
            player.prepare();
            player.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The right passcode was entered: places the held call, if one was handed in.
     */
    void unlock() {
        String number = getIntent().getStringExtra("number");
        if (number != null) {
            // Uri.encode keeps characters such as # and * from being read as URI syntax.
            // ACTION_CALL places the call directly, and this call goes back through
            // CallStateReceiver.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(number))));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player, so no key sound can play after this.
        keyPlayer.release();
    }
}
