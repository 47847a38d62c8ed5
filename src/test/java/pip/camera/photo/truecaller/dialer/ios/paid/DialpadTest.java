/*
 * Opens Starting_Activity on the dialpad page with three contacts already stored. It presses and
 * holds real buttons, then checks the number and name fields, the call intent, speed dial and the
 * add-contact popup. Every press or hold advances the main looper by a second, so posted and
 * delayed work finishes before the fields are read. Contacts are added in setUp, before the
 * activity exists, so the index built at start already holds them.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** The dialpad as the app opens on it: page 3 of the main screen, past the first-run intro. */
@RunWith(RobolectricTestRunner.class)
public class DialpadTest {

    /**
     * Set by open; the press, hold and field helpers look up their views in activity.
     */
    private ActivityController<Starting_Activity> controller;
    private Starting_Activity activity;

    @Before
    public void setUp() {
        DeviceHost.install();
        // The contact index loads on the calling thread here; its result still arrives by the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A false first_screen takes the start past the intro, straight to the main screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("first_screen", false).commit();
        // Ann, Bob and Cody all begin with letters on key 2, so pressing 2 alone matches all three
        // and the order of the matches can be stepped through.
        DeviceHost.addContact("Ann Lee", "555-0100");
        DeviceHost.addContact("Bob Cox", "555-0126");
        DeviceHost.addContact("Cody Bell", "555-0187");
    }

    private void open() {
        controller = Robolectric.buildActivity(Starting_Activity.class).setup();
        activity = controller.get();
        idle();
        // With no GoTo extra, the activity is expected to open on page 3, the dialpad.
        assertEquals(3, Starting_Activity.viewPager.getCurrentItem());
    }

    private static void idle() {
        // Advancing the clock a full second also runs work posted with a delay, not only tasks
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void press(int id) {
        // performClick returns false when the view has no click listener, so this catches an
        // unwired id.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private void hold(int id) {
        // Unlike press, the long-click result is not checked.
        activity.findViewById(id).performLongClick();
        idle();
    }

    private String number() {
        return ((TextView) activity.findViewById(R.id.numberTextView)).getText().toString();
    }

    private String name() {
        return ((TextView) activity.findViewById(R.id.nameTextView)).getText().toString();
    }

    @Test
    public void typingDigitsShowsTheFirstT9MatchsName() {
        open();
        // T9 trace: "Cox" is C=2, o=6, x=9, so "269" matches only Bob Cox; "Ann" gives 266 and
        // "Cody" gives 2639.
        press(R.id.button2);
        press(R.id.button6);
        press(R.id.button9);
        assertEquals("269", number());
        assertEquals("Bob Cox", name());
    }

    @Test
    public void tappingTheNumberStepsThroughTheMatchesAndHoldingStepsBack() {
        open();
        press(R.id.button2);
        assertEquals("Ann Lee", name());
        // Tapping the number area loads the current match's number; the first tap keeps Ann Lee
        // and shows her number.
        press(R.id.numberTextContainer);
        assertEquals("Ann Lee", name());
        assertEquals("555-0100", number());
        press(R.id.numberTextContainer);
        assertEquals("Bob Cox", name());
        assertEquals("555-0126", number());
        press(R.id.numberTextContainer);
        assertEquals("Cody Bell", name());
        // After the last match the next tap wraps round to the first; holding steps back, here
        // from Ann Lee to Cody Bell.
        press(R.id.numberTextContainer);
        assertEquals("Ann Lee", name());
        hold(R.id.numberTextContainer);
        assertEquals("Cody Bell", name());
        press(R.id.numberTextContainer);
        assertEquals("Ann Lee", name());
    }

    @Test
    public void backspaceDeletesTheLastDigitAndHoldingClearEmptiesTheField() {
        open();
        press(R.id.button2);
        press(R.id.button6);
        press(R.id.button9);
        // Backspace trace: "26" matches Ann (266), Bob (262) and Cody (263), and the first match,
        // Ann Lee, is shown.
        press(R.id.buttonC);
        assertEquals("26", number());
        assertEquals("Ann Lee", name());
        // Holding C clears the number and the name together.
        hold(R.id.buttonC);
        assertEquals("", number());
        assertEquals("", name());
    }

    @Test
    public void callButtonCallsTheTypedNumberThenRecallsItOnAnEmptyField() {
        open();
        // These presses type 5550126, Bob Cox's number without its dash.
        for (int id : new int[]{R.id.button5, R.id.button5, R.id.button5, R.id.button0, R.id.button1,
                R.id.button2, R.id.button6}) {
            press(id);
        }
        // The call goes out as ACTION_CALL with the typed digits, and the field is emptied
        // afterwards.
        press(R.id.buttonCall);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550126", call.getDataString());
        assertEquals("", number());

        // On an empty field the call button starts no call. It restores the last dialled number
        // and looks its name up again.
        press(R.id.buttonCall);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("5550126", number());
        assertEquals("Bob Cox", name());
    }

    @Test
    public void holdingADigitLoadsItsSpeedDialNumber() {
        // Key 3's speed-dial number is stored in speeddialpref under "3" before the activity
        // opens.
        activityPrefs("speeddialpref").edit().putString("3", "555-0187").commit();
        open();
        hold(R.id.button3);
        assertEquals("555-0187", number());
        assertEquals("Cody Bell", name());

        // Key 4 has no entry, so holding it only shows a toast.
        hold(R.id.button4);
        assertEquals("Tap & Hold # to Setup Speed Dial", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addButtonOpensTheNewContactScreenWithAnUnknownNumberOnly() {
        open();
        press(R.id.button2);
        // Tapping the number loads Ann Lee's number, a known contact, so Add opens no popup.
        press(R.id.numberTextContainer);
        press(R.id.buttonAdd);
        assertNull(ShadowDialog.getLatestDialog());

        // After clearing, "77" matches no contact, so Add shows the popup. Its create button
        // starts AddNewContactActivity with the number as an extra.
        hold(R.id.buttonC);
        press(R.id.button7);
        press(R.id.button7);
        press(R.id.buttonAdd);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(popup.findViewById(R.id.createcontact).performClick());
        idle();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewContactActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("77", create.getStringExtra("number"));
    }

    @Test
    public void aCallLogUriOpeningTheAppLeavesTheNumberFieldEmpty() {
        // The app is opened by a call-log view intent. After switching to the dial tab, the number
        // field must stay empty, so the intent's URI is never read as a number.
        Intent calls = new Intent(Intent.ACTION_VIEW).setDataAndType(CallLog.Calls.CONTENT_URI, CallLog.Calls.CONTENT_TYPE);
        activity = Robolectric.buildActivity(Starting_Activity.class,
                calls.setClass(RuntimeEnvironment.getApplication(), Starting_Activity.class)).setup().get();
        idle();
        press(R.id.dial);
        assertEquals("", number());
    }

    /**
     * Opens the named preferences file on the application context.
     */
    private static android.content.SharedPreferences activityPrefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
