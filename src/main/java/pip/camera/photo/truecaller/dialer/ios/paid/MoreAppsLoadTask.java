/*
 * Shows a progress dialog. In the background it creates a Volley queue on the application context
 * and enqueues a POST to activity.url, with the two listener classes receiving the result.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class MoreAppsLoadTask extends AsyncTask<Void, Void, Void> {
	final MoreApps activity;

	MoreAppsLoadTask(MoreApps moreApps) {
		activity = moreApps;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.activity.progressDialog = new ProgressDialog(activity,
				android.R.style.Theme_Material_Light_Dialog_Alert);
		this.activity.progressDialog.setTitle("Get More Apps");
		this.activity.progressDialog.setMessage("Loading...");
		this.activity.progressDialog.setIndeterminate(false);
		this.activity.progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void[] params) {
		this.activity.requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this.activity
				.getApplicationContext());
		com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
				this.activity.url,
				new MoreAppsResponseListener(this),
				new MoreAppsErrorListener(this));
		// add only enqueues the request. Volley performs it on its own threads and calls back on
		// the main thread, so doInBackground returns at once.
		this.activity.requestQueue.add(request);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// The dialog is therefore dismissed once the request is queued, not when the response
		// arrives.
		this.activity.progressDialog.dismiss();
	}
}
