/*
 * Robolectric tests drive the app's call screens through the broadcasts and system services a
 * phone would use, then check which activity the app starts and what it shows. PhoneLine shadows
 * TelecomManager and is registered through @Config. It counts end and answer requests and moves
 * the shadow TelephonyManager's call state, so screens that listen for state changes react as they
 * would on a device. The ring and dial helpers send the phone-state broadcast and the ordered
 * outgoing-call broadcast, then idle the main looper. Keys in the "settings" preferences turn each
 * feature on or off, and setUp restores them before every test.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelecomManager;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The call screens as the phone's call broadcasts open them, the quick-reply SMS, blocking, the
 * caller-id and child-lock flags, and the contact reminder's alarm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallScreensTest.PhoneLine.class)
public class CallScreensTest {

    /**
     * The phone's telecom service: counts the calls the app ends and answers, and moves the call
     * state as the phone does (ended: idle, answered: off-hook).
     */
    @Implements(TelecomManager.class)
    public static class PhoneLine extends ShadowTelecomManager {
        /**
         * These counters are static because Robolectric creates the shadow instance itself, so
         * tests read them through the class; setUp zeroes them or counts would carry over from
         * earlier tests.
         */
        static int ended, answered;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            // Moving to idle lets the screens' state listeners see the call end, just as when the
            // phone itself hangs up.
            callState(TelephonyManager.CALL_STATE_IDLE, null);
            return true;
        }

        @Implementation
        @Override
        protected void acceptRingingCall() {
            answered++;
            // Answering puts the line off-hook, which is the state the call-received screen
            // expects while the call lasts.
            callState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        }
    }

    /** The phone's call state, which the screens' listeners follow. */
    static void callState(int state, String number) {
        // The shadow's setCallState informs the listeners registered for call state; number is
        // null for idle and off-hook, as only ringing carries one.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(state, number);
    }

    Application app;

    @Before
    public void setUp() {
        // Runs before the application is fetched or any preference is written.
        DeviceHost.install();
        app = RuntimeEnvironment.getApplication();
        PhoneLine.ended = 0;
        PhoneLine.answered = 0;
        // Baseline for every test: caller screens are on for incoming, outgoing and received
        // calls, and hiding all caller ids is off; tests overwrite single keys as they need.
        settings().putBoolean("offonincoming", true).putBoolean("offonoutgoing", true)
                .putBoolean("offoncallreceived", true).putBoolean("hideallid", false).commit();
    }

    /**
     * Returns a new editor each time, so callers chain their puts and must call commit themselves;
     * nothing is written otherwise.
     */
    SharedPreferences.Editor settings() {
        return app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
    }

    /** A call rings and the phone sends PHONE_STATE; returns what the app starts. */
    Intent ring(String number) {
        // The call state is set before the broadcast so a receiver that asks TelephonyManager sees
        // ringing, matching the extra it is given.
        callState(TelephonyManager.CALL_STATE_RINGING, number);
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        // Runs everything the receiver posted, including tasks delayed up to 500 ms, before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Gives null when the app started nothing, for example with the incoming screen turned off
        // or a blocked number; reading the intent also removes it from the queue.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The phone's ordered NEW_OUTGOING_CALL broadcast; returns the number the call goes on with,
     * and the phone places the call unless the app cancelled it.
     */
    String dial(String number) {
        // A one-slot array lets the anonymous final receiver hand its result back out.
        final String[] result = new String[1];
        // The initial result data is the dialed number, and the app's receiver runs first in the
        // order; the final receiver reads whatever the app left, which is null when the call was
        // held.
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number),
                null, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        result[0] = getResultData();
                    }
                }, null, Activity.RESULT_OK, number, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Only a call that went on leaves the line off-hook; a held call leaves the state
        // untouched.
        if (result[0] != null) {
            callState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        }
        // The longer idle of 600 ms covers delayed work the app posts after the call starts, such
        // as opening its outgoing screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return result[0];
    }

    IncomingCallerScreen incoming(String number) {
        Intent started = ring(number);
        // Throws a NullPointerException rather than failing cleanly if ring started nothing.
        assertEquals(IncomingCallerScreen.class.getName(), started.getComponent().getClassName());
        // The screen is built from the exact intent the app started, so its extras reach it.
        return Robolectric.buildActivity(IncomingCallerScreen.class, started).setup().get();
    }

    /** The contact's detail screen, as the contacts list opens it. */
    static Activity contactDetail(long id) {
        // The data URI is the contact's content URI with the id appended; for id 7 it ends in
        // "/7".
        return Robolectric.buildActivity(ContactDetailActivity.class,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + id))
                        .putExtra("backlabel", "Contacts")).setup().get();
    }

    static String text(View root, int id) {
        // Assumes the view with that id is a TextView; any other view throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ringingCallOpensIncomingScreenWithTheContactsName() {
        // The contact is saved as "555-0100" but rings as "5550100", so the name lookup has to
        // match across the dash.
        DeviceHost.addContact("Ann Lee", "555-0100");
        IncomingCallerScreen screen = incoming("5550100");
        assertEquals("Ann Lee", text(screen.overlayView, R.id.incoming_name));
        assertEquals("5550100", text(screen.overlayView, R.id.incoming_number));
        // The screen draws an overlay view that must be attached to a window, not merely inflated.
        assertTrue(screen.overlayView.isAttachedToWindow());

        // From API 29 the state also comes without the number: that one opens nothing.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A ringing state that carries no number must start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        settings().putBoolean("offonincoming", false).commit();
        // With the incoming screen switched off, the same call starts no activity.
        assertNull(ring("5550100"));
    }

    @Test
    public void rejectEndsTheCallAndClosesTheScreen() {
        IncomingCallerScreen screen = incoming("5550100");
        // A number with no matching contact is shown as "Unknown".
        assertEquals("Unknown", text(screen.overlayView, R.id.incoming_name));
        screen.overlayView.findViewById(R.id.incoming_reject).performClick();
        assertEquals(1, PhoneLine.ended);
        // Finishing is flagged at once, but the overlay is only detached after the looper runs
        // pending work, hence the idle before the next check.
        assertTrue(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.overlayView.isAttachedToWindow());
    }

    @Test
    public void replyMenuSendsTheChosenTextToTheCaller() {
        IncomingCallerScreen screen = incoming("5550100");
        screen.replyButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly; item 1 is the second entry, which carries the
        // text checked below.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5550100", sms.getDestinationAddress());
        assertEquals("I'm on my way.", sms.getText());
        // Sending the reply also ends the call and closes the screen.
        assertEquals(1, PhoneLine.ended);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void textsSavedInSmsActivityAppearInTheReplyMenu() {
        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class).setup().get();
        // The third text field (index 2) becomes menu item 2; item 1 keeps its text, which shows
        // that saving touches only the edited slot.
        sms.smsTexts[2].setText("Driving, call you soon");
        sms.findViewById(R.id.sms_save).performClick();

        incoming("5550100").replyButton.performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals("Driving, call you soon", menu.getItem(2).getTitle().toString());
        assertEquals("I'm on my way.", menu.getItem(1).getTitle().toString());
    }

    @Test
    public void outgoingCallOpensOutgoingScreenWhereMuteAndSpeakerToggleTheAudio() {
        DeviceHost.addContact("Bo Chan", "555-0199");
        // The number comes back unchanged, so the app let the call go on.
        assertEquals("5550199", dial("5550199"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OutgoingCallerScreen.class.getName(), started.getComponent().getClassName());
        OutgoingCallerScreen screen = Robolectric.buildActivity(OutgoingCallerScreen.class, started).setup().get();
        // The contact saved as "555-0199" is found from the dialed "5550199".
        assertEquals("Bo Chan", text(screen.getWindow().getDecorView(), R.id.outgoing_name));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Each button toggles: the first click turns the setting on and the second turns it off,
        // read back from the AudioManager.
        screen.muteButton.performClick();
        assertTrue(audio.isMicrophoneMute());
        screen.muteButton.performClick();
        assertFalse(audio.isMicrophoneMute());
        screen.speakerButton.performClick();
        assertTrue(audio.isSpeakerphoneOn());
        screen.speakerButton.performClick();
        assertFalse(audio.isSpeakerphoneOn());
    }

    @Test
    public void callGoingIdleClosesEachScreen() {
        IncomingCallerScreen incoming = incoming("5550100");
        // There is no idle before the check, so the listener has to finish the screen within the
        // state change itself.
        callState(TelephonyManager.CALL_STATE_IDLE, null);
        assertTrue(incoming.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(incoming.overlayView.isAttachedToWindow());

        // Accepting opens the call-received screen, which closes when the call ends.
        incoming = incoming("5550100");
        incoming.overlayView.findViewById(R.id.incoming_accept).performClick();
        assertEquals(1, PhoneLine.answered);
        // The call-received screen is started by the incoming activity, so it is read from that
        // activity's shadow, not the application's.
        Intent started = shadowOf(incoming).getNextStartedActivity();
        assertEquals(CallReceivedScreen.class.getName(), started.getComponent().getClassName());
        CallReceivedScreen received = Robolectric.buildActivity(CallReceivedScreen.class, started).setup().get();
        assertFalse(received.isFinishing());
        callState(TelephonyManager.CALL_STATE_IDLE, null);
        assertTrue(received.isFinishing());

        // dial also puts the line off-hook, so the outgoing screen starts during a live call and
        // can see it go idle.
        dial("5550199");
        OutgoingCallerScreen outgoing = Robolectric.buildActivity(OutgoingCallerScreen.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertFalse(outgoing.isFinishing());
        callState(TelephonyManager.CALL_STATE_IDLE, null);
        assertTrue(outgoing.isFinishing());
    }

    @Test
    public void blockedNumbersCallIsEndedWhileBlockingIsOn() {
        Activity detail = contactDetail(DeviceHost.addContact("Ann Lee", "555-0100"));
        // Blocking the contact on its detail screen marks its number; "blockid" below is the
        // switch that makes marked numbers count.
        detail.findViewById(R.id.blockContactTextView).performClick();
        settings().putBoolean("blockid", true).commit();
        // A blocked call starts no screen and is ended through PhoneLine.endCall.
        assertNull(ring("5550100"));
        assertEquals(1, PhoneLine.ended);

        settings().putBoolean("blockid", false).commit();
        assertEquals(IncomingCallerScreen.class.getName(), ring("5550100").getComponent().getClassName());
        // The count stays at 1, so with blocking off the same number rings through without being
        // ended.
        assertEquals(1, PhoneLine.ended);
    }

    @Test
    public void hideFlagsHideTheCallersNameAndNumber() {
        Activity detail = contactDetail(DeviceHost.addContact("Ann Lee", "555-0100"));
        // "hideallid" hides every caller: the name becomes "Private number" and the number is
        // blank.
        settings().putBoolean("hideallid", true).commit();
        IncomingCallerScreen screen = incoming("5550100");
        assertEquals("Private number", text(screen.overlayView, R.id.incoming_name));
        assertEquals("", text(screen.overlayView, R.id.incoming_number));

        settings().putBoolean("hideallid", false).putBoolean("hideid", true).commit();
        // "hideid" alone hides nothing until the contact is marked; the default true makes a
        // missing extra fail the check.
        assertFalse(ring("5550100").getBooleanExtra("hide", true));
        detail.findViewById(R.id.hideContactTextView).performClick();
        // Once the contact is marked, the started intent carries hide=true; here the default is
        // false, for the same reason.
        assertTrue(ring("5550100").getBooleanExtra("hide", false));
        settings().putBoolean("hideid", false).commit();
        // Turning "hideid" off clears the extra even though the contact stays marked.
        assertFalse(ring("5550100").getBooleanExtra("hide", true));
    }

    @Test
    public void childLockHoldsAnOutgoingCallUntilThePasscodeIsEntered() {
        settings().putBoolean("childlock", true).putString("ChildLock_password", "1234").commit();
        // With the child lock on, the app cancels the outgoing call and the number comes back
        // null.
        assertNull(dial("5550199"));
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(Childlock.class.getName(), lock.getComponent().getClassName());
        Childlock childlock = Robolectric.buildActivity(Childlock.class, lock).setup().get();
        // Only the text is set, with no button press, so the lock screen must react to the
        // matching passcode as it is typed.
        childlock.passcodeInput.setText("1234");
        // The lock screen places the held call itself with ACTION_CALL on a tel: URI.
        Intent call = shadowOf(childlock).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550199", call.getDataString());

        // The call placed after the passcode goes through; the next one is held again.
        assertEquals("5550199", dial("5550199"));
        assertEquals(OutgoingCallerScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(dial("5550199"));
    }

    @Test
    public void reminderAlarmOpensThePopupForTheContactAndSnoozeSetsANewAlarm() {
        // The helper returns tomorrow's date; the alarm's time comes from the time picker, set to
        // 9:30.
        Calendar tomorrow = setReminderTomorrowAt930(contactDetail(DeviceHost.addContact("Ann Lee", "555-0100")));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // peek leaves the alarm queued so it can still be fired below.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Fields are compared in the default time zone, the same one the picker used.
        assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), at.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        // Firing sends the alarm's pending intent; the idle lets the receiver run and start the
        // popup.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Reminder_popup.class.getName(), started.getComponent().getClassName());
        Reminder_popup popup = Robolectric.buildActivity(Reminder_popup.class, started).setup().get();
        assertEquals("Ann Lee", text(popup.getWindow().getDecorView(), R.id.reminder_name));
        // The popup shows the number in its stored form, with the dash.
        assertEquals("555-0100", text(popup.getWindow().getDecorView(), R.id.reminder_number));

        popup.findViewById(R.id.reminder_snooze).performClick();
        AlertDialog snooze = (AlertDialog) ShadowDialog.getLatestDialog();
        // now is read before the click so the new alarm cannot be earlier than the expected time
        // by more than the tolerance.
        long now = System.currentTimeMillis();
        // Item 1 is the snooze choice that the check below expects to be 10 minutes away.
        shadowOf(snooze).clickOnItem(1);
        alarm = alarms.getNextScheduledAlarm();
        // With now at 1,000,000 ms the expected trigger is 1,600,000 ms, and 5 seconds of slack
        // absorbs the time the click takes.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - (now + 10 * 60000L)) < 5000);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void eachContactsReminderHasItsOwnAlarmAndRemovingOneLeavesTheOther() {
        Activity detail = contactDetail(DeviceHost.addContact("Ann Lee", "555-0100"));
        setReminderTomorrowAt930(detail);
        setReminderTomorrowAt930(contactDetail(DeviceHost.addContact("Cy Dane", "555-0200")));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Map<String, String> numbers = new HashMap<>();
        // Each alarm's saved intent maps one name to its number; if the second reminder had
        // replaced the first alarm, the map would hold a single entry.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent reminder = shadowOf(alarm.operation).getSavedIntent();
            numbers.put(reminder.getStringExtra("Contact_Name"), reminder.getStringExtra("Contact_Number"));
        }
        assertEquals(Map.of("Ann Lee", "555-0100", "Cy Dane", "555-0200"), numbers);

        // Tapping the reminder of a contact that already has one opens a dialog whose negative
        // button removes it.
        detail.findViewById(R.id.reminder_text).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Only Ann's alarm is cancelled; Cy's stays queued.
        assertEquals("Cy Dane", shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("Contact_Name"));
    }

    /** Picks tomorrow, 9:30 in the detail screen's reminder pickers; returns that day. */
    static Calendar setReminderTomorrowAt930(Activity detail) {
        // For a contact with no reminder, the tap opens a DatePickerDialog first.
        detail.findViewById(R.id.reminder_text).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date step open the TimePickerDialog before it is fetched as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 24-hour values: hour 9, minute 30.
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the date of the returned calendar is meaningful; its time of day is the current
        // one.
        return tomorrow;
    }
}
