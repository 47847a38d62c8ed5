/*
 * Shares the shown contact as a .vcf file through an ACTION_SEND chooser. Below Android N it
 * copies the provider's own vCard for the contact, found by lookup key, to the root of external
 * storage. From N on it writes a hand-built vCard 3.0 into the app's external files directory. In
 * both paths the file is named after the toolbar title, and any exception is logged so that
 * nothing is shared.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;

class ShareVcardListener implements View.OnClickListener {
    final ContactDetailFragment fragment;

    ShareVcardListener(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            String fileName = fragment.collapsingToolbar.getTitle() + ".vcf";

            // Assumes contactUri gives at least one row; the lookup key from its first row selects
            // the vCard to copy.
            Cursor cursor = fragment.getActivity().getContentResolver().query(fragment.contactUri, null, null, null, null);
            cursor.moveToFirst();
            String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
            cursor.close();
            Uri vcardUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey);

            try {
                AssetFileDescriptor fd = fragment.getActivity().getContentResolver().openAssetFileDescriptor(vcardUri, "r");
                FileInputStream fis = fd.createInputStream();
                // The buffer is sized by the declared length of the descriptor and filled with one
                // read.
                byte[] buf = new byte[(int) fd.getDeclaredLength()];
                fis.read(buf);
                fis.close();
                String vCard = new String(buf);
                String path = Environment.getExternalStorageDirectory().toString() + File.separator + fileName;
                // The false flag overwrites any earlier file with the same title.
                FileOutputStream shareVcard = new FileOutputStream(path, false);
                shareVcard.write(vCard.toString().getBytes());
                shareVcard.close();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/x-vcard");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + new File(path).getAbsolutePath()));
                fragment.getActivity().startActivity(shareIntent);
            } catch (Exception e) {
                Log.d("Exception e", " = " + e);
            }
        } else {
            try {
                // Null company and address become empty, so the card never contains the text
                // "null".
                fragment.companyName = fragment.companyName == null ? "" : fragment.companyName;
                fragment.addressText = fragment.addressText == null ? "" : fragment.addressText;
                // The placeholder "Not set", in any letter case, becomes an empty EMAIL value.
                String email = fragment.emailText.getText().toString().equalsIgnoreCase("Not set") ? "" : fragment.emailText.getText().toString();
                File file = new File(fragment.getActivity().getExternalFilesDir(null), fragment.collapsingToolbar.getTitle() + ".vcf");
                FileWriter shareVcard = new FileWriter(file);
                shareVcard.write("BEGIN:VCARD\r\n");
                shareVcard.write("VERSION:3.0\r\n");
                // The title goes in as the given name of N and as FN; for example "Ann" gives
                // "N:;Ann" and "FN:Ann ".
                shareVcard.write("N:;" + fragment.collapsingToolbar.getTitle() + "\r\n");
                shareVcard.write("FN:" + fragment.collapsingToolbar.getTitle() + " \r\n");
                shareVcard.write("ORG:" + fragment.companyName + "\r\n");
                shareVcard.write("TITLE:" + "\r\n");
                // Both TEL lines carry the first phone number, so phoneNumbers must not be empty.
                shareVcard.write("TEL;TYPE=WORK,VOICE:" + fragment.phoneNumbers.get(0) + "\r\n");
                shareVcard.write("TEL;TYPE=HOME,VOICE:" + fragment.phoneNumbers.get(0) + "\r\n");
                // The two leading semicolons put the address in the street field, and the four
                // after it leave locality, region, postal code and country empty.
                shareVcard.write("ADR;TYPE=WORK:;;" + fragment.addressText + ";;;;" + "\r\n");
                shareVcard.write("EMAIL;TYPE=PREF,INTERNET:" + email + "\r\n");
                shareVcard.write("END:VCARD\r\n");
                shareVcard.close();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/x-vcard");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file));
                fragment.getActivity().startActivity(shareIntent);
            } catch (Exception e) {
                Log.d("Exception e", " = " + e);
            }
        }

    }
}
