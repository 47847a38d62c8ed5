/*
 * Turns a bitmap into a circle-cropped copy: a clamped shader, shifted so the source is centred,
 * paints one anti-aliased circle onto a new square ARGB_8888 bitmap.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Crops a contact photo to the round shape the lists and detail screens show.
 */
public class CircleBitmapMaker {

    /**
     * Returns a new bitmap of the centred square of the source with everything outside the
     * inscribed circle transparent. The source is left as it is.
     */
    public Bitmap getCircularBitmap(Bitmap source) {
        // For example, a 200x300 source gives a size of 200.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix shift = new android.graphics.Matrix();
        // For 200x300 the shift is (0, -50), so source rows 50 to 249 fill the output.
        shift.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(shift);
        paint.setShader(shader);
        // A radius of half the size makes the circle touch all four edges, for example 100 in a
        // 200 square.
        float radius = size / 2f;
        new Canvas(output).drawCircle(radius, radius, radius, paint);
        return output;
    }
}
