package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;

class MoreAppClickListener implements View.OnClickListener {
	final MoreAppsAdapter adapter;
	final int position;

	MoreAppClickListener(MoreAppsAdapter paramMoreAppsAdapter, int paramInt) {
		adapter = paramMoreAppsAdapter;
		position = paramInt;
	}

	@Override
	public void onClick(View paramView) {
		// Opens the entry's link with a VIEW intent. startActivity throws
		// ActivityNotFoundException if no app handles the link.
		this.adapter.currentItem = ((HashMap<String, String>) this.adapter.items
				.get(this.position));
		Intent localIntent = new Intent("android.intent.action.VIEW",
				Uri.parse(
						this.adapter.currentItem.get(MoreApps.KEY_LINK)));
		this.adapter.context.startActivity(localIntent);
	}
}
