package pip.camera.photo.truecaller.dialer.ios.paid;

import android.widget.ListView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds one map per entry of the "Application" array to activity.items, then attaches a new
 * MoreAppsAdapter to the list view.
 */
class MoreAppsResponseListener implements com.android.volley.Response.Listener<JSONObject> {
	final MoreAppsLoadTask task;

	MoreAppsResponseListener(MoreAppsLoadTask paramMoreAppsLoadTask) {
		task = paramMoreAppsLoadTask;
	}

	@Override
	public void onResponse(JSONObject paramJSONObject) {
		try {
			JSONArray localJSONArray = paramJSONObject
					.getJSONArray("Application");
			for (int i = 0; i < localJSONArray.length(); i++) {
				JSONObject localJSONObject = localJSONArray.getJSONObject(i);
				HashMap<String, String> localHashMap = new HashMap<String, String>();
				// Entries whose "package" matches this app's own package name, ignoring case, are
				// left out.
				if (!(this.task.activity.packageName
						.equalsIgnoreCase(localJSONObject
								.getString("package")))) {
					// Each kept entry must have all four string fields. A missing one throws
					// JSONException, which ends the loop and skips attaching the adapter, but
					// items added earlier stay.
					localHashMap.put("name", localJSONObject.getString("name"));
					localHashMap.put("link", localJSONObject.getString("link"));
					localHashMap.put("icon", localJSONObject.getString("icon"));
					localHashMap.put("subtitle",
							localJSONObject.getString("subtitle"));
					this.task.activity.items.add(localHashMap);
				}

			}

			this.task.activity.listView = (ListView) this.task.activity
					.findViewById(R.id.listview);
			this.task.activity.adapter = new MoreAppsAdapter(
					this.task.activity, this.task.activity.items);
			this.task.activity.listView.setAdapter(this.task.activity.adapter);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
}
