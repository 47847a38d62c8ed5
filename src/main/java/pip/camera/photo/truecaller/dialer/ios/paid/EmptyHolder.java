/*
 * A final class with no members, so it holds no data and runs no code.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

public final class EmptyHolder {
}
