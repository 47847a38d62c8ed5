/*
 * Volley error callback for the app-list request. It ignores the error, so no entries are added.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

class MoreAppsErrorListener implements com.android.volley.Response.ErrorListener {
	final MoreAppsLoadTask task;

	MoreAppsErrorListener(MoreAppsLoadTask loadTask) {
		task = loadTask;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}
}
