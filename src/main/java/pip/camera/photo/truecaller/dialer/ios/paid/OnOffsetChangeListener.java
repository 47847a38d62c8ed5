package pip.camera.photo.truecaller.dialer.ios.paid;

/**
 * Single-method callback that receives an offset as a float.
 */
public interface OnOffsetChangeListener {

    public void onOffsetChanged(float offset);
}
