/*
 * Writes one contact through the contacts provider in a single applyBatch, using the rows the
 * add-contact screen writes. It then checks that ContactsQuery and AltContactsQuery read the
 * contact back, and that ContactUtils finds it by digits and by lookup URI, stars it and deletes
 * it. Each step works on the state the previous one left, so the delete must stay last: the final
 * query expects no rows.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

@RunWith(RobolectricTestRunner.class)
public class ContactProvidersTest {

    @Test
    public void contactQueriesFindStarAndDeleteAContactWrittenAsTheAddContactScreenDoes() throws Exception {
        // Must run before the resolver is used, since it registers the providers that every query
        // below reaches.
        DeviceHost.install();
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue("account_type", null).withValue("account_name", null).build());
        // Back reference 0 fills raw_contact_id with the id returned by the first operation, so
        // the phone and name rows attach to the raw contact inserted in this same batch.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                .withValue("data1", "555-0100").withValue("data2", 2).build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/name")
                .withValue("data1", "Ann Lee").build());
        resolver.applyBatch(ContactsContract.AUTHORITY, operations);

        // The primary query's column 0 is read as the contact id, column 1 as the lookup key and
        // column 2 as the name as written.
        Cursor primary = resolver.query(ContactsQuery.contentUri, ContactsQuery.projection, ContactsQuery.selection, null,
                ContactsQuery.sortKey);
        assertTrue(primary.moveToFirst());
        assertEquals("Ann Lee", primary.getString(2));
        // The alternative query's column 2 is expected to give the last name first, "Lee, Ann".
        Cursor alternative = resolver.query(AltContactsQuery.contentUri, AltContactsQuery.projection,
                AltContactsQuery.selection, null, AltContactsQuery.sortKey);
        assertTrue(alternative.moveToFirst());
        assertEquals("Lee, Ann", alternative.getString(2));

        // The lookup uses bare digits, "5550100", against a stored "555-0100", so getLookupKey is
        // expected to match regardless of the dash.
        assertEquals(primary.getString(1), ContactUtils.getLookupKey(context, "5550100"));
        assertEquals("Ann Lee", ContactUtils.getDisplayName(context,
                ContactsContract.Contacts.getLookupUri(primary.getLong(0), primary.getString(1))));

        ContactUtils.starContact(context, "Ann Lee");
        assertEquals(1, resolver.query(ContactsContract.Contacts.CONTENT_URI, null, "starred=?", new String[]{"1"}, null)
                .getCount());

        // The name is given in lower case against the stored "Ann Lee", so the delete is expected
        // to match regardless of case and report true.
        assertTrue(ContactUtils.deleteContact(context, "555-0100", "ann lee"));
        assertEquals(0, resolver.query(ContactsQuery.contentUri, ContactsQuery.projection, ContactsQuery.selection, null,
                ContactsQuery.sortKey).getCount());
    }
}
