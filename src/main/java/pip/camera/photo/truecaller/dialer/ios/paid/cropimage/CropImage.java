/*
 * onCreate does the whole crop up front: it reads the extras, decodes the file once for its size
 * and once for pixels, cuts the centred rectangle, scales it when asked and shows it. onClick only
 * writes or discards that ready croppedBitmap, then closes.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

import pip.camera.photo.truecaller.dialer.ios.paid.R;

/**
 * Crops the image at the "image-path" extra to the centred rectangle of aspectX:aspectY, scaled
 * to outputX by outputY when "scale" is set. Done writes the crop back into the same file and
 * returns RESULT_OK with the path under "image-path"; Cancel or back returns RESULT_CANCELED.
 */
public class CropImage extends Activity implements View.OnClickListener {
    public static final String IMAGE_PATH = "image-path";
    String imagePath;
    Bitmap croppedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropimage);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra(IMAGE_PATH);
        // Without extras the ratio is 1:1, a centred square.
        int aspectX = intent.getIntExtra("aspectX", 1);
        int aspectY = intent.getIntExtra("aspectY", 1);
        int outputX = 0;
        int outputY = 0;
        // Without "scale" both sizes stay 0, so neither reduction nor scaling happens.
        if (intent.getBooleanExtra("scale", false)) {
            outputX = intent.getIntExtra("outputX", 0);
            outputY = intent.getIntExtra("outputY", 0);
        }

        // Decodes at the largest power-of-two reduction that still covers the output size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = 1;
        int target = Math.max(outputX, outputY);
        // E.g. 3000x2000 with output 500: 2000/2 and 2000/4 still reach 500, but 2000/8 = 250 does
        // not, so the sample size ends at 4 and about 750x500 is decoded.
        while (target > 0 && Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(imagePath, options);
        // null when the file is missing or is not a readable image.
        if (source == null) {
            Toast.makeText(this, getString(R.string.crop__pick_error), Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        int width = source.getWidth();
        // Full width first, rounded down. E.g. 300x200 at 1:1 wants height 300, which is too tall,
        // so the crop becomes 200x200 cut from x 50, y 0.
        int height = width * aspectY / aspectX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * aspectX / aspectY;
        }
        croppedBitmap = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        if (outputX > 0 && outputY > 0) {
            // Exactly outputX by outputY, even if that ratio differs from aspectX:aspectY.
            croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, outputX, outputY, true);
        }

        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(croppedBitmap);
        findViewById(R.id.crop_done).setOnClickListener(this);
        findViewById(R.id.crop_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.crop_done) {
            try {
                FileOutputStream out = new FileOutputStream(imagePath);
                // Always JPEG at quality 90, whatever the file name says; the picked file's
                // contents are replaced.
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, imagePath));
            } catch (IOException e) {
                e.printStackTrace();
                // A failed write reports a cancel, so the caller gets no path.
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
