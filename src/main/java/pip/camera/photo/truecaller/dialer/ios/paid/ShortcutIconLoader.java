package pip.camera.photo.truecaller.dialer.ios.paid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a friend picture, scales it square and saves it as the photo of the adapter's
 * contactId.
 */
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

    try (InputStream in = (new URL(imageURL)).openStream()) {
      bitmap = BitmapFactory.decodeStream(in);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A failed or undecodable download saves nothing, but onPostExecute still closes the screen.
    if (bitmap == null) {
      return null;
    }

    int pixel = AddNewContactActivity.getPhotoSize(this.adapter.activity);
    // Stretched to a getPhotoSize square without filtering, so aspect ratio is not kept.
    Bitmap bmp = Bitmap.createScaledBitmap(bitmap, pixel, pixel, false);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
    byte[] byteArray = stream.toByteArray();
    String id = this.adapter.contactId;
    // contactId must be a decimal number, or parseLong throws on the background thread.
    long l = Long.parseLong(id);
    this.adapter.saveContactPhoto(byteArray, l);
    return null;
  }

  @Override
  protected void onPostExecute(Bitmap result) {
    super.onPostExecute(result);
    // Runs on the UI thread after the save, whether or not it succeeded.
    this.adapter.progressDialog.dismiss();
    this.adapter.activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    this.adapter.activity.finish();
  }
}
