/*
 * AsyncTask that takes one URL string, opens and decodes it on the background thread, and hands
 * the bitmap to the target ImageView on the UI thread.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a friend's picture off the UI thread and shows it in the row.
 */
class FriendPictureTask extends AsyncTask<String, Void, Bitmap> {
    final ImageView imageView;

    FriendPictureTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... args) {
        // Only args[0] is used; try-with-resources closes the stream whether decoding succeeds or
        // throws.
        try (InputStream in = new URL(args[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
