/*
 * Robolectric tests that start Starting_Activity from its launcher intent, tap through to the
 * settings page, then go into each screen that page opens and check what every tap writes to the
 * "settings" shared preferences and which drawable each toggle then shows. openSettings builds the
 * main activity and empties the queue of started intents. open and next then pop that queue,
 * assert the expected class and build that activity from the popped intent, so a test can reach
 * screens only in the order the app starts them. The main looper is paused, so idle() follows
 * every click or launch that posts work. Tests that change a setting in a sub-screen pause and
 * resume the kept main controller before they check the page again.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.provider.CallLog;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import moreapps.MoreAppsServer;

/**
 * The settings page (Starting_Activity's page 4) and the screens it opens, each reached the way
 * the app reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Holds the icon PNG and the JSON list that the More Apps test serves; JUnit deletes the
     * folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Application app;
    /**
     * Set by openSettings and kept so a test can pause and resume the main screen after a
     * sub-screen has changed settings, or read its missed-call badge.
     */
    ActivityController<Starting_Activity> main;

    @Before
    public void setUp() {
        DeviceHost.install();
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is in place before any test launches the main
        // screen and reads it.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("first_screen", false).commit();
    }

    /**
     * getSharedPreferences hands back the same cached instance the app's screens write through, so
     * each call sees their writes at once.
     */
    SharedPreferences settings() {
        return app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Launches the main screen and taps the settings button of the bottom bar. */
    SettingsFragment openSettings() {
        // setup() takes the activity through create, start and resume with the same MAIN/LAUNCHER
        // intent a home screen would send.
        main = Robolectric.buildActivity(Starting_Activity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, Starting_Activity.class)).setup();
        idle();
        main.get().findViewById(R.id.setting).performClick();
        idle();
        // getNextStartedActivity removes one intent per call, so the empty loop ends once the
        // queue is drained.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what the launch started, so each test sees only its own screens
        }
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // position 4 finds the settings page; the result is null if the adapter has not created
        // that page yet.
        return (SettingsFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage + ":4");
    }

    /** Taps a row of the settings page and builds the screen it started. */
    <T extends Activity> T open(SettingsFragment page, int rowId, Class<T> screen) {
        // performClick runs the row's listener on this thread; next then checks that the listener
        // started the expected screen.
        page.getView().findViewById(rowId).performClick();
        return next(screen);
    }

    <T extends Activity> T next(Class<T> screen) {
        // Pops the oldest intent started since the last pop; if nothing was started it is null,
        // and the next line fails with a NullPointerException rather than an assertion message.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent the app sent, so extras such as the child
        // lock's "temppassword" reach it just as they would on a phone.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task already due on the paused main looper; tasks posted with a delay stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void assertImage(String drawable, View view) {
        int id = app.getResources().getIdentifier(drawable, "drawable", app.getPackageName());
        // Drawables inflated from the same resource normally share its cached ConstantState, so
        // equal states mean the view shows that resource; the drawable name doubles as the failure
        // message.
        assertEquals(drawable, app.getDrawable(id).getConstantState(), ((ImageView) view).getDrawable().getConstantState());
    }

    void tap(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Each toggle flips its flag and its image; the screen toggles and the id toggles keep their rules. */
    @Test
    public void togglesSaveTheirFlagsAndShowTheirImages() {
        SettingsFragment page = openSettings();
        View v = page.getView();
        // keys and buttons pair by index, so both arrays must keep the same order and length.
        String[] keys = {"offonfullscreenid", "offonoutgoing", "hideid", "blockid", "keypadsound", "display_by_lastname"};
        int[] buttons = {R.id.fullscreenidbtn, R.id.cb_incoming_call, R.id.hideidbutton, R.id.blockidbutoon, R.id.touchsoundbtn, R.id.display_contacts_by_btn};
        for (int i = 0; i < keys.length; i++) {
            // Two taps per toggle check both directions and leave each flag as it started.
            for (int n = 0; n < 2; n++) {
                // An absent key reads as true here; the assertion then uses before as its default,
                // so a tap that writes nothing would read back true and fail against the expected
                // false.
                boolean before = settings().getBoolean(keys[i], true);
                tap(v, buttons[i]);
                assertEquals(keys[i], !before, settings().getBoolean(keys[i], before));
                // display by last name shows the reverse image
                assertImage(!before ^ keys[i].equals("display_by_lastname") ? "button_on" : "button_off", v.findViewById(buttons[i]));
            }
        }

        // call-received on brings incoming with it (both start off from Android 7); incoming off takes it away
        assertFalse(settings().getBoolean("offonincoming", true));
        // From both off, one tap on call-received must set call-received and incoming and redraw
        // both buttons on.
        tap(v, R.id.callreceivedbtn);
        assertTrue(settings().getBoolean("offoncallreceived", false));
        assertTrue(settings().getBoolean("offonincoming", false));
        assertImage("button_on", v.findViewById(R.id.offonbtn));
        assertImage("button_on", v.findViewById(R.id.callreceivedbtn));
        // Tapping incoming off must clear call-received as well.
        tap(v, R.id.offonbtn);
        assertFalse(settings().getBoolean("offonincoming", true));
        assertFalse(settings().getBoolean("offoncallreceived", true));
        assertImage("button_off", v.findViewById(R.id.offonbtn));
        assertImage("button_off", v.findViewById(R.id.callreceivedbtn));

        // hiding all ids turns hiding the caller id on too
        if (settings().getBoolean("hideallid", true)) {
            // Tapped only when the flag reads true (an absent key counts as true), so hide-all is
            // off before the real check whatever earlier taps left.
            tap(v, R.id.hideallidbtn);
        }
        assertFalse(settings().getBoolean("hideallid", true));
        assertImage("button_off", v.findViewById(R.id.hideallidbtn));
        if (settings().getBoolean("hideid", true)) {
            // hideid is forced off too, so the assertions below prove that hide-all switched it on
            // rather than finding it already on.
            tap(v, R.id.hideidbutton);
        }
        tap(v, R.id.hideallidbtn);
        assertTrue(settings().getBoolean("hideallid", false));
        assertTrue(settings().getBoolean("hideid", false));
        assertImage("button_on", v.findViewById(R.id.hideallidbtn));
        assertImage("button_on", v.findViewById(R.id.hideidbutton));
    }

    /** A passcode is set and confirmed; an outgoing call then waits for it: wrong is refused, right places the call. */
    @Test
    public void childLockSetsAPasscodeAndChecksIt() {
        Lockdetail lock = open(openSettings(), R.id.childlock, Lockdetail.class);
        tap(lock.getWindow().getDecorView(), R.id.set_passcode);
        // The first passcode screen takes the new code and starts a second Childlock that carries
        // it as the "temppassword" extra checked below.
        type(next(Childlock.class), "1234");
        Childlock confirm = next(Childlock.class);
        assertEquals("1234", confirm.getIntent().getStringExtra("temppassword"));
        // A mismatched confirmation must leave no password stored; the right one then stores it,
        // turns the lock on and returns to Starting_Activity.
        type(confirm, "1243");
        assertEquals("Passcode and Confirm passcode must Match", ShadowToast.getTextOfLatestToast());
        assertNull(settings().getString("ChildLock_password", null));
        type(confirm, "1234");
        assertEquals("1234", settings().getString("ChildLock_password", null));
        assertTrue(settings().getBoolean("childlock", false));
        assertEquals(Starting_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the phone places a call: the lock holds it and asks for the passcode
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5551234");
        // The broadcast goes out as the phone sends an outgoing call; idle() lets it be delivered
        // and the Childlock it starts land in the queue.
        app.sendOrderedBroadcast(call, null);
        idle();
        Childlock enter = next(Childlock.class);
        type(enter, "9999");
        assertEquals("Wrong Passcode! Try again.", ShadowToast.getTextOfLatestToast());
        // A wrong code clears the input field and keeps the screen open, so the user can type
        // again.
        assertEquals("", enter.passcodeInput.getText().toString());
        assertFalse(enter.isFinishing());
        type(enter, "1234");
        assertTrue(enter.isFinishing());
        // The right code finishes the screen and places the held number as an ACTION_CALL with a
        // tel: URI.
        Intent placed = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, placed.getAction());
        assertEquals("tel:5551234", placed.getDataString());
    }

    /**
     * Finds each key by a view tag equal to its digit character, so the keypad's buttons must be
     * tagged "0" to "9"; a missing tag gives null and a NullPointerException. idle() runs once
     * after the last digit so its toast or next screen can be seen.
     */
    static void type(Childlock pad, String digits) {
        View root = pad.getWindow().getDecorView();
        for (char digit : digits.toCharArray()) {
            root.findViewWithTag(String.valueOf(digit)).performClick();
        }
        idle();
    }

    @Test
    public void dualSimSwitchAndOneDefaultSim() {
        DualSimSetupActivity sim = open(openSettings(), R.id.simmanagement, DualSimSetupActivity.class);
        View v = sim.getWindow().getDecorView();
        tap(v, R.id.dual_sim_switch);
        assertTrue(settings().getBoolean("offondualsimservice", false));
        assertImage("button_on", v.findViewById(R.id.dual_sim_switch));
        // Tapping SIM 2 and then SIM 1 shows that the rows act as one radio group: the last tap
        // wins and the other choices are cleared.
        tap(v, R.id.sim2_row);
        tap(v, R.id.sim1_row);
        assertTrue(settings().getBoolean("offonsim1", false));
        assertFalse(settings().getBoolean("offonsim2", true));
        assertFalse(settings().getBoolean("offonalwaysask", true));
        assertImage("radiobtnon", v.findViewById(R.id.sim1_radio));
        assertImage("radiobtnoff", v.findViewById(R.id.sim2_radio));
        assertImage("radiobtnoff", v.findViewById(R.id.always_ask_radio));
        // Turning dual SIM off must clear its flag and its image again.
        tap(v, R.id.dual_sim_switch);
        assertFalse(settings().getBoolean("offondualsimservice", true));
        assertImage("button_off", v.findViewById(R.id.dual_sim_switch));
    }

    @Test
    public void screenDelayShowsAndSavesTheDelays() {
        ScreenDelayActivity delay = open(openSettings(), R.id.screendelay_for_7, ScreenDelayActivity.class);
        SeekBar outgoing = (SeekBar) delay.findViewById(R.id.outgoing_delay_bar);
        // The defaults 600 and 200 match a fresh preferences file only if the screen shows those
        // same defaults.
        assertEquals(settings().getInt("outgoingdelay", 600), outgoing.getProgress());
        assertEquals(settings().getInt("incomingdelay", 200) + " ms", ((TextView) delay.findViewById(R.id.incoming_delay_value)).getText().toString());
        // setProgress from code still calls onProgressChanged (with fromUser false), and the
        // asserts below show that the screen saves in that case too; the bar's max must be at
        // least 1500 or the value is clamped.
        outgoing.setProgress(1500);
        ((SeekBar) delay.findViewById(R.id.incoming_delay_bar)).setProgress(0);
        assertEquals(1500, settings().getInt("outgoingdelay", -1));
        assertEquals(0, settings().getInt("incomingdelay", -1));
        assertEquals("1500 ms", ((TextView) delay.findViewById(R.id.outgoing_delay_value)).getText().toString());
    }

    /** The chosen effect is stored and the main pager turns pages with it when the user comes back. */
    @Test
    public void transitionEffectChoiceReachesThePager() {
        SelectTransitionEffect effect = open(openSettings(), R.id.effect, SelectTransitionEffect.class);
        RadioGroup group = (RadioGroup) effect.findViewById(R.id.effect_group);
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        assertEquals(1, settings().getInt("transition_effect", 0));

        // The resume lets Starting_Activity pick up the stored effect; a fresh transformer built
        // from it must then set a page at position 0.25 to alpha 0.75, which is 1 - 0.25.
        main.pause().resume();
        View page = new View(main.get());
        new StartingPageTransformer(main.get()).transformPage(page, 0.25f);
        assertEquals(0.75f, page.getAlpha(), 0.001f);
    }

    /** Real Caller ID turns the incoming and call-received screens off, and settings shows it on return. */
    @Test
    public void realCallerIdTurnsTheIncomingScreensOff() {
        SettingsFragment page = openSettings();
        Real_Caller_Id realId = open(page, R.id.real_caller_id, Real_Caller_Id.class);
        // One tap on the service button turns it on and must clear both incoming-screen flags.
        tap(realId.getWindow().getDecorView(), R.id.real_id_service_button);
        assertTrue(settings().getBoolean("real_id_service", false));
        assertFalse(settings().getBoolean("offonincoming", true));
        assertFalse(settings().getBoolean("offoncallreceived", true));
        assertImage("button_on", realId.findViewById(R.id.real_id_service_button));

        main.pause().resume();
        // page is the same fragment that openSettings returned, so after the resume its view must
        // show both buttons off.
        View v = page.getView();
        assertImage("button_off", v.findViewById(R.id.offonbtn));
        assertImage("button_off", v.findViewById(R.id.callreceivedbtn));
        // the first tap on call-received turns it (and incoming) on again
        tap(v, R.id.callreceivedbtn);
        assertTrue(settings().getBoolean("offoncallreceived", false));
        assertTrue(settings().getBoolean("offonincoming", false));
    }

    /** More Apps lists what the list server returns, leaving out this app, with each entry's icon and link. */
    @Test
    public void moreAppsListsTheServersAppsButThisOne() throws Exception {
        // An 8x8 PNG gives the icon URL an image that decodes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", folder.newFile("icon.png"));
        File json = folder.newFile("moreapps.json");
        // 0 is passed as the port, so the address is read back from the running server.
        HttpServer server = MoreAppsServer.start(0, json);
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Three entries go out in this order; with this app's own package dropped, "Clock" must
        // come back second of the two.
        Files.write(json.toPath(), ("{\"Application\":[" + entry("Notes", "com.example.notes", address) + ","
                + entry("This app", app.getPackageName(), address) + "," + entry("Clock", "com.example.clock", address)
                + "]}").getBytes(StandardCharsets.UTF_8));
        try {
            // Committed before the screen opens, so the list is fetched from the local server.
            settings().edit().putString("more_apps_url", address + "moreapps").commit();
            MoreApps moreApps = open(openSettings(), R.id.moreapp, MoreApps.class);
            ListView list = (ListView) moreApps.findViewById(R.id.listview);
            // The list loads away from the main thread, so this polls up to 100 times at 50 ms (5
            // s), idling each time so posted results land; if the adapter is still null, the count
            // check fails with a NullPointerException.
            for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals(2, list.getAdapter().getCount());
            // A null convertView makes the adapter inflate a fresh row for the second entry.
            View row = list.getAdapter().getView(1, null, list);
            assertEquals("Clock", ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals("About Clock", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
            ImageView icon = (ImageView) row.findViewById(R.id.icon);
            for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
                Thread.sleep(50);
                idle();
            }
            assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
            // Clicking the row must start an intent whose data is that entry's link.
            row.performClick();
            assertEquals("https://example.com/com.example.clock", shadowOf(app).getNextStartedActivity().getDataString());
        } finally {
            // The server is stopped even when an assertion fails, with no wait for requests still
            // open.
            server.stop(0);
        }
    }

    static String entry(String name, String pkg, String address) {
        return "{\"name\":\"" + name + "\",\"subtitle\":\"About " + name + "\",\"package\":\"" + pkg
                + "\",\"link\":\"https://example.com/" + pkg + "\",\"icon\":\"" + address + "icon.png\"}";
    }

    @Test
    public void smsTextsAreSavedAndShownAgain() {
        SettingsFragment page = openSettings();
        SmsActivity sms = open(page, R.id.SetSMS_btn_sendSMS, SmsActivity.class);
        EditText first = sms.smsTexts[0];
        // Until a text is saved, the first field shows the first of quick_reply_texts.
        assertEquals(app.getResources().getStringArray(R.array.quick_reply_texts)[0], first.getText().toString());
        // The padding checks that the text is trimmed before it is stored as "sms0".
        first.setText("  Call you back  ");
        tap(sms.getWindow().getDecorView(), R.id.sms_save);
        assertEquals("Call you back", settings().getString("sms0", null));
        assertEquals(app.getString(R.string.sms_saved), ShadowToast.getTextOfLatestToast());
        // Reopening from the same page builds a new SmsActivity, which must read "sms0" back.
        assertEquals("Call you back", open(page, R.id.SetSMS_btn_sendSMS, SmsActivity.class).smsTexts[0].getText().toString());
    }

    /** A missed-call notification counts for the badge; opening Recents sends the commands that reset the count and mark the calls read. */
    @Test
    public void missedCallNotificationCountsForTheBadgeUntilRecentsOpens() {
        // Puts one missed call in the call log; it is the row the query at the end must find read.
        DeviceHost.addCall("5550001", CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0);
        // The setting lists enabled listeners as "package/class", so this marks
        // NotificationService as enabled.
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
        // The count is static and may outlive another test in the same class loader, so it starts
        // from 0 here.
        NotificationService.missedCallCount = 0;
        // setupService builds the service and runs onCreate; the notifications are then handed to
        // it directly.
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // another app's notification and the phone's ongoing call don't count; the phone's missed call does
        service.onNotificationPosted(posted("com.example.chat", new Notification.Builder(app).build()));
        service.onNotificationPosted(posted("com.android.server.telecom", new Notification.Builder(app).setOngoing(true).build()));
        service.onNotificationPosted(posted("com.android.server.telecom", new Notification.Builder(app).setContentTitle("Missed call").build()));
        // Of the three posts only the phone's missed call counts, giving 1.
        assertEquals(1, app.getSharedPreferences("missedcall_counter", 0).getInt("number_missed_call", 0));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The app's own notification with id 9999 must be showing.
        assertNotNull(shadowOf(manager).getNotification(9999));

        openSettings();
        assertEquals("1", main.get().missedCallBadge.getText().toString());
        assertEquals(View.VISIBLE, main.get().missedCallBadge.getVisibility());

        // Opening Recents must reset the count, cancel notification 9999 and mark the logged call
        // as not new and read.
        main.get().findViewById(R.id.recent).performClick();
        idle();
        assertEquals(0, app.getSharedPreferences("missedcall_counter", 0).getInt("number_missed_call", -1));
        assertNull(shadowOf(manager).getNotification(9999));
        Cursor calls = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"new", "is_read"}, null, null, null);
        assertTrue(calls.moveToFirst());
        assertEquals(0, calls.getInt(0));
        assertEquals(1, calls.getInt(1));
        calls.close();
    }

    static StatusBarNotification posted(String pkg, Notification notification) {
        // The package is passed as both package and op package, since the service tells
        // notifications apart by package.
        return new StatusBarNotification(pkg, pkg, 1, "tag", 1001, 0, 0, notification, Process.myUserHandle(), System.currentTimeMillis());
    }
}
