/*
 * Declares two no-argument hooks: one for when a search starts and one for when it finishes.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.ads;

public interface SearchListener {

    void onSearchFinish();

    void onSearchStart();
}
