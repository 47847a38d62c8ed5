/*
 * Downloads one contact's picture from a URL off the main thread, then updates the
 * SyncContactPhotos screen. A decoded picture is handed to SavePhotoTask and shown. Every result,
 * including a failed one, advances the progress, and the task whose index reaches the contact
 * count ends the sync.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

class PhotoLoadTask extends AsyncTask<String, Void, Bitmap> {
	final SyncContactPhotos	activity;
		
		ImageView	photoView;
		String		name;
		String		number;
		int			index;

		
	  	@Override
	  	protected Bitmap doInBackground(final String... args) {
	    	// Runs on a background thread; args[0] must hold the picture URL.
	    	return decodePhoto(args);
	  	}
	  
	  	@Override
	  	protected void onPostExecute(final Bitmap result) {
	  		// Runs on the UI thread, so touching the activity's views here is allowed.
	  		showPhoto(result);
	  	}
	  	
	  	public PhotoLoadTask(final SyncContactPhotos activity, final ImageView photoView,
	  			final String name, final String number,
	  			final int index) {
	  		this.activity = activity;
	  		this.photoView = photoView;
	  		this.name = name;
	  		this.number = number;
	  		this.index = index;
	  	}

	protected Bitmap decodePhoto(final String... args) {
	  	
	  	final String url = args[0];
	  	Bitmap bitmap = null;
	  	
	  	// try-with-resources closes the stream. A bad URL, a network error or a decode failure is
	  	// logged and leaves bitmap null.
	  	try (InputStream in = new URL(url).openStream()) {

	  		// decodeStream returns null when the bytes are not an image.
	  		bitmap = BitmapFactory.decodeStream(in);
	  		
	  	} catch (Exception e) {
	  		e.printStackTrace();
	  	}
	  	
	  	return bitmap;
	}

	protected void showPhoto(final Bitmap result) {
		// A picture that could not be read is neither saved nor shown; the progress still counts it.
		if (result != null) {
			new SavePhotoTask(activity, number, result).execute();
			this.photoView.setImageBitmap(activity.getDisplayBitmap(result));
		}
	  	
	  	activity.nameText.setVisibility(View.VISIBLE);
		activity.numberText.setVisibility(View.VISIBLE);
	  	
	  	activity.nameText.setText(name);
		activity.numberText.setText(number);
		
	  	// Integer division rounds down: index 3 of 8 contacts gives 300 / 8 = 37%. The last
	  	// contact, index 8, gives 100%.
	  	final int percentage = index * 100 / activity.contacts.size();
		activity.percentText.setText(percentage + "%");
		activity.progressBar.setProgress(index);
		
		// Completion depends on index equalling the contact count, so index counts contacts
		// starting from 1.
		if (index >= activity.contacts.size()) {
			activity.statusText.setText("Completed");
			activity.syncRing.setAnimation(null);
			activity.syncIcon.setAnimation(null);
			activity.syncing = false;
			
			// After clearing the animations and the syncing flag, leaves the sync screen.
			activity.onBackPressed();
		}
	}
}
