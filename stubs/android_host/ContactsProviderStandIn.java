/*
 * Stands in for the device's contacts provider (ContactsContract, authority com.android.contacts),
 * which the system owns on a phone and the host here lacks. It keeps raw contacts, data rows and
 * groups in memory (one contact per raw contact) and answers the URIs the app uses: contacts (by
 * id, lookup key or filter text, with their data, photo and display photo), raw_contacts, data
 * (also phones and emails), phone_lookup, groups and photo_dimensions. The contact columns are
 * worked out from the rows: display name (the structured name, else a phone number or email),
 * alternative name and sort keys, has_phone_number, in_visible_group, lookup key, photo id and
 * URIs; starred and custom_ringtone are kept on the raw contact.
 */
package android_host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.telephony.PhoneNumberUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ContactsProviderStandIn extends ContentProvider {
    private static final String[] CONTACT_COLUMNS = {"_id", "display_name", "display_name_alt", "sort_key",
            "sort_key_alt", "has_phone_number", "in_visible_group", "lookup", "photo_id", "photo_uri",
            "photo_thumb_uri", "starred", "custom_ringtone"};
    private static final String[] DATA_COLUMNS = {"_id", "raw_contact_id", "contact_id", "mimetype",
            "is_primary", "is_super_primary", "data1", "data2", "data3", "data4", "data5", "data6", "data7",
            "data8", "data9", "data10", "data11", "data12", "data13", "data14", "data15"};
    private static final String[] RAW_COLUMNS = {"_id", "contact_id", "account_type", "account_name", "starred",
            "custom_ringtone"};
    private static final String[] GROUP_COLUMNS = {"_id", "title", "group_visible", "account_type",
            "account_name"};

    private final List<Map<String, Object>> rawContacts = new ArrayList<>();
    private final List<Map<String, Object>> data = new ArrayList<>();
    private final List<Map<String, Object>> groups = new ArrayList<>();
    private long nextRawContactId = 1;
    private long nextDataId = 1;
    private long nextGroupId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // getType always gives null in this stub, while the phone's contacts provider returns a
        // MIME type for each contacts, raw contacts and data URI.
        return null;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        List<String> path = uri.getPathSegments();
        List<Map<String, Object>> rows = new ArrayList<>();
        String[] base;
        switch (path.isEmpty() ? "" : path.get(0)) {
            case "contacts": {
                String rest = contactsRest(path);
                List<Map<String, Object>> contacts = contacts(path);
                if (rest.equals("data") || rest.equals("photo")) {
                    for (Map<String, Object> contact : contacts) {
                        for (Map<String, Object> row : data) {
                            if (!contact.get("_id").equals(row.get("raw_contact_id"))) continue;
                            if (rest.equals("data") || row.get("_id").equals(contact.get("photo_id"))) {
                                rows.add(dataView(row));
                            }
                        }
                    }
                    base = DATA_COLUMNS;
                } else {
                    rows = contacts;
                    base = CONTACT_COLUMNS;
                }
                break;
            }
            case "raw_contacts":
                rows = byId(rawContacts, path);
                base = RAW_COLUMNS;
                break;
            case "data":
                rows = dataViews(path);
                base = DATA_COLUMNS;
                break;
            case "phone_lookup": {
                // One row per phone row whose number matches, with that contact's columns.
                String number = path.size() > 1 ? path.get(1) : "";
                for (Map<String, Object> row : data) {
                    if (!Phone.CONTENT_ITEM_TYPE.equals(row.get("mimetype")) || number.isEmpty()
                            || !PhoneNumberUtils.compare(number, text(row.get("data1")))) continue;
                    Map<String, Object> raw = raw(row.get("raw_contact_id"));
                    if (raw == null) continue;
                    Map<String, Object> match = contact(raw);
                    match.put("number", row.get("data1"));
                    match.put("type", row.get("data2"));
                    match.put("label", row.get("data3"));
                    rows.add(match);
                }
                base = CONTACT_COLUMNS;
                break;
            }
            case "groups":
                rows = byId(groups, path);
                base = GROUP_COLUMNS;
                break;
            case "photo_dimensions": {
                // The size of the display photo and of the thumbnail a phone's provider keeps.
                Map<String, Object> row = Rows.row();
                // These sizes are fixed here, while a phone's provider reports the display-photo
                // and thumbnail sizes configured on that device.
                row.put(ContactsContract.DisplayPhoto.DISPLAY_MAX_DIM, 720);
                row.put(ContactsContract.DisplayPhoto.THUMBNAIL_MAX_DIM, 96);
                rows.add(row);
                base = new String[0];
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        rows = Rows.select(rows, selection, selectionArgs);
        Rows.sort(rows, sortOrder);
        MatrixCursor cursor = Rows.cursor(rows, projection, base);
        cursor.setNotificationUri(getContext().getContentResolver(), ContactsContract.AUTHORITY_URI);
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        List<String> path = uri.getPathSegments();
        Map<String, Object> row = Rows.row();
        long id;
        switch (path.isEmpty() ? "" : path.get(0)) {
            case "raw_contacts":
                id = nextRawContactId++;
                row.put("starred", 0L);
                Rows.put(row, values);
                row.put("_id", id);
                // contact_id is always the raw contact's own id, so several raw contacts are never
                // joined into one contact as on a phone.
                row.put("contact_id", id);
                rawContacts.add(row);
                break;
            case "data":
                id = nextDataId++;
                Rows.put(row, values);
                row.put("_id", id);
                completeName(row, values);
                data.add(row);
                break;
            case "groups":
                id = nextGroupId++;
                row.put("group_visible", 0L);
                Rows.put(row, values);
                row.put("_id", id);
                groups.add(row);
                break;
            default:
                throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        changed();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<Map<String, Object>> targets = targets(uri, selection, selectionArgs);
        for (Map<String, Object> row : targets) {
            Rows.put(row, values);
            completeName(row, values);
        }
        if (!targets.isEmpty()) changed();
        return targets.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Map<String, Object>> targets = targets(uri, selection, selectionArgs);
        String table = uri.getPathSegments().get(0);
        for (Map<String, Object> row : targets) {
            Object id = row.get("_id");
            if (table.equals("contacts") || table.equals("raw_contacts")) {
                // A contact goes with its raw contact and all their data rows.
                rawContacts.remove(row);
                data.removeIf(d -> id.equals(d.get("raw_contact_id")));
            } else if (table.equals("groups")) {
                groups.remove(row);
                data.removeIf(d -> GroupMembership.CONTENT_ITEM_TYPE.equals(d.get("mimetype"))
                        && id.toString().equals(text(d.get("data1"))));
            } else {
                data.remove(row);
            }
        }
        if (!targets.isEmpty()) changed();
        return targets.size();
    }

    /** Reads a contact's photo (the PHOTO blob), for contacts/.../photo and .../display_photo. */
    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        String rest = path.isEmpty() || !path.get(0).equals("contacts") ? "" : contactsRest(path);
        if (rest.equals("photo") || rest.equals("display_photo")) {
            for (Map<String, Object> contact : contacts(path)) {
                for (Map<String, Object> row : data) {
                    if (!row.get("_id").equals(contact.get("photo_id"))) continue;
                    try {
                        File file = File.createTempFile("photo", null, getContext().getCacheDir());
                        file.deleteOnExit();
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // contacts/.../photo and .../display_photo both return the same stored
                            // PHOTO bytes here, while a phone's provider serves the small
                            // thumbnail for photo and a separate full-size file for display_photo.
                            out.write((byte[]) row.get(Photo.PHOTO));
                        }
                        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    } catch (IOException e) {
                        throw new FileNotFoundException(e.toString());
                    }
                }
            }
        }
        throw new FileNotFoundException("No photo at " + uri);
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
    }

    /** The stored rows that an update or delete on the URI and selection reaches. */
    private List<Map<String, Object>> targets(Uri uri, String selection, String[] selectionArgs) {
        List<String> path = uri.getPathSegments();
        List<Map<String, Object>> table;
        List<Map<String, Object>> chosen;
        switch (path.isEmpty() ? "" : path.get(0)) {
            case "contacts":
                // starred, custom_ringtone and the like belong to the contact's raw contact.
                table = rawContacts;
                chosen = Rows.select(contacts(path), selection, selectionArgs);
                break;
            case "raw_contacts":
                table = rawContacts;
                chosen = Rows.select(byId(rawContacts, path), selection, selectionArgs);
                break;
            case "data":
                table = data;
                chosen = Rows.select(dataViews(path), selection, selectionArgs);
                break;
            case "groups":
                table = groups;
                chosen = Rows.select(byId(groups, path), selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Cannot change " + uri);
        }
        Set<Object> ids = new HashSet<>();
        for (Map<String, Object> row : chosen) ids.add(row.get("_id"));
        List<Map<String, Object>> targets = new ArrayList<>();
        for (Map<String, Object> row : table) {
            if (ids.contains(row.get("_id"))) targets.add(row);
        }
        return targets;
    }

    private static List<Map<String, Object>> byId(List<Map<String, Object>> table, List<String> path) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table) {
            if (path.size() < 2 || row.get("_id").toString().equals(path.get(1))) rows.add(row);
        }
        return rows;
    }

    /** data, data/#, data/phones and data/emails. */
    private List<Map<String, Object>> dataViews(List<String> path) {
        String kind = path.size() > 1 ? path.get(1) : "";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : data) {
            if (kind.equals("phones") ? Phone.CONTENT_ITEM_TYPE.equals(row.get("mimetype"))
                    : kind.equals("emails") ? Email.CONTENT_ITEM_TYPE.equals(row.get("mimetype"))
                    : kind.isEmpty() || row.get("_id").toString().equals(kind)) {
                rows.add(dataView(row));
            }
        }
        return rows;
    }

    /** What follows the contact in contacts/#/..., contacts/lookup/key/... or contacts/lookup/key/#/.... */
    private static String contactsRest(List<String> path) {
        int at = path.size() > 1 && path.get(1).equals("lookup") ? 3 : 2;
        if (at == 3 && path.size() > 3 && path.get(3).matches("\\d+")) at = 4;
        return path.size() > at && !path.get(1).equals("filter") ? path.get(at) : "";
    }

    /** The contacts that a contacts/... URI names. */
    private List<Map<String, Object>> contacts(List<String> path) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> raw : rawContacts) rows.add(contact(raw));
        if (path.size() < 2) return rows;
        List<Map<String, Object>> named = new ArrayList<>();
        if (path.get(1).equals("filter")) {
            String filter = path.size() > 2 ? path.get(2).toLowerCase(Locale.getDefault()).trim() : "";
            String digits = filter.matches("[0-9+()\\- ]+") ? filter.replaceAll("\\D", "") : "";
            for (Map<String, Object> contact : rows) {
                if (!filter.isEmpty() && (nameMatches(contact.get("display_name"), filter)
                        || nameMatches(contact.get("display_name_alt"), filter)
                        || (!digits.isEmpty() && phoneContains((Long) contact.get("_id"), digits)))) {
                    named.add(contact);
                }
            }
        } else if (path.get(1).equals("lookup")) {
            String key = path.size() > 2 ? path.get(2) : "";
            for (Map<String, Object> contact : rows) {
                if (contact.get("lookup").equals(key)) named.add(contact);
            }
            if (named.isEmpty() && path.size() > 3 && path.get(3).matches("\\d+")) {
                for (Map<String, Object> contact : rows) {
                    if (contact.get("_id").toString().equals(path.get(3))) named.add(contact);
                }
            }
        } else {
            for (Map<String, Object> contact : rows) {
                if (contact.get("_id").toString().equals(path.get(1))) named.add(contact);
            }
        }
        return named;
    }

    /** The filter text starts the name or one of its words. */
    private static boolean nameMatches(Object name, String filter) {
        if (name == null) return false;
        String lower = name.toString().toLowerCase(Locale.getDefault());
        return lower.startsWith(filter) || lower.contains(" " + filter);
    }

    private boolean phoneContains(long rawContactId, String digits) {
        for (Map<String, Object> row : data) {
            if (Phone.CONTENT_ITEM_TYPE.equals(row.get("mimetype")) && Long.valueOf(rawContactId).equals(row.get("raw_contact_id"))
                    && String.valueOf(row.get("data1")).replaceAll("\\D", "").contains(digits)) return true;
        }
        return false;
    }

    private Map<String, Object> raw(Object id) {
        for (Map<String, Object> raw : rawContacts) {
            if (raw.get("_id").equals(id)) return raw;
        }
        return null;
    }

    /** The contact of one raw contact, its columns worked out from its data rows and groups. */
    private Map<String, Object> contact(Map<String, Object> raw) {
        Object id = raw.get("_id");
        Map<String, Object> name = null, phone = null, email = null, photo = null;
        boolean grouped = false, visible = false;
        for (Map<String, Object> row : data) {
            if (!id.equals(row.get("raw_contact_id"))) continue;
            Object mimetype = row.get("mimetype");
            if (StructuredName.CONTENT_ITEM_TYPE.equals(mimetype) && name == null) name = row;
            if (Phone.CONTENT_ITEM_TYPE.equals(mimetype) && phone == null) phone = row;
            if (Email.CONTENT_ITEM_TYPE.equals(mimetype) && email == null) email = row;
            if (Photo.CONTENT_ITEM_TYPE.equals(mimetype) && row.get(Photo.PHOTO) != null
                    && (photo == null || Boolean.TRUE.equals(Rows.truth(row.get("is_super_primary"))))) photo = row;
            if (GroupMembership.CONTENT_ITEM_TYPE.equals(mimetype)) {
                grouped = true;
                for (Map<String, Object> group : groups) {
                    if (group.get("_id").toString().equals(text(row.get("data1")))
                            && Boolean.TRUE.equals(Rows.truth(group.get("group_visible")))) visible = true;
                }
            }
        }
        String displayName = name != null ? text(name.get("data1"))
                : phone != null ? text(phone.get("data1")) : email != null ? text(email.get("data1")) : null;
        String alternative = displayName;
        if (name != null && name.get("data3") != null) {
            String given = join(text(name.get("data2")), text(name.get("data5")));
            alternative = given.isEmpty() ? text(name.get("data3")) : name.get("data3") + ", " + given;
        }
        Map<String, Object> contact = Rows.row();
        contact.putAll(raw);
        contact.remove("contact_id");
        contact.put("display_name", displayName);
        contact.put("display_name_alt", alternative);
        contact.put("sort_key", displayName);
        contact.put("sort_key_alt", alternative);
        contact.put("has_phone_number", phone != null ? 1L : 0L);
        contact.put("in_visible_group", !grouped || visible ? 1L : 0L);
        contact.put("lookup", "0r" + id);
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, (Long) id);
        contact.put("photo_id", photo != null ? photo.get("_id") : null);
        contact.put("photo_uri", photo != null ? Uri.withAppendedPath(uri, "display_photo").toString() : null);
        contact.put("photo_thumb_uri", photo != null ? Uri.withAppendedPath(uri, "photo").toString() : null);
        return contact;
    }

    /** A data row joined with its contact's columns, as the Data view shows it. */
    private Map<String, Object> dataView(Map<String, Object> row) {
        Map<String, Object> view = Rows.row();
        for (String column : DATA_COLUMNS) view.put(column, null);
        Map<String, Object> raw = raw(row.get("raw_contact_id"));
        if (raw != null) view.putAll(contact(raw));
        view.putAll(row);
        view.put("contact_id", row.get("raw_contact_id"));
        return view;
    }

    /**
     * A name row written with only its display name gets its given, middle and family names, and
     * one written with only those parts gets its display name, as the phone's provider does.
     */
    private static void completeName(Map<String, Object> row, ContentValues values) {
        if (values == null || !StructuredName.CONTENT_ITEM_TYPE.equals(row.get("mimetype"))) return;
        boolean parts = values.containsKey("data2") || values.containsKey("data3") || values.containsKey("data5");
        if (values.containsKey("data1") && !parts) {
            String[] words = String.valueOf(values.get("data1")).trim().split("\\s+");
            int last = words.length - 1;
            row.put("data2", words[0].isEmpty() ? null : words[0]);
            row.put("data5", last > 1 ? String.join(" ", Arrays.copyOfRange(words, 1, last)) : null);
            row.put("data3", last > 0 ? words[last] : null);
        } else if (parts && !values.containsKey("data1")) {
            row.put("data1", join(join(text(row.get("data2")), text(row.get("data5"))), text(row.get("data3"))));
        }
    }

    private static String join(String first, String second) {
        if (first == null || first.isEmpty()) return second == null ? "" : second;
        return second == null || second.isEmpty() ? first : first + " " + second;
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }
}
