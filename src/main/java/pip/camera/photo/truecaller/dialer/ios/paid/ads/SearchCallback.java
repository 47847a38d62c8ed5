/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.ads;

public interface SearchCallback {
}
