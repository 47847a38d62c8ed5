/*
 * On a long press of a call-log row, reads the row's number and name from the shared cursor and
 * builds a full-screen popup styled by the fragment's themeHelper. It fills six speed-dial icons
 * and a call icon, and shows either a round contact photo or an initial-letter drawable. The
 * popup, the icons and the layout are stored on the fragment, and the click listeners attached
 * last read them from there. Each listener keeps the number. The speed-dial tags set here decide
 * which app each slot opens.
 */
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

class CallLogLongClickListener2 implements View.OnLongClickListener {
	final CallLogAdapter2 adapter;
	final Cursor cursor;
	final CallLogViewHolder holder;

	CallLogLongClickListener2(CallLogAdapter2 adapter, Cursor cursor, CallLogViewHolder holder) {
		this.adapter = adapter;
		this.cursor = cursor;
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View view) {
		// The row's position is kept as an Integer tag on positionView. The cursor is shared with
		// the adapter, so it must be moved there before any column is read.
		cursor.moveToPosition(((Integer) this.holder.positionView.getTag()).intValue());
		final String number = cursor.getString(cursor
				.getColumnIndex("number"));
		String name = cursor.getString(cursor
				.getColumnIndex("name"));
		if (name == null)
			name = this.adapter.fragment
					.getContactName(this.adapter.fragment.getActivity(),
							cursor.getString(cursor.getColumnIndex("number")));
		if (name == null)
			name = "Unknown";
		// The base context of the fragment's activity supplies the inflater for the popup layout.
		Context context = this.adapter.fragment.getActivity()
				.getBaseContext();
		View popupView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.recent_popup_apps_second, null);
		
		// The popup is kept on the fragment so that every Popup*ClickListener can dismiss it. With
		// MATCH_PARENT on both axes and focusable set to true, it covers the whole window and
		// takes input.
		this.adapter.fragment.popupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		
 
		
		this.adapter.fragment.popupWindow.setTouchable(true);
		this.adapter.fragment.popupWindow.setFocusable(true);
		this.adapter.fragment.popupWindow.setOutsideTouchable(true);
		// An empty BitmapDrawable gives the window a non-null background, together with the
		// outside-touch setting above.
		this.adapter.fragment.popupWindow
				.setBackgroundDrawable(new BitmapDrawable());
		this.adapter.fragment.popupWindow
				.setAnimationStyle(R.style.PopupWindow_fade_in_out);
		ImageView contactImage = (ImageView) popupView.findViewById(R.id.calllogcontactimg);
		TextView nameText = (TextView) popupView.findViewById(R.id.nametext);
		nameText.setText(name);
		
		// Name and number share the themed colour "name_number_popup_color".
		nameText.setTextColor(this.adapter.fragment.themeHelper.getColor("name_number_popup_color",this.adapter.fragment.resources));
		TextView numberText = (TextView) popupView.findViewById(R.id.numbertext);
		numberText.setText(number);
		
		numberText.setTextColor(this.adapter.fragment.themeHelper.getColor("name_number_popup_color",this.adapter.fragment.resources));
		// The views are stored on the fragment, not in locals, because each popup listener reads
		// its icon's tag from the fragment when clicked.
		this.adapter.fragment.speedDialIcon1 = (ImageView) popupView.findViewById(R.id.app1);
		this.adapter.fragment.speedDialIcon2 = (ImageView) popupView.findViewById(R.id.app2);
		this.adapter.fragment.speedDialIcon3 = (ImageView) popupView.findViewById(R.id.app3);
		this.adapter.fragment.speedDialIcon4 = (ImageView) popupView.findViewById(R.id.app4);
		this.adapter.fragment.speedDialIcon5 = (ImageView) popupView.findViewById(R.id.app5);
		this.adapter.fragment.speedDialIcon6 = (ImageView) popupView.findViewById(R.id.app6);
		this.adapter.fragment.callToLogIcon = (ImageView) popupView.findViewById(R.id.calltolog);
		this.adapter.fragment.callLogOptionLayout = (LinearLayout) popupView.findViewById(R.id.calllogoption);
		this.adapter.fragment.callToLogIcon.setImageDrawable(this.adapter.fragment.themeHelper.getDrawable("d_call", this.adapter.fragment.resources));
		  
