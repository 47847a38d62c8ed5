/*
 * Checks the T9 search the dialpad uses: contacts are added through DeviceHost, loaded into the
 * AdsManager singleton, and each digit string set as search text must return the expected names in
 * order. setUp runs AsyncTask work on the calling thread, so loadContacts does its work at once,
 * and idling the main looper delivers the results.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;
import pip.camera.photo.truecaller.dialer.ios.paid.photo.SearchContact;

/** The T9 rules the dialpad's keys rest on, over contacts put in through the provider. */
@RunWith(RobolectricTestRunner.class)
public class T9SearchTest {

    @Before
    public void setUp() {
        DeviceHost.install();
        // With this executor, background work runs inline, and only the main-thread hand-off waits
        // for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static AdsManager load() {
        AdsManager manager = AdsManager.getInstance();
        manager.loadContacts();
        // Runs the main-looper posts that hand the loaded contacts to the manager.
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    private static List<String> search(AdsManager manager, String digits) {
        manager.setSearchText(digits);
        List<String> names = new ArrayList<>();
        for (SearchContact contact : manager.getSearchResults()) {
            names.add(contact.getName());
        }
        return names;
    }

    @Test
    public void digitsMatchTheKeypadLettersOfAnyPartOfTheNameOrAnyPartOfTheNumber() {
        DeviceHost.addContact("Ann Lee", "555-0100");
        DeviceHost.addContact("Bob Cox", "(201) 555-0126");
        AdsManager manager = load();

        // On the keypad L is 5 and E is 3, so "533" spells "Lee", the second word of "Ann Lee";
        // "269" spells "Bob" (B 2, O 6, X 9). "2015550126" is the whole number with its
        // punctuation removed.
        assertEquals(List.of("Ann Lee"), search(manager, "533"));
        assertEquals(List.of("Bob Cox"), search(manager, "269"));
        assertEquals(List.of("Bob Cox"), search(manager, "0126"));
        assertEquals(List.of("Bob Cox"), search(manager, "2015550126"));
    }

    @Test
    public void earlierMatchesInTheNameOrNumberComeFirst() {
        DeviceHost.addContact("Mark Ann", "555-0001");
        DeviceHost.addContact("Anna Bell", "555-0002");
        DeviceHost.addContact("Zed", "555-2660");
        AdsManager manager = load();

        // The expected order follows where "266" matches: "Anna" at the start of the name, then
        // the digits 5552660 from index 3, then "Ann" at index 5 of "Mark Ann".
        assertEquals(List.of("Anna Bell", "Zed", "Mark Ann"), search(manager, "266"));
    }

    @Test
    public void noMatchGivesNoResultsAndAnEmptyFieldListsEveryone() {
        DeviceHost.addContact("Ann Lee", "555-0100");
        DeviceHost.addContact("Bob Cox", "555-0126");
        // Before any load, the manager has no contacts, so even "2" finds nothing.
        assertEquals(List.of(), search(AdsManager.getInstance(), "2"));
        AdsManager manager = load();

        assertEquals(List.of(), search(manager, "7777"));
        // null search text must list every contact, Ann Lee first.
        assertEquals(List.of("Ann Lee", "Bob Cox"), search(manager, null));
    }
}
