package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

/**
 * Long-press handler for a call log row. It fills a full-screen popup with the caller's name,
 * number, photo and six shortcut icons, then ties each icon to this row's number.
 */
class CallLogLongClickListener2 implements View.OnLongClickListener {
	final CallLogAdapter2 fragment;
	final Cursor cursor;
	final CallLogViewHolder holder;

	CallLogLongClickListener2(CallLogAdapter2 paramCallLogAdapter, Cursor paramCursor, CallLogViewHolder paramCallLogViewHolder) {
		fragment = paramCallLogAdapter;
		cursor = paramCursor;
		holder = paramCallLogViewHolder;
	}

	@Override
	public boolean onLongClick(View paramView) {
		Cursor localCursor = this.cursor;
		// The cursor is shared by all rows, so it must be moved to this row's position first. That
		// position is stored as an Integer tag on positionView.
		localCursor.moveToPosition(((Integer) this.holder.positionView.getTag()).intValue());
		final String number = localCursor.getString(localCursor
				.getColumnIndex("number"));
		String localObject = localCursor.getString(localCursor
				.getColumnIndex("name"));
		// The name falls back from the call log's cached name, to a contact lookup by number, to
		// "Unknown", so it is never null below.
		if (localObject == null)
			localObject = this.fragment.fragment
					.getContactName(this.fragment.fragment.getActivity(),
							localCursor.getString(localCursor.getColumnIndex("number")));
		if (localObject == null)
			localObject = "Unknown";
		Context localContext = this.fragment.fragment.getActivity()
				.getBaseContext();
		this.fragment.fragment.getActivity();
		View localView1 = ((LayoutInflater) localContext
				.getSystemService("layout_inflater")).inflate(
				R.layout.recent_popup_apps_second, null);
		
		// The popup is full-screen and focusable, so it takes key events such as Back.
		this.fragment.fragment.popupWindow = new PopupWindow(localView1,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		
 
		
		this.fragment.fragment.popupWindow.setTouchable(true);
		this.fragment.fragment.popupWindow.setFocusable(true);
		this.fragment.fragment.popupWindow.setOutsideTouchable(true);
		// On older platform versions, outside touches only dismiss the popup when a background
		// drawable is set.
		this.fragment.fragment.popupWindow
				.setBackgroundDrawable(new BitmapDrawable());
		this.fragment.fragment.popupWindow
				.setAnimationStyle(R.style.PopupWindow_fade_in_out);
		ImageView imageView = (ImageView) localView1.findViewById(R.id.calllogcontactimg);
		TextView localTextView1 = (TextView) localView1.findViewById(R.id.nametext);
		localTextView1.setText(localObject);
		
		localTextView1.setTextColor(this.fragment.fragment.themeHelper.getColor2("name_number_popup_color",this.fragment.fragment.resources));
		TextView localTextView2 = (TextView) localView1.findViewById(R.id.numbertext);
		localTextView2.setText(number);
		
		localTextView2.setTextColor(this.fragment.fragment.themeHelper.getColor2("name_number_popup_color",this.fragment.fragment.resources));
		// These views are kept in fragment fields because the Popup*ClickListener classes read
		// them back at click time. Each long press overwrites them with the newest popup's views.
		this.fragment.fragment.speedDialIcon1 = (ImageView) localView1.findViewById(R.id.app1);
		this.fragment.fragment.speedDialIcon2 = (ImageView) localView1.findViewById(R.id.app2);
		this.fragment.fragment.speedDialIcon3 = (ImageView) localView1.findViewById(R.id.app3);
		this.fragment.fragment.speedDialIcon4 = (ImageView) localView1.findViewById(R.id.app4);
		this.fragment.fragment.speedDialIcon5 = (ImageView) localView1.findViewById(R.id.app5);
		this.fragment.fragment.contactImage = (ImageView) localView1.findViewById(R.id.app6);
		this.fragment.fragment.callTypeImage = (ImageView) localView1.findViewById(R.id.calltolog);
		this.fragment.fragment.callTypeLayout = (LinearLayout) localView1.findViewById(R.id.calllogoption);
		this.fragment.fragment.callTypeImage.setImageDrawable(this.fragment.fragment.themeHelper.getDrawable2("d_call", this.fragment.fragment.resources));
		  
		// The theme answers true for a drawable, false for a color, or null for neither. -999
		// marks "no themed color".
		Boolean defaultIcon = null;
				defaultIcon  =this.fragment.fragment.themeHelper.hasDrawableOrColor("app_shortcut_background",this.fragment.fragment.resources);
			
				if(defaultIcon != null) {
					if(defaultIcon)
					this.fragment.fragment.defaultIcon = this.fragment.fragment.themeHelper.getDrawable2("app_shortcut_background",this.fragment.fragment.resources);
					else
						this.fragment.fragment.selectedPosition = this.fragment.fragment.themeHelper.getColor2("app_shortcut_background",this.fragment.fragment.resources);
				} else {
					this.fragment.fragment.selectedPosition = -999;
					this.fragment.fragment.defaultIcon = null;
				}
		
		// Priority is the themed drawable, then the themed color, then the app's own color
		// resource.
		if (this.fragment.fragment.defaultIcon != null) {
			this.fragment.fragment.callTypeLayout.setBackground(this.fragment.fragment.defaultIcon);
		}else if(this.fragment.fragment.selectedPosition != -999) {
			this.fragment.fragment.callTypeLayout.setBackgroundColor(this.fragment.fragment.selectedPosition);
		} else {
			this.fragment.fragment.callTypeLayout.setBackgroundColor(this.fragment.fragment.getResources().getColor(R.color.app_shortcut_background));
		}
		// "null" is the stored default, meaning no custom slot order was saved, so the fixed
		// default icons are used.
		if (this.fragment.fragment.settings.getString("app_pos",
				"null").equals("null")) {
			this.fragment.fragment.speedDialIcon1
					.setImageDrawable(this.fragment.fragment.themeHelper.getDrawable2("whatsapp_speeddial", this.fragment.fragment.resources));
			
			this.fragment.fragment.speedDialIcon2
					.setImageDrawable(this.fragment.fragment.themeHelper.getDrawable2("hike_speeddial", this.fragment.fragment.resources));
			
			this.fragment.fragment.speedDialIcon3
					.setImageDrawable(this.fragment.fragment.themeHelper.getDrawable2("viber_icon_png", this.fragment.fragment.resources));
			
			this.fragment.fragment.speedDialIcon4
					.setImageDrawable(this.fragment.fragment.themeHelper.getDrawable2("skype_icon_png", this.fragment.fragment.resources));
			
			this.fragment.fragment.speedDialIcon5
					.setImageDrawable(this.fragment.fragment.themeHelper.getDrawable2("whatsapp_call_icon", this.fragment.fragment.resources));
			
			this.fragment.fragment.contactImage
					.setImageDrawable(this.fragment.fragment.themeHelper.getDrawable2("msg_speeddial", this.fragment.fragment.resources));
			
			// These tags are the keys openSpeedDialApp receives on click, so they must match the
			// names it expects.
			this.fragment.fragment.speedDialIcon1.setTag("Whatsapp");
			this.fragment.fragment.speedDialIcon2.setTag("Hike");
			this.fragment.fragment.speedDialIcon3.setTag("Viber");
			this.fragment.fragment.speedDialIcon4.setTag("Skype");
			this.fragment.fragment.speedDialIcon5.setTag("Whatsapp Call");
			this.fragment.fragment.contactImage.setTag("SMS");
		} else {
			// Saved slots app_pos0 to app_pos5 map in order to the five speed dial icons and then
			// contactImage. The same stored string sets both the tag and the icon.
			this.fragment.fragment.speedDialIcon1.setTag(this.fragment.fragment.settings.getString(
					"app_pos0", "null"));
			
			this.fragment.fragment.setSpeedDialIcon(this.fragment.fragment.settings.getString(
					"app_pos0", "null"), this.fragment.fragment.speedDialIcon1);
			
			this.fragment.fragment.speedDialIcon2.setTag(this.fragment.fragment.settings.getString(
					"app_pos1", "null"));
			
			this.fragment.fragment.setSpeedDialIcon(this.fragment.fragment.settings.getString(
					"app_pos1", "null"), this.fragment.fragment.speedDialIcon2);
			
			this.fragment.fragment.speedDialIcon3.setTag(this.fragment.fragment.settings.getString(
					"app_pos2", "null"));
			
			this.fragment.fragment.setSpeedDialIcon(this.fragment.fragment.settings.getString(
					"app_pos2", "null"), this.fragment.fragment.speedDialIcon3);
			
			this.fragment.fragment.speedDialIcon4.setTag(this.fragment.fragment.settings.getString(
					"app_pos3", "null"));
			
			this.fragment.fragment.setSpeedDialIcon(this.fragment.fragment.settings.getString(
					"app_pos3", "null"), this.fragment.fragment.speedDialIcon4);
			
			this.fragment.fragment.speedDialIcon5.setTag(this.fragment.fragment.settings.getString(
					"app_pos4", "null"));
			
			this.fragment.fragment.setSpeedDialIcon(this.fragment.fragment.settings.getString(
					"app_pos4", "null"), this.fragment.fragment.speedDialIcon5);
			
			this.fragment.fragment.contactImage.setTag(this.fragment.fragment.settings.getString(
					"app_pos5", "null"));
			
			this.fragment.fragment.setSpeedDialIcon(this.fragment.fragment.settings.getString(
					"app_pos5", "null"), this.fragment.fragment.contactImage);
		}
		
		// Any failure here, such as a contact id that Long.parseLong rejects, falls back to a
		// round drawable showing the name's first letter.
		try {
			Bitmap localBitmap = this.fragment.fragment
					.getContactPhoto(Long
							.parseLong(this.fragment.fragment
									.getContactId(number)));
			CircleBitmapMaker circle = new CircleBitmapMaker();
			localBitmap = circle.getCircularBitmap(localBitmap);
			imageView.setImageBitmap(localBitmap);
			
		} catch (Exception e) {
			String initial = null;
			if(localObject != null && localObject.length() > 0)
				initial = ((String)localObject).substring(0,1);
			else 
				initial = "X";
			TextDrawable drawable = TextDrawable.builder().beginConfig().textColor(this.fragment.fragment.themeHelper.getColor2("text_drawable_text", this.fragment.fragment.resources))
					.toUpperCase()
					.endConfig()
					.buildRound(initial,
							this.fragment.fragment.themeHelper.getColor2("text_drawable_background", this.fragment.fragment.resources));
			imageView.setImageDrawable(drawable);

		}

		
		// Clicks are handled on the UI thread only after this method returns, so listeners
		// attached after showAtLocation still catch the first tap.
		this.fragment.fragment.popupWindow.showAtLocation(localView1, Gravity.CENTER, 0, 0);
		this.fragment.fragment.speedDialIcon1
				.setOnClickListener(new PopupAppOneClickListener(this, number));
		this.fragment.fragment.speedDialIcon2
				.setOnClickListener(new PopupAppTwoClickListener(this, number));
		this.fragment.fragment.speedDialIcon3
				.setOnClickListener(new PopupAppThreeClickListener(this, number));
		this.fragment.fragment.speedDialIcon4
				.setOnClickListener(new PopupAppFourClickListener(this, number));
		this.fragment.fragment.speedDialIcon5
				.setOnClickListener(new PopupAppFiveClickListener(this, number));
		this.fragment.fragment.contactImage
				.setOnClickListener(new PopupAppSixClickListener(this, number));
		this.fragment.fragment.callTypeImage
				.setOnClickListener(new PopupCallClickListener(this, number));
		this.fragment.fragment.callTypeLayout
				.setOnClickListener(new PopupCloseClickListener(this));
		// Returning true consumes the long press, so no ordinary click fires for the row.
		return true;
	}
}
