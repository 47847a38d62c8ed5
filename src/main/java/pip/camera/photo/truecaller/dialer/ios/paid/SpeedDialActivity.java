/*
 * Lists the nine slots and edits one at a time. A tap on row n opens showNumberDialog for digit n
 * + 1, which records that digit in selectedDigit. Both Done and a contact pick end in saveNumber,
 * which writes or removes the key and redraws through loadRows. The pick answers later, in
 * onActivityResult, so selectedDigit is its only link to the slot that asked.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Speed dial setup. It keeps one number per digit 1 to 9 in the "speeddialpref" file, under the
 * digit as key, which SpeedDialLoadLongClick reads on a long press of that digit in the dialpad.
 * An emptied number removes the key.
 */
public class SpeedDialActivity extends Activity {
    /**
     * Lets onActivityResult tell the contact picker's answer apart from other results.
     */
    static final int PICK_NUMBER_CODE = 1;
    SharedPreferences speedDialPrefs;
    /**
     * The adapter's own list: loadRows refills it in place rather than replacing it.
     */
    ArrayList<String> rows = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    /**
     * Slot key as a string, "1" to "9".
     */
    String selectedDigit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_dial);
        speedDialPrefs = getSharedPreferences("speeddialpref", MODE_PRIVATE);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        ListView listView = (ListView) findViewById(R.id.speed_dial_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows run in digit order, so position 0 is digit 1.
                showNumberDialog("" + (position + 1));
            }
        });
        findViewById(R.id.speed_dial_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadRows();
    }

    void loadRows() {
        rows.clear();
        // Always nine rows; an unset slot shows only its digit, e.g. "3    " when key 3 is absent.
        for (int digit = 1; digit <= 9; digit++) {
            rows.add(digit + "    " + speedDialPrefs.getString("" + digit, ""));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks for the digit's number: typed, or picked from the contacts' phone numbers.
     */
    void showNumberDialog(String digit) {
        selectedDigit = digit;
        final EditText numberEdit = new EditText(this);
        numberEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // Prefilled with the stored number, so Done without an edit keeps it.
        numberEdit.setText(speedDialPrefs.getString(digit, ""));
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.speeddial) + " " + digit)
                .setView(numberEdit)
                .setPositiveButton(R.string.done_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so a box holding only spaces counts as empty and removes the
                        // key.
                        saveNumber(selectedDigit, numberEdit.getText().toString().trim());
                    }
                })
                .setNeutralButton(R.string.speed_dial_pick_contact, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes here; the chosen number is saved for selectedDigit
                        // when the picker answers.
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_NUMBER_CODE);
                    }
                })
                .setNegativeButton(R.string.cancel_text, null)
                .show();
    }

    void saveNumber(String digit, String number) {
        SharedPreferences.Editor editor = speedDialPrefs.edit();
        if (number.equals("")) {
            editor.remove(digit);
        } else {
            editor.putString(digit, number);
        }
        // commit applies the change before loadRows reads the same preferences back.
        editor.commit();
        loadRows();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_NUMBER_CODE && resultCode == RESULT_OK && data != null) {
            // The picked URI names one phone row, so only its NUMBER column is read.
            Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor.moveToFirst()) {
                // Stored as the provider holds it, spaces and dashes included; a cancelled pick
                // saves nothing.
                saveNumber(selectedDigit, cursor.getString(0));
            }
            cursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation; the close button exits through here too.
        overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }
}
