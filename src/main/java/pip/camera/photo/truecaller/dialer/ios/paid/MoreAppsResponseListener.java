/*
 * Parses the response's "Application" array into maps keyed by MoreApps constants and appends them
 * to activity.items. Entries whose package matches the activity's own packageName are skipped. It
 * then looks up the list view and sets a new MoreAppsAdapter on it.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.widget.ListView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MoreAppsResponseListener implements com.android.volley.Response.Listener<JSONObject> {
	final MoreAppsLoadTask task;

	MoreAppsResponseListener(MoreAppsLoadTask loadTask) {
		task = loadTask;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			JSONArray applications = response
					.getJSONArray("Application");
			for (int i = 0; i < applications.length(); i++) {
				JSONObject application = applications.getJSONObject(i);
				HashMap<String, String> item = new HashMap<String, String>();
				// The comparison ignores case. For example, if packageName is "a.b", an entry with
				// package "A.B" is skipped.
				if (!(this.task.activity.packageName
						.equalsIgnoreCase(application
								.getString("package")))) {
					item.put(MoreApps.KEY_NAME, application.getString("name"));
					item.put(MoreApps.KEY_LINK, application.getString("link"));
					item.put(MoreApps.KEY_ICON, application.getString("icon"));
					item.put(MoreApps.KEY_SUBTITLE,
							application.getString("subtitle"));
					// Items are appended, so running this again adds to the existing list.
					this.task.activity.items.add(item);
				}

			}

			this.task.activity.listView = (ListView) this.task.activity
					.findViewById(R.id.listview);
			this.task.activity.adapter = new MoreAppsAdapter(
					this.task.activity, this.task.activity.items);
			this.task.activity.listView.setAdapter(this.task.activity.adapter);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
