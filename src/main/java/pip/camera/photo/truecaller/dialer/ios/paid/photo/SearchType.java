/*
 * Match kinds for SearchContact; its constructor starts each contact at SearchByNull.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.photo;

public enum SearchType {
	SearchByNull, SearchByName, SearchByPhoneNumber
}
