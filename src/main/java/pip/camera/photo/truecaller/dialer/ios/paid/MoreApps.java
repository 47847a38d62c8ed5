/*
 * Fetches a list of apps from a server whose address can be overridden in the settings, and shows
 * it in a list with a close button. MoreAppsLoadTask runs the fetch in the background and fills
 * items, whose maps use the KEY_ constants, for MoreAppsAdapter.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists other apps from the More Apps list server. The server's address is the "more_apps_url"
 * setting, by default the local stand-in (stubs/moreapps/MoreAppsServer).
 */
public class MoreApps extends Activity {

    /**
     * Each entry in items is a map from these four keys to strings.
     */
    static final String KEY_NAME = "name";
    static final String KEY_LINK = "link";
    static final String KEY_ICON = "icon";
    static final String KEY_SUBTITLE = "subtitle";

    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    String url;
    /**
     * The app's own package name, read once in onCreate for the load task to use.
     */
    String packageName;
    ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
    ListView listView;
    MoreAppsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps);
        packageName = getPackageName();
        // A saved "more_apps_url" takes priority; otherwise the string resource of the same name
        // is used.
        url = getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("more_apps_url", getString(R.string.more_apps_url));
        listView = (ListView) findViewById(R.id.listview);
        findViewById(R.id.more_apps_close).setOnClickListener(new MoreAppsCloseClickListener(this));
        // The load is started only after url, packageName and listView are set, because the task
        // reads them from this activity.
        new MoreAppsLoadTask(this).execute();
    }
}
