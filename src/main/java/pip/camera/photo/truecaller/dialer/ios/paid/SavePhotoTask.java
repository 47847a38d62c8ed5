package pip.camera.photo.truecaller.dialer.ios.paid;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;

/**
 * Stores one downloaded photo on a contact, off the UI thread.
 */
class SavePhotoTask extends AsyncTask<Object, Void, Object> {
	final SyncContactPhotos	photos;
	
    String		number;
    Bitmap		bitmap;

		
	  	@Override
	  	protected Object doInBackground(final Object... args) {
	  		
	  		final int dimens = AddNewContactActivity.getPhotoSize(photos);
	  		// This makes a square image; filter false means no smoothing, and the aspect ratio is
	  		// not kept.
	  		final Bitmap saveBitmap = Bitmap.createScaledBitmap(bitmap, dimens, dimens, false);
	  		
	  		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
	  		// PNG is lossless, so the quality value of 100 has no effect.
	  		saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
	  		final byte [] arr = stream.toByteArray();
	  		
	  		final String rowId = photos.getRawContactId(photos, number); // using the phone number to keep track of profile pictures
	  		// The raw contact id must parse as a long, or parseLong throws on this worker thread.
	  		photos.setContactPhoto(arr, Long.parseLong(rowId));
			
	  		return null;
	  	}
	  	
	  	public SavePhotoTask(final SyncContactPhotos photos, final String number, final Bitmap bitmap) {
	  		this.photos = photos;
	  		this.number = number;
	  		this.bitmap = bitmap;
	  	}
}
