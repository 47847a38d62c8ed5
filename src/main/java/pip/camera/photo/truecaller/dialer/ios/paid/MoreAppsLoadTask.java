package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Shows a progress dialog and builds the request for activity.url. MoreAppsResponseListener and
 * MoreAppsErrorListener are passed in as its listeners.
 */
class MoreAppsLoadTask extends AsyncTask<Void, Void, Void> {
	final MoreApps activity;

	MoreAppsLoadTask(MoreApps paramMoreApps) {
		activity = paramMoreApps;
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
	protected Void doInBackground(Void[] paramArrayOfVoid) {
		this.activity.requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this.activity
				.getApplicationContext());
		com.android.volley.toolbox.JsonObjectRequest localRequest = new com.android.volley.toolbox.JsonObjectRequest(1,
				this.activity.url,
				new MoreAppsResponseListener(this),
				new MoreAppsErrorListener(this));
		this.activity.requestQueue.add(localRequest);
		return null;
	}

	@Override
	protected void onPostExecute(Void paramVoid) {
		// The dialog closes as soon as doInBackground returns, not when either listener runs.
		this.activity.progressDialog.dismiss();
	}
}
