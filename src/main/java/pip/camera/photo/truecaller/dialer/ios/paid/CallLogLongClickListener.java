/*
 * Long-press handler for the recent-calls list that fills in and shows the fragment's shared popup
 * for the pressed call. It re-reads the call log newest first and takes the row's number. It takes
 * a name from the cached name, then a contact lookup, then "Unknown". It themes the popup and
 * loads the six shortcut icons, either from a default set or from per-slot tags in the fragment's
 * settings. The popup's views and background state are written into the fragment's fields. It then
 * shows the popup and attaches click listeners that capture the number and reach the fragment
 * through this object's fragment field.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

class CallLogLongClickListener implements AdapterView.OnItemLongClickListener {


    /**
     * Read by every listener created below to reach the popup, the icon fields and the dial and
     * open helpers.
     */
    final RecentCallsFragment fragment;
    /**
     * The same view the fragment wrapped in its PopupWindow, so filling it here changes what the
     * popup shows.
     */
    final View popupView;

    CallLogLongClickListener(RecentCallsFragment fragment, View popupView)
    {
        this.fragment = fragment;
        this.popupView = popupView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int pos, long id) {

            Uri callUri = android.provider.CallLog.Calls.CONTENT_URI;
            // Uses the same newest-first order as the fragment's loader, so the list position and
            // the cursor row can line up.
            fragment.sortOrder = android.provider.CallLog.Calls.DATE + " DESC";
            fragment.callLogCursor = fragment.getActivity().getContentResolver().query(callUri, null, null, null, fragment.sortOrder);
            // Relies on the pressed list position being the same row in this fresh query. The list
            // holds a single adapter inside its MergeAdapter, so no extra rows come before the
            // call-log rows.
            fragment.callLogCursor.moveToPosition(pos);
            String number = fragment.callLogCursor.getString(fragment.callLogCursor.getColumnIndex(android.provider.CallLog.Calls.NUMBER));
            String name = fragment.callLogCursor.getString(fragment.callLogCursor.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME));

            // The call log may have no cached name, so the contacts are searched by number before
            // the name falls back to "Unknown".
            if (name == null) {
                name = fragment.lookupContactName(fragment.getActivity(), fragment.callLogCursor.getString(fragment.callLogCursor.getColumnIndex(android.provider.CallLog.Calls.NUMBER)));
            }

            if (name == null) {
                name = "Unknown";
            }
            // The popup is set up again on each long press; the empty bitmap background goes with
            // the outside-touch setting.
            fragment.popupWindow.setTouchable(true);
            fragment.popupWindow.setFocusable(true);
            fragment.popupWindow.setOutsideTouchable(true);
            fragment.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            fragment.popupWindow.setAnimationStyle(R.style.PopupWindow_fade_in_out);

                // The same popupView is reused on every press, so each value set below replaces
                // what the previous press left.
                ImageView contactImage = (ImageView) popupView.findViewById(R.id.calllogcontactimg);

				TextView nameText = (TextView) popupView.findViewById((R.id.nametext));
                nameText.setText(name);
                nameText.setTextColor(fragment.resourceHelper.getColor("name_number_popup_color",fragment.resources));
				TextView numberText = (TextView) popupView.findViewById((R.id.numbertext));
                numberText.setText(number);
                numberText.setTextColor(fragment.resourceHelper.getColor("name_number_popup_color",fragment.resources));
                // The icon views are stored on the fragment because each shortcut listener reads
                // its icon's tag from these fields when clicked.
                fragment.app1Icon = (ImageView) popupView.findViewById(R.id.app1);
                fragment.app2Icon = (ImageView) popupView.findViewById(R.id.app2);
                fragment.app3Icon = (ImageView) popupView.findViewById(R.id.app3);
                fragment.app4Icon = (ImageView) popupView.findViewById(R.id.app4);
                fragment.app5Icon = (ImageView) popupView.findViewById(R.id.app5);
                fragment.app6Icon = (ImageView) popupView.findViewById(R.id.app6);
                fragment.callToLogIcon = (ImageView) popupView.findViewById(R.id.calltolog);
                fragment.callLogOptionLayout = (LinearLayout) popupView.findViewById(R.id.calllogoption);
                fragment.callToLogIcon.setImageDrawable(fragment.resourceHelper.getDrawable("d_call",fragment.resources));

                // Tri-state result: true means a themed drawable exists, false means a themed
                // color, and null means neither.
                Boolean checkDrawableOrColor = fragment.resourceHelper.hasDrawableOrColor("app_shortcut_background", fragment.resources);
                if (checkDrawableOrColor!=null){
                    if (checkDrawableOrColor){
                        fragment.shortcutBackgroundDrawable = fragment.resourceHelper.getDrawable("app_shortcut_background", fragment.resources);
                    }else {
                        fragment.shortcutBackgroundColor = fragment.resourceHelper.getColor("app_shortcut_background", fragment.resources);
                    }
                }else {
                    // -999 marks "no themed color" and is checked in the chain below. The fragment
                    // fields keep their values between presses.
                    fragment.shortcutBackgroundColor = -999;
                    fragment.shortcutBackgroundDrawable = null;
                }

                // The order of choice is themed drawable, then themed color, then the app's own
                // app_shortcut_background color.
                if (fragment.shortcutBackgroundDrawable!=null){
                    fragment.callLogOptionLayout.setBackground(fragment.shortcutBackgroundDrawable);
                }else if (fragment.shortcutBackgroundColor!=-999){
                    fragment.callLogOptionLayout.setBackgroundColor(fragment.shortcutBackgroundColor);
                }else {
                    fragment.callLogOptionLayout.setBackgroundColor(fragment.getResources().getColor(R.color.app_shortcut_background));
                }

                // If no "app_pos" value is stored, the lookup returns the default "null" and the
                // fixed default set is used. Any stored value switches every slot to its own
                // per-slot key.
                if (fragment.settings.getString("app_pos", "null").equals("null")) {
                    fragment.app1Icon.setImageDrawable(fragment.resourceHelper.getDrawable("whatsapp_speeddial",fragment.resources));
                    fragment.app2Icon.setImageDrawable(fragment.resourceHelper.getDrawable("hike_speeddial",fragment.resources));
                    fragment.app3Icon.setImageDrawable(fragment.resourceHelper.getDrawable("viber_icon_png",fragment.resources));
                    fragment.app4Icon.setImageDrawable(fragment.resourceHelper.getDrawable("skype_icon_png",fragment.resources));
                    fragment.app5Icon.setImageDrawable(fragment.resourceHelper.getDrawable("whatsapp_call_icon",fragment.resources));
                    fragment.app6Icon.setImageDrawable(fragment.resourceHelper.getDrawable("msg_speeddial",fragment.resources));
                    // These tags must match the case labels in the fragment's setAppIcon and
                    // openApp, or the clicks do nothing.
                    fragment.app1Icon.setTag("Whatsapp");
                    fragment.app2Icon.setTag("Hike");
                    fragment.app3Icon.setTag("Viber");
                    fragment.app4Icon.setTag("Skype");
                    fragment.app5Icon.setTag("Whatsapp Call");
                    fragment.app6Icon.setTag("SMS");
                } else {
                    // Slots read app_pos0 through app_pos5. A missing key yields "null", which
                    // leaves that icon as it was and makes its click do nothing.
                    fragment.app1Icon.setTag(fragment.settings.getString("app_pos0", "null"));
                    fragment.setAppIcon(fragment.settings.getString("app_pos0", "null"), fragment.app1Icon);
                    fragment.app2Icon.setTag(fragment.settings.getString("app_pos1", "null"));
                    fragment.setAppIcon(fragment.settings.getString("app_pos1", "null"), fragment.app2Icon);
                    fragment.app3Icon.setTag(fragment.settings.getString("app_pos2", "null"));
                    fragment.setAppIcon(fragment.settings.getString("app_pos2", "null"), fragment.app3Icon);
                    fragment.app4Icon.setTag(fragment.settings.getString("app_pos3", "null"));
                    fragment.setAppIcon(fragment.settings.getString("app_pos3", "null"), fragment.app4Icon);
                    fragment.app5Icon.setTag(fragment.settings.getString("app_pos4", "null"));
                    fragment.setAppIcon(fragment.settings.getString("app_pos4", "null"), fragment.app5Icon);
                    fragment.app6Icon.setTag(fragment.settings.getString("app_pos5", "null"));
                    fragment.setAppIcon(fragment.settings.getString("app_pos5", "null"), fragment.app6Icon);
                }


                try {
                    // getContactId returns "-1" when no contact matches. The parse, photo load and
                    // circular crop sit in one try, so an exception from any of them shows the
                    // letter avatar instead.
                    Bitmap photo = fragment.loadContactPhoto(Long.parseLong(fragment.getContactId(number)));
                    contactImage.setImageBitmap(new CircleBitmapMaker().getCircularBitmap(photo));


                } catch (Exception e) {
                    // For example, the fallback name "Unknown" gives a round "U". "X" is used only
                    // for an empty name.
                    String firstLetter = "X";
                    if (name != null && name.length() > 0) {
                        firstLetter = name.substring(0, 1);
                    }

                    TextDrawable drawable = TextDrawable.builder()
                            .beginConfig()
                            .textColor(fragment.resourceHelper.getColor("text_drawable_text",fragment.resources))
                            .toUpperCase()
                            .endConfig()
                            .buildRound(firstLetter, fragment.resourceHelper.getColor("text_drawable_background",fragment.resources));
                    contactImage.setImageDrawable(drawable);
                }

                // The popup is shown before the listeners below are attached. Both happen in this
                // same handler, so the icons have their listeners before any tap can be handled.
                fragment.popupWindow.showAtLocation(popupView, Gravity.CENTER,0,0);

                // Each listener keeps this press's number. The icon tag is read only when the icon
                // is clicked.
                fragment.app1Icon.setOnClickListener(new FirstShortcutClickListener(this,number));
                fragment.app2Icon.setOnClickListener(new SecondShortcutClickListener(this,number));
                fragment.app3Icon.setOnClickListener(new ThirdShortcutClickListener(this,number));
                fragment.app4Icon.setOnClickListener(new FourthShortcutClickListener(this,number));
                fragment.app5Icon.setOnClickListener(new FifthShortcutClickListener(this,number));
                fragment.app6Icon.setOnClickListener(new SixthShortcutClickListener(this,number));
                fragment.callToLogIcon.setOnClickListener(new CallIconClickListener(this,number));
                fragment.callLogOptionLayout.setOnClickListener(new CallLogOptionClickListener(this));

                // Returning true consumes the long press, so the list does not also report an
                // ordinary click for it.
                return true;
    }
}
