/*
 * Downloads an image from a URL on a background thread, scales it to the contact photo size,
 * encodes it as PNG, and saves it as the photo of the adapter's contact. Back on the main thread
 * it dismisses the adapter's progress dialog and closes the activity. doInBackground always
 * returns null, so the finishing step runs the same way whether or not the download worked.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

class ShortcutIconLoader extends AsyncTask<String, String, Bitmap> {
  final FriendsAdapter adapter;

  ShortcutIconLoader(FriendsAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  protected Bitmap doInBackground(String... args) {
    String imageURL = args[0];
    Bitmap bitmap = null;

    // try-with-resources closes the stream even if decoding fails. Any network or decode error is
    // logged and leaves bitmap null.
    try (InputStream in = (new URL(imageURL)).openStream()) {
      bitmap = BitmapFactory.decodeStream(in);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A failed download skips saving but still goes on to onPostExecute.
    if (bitmap == null) {
      return null;
    }

    int size = AddNewContactActivity.getPhotoSize(this.adapter.activity);
    // The image is scaled to a square of getPhotoSize pixels, so a non-square image is stretched.
    // Filtering is off.
    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, false);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
    byte[] photo = stream.toByteArray();
    long contactId = Long.parseLong(this.adapter.contactId);
    this.adapter.saveContactPhoto(photo, contactId);
    return null;
  }

  @Override
  protected void onPostExecute(Bitmap result) {
    super.onPostExecute(result);
    this.adapter.progressDialog.dismiss();
    this.adapter.activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    this.adapter.activity.finish();
  }
}
