/*
 * Stores a downloaded picture as a contact photo on a background thread. It scales the bitmap to a
 * square, encodes it as PNG and writes it to the raw contact matched by phone number.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;

class SavePhotoTask extends AsyncTask<Object, Void, Object> {
	final SyncContactPhotos	activity;
	
    String		number;
    Bitmap		bitmap;

		
	  	@Override
	  	protected Object doInBackground(final Object... args) {
	  		
	  		// Both sides use the same size, so a non-square picture is stretched to a square.
	  		final int size = AddNewContactActivity.getPhotoSize(activity);
	  		final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, false);
	  		
	  		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
	  		// PNG is lossless, so the quality value 100 has no effect on the output.
	  		scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
	  		final byte [] photo = stream.toByteArray();
	  		
	  		final String rawContactId = activity.getRawContactId(activity, number); // using the phone number to keep track of profile pictures
	  		// If the id is null or not numeric, parseLong throws NumberFormatException.
	  		activity.setContactPhoto(photo, Long.parseLong(rawContactId));
			
	  		return null;
	  	}
	  	
	  	public SavePhotoTask(final SyncContactPhotos activity, final String number, final Bitmap bitmap) {
	  		this.activity = activity;
	  		this.number = number;
	  		this.bitmap = bitmap;
	  	}
}
