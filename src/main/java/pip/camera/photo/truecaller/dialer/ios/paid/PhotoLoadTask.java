package pip.camera.photo.truecaller.dialer.ios.paid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one contact photo off the UI thread, then saves it and shows it with the sync
 * progress. index is a one-based count of contacts done.
 */
class PhotoLoadTask extends AsyncTask<String, Void, Bitmap> {
	final SyncContactPhotos	photos;
		
		ImageView	image;
		String		name;
		String		number;
		int			index;

		
	  	@Override
	  	protected Bitmap doInBackground(final String... args) {
	    	return decodePhoto(args);
	  	}
	  
	  	@Override
	  	protected void onPostExecute(final Bitmap result) {
	  		showPhoto(result);
	  	}
	  	
	  	public PhotoLoadTask(final SyncContactPhotos photos, final ImageView image,
	  			final String name, final String number,
	  			final int index) {
	  		this.photos = photos;
	  		this.image = image;
	  		this.name = name;
	  		this.number = number;
	  		this.index = index;
	  	}

	protected Bitmap decodePhoto(final String... args) {
	  	
	  	// args[0] is the photo URL.
	  	final String url = args[0];
	  	Bitmap bitmap = null;
	  	
	  	try (InputStream in = new URL(url).openStream()) {

	  		bitmap = BitmapFactory.decodeStream(in);
	  		
	  	} catch (Exception e) {
	  		e.printStackTrace();
	  	}
	  	
	  	return bitmap;
	}

	protected void showPhoto(final Bitmap result) {
		// A picture that could not be read is neither saved nor shown; the progress still counts it.
		if (result != null) {
			new SavePhotoTask(photos, number, result).execute();
			this.image.setImageBitmap(photos.getDisplayBitmap(result));
		}
	  	
	  	photos.nameText.setVisibility(View.VISIBLE);
		photos.numberText.setVisibility(View.VISIBLE);
	  	
	  	photos.nameText.setText(name);
		photos.numberText.setText(number);
		
	  	// Integer division truncates: index 1 of 3 gives 33, and index 3 of 12 gives 25.
	  	final int percentage = index * 100 / photos.contacts.size();
		photos.percentText.setText(percentage + "%");
		photos.progressBar.setProgress(index);
		
		// Completion happens when index reaches the contact count, so the last contact must carry
		// index == size.
		if (index >= photos.contacts.size()) {
			photos.statusText.setText("Completed");
			photos.syncRing.setAnimation(null);
			photos.syncIcon.setAnimation(null);
			photos.syncing = false;
			
			photos.onBackPressed();
		}
	}
}
