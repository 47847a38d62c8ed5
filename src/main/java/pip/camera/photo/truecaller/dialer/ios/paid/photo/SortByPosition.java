/*
 * Orders SearchContact objects by ascending position. For positions 2 and 5 it returns 2 - 5 = -3,
 * so 2 comes first, and contacts still at -1 come before those at 0 or more.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.photo;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
final class SortByPosition implements Comparator {
	@Override
	public int compare(final Object o1, final Object o2) {
		return compareByPosition((SearchContact) o1, (SearchContact) o2);
	}

	public int compareByPosition(SearchContact lhs, SearchContact rhs) {
		return lhs.position - rhs.position;
	}
}
