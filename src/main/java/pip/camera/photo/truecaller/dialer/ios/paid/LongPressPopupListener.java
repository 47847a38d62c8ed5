package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

/**
 * Long press on a favorites row opens a full-screen popup with the contact's name, number and
 * photo, six app shortcuts and a call button.
 */
class LongPressPopupListener implements View.OnLongClickListener {
    final ContactsCursorAdapter owner;
    final Cursor cursor;
    final FavoriteViewHolder holder;

    LongPressPopupListener(ContactsCursorAdapter owner, Cursor cursor, FavoriteViewHolder holder) {
        this.owner = owner;
        this.cursor = cursor;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        Cursor phones = cursor;
        // Moves to the position stored in bindView, the contact's first phone row.
        phones.moveToPosition((Integer) holder.aboutButton.getTag());
        final String number = phones
                .getString(phones
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        String contactName = phones
                .getString(phones
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
        // The name comes from the phone row, then from a lookup by number, and finally "Unknown".
        // It is never null after this.
        if (contactName == null)
            contactName = owner.owner.lookupDisplayName(owner.owner.getActivity(),
                    number);
        if (contactName == null)
            contactName = "Unknown";

        Context mContext = owner.owner.getActivity().getBaseContext();
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = mLayoutInflater.inflate(R.layout.recent_popup_apps_second,
                null);

        // Full-screen, focusable popup window
        owner.owner.popupWindow = new PopupWindow(popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
        owner.owner.popupWindow.setTouchable(true);
        owner.owner.popupWindow.setFocusable(true);
        owner.owner.popupWindow.setOutsideTouchable(true);
        // A non-null background is what lets touches outside the popup dismiss it on older Android
        // versions.
        owner.owner.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        owner.owner.popupWindow.setAnimationStyle(R.style.PopupWindow_fade_in_out);

        ImageView calllogcontactimg = (ImageView) popupView
                .findViewById(R.id.calllogcontactimg);
        TextView nametext = (TextView) popupView.findViewById(R.id.nametext);

        nametext.setText(contactName);
        nametext.setTextColor(owner.owner.themeHelper.getColor2("name_number_popup_color", owner.owner.resources));

        TextView numbertext = (TextView) popupView.findViewById(R.id.numbertext);
        numbertext.setText(number);
        numbertext.setTextColor(owner.owner.themeHelper.getColor2("name_number_popup_color", owner.owner.resources));

        // Despite their names, these fields are just slots app1 to app6. The app each one launches
        // comes from its tag, set below.
        owner.owner.whatsappIcon = (ImageView) popupView.findViewById(R.id.app1);
        owner.owner.hikeIcon = (ImageView) popupView.findViewById(R.id.app2);
        owner.owner.smsIcon = (ImageView) popupView.findViewById(R.id.app3);
        owner.owner.whatsappCallIcon = (ImageView) popupView.findViewById(R.id.app4);
        owner.owner.viberIcon = (ImageView) popupView.findViewById(R.id.app5);
        owner.owner.skypeIcon = (ImageView) popupView.findViewById(R.id.app6);
        owner.owner.deleteIcon = (ImageView) popupView.findViewById(R.id.calltolog);
        owner.owner.deleteIcon.setImageDrawable(owner.owner.themeHelper.getDrawable2("d_call", owner.owner.resources));
        owner.owner.popupLayout = (LinearLayout) popupView
                .findViewById(R.id.calllogoption);


        // isDrawable has three outcomes. True uses a theme drawable, false uses a theme colour
        // kept in selectedPosition, and null stores the -999 marker.
        Boolean checkImage = owner.owner.themeHelper.hasDrawableOrColor("app_shortcut_background", owner.owner.resources);

        if (checkImage != null) {

            if (checkImage == true) {
                owner.owner.placeholderIcon = owner.owner.themeHelper.getDrawable2("app_shortcut_background", owner.owner.resources);
            } else {
                owner.owner.selectedPosition = owner.owner.themeHelper.getColor2("app_shortcut_background", owner.owner.resources);
            }
        } else {
            owner.owner.selectedPosition = -999;
            owner.owner.placeholderIcon = null;
        }


        // A drawable wins over a colour. -999 means no theme colour, so the app's colour resource
        // is used.
        if (owner.owner.placeholderIcon != null) {
            owner.owner.popupLayout.setBackground(owner.owner.placeholderIcon);
        } else {
            if (owner.owner.selectedPosition != -999) {
                owner.owner.popupLayout.setBackgroundColor(owner.owner.selectedPosition);
            } else {
                owner.owner.popupLayout.setBackgroundColor(owner.owner.getResources().getColor(R.color.app_shortcut_background));
            }
        }


        // With no "app_pos" setting, the fixed default order applies. Each icon's tag is the app
        // name that openSpeedDialApp receives.
        if (owner.owner.settings.getString("app_pos", "null").equals("null")) {
            owner.owner.whatsappIcon.setImageDrawable(owner.owner.themeHelper.getDrawable2("whatsapp_speeddial", owner.owner.resources));
            owner.owner.hikeIcon.setImageDrawable(owner.owner.themeHelper.getDrawable2("hike_speeddial", owner.owner.resources));
            owner.owner.smsIcon.setImageDrawable(owner.owner.themeHelper.getDrawable2("viber_icon_png", owner.owner.resources));
            owner.owner.whatsappCallIcon.setImageDrawable(owner.owner.themeHelper.getDrawable2("skype_icon_png", owner.owner.resources));
            owner.owner.viberIcon.setImageDrawable(owner.owner.themeHelper.getDrawable2("whatsapp_call_icon", owner.owner.resources));
            owner.owner.skypeIcon.setImageDrawable(owner.owner.themeHelper.getDrawable2("msg_speeddial", owner.owner.resources));

            owner.owner.whatsappIcon.setTag("Whatsapp");
            owner.owner.hikeIcon.setTag("Hike");
            owner.owner.smsIcon.setTag("Viber");
            owner.owner.whatsappCallIcon.setTag("Skype");
            owner.owner.viberIcon.setTag("Whatsapp Call");
            owner.owner.skypeIcon.setTag("SMS");


        } else {
            // Slot i reads "app_pos" plus i for both its tag and its icon. A missing entry stores
            // the string "null".
            owner.owner.whatsappIcon.setTag(owner.owner.settings
                    .getString("app_pos0", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos0", "null"),
                    owner.owner.whatsappIcon);

            owner.owner.hikeIcon.setTag(owner.owner.settings.getString("app_pos1", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos1", "null"),
                    owner.owner.hikeIcon);

            owner.owner.smsIcon.setTag(owner.owner.settings.getString("app_pos2", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos2", "null"),
                    owner.owner.smsIcon);

            owner.owner.whatsappCallIcon.setTag(owner.owner.settings.getString(
                    "app_pos3", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos3", "null"),
                    owner.owner.whatsappCallIcon);

            owner.owner.viberIcon.setTag(owner.owner.settings.getString("app_pos4", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos4", "null"), owner.owner.viberIcon);

            owner.owner.skypeIcon.setTag(owner.owner.settings.getString("app_pos5", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos5", "null"), owner.owner.skypeIcon);
        }

        // Any failure, such as a non-numeric contact id or a failed photo load, falls back to a
        // round letter avatar.
        try {

            long contactid = Long.parseLong(owner.owner.getContactIdForNumber(number));
            Bitmap photo = owner.owner.loadContactPhoto(contactid);
            CircleBitmapMaker cbm = new CircleBitmapMaker();
            Bitmap b = cbm.getCircularBitmap(photo);
            calllogcontactimg.setImageBitmap(b);
        } catch (Exception e) {
            // contactName is never null here, so its first letter is always used. An empty name
            // makes substring throw.
            String firstLetter = "X";
            if (contactName != null) {
                firstLetter = contactName.substring(0, 1);
            }
            TextDrawable text = TextDrawable.builder()
                    .beginConfig()
                    .textColor(owner.owner.themeHelper.getColor2("text_drawable_text", owner.owner.resources))
                    .toUpperCase()
                    .endConfig()
                    .buildRound(firstLetter, owner.owner.themeHelper.getColor2("text_drawable_background", owner.owner.resources));
            calllogcontactimg.setImageDrawable(text);
        }


        // Shown before the listeners are attached. This runs on the UI thread, so no click can
        // arrive in between.
        owner.owner.popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);


        // Each shortcut listener dismisses the popup and reads its icon's tag when clicked, not
        // when attached.
        owner.owner.whatsappIcon.setOnClickListener(new AppShortcut1Listener(this, number));


        owner.owner.hikeIcon.setOnClickListener(new AppShortcut2Listener(this, number));


        owner.owner.smsIcon.setOnClickListener(new AppShortcut3Listener(this, number));


        owner.owner.whatsappCallIcon.setOnClickListener(new AppShortcut4Listener(this, number));


        owner.owner.viberIcon.setOnClickListener(new AppShortcut5Listener(this, number));


        owner.owner.skypeIcon.setOnClickListener(new AppShortcut6Listener(this, number));


        // This icon's listener dials the number directly.
        owner.owner.deleteIcon.setOnClickListener(new CallLogOptionListener(this, number));


        owner.owner.popupLayout
                .setOnClickListener(new PopupBackgroundClickListener(this));


        // Returning true consumes the long press, so the row's click handler does not also fire.
        return true;
    }
}