		// hasDrawableOrColor acts as a three-way answer: true means the theme has a drawable,
		// false means a colour, and null means neither.
		Boolean drawableOrColor = null;
				drawableOrColor  =this.adapter.fragment.themeHelper.hasDrawableOrColor("app_shortcut_background",this.adapter.fragment.resources);
			
				if(drawableOrColor != null) {
					if(drawableOrColor)
					this.adapter.fragment.shortcutBackgroundDrawable = this.adapter.fragment.themeHelper.getDrawable("app_shortcut_background",this.adapter.fragment.resources);
					else
						this.adapter.fragment.shortcutBackgroundColor = this.adapter.fragment.themeHelper.getColor("app_shortcut_background",this.adapter.fragment.resources);
				} else {
					// -999 is the marker for "no themed colour". It is checked against in the
					// else-if below.
					this.adapter.fragment.shortcutBackgroundColor = -999;
					this.adapter.fragment.shortcutBackgroundDrawable = null;
				}
		
		// Background priority: the themed drawable, then the themed colour, then the app's own
		// R.color.app_shortcut_background.
		if (this.adapter.fragment.shortcutBackgroundDrawable != null) {
			this.adapter.fragment.callLogOptionLayout.setBackground(this.adapter.fragment.shortcutBackgroundDrawable);
		}else if(this.adapter.fragment.shortcutBackgroundColor != -999) {
			this.adapter.fragment.callLogOptionLayout.setBackgroundColor(this.adapter.fragment.shortcutBackgroundColor);
		} else {
			this.adapter.fragment.callLogOptionLayout.setBackgroundColor(this.adapter.fragment.getResources().getColor(R.color.app_shortcut_background));
		}
		// The default "null" string means no slot order has been saved. In that case the six slots
		// get fixed themed icons and fixed tags.
		if (this.adapter.fragment.settings.getString("app_pos",
				"null").equals("null")) {
			this.adapter.fragment.speedDialIcon1
					.setImageDrawable(this.adapter.fragment.themeHelper.getDrawable("whatsapp_speeddial", this.adapter.fragment.resources));
			
			this.adapter.fragment.speedDialIcon2
					.setImageDrawable(this.adapter.fragment.themeHelper.getDrawable("hike_speeddial", this.adapter.fragment.resources));
			
			this.adapter.fragment.speedDialIcon3
					.setImageDrawable(this.adapter.fragment.themeHelper.getDrawable("viber_icon_png", this.adapter.fragment.resources));
			
			this.adapter.fragment.speedDialIcon4
					.setImageDrawable(this.adapter.fragment.themeHelper.getDrawable("skype_icon_png", this.adapter.fragment.resources));
			
			this.adapter.fragment.speedDialIcon5
					.setImageDrawable(this.adapter.fragment.themeHelper.getDrawable("whatsapp_call_icon", this.adapter.fragment.resources));
			
			this.adapter.fragment.speedDialIcon6
					.setImageDrawable(this.adapter.fragment.themeHelper.getDrawable("msg_speeddial", this.adapter.fragment.resources));
			
			// These tag strings are what the popup listeners pass to openSpeedDialApp, along with
			// the number.
			this.adapter.fragment.speedDialIcon1.setTag("Whatsapp");
			this.adapter.fragment.speedDialIcon2.setTag("Hike");
			this.adapter.fragment.speedDialIcon3.setTag("Viber");
			this.adapter.fragment.speedDialIcon4.setTag("Skype");
			this.adapter.fragment.speedDialIcon5.setTag("Whatsapp Call");
			this.adapter.fragment.speedDialIcon6.setTag("SMS");
		} else {
			// Saved slots app_pos0 to app_pos5 map in order to speedDialIcon1 to
			// speedDialIcon6. The same stored string sets both the tag and the icon.
			this.adapter.fragment.speedDialIcon1.setTag(this.adapter.fragment.settings.getString(
					"app_pos0", "null"));
			
			this.adapter.fragment.setSpeedDialIcon(this.adapter.fragment.settings.getString(
					"app_pos0", "null"), this.adapter.fragment.speedDialIcon1);
			
			this.adapter.fragment.speedDialIcon2.setTag(this.adapter.fragment.settings.getString(
					"app_pos1", "null"));
			
			this.adapter.fragment.setSpeedDialIcon(this.adapter.fragment.settings.getString(
					"app_pos1", "null"), this.adapter.fragment.speedDialIcon2);
			
			this.adapter.fragment.speedDialIcon3.setTag(this.adapter.fragment.settings.getString(
					"app_pos2", "null"));
			
			this.adapter.fragment.setSpeedDialIcon(this.adapter.fragment.settings.getString(
					"app_pos2", "null"), this.adapter.fragment.speedDialIcon3);
			
			this.adapter.fragment.speedDialIcon4.setTag(this.adapter.fragment.settings.getString(
					"app_pos3", "null"));
			
			this.adapter.fragment.setSpeedDialIcon(this.adapter.fragment.settings.getString(
					"app_pos3", "null"), this.adapter.fragment.speedDialIcon4);
			
			this.adapter.fragment.speedDialIcon5.setTag(this.adapter.fragment.settings.getString(
					"app_pos4", "null"));
			
			this.adapter.fragment.setSpeedDialIcon(this.adapter.fragment.settings.getString(
					"app_pos4", "null"), this.adapter.fragment.speedDialIcon5);
			
			this.adapter.fragment.speedDialIcon6.setTag(this.adapter.fragment.settings.getString(
					"app_pos5", "null"));
			
			this.adapter.fragment.setSpeedDialIcon(this.adapter.fragment.settings.getString(
					"app_pos5", "null"), this.adapter.fragment.speedDialIcon6);
		}
		
