/*
 * One shared instance holds every phone row as a SearchContact, plus a filtered results list.
 * loadContacts starts a SearchTask, which gets the rows from searchContacts off the UI thread and
 * hands them to showResults; the listener is told at start and finish. setSearchText then filters
 * allContacts into results, by name through the keypad letters or else by number. It stamps each
 * match's type, matched text, position and rank.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.ads;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pip.camera.photo.truecaller.dialer.ios.paid.application.CallerScreenDialer;
import pip.camera.photo.truecaller.dialer.ios.paid.photo.SearchContact;
import pip.camera.photo.truecaller.dialer.ios.paid.photo.SearchType;

/**
 * T9 contact search for the dialpad. The phone's contacts are loaded once in the background by
 * SearchTask; after that every search runs synchronously, so callers read getSearchResults() on
 * the next line.
 */
public class AdsManager {

    private static AdsManager instance;
    /**
     * One digit per letter a to z, indexed by c - 'a'.
     */
    private static final String KEYPAD = "22233344455566677778889999";

    ContentResolver contentResolver;
    SearchTask searchTask;
    /**
     * Together with searchTask, keeps loadContacts from loading twice; set through
     * setSearchCompleted.
     */
    private boolean loaded;
    private SearchListener listener;
    /**
     * Last text searched, rerun by showResults once contacts arrive; null before any search, which
     * lists everyone.
     */
    private String searchText;
    private final List<SearchContact> allContacts = new ArrayList<>();
    private final List<SearchContact> results = new ArrayList<>();

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Drops the loaded contacts; the next getInstance starts empty and loads them again.
     */
    public void destroy() {
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        // Only the static reference is dropped; a caller still holding this object keeps its
        // lists.
        instance = null;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * Starts loading the contacts unless they are loaded or loading. True when a load started.
     */
    public boolean loadContacts() {
        if (searchTask != null || loaded) {
            return false;
        }
        contentResolver = CallerScreenDialer.getAppContext().getContentResolver();
        if (listener != null) {
            listener.onSearchStart();
        }
        searchTask = new SearchTask(this);
        searchTask.execute();
        return true;
    }

    /**
     * Typed digits match a name through the keypad letters (2 = abc ... 9 = wxyz) or any part of
     * a number; null or "" lists every contact. Matches earlier in the name or number come first.
     */
    public void setSearchText(String text) {
        searchText = text;
        results.clear();
        // Every search reuses the same SearchContact objects, so each one's match fields are reset
        // first.
        for (SearchContact contact : allContacts) {
            contact.setSearchType(SearchType.SearchByNull);
            contact.clearText();
            contact.setPosition(-1);
            contact.setRank(0);
            if (text == null || text.isEmpty()) {
                results.add(contact);
                continue;
            }
            String name = contact.getSearchUnit().getBaseData();
            // E.g. "Bell" becomes "2355"; typed "35" is found at 1, so "el" is the matched text,
            // with position 1 and rank 2.
            int start = name == null ? -1 : toKeypadDigits(name).indexOf(text);
            if (start >= 0) {
                contact.setSearchType(SearchType.SearchByName);
                contact.replaceText(name.substring(start, start + text.length()));
            } else {
                // Tried only when the name fails. Both sides lose formatting, so "50" finds
                // "555-0100" (stripped to "5550100") at 2.
                start = dialable(contact.getNumber()).indexOf(dialable(text));
                if (start < 0) {
                    continue;
                }
                contact.setSearchType(SearchType.SearchByPhoneNumber);
                // The typed text is kept as is, and its position counts in the stripped number.
                contact.replaceText(text);
            }
            contact.setPosition(start);
            // Rank is the typed length, the same for every match of one search.
            contact.setRank(text.length());
            results.add(contact);
        }
        Collections.sort(results, SearchContact.sortOrder);
    }

    public List<SearchContact> getSearchResults() {
        // The live list, not a copy: the next search clears and refills it.
        return results;
    }

    /**
     * Each character of the name becomes its keypad digit, so indexes match the name's.
     */
    private static String toKeypadDigits(String name) {
        StringBuilder digits = new StringBuilder(name.length());
        for (char c : name.toCharArray()) {
            c = Character.toLowerCase(c);
            // Other characters stay as they are, so "Blue Cab" becomes "2583 222" and typed digits
            // cannot match across the space.
            digits.append(c >= 'a' && c <= 'z' ? KEYPAD.charAt(c - 'a') : c);
        }
        return digits.toString();
    }

    /**
     * Keeps what a keypad can type, dropping the spaces, dashes and brackets numbers are stored
     * with.
     */
    private static String dialable(String number) {
        return number == null ? "" : number.replaceAll("[^0-9+*#]", "");
    }

    /**
     * Runs on SearchTask's background thread: every phone number with its contact's name.
     */
    static List<SearchContact> searchContacts(AdsManager manager, ContentResolver resolver) {
        List<SearchContact> list = new ArrayList<>();
        // One row per phone number, so a contact with two numbers gives two entries; names come in
        // locale order.
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new SearchContact(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Runs on the UI thread with the loaded contacts; SearchTask clears the list afterwards, so
     * they are copied. The current search runs again over them.
     */
    static void showResults(AdsManager manager, List<SearchContact> list) {
        manager.allContacts.clear();
        manager.allContacts.addAll(list);
        // Text typed during loading is applied to the fresh contacts here.
        manager.setSearchText(manager.searchText);
        if (manager.listener != null) {
            manager.listener.onSearchFinish();
        }
    }

    static void setSearchCompleted(AdsManager manager, boolean completed) {
        manager.loaded = completed;
    }
}
