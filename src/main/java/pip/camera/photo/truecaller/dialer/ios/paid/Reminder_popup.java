/*
 * onCreate reads the contact from the intent, starts the default alarm ringtone and wires the
 * buttons, whose listeners call back into callNumber, openApp and scheduleSnooze. The six shortcut
 * views are tagged with an app name from the speed-dial settings, and setAppIcon gives each that
 * app's themed icon. scheduleSnooze posts the same "Open_Reminder" broadcast that ReminderReceiver
 * turns back into this screen. The ringtone is shared with the stop and snooze listeners and
 * stopped again in onDestroy.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

/**
 * Shown when a contact's reminder fires ("Contact_Name" and "Contact_Number" extras). It rings
 * until stopped, and offers call, snooze, stop and the six app shortcuts for the number.
 */
public class Reminder_popup extends Activity {
    Context context;
    String name;
    String number;
    int snoozeMinutes;
    Ringtone ringtone;
    ThemeManager themeManager;
    Resources resources;
    View firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_popup);
        // Lets the popup appear over the lock screen and switch the display on when the alarm
        // fires while the device sleeps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setTitle(R.string.reminder_title);
        context = this;
        // Built on the base context; the resources it returns are passed to every drawable lookup
        // in setAppIcon.
        themeManager = new ThemeManager(getBaseContext());
        resources = themeManager.getThemeResources();
        // Both extras are shown as they arrive and are reused by scheduleSnooze when it sets the
        // next alarm.
        name = getIntent().getStringExtra("Contact_Name");
        number = getIntent().getStringExtra("Contact_Number");
        ((TextView) findViewById(R.id.reminder_name)).setText(name);
        ((TextView) findViewById(R.id.reminder_number)).setText(number);

        // Uses the device's default alarm sound; the same Ringtone object goes to the stop and
        // snooze listeners so they can silence it.
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        ringtone.play();
        findViewById(R.id.reminder_stop).setOnClickListener(new ReminderRingtoneStopListener(this, ringtone));
        findViewById(R.id.reminder_snooze).setOnClickListener(new ReminderSnoozeClickListener(this, ringtone));
        findViewById(R.id.reminder_call).setOnClickListener(new ReminderPopupRepeatListener(this));

        // The shortcuts follow the speed-dial app order ("app_pos0".."app_pos5"), or the default
        // order when none is saved. Each tag is the app name openApp receives.
        firstOption = findViewById(R.id.reminder_option1);
        secondOption = findViewById(R.id.reminder_option2);
        thirdOption = findViewById(R.id.reminder_option3);
        fourthOption = findViewById(R.id.reminder_option4);
        fifthOption = findViewById(R.id.reminder_option5);
        sixthOption = findViewById(R.id.reminder_option6);
        // The same "settings" preferences that callNumber reads for the dual-SIM flags.
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        String[] defaultApps = {"Whatsapp", "Hike", "Viber", "Skype", "Whatsapp Call", "SMS"};
        View[] options = {firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption};
        // Only the "app_pos" key decides this: when it is absent or "null", all six use the
        // default list, whatever app_pos0 to app_pos5 hold.
        boolean defaultOrder = settings.getString("app_pos", "null").equals("null");
        for (int i = 0; i < options.length; i++) {
            // A missing saved position gives the tag "null", which matches no case in setAppIcon,
            // so that view keeps its layout image.
            String app = defaultOrder ? defaultApps[i] : settings.getString("app_pos" + i, "null");
            options[i].setTag(app);
            setAppIcon(app, (ImageView) options[i]);
        }
        firstOption.setOnClickListener(new ReminderPopupFirstOptionListener(this));
        secondOption.setOnClickListener(new ReminderPopupSecondOptionListener(this));
        thirdOption.setOnClickListener(new ReminderPopupThirdOptionListener(this));
        fourthOption.setOnClickListener(new ReminderPopupFourthOptionListener(this));
        fifthOption.setOnClickListener(new ReminderPopupFifthOptionListener(this));
        sixthOption.setOnClickListener(new ReminderPopupSixthOptionListener(this));
    }

    /**
     * The popup rings only while it is shown, whichever button closed it.
     */
    @Override
    protected void onDestroy() {
        ringtone.stop();
        super.onDestroy();
    }

    /**
     * Picks the themed icon for an app tag by its theme resource name through themeManager;
     * unknown tags, "null" included, leave the view unchanged.
     */
    void setAppIcon(String app, ImageView iconView) {
        switch (app) {
            case "Whatsapp":
                iconView.setImageDrawable(themeManager.getDrawable("whatsapp_speeddial", resources));
                break;
            case "Hike":
                iconView.setImageDrawable(themeManager.getDrawable("hike_speeddial", resources));
                break;
            case "SMS":
                iconView.setImageDrawable(themeManager.getDrawable("msg_speeddial", resources));
                break;
            case "Whatsapp Call":
                iconView.setImageDrawable(themeManager.getDrawable("whatsapp_call_icon", resources));
                break;
            case "Viber":
                iconView.setImageDrawable(themeManager.getDrawable("viber_icon_png", resources));
                break;
            case "Skype":
                iconView.setImageDrawable(themeManager.getDrawable("skype_icon_png", resources));
                break;
        }
    }

    /**
     * Opens the app of a shortcut tag for the number. "null" and unknown tags do nothing.
     */
    void openApp(String app, String number) {
        // Each case builds a new MessagingActivity around this activity and passes it the number.
        switch (app) {
            case "Whatsapp":
                new MessagingActivity(this).messageViaWhatsapp(number);
                break;
            case "Hike":
                new MessagingActivity(this).messageViaHike(number);
                break;
            case "SMS":
                new MessagingActivity(this).openSmsConversation(number);
                break;
            case "Whatsapp Call":
                new MessagingActivity(this).callViaWhatsapp(number);
                break;
            case "Viber":
                new MessagingActivity(this).callViaViber(number);
                break;
            case "Skype":
                new MessagingActivity(this).messageViaSkype(number);
                break;
        }
    }

    /**
     * Calls the number, on the SIM the dual-SIM settings choose, asking when they say so.
     */
    void callNumber(String number) {
        // ACTION_CALL places the call at once and needs the call permission; Uri.encode stops
        // characters such as # from being read as URI syntax.
        Intent call = new Intent(Intent.ACTION_CALL);
        call.setData(Uri.parse("tel:" + Uri.encode(number)));
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        if (prefs.getBoolean("offondualsimservice", false)) {
            if (prefs.getBoolean("offonalwaysask", false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Select SIM");
                // The chooser's listener gets the call intent and the tapped index, 0 for SIM 1
                // and 1 for SIM 2, and this method returns without calling.
                builder.setItems(new CharSequence[]{"SIM 1", "SIM 2"}, new ReminderSimSelectListener(this, call));
                builder.show();
                return;
            }
            // offonsim1 true gives slot 0; false or missing gives slot 1, so SIM 2 is the default
            // once dual-SIM is on.
            int slot = prefs.getBoolean("offonsim1", false) ? 0 : 1;
            // The slot is attached through PhoneAccountHelper and also as two intent extras that
            // carry the same value.
            new PhoneAccountHelper().attachPhoneAccount(call, slot);
            call.putExtra("com.android.phone.extra.slot", slot);
            call.putExtra("simSlot", slot);
        } else {
            // Without dual-SIM the extras always name slot 0 and no phone account is attached.
            call.putExtra("com.android.phone.extra.slot", 0);
            call.putExtra("simSlot", 0);
        }
        startActivity(call);
    }

    /**
     * Sets this contact's reminder again, under its own request code, snoozeMinutes from now, and
     * closes the popup.
     */
    void scheduleSnooze() {
        Intent reminderIntent = new Intent("Open_Reminder");
        reminderIntent.putExtra("Contact_Name", name);
        reminderIntent.putExtra("Contact_Number", number);
        // Request code name.hashCode() with FLAG_UPDATE_CURRENT: a later snooze for the same name
        // updates this PendingIntent's extras, and set() with it replaces the pending alarm
        // instead of adding a second one.
        PendingIntent snoozeIntent = PendingIntent.getBroadcast(this, name.hashCode(), reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at that wall-clock time; for example, snoozeMinutes 5 gives
        // now + 300,000 ms.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + snoozeMinutes * DateUtils.MINUTE_IN_MILLIS, snoozeIntent);
        // finish leads to onDestroy, which stops the ringtone.
        finish();
    }
}
