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

/**
 * Downloads one icon URL off the UI thread and shows it with a fade-in.
 */
class IconLoadTask extends AsyncTask<String, Void, Bitmap> {
	final MoreAppsAdapter adapter;
	Animation fadeIn;
	ImageView imageView;

	public IconLoadTask(MoreAppsAdapter paramMoreAppsAdapter, ImageView paramImageView) {
		this.adapter = paramMoreAppsAdapter;
		this.imageView = paramImageView;
		this.fadeIn = AnimationUtils.loadAnimation(this.adapter.context,
				R.anim.fadein);
	}

	@Override
	protected Bitmap doInBackground(String... paramArrayOfString) {
		return decodeBitmap(paramArrayOfString);
	}

	@Override
	protected void onPostExecute(Bitmap paramBitmap) {
		showBitmap(paramBitmap);
	}

	/**
	 * Only the first string is used. Any failure returns null, and showBitmap then clears the
	 * image but still plays the fade.
	 */
	protected Bitmap decodeBitmap(String[] paramArrayOfString) {
		String str = paramArrayOfString[0];
		Bitmap localBitmap = null;
		try (InputStream in = new URL(str).openStream()) {
			localBitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			Log.e("Error", String.valueOf(e.getMessage()));
			e.printStackTrace();
		}
		return localBitmap;
	}

	protected void showBitmap(Bitmap paramBitmap) {
		this.imageView.setImageBitmap(paramBitmap);
		this.imageView.startAnimation(this.fadeIn);
	}
}
