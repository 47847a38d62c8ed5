/*
 * onCreate builds the in-memory order from the stored keys, or from APPS while none are set, and
 * the list shows that order directly. A tap on a slot offers every app name. setApp swaps the
 * choice into that slot, then rewrites all six keys so storage and list agree.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Orders the six app keys. The order is kept in the "settings" file as app_pos0 to app_pos5, with
 * app_pos set to mark that an order exists; the dialpad keys 4 to 9 and the long-press popups
 * read them. Choosing an app for a slot swaps it with the slot that held it.
 */
public class SpeedDialForApps extends Activity {
    /** The order the dialpad and the popups use while app_pos is unset. */
    static final String[] APPS = {"Whatsapp", "Hike", "Viber", "Skype", "Whatsapp Call", "SMS"};
    SharedPreferences settings;
    /**
     * Slot i's app name sits at index i; it is changed in place so the adapter keeps showing it.
     */
    ArrayList<String> order = new ArrayList<String>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_dial_for_apps);
        settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Any stored value except the "null" default counts as set; setApp stores "set".
        boolean orderSet = !settings.getString("app_pos", "null").equals("null");
        for (int i = 0; i < APPS.length; i++) {
            // Falls back slot by slot, so a missing app_posN key still gives the default name.
            order.add(orderSet ? settings.getString("app_pos" + i, APPS[i]) : APPS[i]);
        }
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, order);
        ListView listView = (ListView) findViewById(R.id.speed_dial_apps_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(SpeedDialForApps.this)
                        .setTitle(R.string.speed_dial_app_text)
                        .setItems(APPS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which indexes APPS; position is the slot tapped in the list.
                                setApp(position, APPS[which]);
                            }
                        })
                        .show();
            }
        });
        findViewById(R.id.speed_dial_apps_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    void setApp(int position, String app) {
        // E.g. from the default order, slot 0 given APPS[2]: that app sat in slot 2, so slot 2
        // takes APPS[0] and the order starts APPS[2], APPS[1], APPS[0]. Picking the app already in
        // the slot changes nothing.
        order.set(order.indexOf(app), order.get(position));
        order.set(position, app);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("app_pos", "set");
        // All six keys are written, since a swap moves two slots.
        for (int i = 0; i < order.size(); i++) {
            editor.putString("app_pos" + i, order.get(i));
        }
        editor.commit();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }
}