		// If getContactId's result cannot be parsed as a long, parseLong throws
		// NumberFormatException. That exception, or any other on this path, falls through to the
		// initial-letter drawable.
		try {
			Bitmap photo = this.adapter.fragment
					.getContactPhoto(Long
							.parseLong(this.adapter.fragment
									.getContactId(number)));
			// The photo is cropped to a circle before it is shown.
			CircleBitmapMaker circle = new CircleBitmapMaker();
			photo = circle.getCircularBitmap(photo);
			contactImage.setImageBitmap(photo);
			
		} catch (Exception e) {
			String initial = null;
			if(name != null && name.length() > 0)
				initial = name.substring(0,1);
			else 
				initial = "X";
			TextDrawable drawable = TextDrawable.builder().beginConfig().textColor(this.adapter.fragment.themeHelper.getColor("text_drawable_text", this.adapter.fragment.resources))
					.toUpperCase()
					.endConfig()
					.buildRound(initial,
							this.adapter.fragment.themeHelper.getColor("text_drawable_background", this.adapter.fragment.resources));
			contactImage.setImageDrawable(drawable);

		}

		
		// The listeners are attached after the popup is shown. Each one captures the number now
		// but reads its icon's tag only on click.
		this.adapter.fragment.popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
		this.adapter.fragment.speedDialIcon1
				.setOnClickListener(new PopupAppOneClickListener(this, number));
		this.adapter.fragment.speedDialIcon2
				.setOnClickListener(new PopupAppTwoClickListener(this, number));
		this.adapter.fragment.speedDialIcon3
				.setOnClickListener(new PopupAppThreeClickListener(this, number));
		this.adapter.fragment.speedDialIcon4
				.setOnClickListener(new PopupAppFourClickListener(this, number));
		this.adapter.fragment.speedDialIcon5
				.setOnClickListener(new PopupAppFiveClickListener(this, number));
		this.adapter.fragment.speedDialIcon6
				.setOnClickListener(new PopupAppSixClickListener(this, number));
		this.adapter.fragment.callToLogIcon
				.setOnClickListener(new PopupCallClickListener(this, number));
		// A tap on the option layout itself closes the popup.
		this.adapter.fragment.callLogOptionLayout
				.setOnClickListener(new PopupCloseClickListener(this));
		// Returning true consumes the long press, so no ordinary click is delivered after it.
		return true;
	}
}
