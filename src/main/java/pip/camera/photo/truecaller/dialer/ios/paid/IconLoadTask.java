/*
 * Downloads one image from a URL on a background thread and decodes it. Back on the UI thread, it
 * puts the image on the ImageView given to it and plays a fade-in.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

class IconLoadTask extends AsyncTask<String, Void, Bitmap> {
	final MoreAppsAdapter adapter;
	Animation fadeIn;
	ImageView imageView;

	public IconLoadTask(MoreAppsAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
		// The fade-in is loaded from the adapter's context at construction, before the task runs.
		this.fadeIn = AnimationUtils.loadAnimation(this.adapter.context,
				R.anim.fadein);
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		return decodeBitmap(urls);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		showBitmap(bitmap);
	}

	protected Bitmap decodeBitmap(String[] urls) {
		// Only the first URL is used, and any further arguments are ignored.
		String url = urls[0];
		Bitmap bitmap = null;
		try (InputStream in = new URL(url).openStream()) {
			// Any failure, such as a malformed URL or a network error, is logged and yields null.
			// onPostExecute then clears the image and still plays the fade-in.
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			Log.e("Error", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
		return bitmap;
	}

	protected void showBitmap(Bitmap bitmap) {
		this.imageView.setImageBitmap(bitmap);
		this.imageView.startAnimation(this.fadeIn);
	}
}
