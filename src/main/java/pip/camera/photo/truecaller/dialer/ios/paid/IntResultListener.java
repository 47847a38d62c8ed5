/*
 * A callback with a single method that hands back an int result.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

public abstract interface IntResultListener {
	public void onResult(int result);
}
