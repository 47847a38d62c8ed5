/*
 * Opens the link of the tapped entry with ACTION_VIEW, using the position captured when the row
 * was bound.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreAppClickListener implements View.OnClickListener {
	final MoreAppsAdapter adapter;
	final int position;

	MoreAppClickListener(MoreAppsAdapter moreAppsAdapter, int itemPosition) {
		adapter = moreAppsAdapter;
		position = itemPosition;
	}

	@Override
	public void onClick(View view) {
		// The adapter's currentItem is overwritten here and by every getView call, so it holds
		// only the most recent item.
		this.adapter.currentItem = this.adapter.items
				.get(this.position);
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(
						this.adapter.currentItem.get(MoreApps.KEY_LINK)));
		this.adapter.context.startActivity(intent);
	}
}
