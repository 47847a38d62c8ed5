package pip.camera.photo.truecaller.dialer.ios.paid;

/**
 * Single-method callback taking no arguments and returning nothing.
 */
public interface OnCompleteListener {

    public void onComplete();
}
