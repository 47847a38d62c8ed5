/*
 * Drives the main screen, Starting_Activity, under Robolectric and checks which of its five pager
 * pages is selected and how the screen is restyled for it. It compares the resource ids that each
 * background drawable was inflated from. Each test marks the intro as seen (except the first-run
 * test), starts the activity from an intent and drains the main looper so posted work runs before
 * asserting. Launcher, shortcut, tel: and call-log intents, the app's own missed-call
 * notification, Back presses, preference changes and a rotation all end in the same assertScreen
 * check. The current page is read through the static Starting_Activity.viewPager field, not
 * through an activity instance.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the same DeviceHost setup.
        DeviceHost.install();
    }

    private static void introSeen() {
        // Mode 0 is MODE_PRIVATE, and commit() writes synchronously, so the flag is stored before
        // the activity reads it; without it the activity starts Getting_start, as the first-run
        // test shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0)
                .edit().putBoolean("first_screen", false).commit();
    }

    private static Intent launcher() {
        // This is the intent a home-screen icon launch delivers.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static ActivityController<Starting_Activity> start(Intent intent) {
        // Setting the class here lets callers pass intents built from only an action, data or
        // extras, such as the "GoTo" shortcut intents.
        intent.setClass(RuntimeEnvironment.getApplication(), Starting_Activity.class);
        // setup() carries the activity through create, start, postCreate and resume, and makes it
        // visible.
        ActivityController<Starting_Activity> controller =
                Robolectric.buildActivity(Starting_Activity.class, intent).setup();
        // The main looper is paused in tests, so work the activity posts during startup only runs
        // when it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** A tap, and what the app posts for the next frame. */
    private static void tap(View view) {
        view.performClick();
        // Without idling, the page change and restyling posted by the click would not have run yet
        // when the assertions look.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int drawableOf(View view) {
        // getCreatedFromResId gives the drawable resource id that the background was inflated
        // from, so screens are compared by id rather than by pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Page shown, divider, background and the five bottom-bar buttons' drawables. */
    private static void assertScreen(Starting_Activity activity, int page, int background,
                                     int fav, int recent, int contacts, int dial, int setting) {
        // The pager's current item and the activity's startingTab must agree, so both the view
        // state and the activity's record of it are checked.
        assertEquals(page, Starting_Activity.viewPager.getCurrentItem());
        assertEquals(page, (int) activity.startingTab);
        // The divider is hidden only on page 3, the dialpad, and shown on every other page.
        assertEquals(page == 3 ? View.GONE : View.VISIBLE, activity.dividerView.getVisibility());
        assertEquals(background, drawableOf(activity.mainContainer));
        assertEquals(fav, drawableOf(activity.favoritesButton));
        assertEquals(recent, drawableOf(activity.recentButton));
        assertEquals(contacts, drawableOf(activity.contactsButton));
        assertEquals(dial, drawableOf(activity.dialButton));
        assertEquals(setting, drawableOf(activity.settingsButton));
    }

    private static void assertDialpad(Starting_Activity activity) {
        // The dialpad is page 3: it has the bg background and the selected keypad_s icon, and
        // every other button shows its plain icon.
        assertScreen(activity, 3, R.drawable.bg, R.drawable.favorites, R.drawable.recentcalls,
                R.drawable.contacts, R.drawable.keypad_s, R.drawable.voicemailsettings);
    }

    @Test
    public void launchOpensTheDialpadWithTheThemedBottomBar() {
        introSeen();
        Starting_Activity activity = start(launcher()).get();

        assertDialpad(activity);
        TextView number = activity.findViewById(R.id.numberTextView);
        assertTrue(number.isShown());
        // A plain launch leaves the number field shown but empty.
        assertEquals("", number.getText().toString());
    }

    @Test
    public void eachBottomBarButtonSelectsItsPageAndThePageRestylesTheScreen() {
        introSeen();
        Starting_Activity activity = start(launcher()).get();

        // Pages map favorites 0, recents 1, contacts 2, dialpad 3 and settings 4. Every page but
        // the dialpad uses appbackground, and only the tapped button switches to its selected
        // variant.
        tap(activity.favoritesButton);
        assertScreen(activity, 0, R.drawable.appbackground, R.drawable.favorites_s, R.drawable.recentcalls,
                R.drawable.contacts, R.drawable.keypad, R.drawable.voicemailsettings);
        tap(activity.recentButton);
        assertScreen(activity, 1, R.drawable.appbackground, R.drawable.favorites, R.drawable.recentscallshover,
                R.drawable.contacts, R.drawable.keypad, R.drawable.voicemailsettings);
        tap(activity.contactsButton);
        assertScreen(activity, 2, R.drawable.appbackground, R.drawable.favorites, R.drawable.recentcalls,
                R.drawable.contacts_s, R.drawable.keypad, R.drawable.voicemailsettings);
        tap(activity.settingsButton);
        assertScreen(activity, 4, R.drawable.appbackground, R.drawable.favorites, R.drawable.recentcalls,
                R.drawable.contacts, R.drawable.keypad, R.drawable.voicemail_s);
        tap(activity.dialButton);
        assertDialpad(activity);
    }

    @Test
    public void goToShortcutOpensItsPageAtLaunchAndWhileRunning() {
        introSeen();
        // This intent has no launcher category, and start() supplies the component; the "GoTo"
        // extra alone chooses page 2.
        ActivityController<Starting_Activity> controller =
                start(new Intent(Intent.ACTION_MAIN).putExtra("GoTo", "GoToContacts"));
        Starting_Activity activity = controller.get();
        assertScreen(activity, 2, R.drawable.appbackground, R.drawable.favorites, R.drawable.recentcalls,
                R.drawable.contacts_s, R.drawable.keypad, R.drawable.voicemailsettings);

        // singleTask: a shortcut tapped while the app runs arrives through onNewIntent.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).putExtra("GoTo", "GoToFavourite"));
        // Idling runs the page switch that onNewIntent posts before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertScreen(activity, 0, R.drawable.appbackground, R.drawable.favorites_s, R.drawable.recentcalls,
                R.drawable.contacts, R.drawable.keypad, R.drawable.voicemailsettings);
        controller.newIntent(new Intent(Intent.ACTION_MAIN).putExtra("GoTo", "GoToDialer"));
        shadowOf(Looper.getMainLooper()).idle();
        assertDialpad(activity);
    }

    @Test
    public void telDialIntentPrefillsTheDialpadAndShowsTheContactsName() throws InterruptedException {
        introSeen();
        DeviceHost.addContact("Ann Lee", "+15551234");
        // %2B is the URL-encoded "+", and the dialpad must show the decoded "+15551234".
        Starting_Activity activity = start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:%2B15551234"))).get();

        assertDialpad(activity);
        assertEquals("+15551234", ((TextView) activity.findViewById(R.id.numberTextView)).getText().toString());
        // The contact index loads in the background; the name follows half a second after.
        for (int i = 0; i < 500 && AdsManager.getInstance().getSearchResults().isEmpty(); i++) {
            // A real sleep gives the background thread time to fill the search results, and each
            // idle then runs whatever it posted to the main thread. The loop gives up after 500
            // rounds of 10 ms, about 5 seconds.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advancing the fake clock by 600 ms covers the half-second delay with some margin before
        // the name is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Ann Lee", ((TextView) activity.findViewById(R.id.nameTextView)).getText().toString());
    }

    @Test
    public void callLogIntentsOpenRecents() {
        introSeen();
        // A view intent with only the call-log content type, and no data URI, must still open
        // Recents.
        Starting_Activity byType = start(new Intent(Intent.ACTION_VIEW).setType(CallLog.Calls.CONTENT_TYPE)).get();
        assertScreen(byType, 1, R.drawable.appbackground, R.drawable.favorites, R.drawable.recentscallshover,
                R.drawable.contacts, R.drawable.keypad, R.drawable.voicemailsettings);

        // An intent with no action and only the OwnNotification extra also opens Recents.
        Starting_Activity byNotification = start(new Intent().putExtra("OwnNotification", "GotoCallLog")).get();
        assertScreen(byNotification, 1, R.drawable.appbackground, R.drawable.favorites, R.drawable.recentscallshover,
                R.drawable.contacts, R.drawable.keypad, R.drawable.voicemailsettings);

        // The app's missed-call notification, tapped while the app runs on the dialpad, opens Recents.
        ActivityController<Starting_Activity> running = start(launcher());
        // A telecom notification titled "Missed call" is handed to NotificationService. The app
        // answers with its own notification, which is fetched by id 9999.
        Robolectric.setupService(NotificationService.class).onNotificationPosted(SettingsTest.posted("com.android.server.telecom",
                new Notification.Builder(RuntimeEnvironment.getApplication()).setContentTitle("Missed call").build()));
        Notification own = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(9999);
        // getSavedIntent unwraps the intent inside the notification's PendingIntent, and it is
        // delivered to the running activity as a tap would deliver it.
        running.newIntent(shadowOf(own.contentIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertScreen(running.get(), 1, R.drawable.appbackground, R.drawable.favorites, R.drawable.recentscallshover,
                R.drawable.contacts, R.drawable.keypad, R.drawable.voicemailsettings);
    }

    @Test
    public void missedCallBadgeShowsTheCountUntilRecentsIsSelected() {
        introSeen();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The app is listed as an enabled notification listener, in the
        // package/package.NotificationService form, while the badge is checked.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", packageName + "/" + packageName + ".NotificationService");
        // The stored count of 2 is what the badge must display at launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("missedcall_counter", 0)
                .edit().putInt("number_missed_call", 2).commit();
        Starting_Activity activity = start(launcher()).get();

        assertEquals(View.VISIBLE, activity.missedCallBadge.getVisibility());
        assertEquals("2", activity.missedCallBadge.getText().toString());
        // Selecting Recents hides the badge.
        tap(activity.recentButton);
        assertEquals(View.GONE, activity.missedCallBadge.getVisibility());
    }

    @Test
    public void firstRunIntroShowsOnceThenTheSwipeHintOnce() {
        // first_screen is left unset here, so this launch starts the intro.
        ActivityController<Starting_Activity> controller = start(launcher());
        Intent intro = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Getting_start.class.getName(), intro.getComponent().getClassName());
        // The swipe hint stays hidden while the intro is pending.
        assertEquals(View.GONE, controller.get().swipeTutorialImage.getVisibility());

        // Pausing stands in for the intro covering the main screen.
        controller.pause();
        Getting_start gettingStart = Robolectric.buildActivity(Getting_start.class, intro).setup().get();
        gettingStart.findViewById(R.id.getting_start_button).performClick();
        assertTrue(gettingStart.isFinishing());
        // On return, no second intro is started, and the swipe hint shows once.
        controller.resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(View.VISIBLE, controller.get().swipeTutorialImage.getVisibility());
        controller.pause().stop().destroy();

        // A fresh launch after the first run shows neither the intro nor the hint.
        Starting_Activity again = start(launcher()).get();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(View.GONE, again.swipeTutorialImage.getVisibility());
    }

    @Test
    public void backReturnsToTheDialpadAndOnTheDialpadClosesTheApp() {
        introSeen();
        Starting_Activity activity = start(launcher()).get();

        tap(activity.recentButton);
        // Back from any page other than the dialpad returns to the dialpad instead of leaving.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertDialpad(activity);

        // On Contacts, Back first closes an open search, then returns to the dialpad.
        tap(activity.contactsButton);
        // touchforsearch opens the contacts search, which the next Back closes while the page
        // stays at 2.
        tap(activity.findViewById(R.id.touchforsearch));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Starting_Activity.viewPager.getCurrentItem());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertDialpad(activity);

        assertFalse(activity.isFinishing());
        // Only Back on the dialpad finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void transitionEffectChosenInSettingsAppliesOnReturn() {
        introSeen();
        ActivityController<Starting_Activity> controller = start(launcher());
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)
                .edit().putInt("transition_effect", 1).commit();
        // The pause and resume make the activity pick up the changed transition_effect value.
        controller.pause().resume();

        // Drag half a page towards Settings: the fade effect keeps the dialpad in place, half faded.
        Starting_Activity.viewPager.beginFakeDrag();
        // A negative drag scrolls toward the next page, settings at index 4, by half a page width.
        Starting_Activity.viewPager.fakeDragBy(-Starting_Activity.viewPager.getWidth() / 2f);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so position 3 is the dialpad fragment.
        View page = controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage + ":3").getView();
        assertEquals(0.5f, page.getAlpha(), 0.01f);
        // A translation of half the width cancels the half-page scroll, so the page stays put
        // while it fades to alpha 0.5.
        assertEquals(Starting_Activity.viewPager.getWidth() / 2f, page.getTranslationX(), 1f);

        // Book tilts the pages; going back to Default stands them up again.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)
                .edit().putInt("transition_effect", 4).commit();
        controller.pause().resume();
        // A one-pixel drag makes the pager re-run the page transformer with the newly chosen
        // effect.
        Starting_Activity.viewPager.fakeDragBy(-1);
        assertEquals(15f, page.getRotationY(), 1f);
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)
                .edit().putInt("transition_effect", 0).commit();
        controller.pause().resume();
        Starting_Activity.viewPager.fakeDragBy(-1);
        // Default leaves no tilt, so the rotation must be exactly 0.
        assertEquals(0f, page.getRotationY(), 0f);
    }

    @Test
    public void turningThePhoneAfterFavsAndRecentsKeepsTheScreenOnItsPage() {
        introSeen();
        ActivityController<Starting_Activity> controller = start(launcher());
        Starting_Activity activity = controller.get();
        tap(activity.favoritesButton);
        tap(activity.recentButton);

        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange recreates the activity unless it handles the change itself.
        // assertSame shows it was kept, and the page stayed on Recents.
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, controller.get());
        assertScreen(activity, 1, R.drawable.appbackground, R.drawable.favorites, R.drawable.recentscallshover,
                R.drawable.contacts, R.drawable.keypad, R.drawable.voicemailsettings);
    }
}
