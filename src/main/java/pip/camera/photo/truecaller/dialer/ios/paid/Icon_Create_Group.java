/*
 * Shows every contact group by title in a list and gives each row a button that adds a home-screen
 * shortcut to that group. The groups are read once in onCreate into two parallel lists, which are
 * handed to GroupShortcutAdapter. A close button has its own listener.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the contact groups; each row's button puts a home-screen shortcut to that group.
 */
public class Icon_Create_Group extends Activity {
    ListView listView;
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> groupIds = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icon_create_group);
        // Only the id and title columns are fetched, sorted by title, so the rows appear
        // alphabetically and column 0 is the id and column 1 is the title.
        Cursor cursor = getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.TITLE},
                null, null, ContactsContract.Groups.TITLE);
        // names and groupIds stay parallel: GroupShortcutAdapter indexes both by row position.
        while (cursor.moveToNext()) {
            groupIds.add(cursor.getString(0));
            names.add(cursor.getString(1));
        }
        cursor.close();
        listView = (ListView) findViewById(R.id.group_shortcut_list);
        // The adapter gets both lists, so it can map a tapped row position back to its group id.
        listView.setAdapter(new GroupShortcutAdapter(names, groupIds, this));
        findViewById(R.id.icon_create_group_close).setOnClickListener(new GroupIconCreateCloseListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed, so the exit uses hold for the screen underneath and
        // myslideoutright for this one.
        overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }
}
