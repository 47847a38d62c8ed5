/*
 * Lists entries that are maps holding a name, subtitle, link and icon URL under MoreApps keys.
 * getView inflates a row for each call and colours its texts and divider with ThemeManager colours
 * from the theme's resources. It then starts an IconLoadTask for the icon and attaches a
 * MoreAppClickListener for the link.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class MoreAppsAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	ArrayList<HashMap<String, String>> items;
	/**
	 * Scratch state shared with MoreAppClickListener, replaced on each bind and each click.
	 */
	HashMap<String, String> currentItem= new HashMap<String, String>();
	TextView nameView;
	TextView subtitleView;
	ImageView iconView;
	View dividerView;
	ThemeManager themeManager;
	Resources resources;

	public MoreAppsAdapter(Context context,
			ArrayList<HashMap<String, String>> items) {
		this.context = context;
		this.items = items;
		themeManager = new ThemeManager(context);
	    // The theme resources are fetched once and reused for every colour lookup in getView.
	    resources = themeManager.getThemeResources(); 
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Every position gives null here and 0 from getItemId, so callers must read items directly.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The passed-in view is ignored and a fresh row is inflated on each call. As a result,
		// each bind also starts a new icon download.
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(
				R.layout.moreapps_list_item, parent, false);
		currentItem = items
				.get(position);
		nameView = (TextView) view.findViewById(R.id.name);
		nameView.setTextColor(this.themeManager.getColor("more_app_txt",resources));
		subtitleView = (TextView) view.findViewById(R.id.subtitle);
		subtitleView.setTextColor(themeManager.getColor("more_app_subtext",resources));
		dividerView = view.findViewById(R.id.blackV);
		dividerView.setBackgroundColor(themeManager.getColor("divider_color",resources));
		iconView = (ImageView) view.findViewById(R.id.icon);
		nameView.setText(currentItem
				.get(MoreApps.KEY_NAME));
		subtitleView.setText(currentItem
				.get(MoreApps.KEY_SUBTITLE));
		// The task keeps this row's iconView, so the downloaded bitmap lands on this row even
		// though the iconView field is overwritten by later binds.
		new IconLoadTask(this, iconView).execute(new String[] { currentItem
				.get(MoreApps.KEY_ICON) });
		view.setOnClickListener(new MoreAppClickListener(
				this, position));
		return view;
	}
}
