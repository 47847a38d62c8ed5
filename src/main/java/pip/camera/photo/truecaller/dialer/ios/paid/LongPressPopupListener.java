/*
 * Shows a full-screen popup of contact actions when a favorites row is long-pressed. The number
 * and name come from the row's phones cursor. The popup gets a themed name, number, background and
 * avatar, and six app slots set from the "app_pos" settings. Each slot and the call icon are wired
 * to a listener that acts on the number. The popup window and its views are stored on
 * FavoritesFragment, and each long press replaces them. The slot listeners reach them through
 * owner.owner.owner.
 */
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

class LongPressPopupListener implements View.OnLongClickListener {
    /**
     * owner is the adapter; owner.owner is the FavoritesFragment that holds the popup fields, the
     * theme helper and the settings.
     */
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
        // The tag holds the phones cursor position set in bindView, so the number and name come
        // from the row's first phone entry.
        cursor.moveToPosition((Integer) holder.aboutButton.getTag());
        final String number = cursor
                .getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        String contactName = cursor
                .getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
        // Falls back first to a lookup by number through the fragment, then to "Unknown", so
        // contactName is non-null from here on.
        if (contactName == null)
            contactName = owner.owner.lookupDisplayName(owner.owner.getActivity(),
                    number);
        if (contactName == null)
            contactName = "Unknown";

        // The inflater comes from the activity's base context. The view is inflated without a
        // parent because the popup window becomes its root.
        Context context = owner.owner.getActivity().getBaseContext();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.recent_popup_apps_second,
                null);

        // Full-screen, focusable popup window
        owner.owner.popupWindow = new PopupWindow(popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Outside touches are enabled and a non-null background is set, so that touching outside
        // the content can dismiss the window.
        owner.owner.popupWindow.setTouchable(true);
        owner.owner.popupWindow.setFocusable(true);
        owner.owner.popupWindow.setOutsideTouchable(true);
        owner.owner.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        owner.owner.popupWindow.setAnimationStyle(R.style.PopupWindow_fade_in_out);

        ImageView contactImage = (ImageView) popupView
                .findViewById(R.id.calllogcontactimg);
        TextView nameText = (TextView) popupView.findViewById(R.id.nametext);

        nameText.setText(contactName);
        // Name and number share the themed "name_number_popup_color".
        nameText.setTextColor(owner.owner.themeHelper.getColor("name_number_popup_color", owner.owner.resources));

        TextView numberText = (TextView) popupView.findViewById(R.id.numbertext);
        numberText.setText(number);
        numberText.setTextColor(owner.owner.themeHelper.getColor("name_number_popup_color", owner.owner.resources));

        // These fields are the slots app1 to app6. The app each one launches
        // comes from its tag, set below.
        owner.owner.app1Icon = (ImageView) popupView.findViewById(R.id.app1);
        owner.owner.app2Icon = (ImageView) popupView.findViewById(R.id.app2);
        owner.owner.app3Icon = (ImageView) popupView.findViewById(R.id.app3);
        owner.owner.app4Icon = (ImageView) popupView.findViewById(R.id.app4);
        owner.owner.app5Icon = (ImageView) popupView.findViewById(R.id.app5);
        owner.owner.app6Icon = (ImageView) popupView.findViewById(R.id.app6);
        owner.owner.callIcon = (ImageView) popupView.findViewById(R.id.calltolog);
        // The call icon's image comes from the theme's "d_call" drawable.
        owner.owner.callIcon.setImageDrawable(owner.owner.themeHelper.getDrawable("d_call", owner.owner.resources));
        owner.owner.popupLayout = (LinearLayout) popupView
                .findViewById(R.id.calllogoption);


        // hasDrawableOrColor has three outcomes. True uses a theme drawable, false uses a theme colour
        // kept in popupBackgroundColor, and null stores the -999 marker.
        Boolean hasBackground = owner.owner.themeHelper.hasDrawableOrColor("app_shortcut_background", owner.owner.resources);

        if (hasBackground != null) {

            if (hasBackground == true) {
                owner.owner.popupBackgroundDrawable = owner.owner.themeHelper.getDrawable("app_shortcut_background", owner.owner.resources);
            } else {
                owner.owner.popupBackgroundColor = owner.owner.themeHelper.getColor("app_shortcut_background", owner.owner.resources);
            }
        } else {
            // The -999 marker and a null drawable together select the app's own
            // R.color.app_shortcut_background below.
            owner.owner.popupBackgroundColor = -999;
            owner.owner.popupBackgroundDrawable = null;
        }


        // Precedence is theme drawable, then theme colour, then the app resource colour. For
        // example, a theme with only a colour gives hasBackground false, so setBackgroundColor
        // uses that colour.
        if (owner.owner.popupBackgroundDrawable != null) {
            owner.owner.popupLayout.setBackground(owner.owner.popupBackgroundDrawable);
        } else {
            if (owner.owner.popupBackgroundColor != -999) {
                owner.owner.popupLayout.setBackgroundColor(owner.owner.popupBackgroundColor);
            } else {
                owner.owner.popupLayout.setBackgroundColor(owner.owner.getResources().getColor(R.color.app_shortcut_background));
            }
        }


        // No "app_pos" setting means the default six apps in a fixed order. The tags set here are
        // the names later passed to openSpeedDialApp.
        if (owner.owner.settings.getString("app_pos", "null").equals("null")) {
            owner.owner.app1Icon.setImageDrawable(owner.owner.themeHelper.getDrawable("whatsapp_speeddial", owner.owner.resources));
            owner.owner.app2Icon.setImageDrawable(owner.owner.themeHelper.getDrawable("hike_speeddial", owner.owner.resources));
            owner.owner.app3Icon.setImageDrawable(owner.owner.themeHelper.getDrawable("viber_icon_png", owner.owner.resources));
            owner.owner.app4Icon.setImageDrawable(owner.owner.themeHelper.getDrawable("skype_icon_png", owner.owner.resources));
            owner.owner.app5Icon.setImageDrawable(owner.owner.themeHelper.getDrawable("whatsapp_call_icon", owner.owner.resources));
            owner.owner.app6Icon.setImageDrawable(owner.owner.themeHelper.getDrawable("msg_speeddial", owner.owner.resources));

            owner.owner.app1Icon.setTag("Whatsapp");
            owner.owner.app2Icon.setTag("Hike");
            owner.owner.app3Icon.setTag("Viber");
            owner.owner.app4Icon.setTag("Skype");
            owner.owner.app5Icon.setTag("Whatsapp Call");
            owner.owner.app6Icon.setTag("SMS");


        } else {
            // Otherwise slots one to six read keys app_pos0 to app_pos5. A missing key yields the
            // tag "null", and that same name goes to setSpeedDialIcon.
            owner.owner.app1Icon.setTag(owner.owner.settings
                    .getString("app_pos0", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos0", "null"),
                    owner.owner.app1Icon);

            owner.owner.app2Icon.setTag(owner.owner.settings.getString("app_pos1", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos1", "null"),
                    owner.owner.app2Icon);

            owner.owner.app3Icon.setTag(owner.owner.settings.getString("app_pos2", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos2", "null"),
                    owner.owner.app3Icon);

            owner.owner.app4Icon.setTag(owner.owner.settings.getString(
                    "app_pos3", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos3", "null"),
                    owner.owner.app4Icon);

            owner.owner.app5Icon.setTag(owner.owner.settings.getString("app_pos4", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos4", "null"), owner.owner.app5Icon);

            owner.owner.app6Icon.setTag(owner.owner.settings.getString("app_pos5", "null"));
            owner.owner.setSpeedDialIcon(
                    owner.owner.settings.getString("app_pos5", "null"), owner.owner.app6Icon);
        }

        try {

            // Any exception on the photo path drops to the letter avatar below, such as an ID that
            // Long.parseLong rejects.
            long contactId = Long.parseLong(owner.owner.getContactIdForNumber(number));
            Bitmap photo = owner.owner.loadContactPhoto(contactId);
            CircleBitmapMaker circleMaker = new CircleBitmapMaker();
            Bitmap circularPhoto = circleMaker.getCircularBitmap(photo);
            contactImage.setImageBitmap(circularPhoto);
        } catch (Exception e) {
            // The avatar shows the name's first character in upper case on a themed round
            // background; "Unknown" gives "U".
            String firstLetter = "X";
            if (contactName != null) {
                firstLetter = contactName.substring(0, 1);
            }
            TextDrawable letterAvatar = TextDrawable.builder()
                    .beginConfig()
                    .textColor(owner.owner.themeHelper.getColor("text_drawable_text", owner.owner.resources))
                    .toUpperCase()
                    .endConfig()
                    .buildRound(firstLetter, owner.owner.themeHelper.getColor("text_drawable_background", owner.owner.resources));
            contactImage.setImageDrawable(letterAvatar);
        }


        // The popup is shown centred before its listeners are attached. Both happen within this
        // call on the UI thread, so no tap can arrive in between.
        owner.owner.popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);


        // Each slot listener gets this number and reads its slot's tag only when tapped.
        owner.owner.app1Icon.setOnClickListener(new AppShortcut1Listener(this, number));


        owner.owner.app2Icon.setOnClickListener(new AppShortcut2Listener(this, number));


        owner.owner.app3Icon.setOnClickListener(new AppShortcut3Listener(this, number));


        owner.owner.app4Icon.setOnClickListener(new AppShortcut4Listener(this, number));


        owner.owner.app5Icon.setOnClickListener(new AppShortcut5Listener(this, number));


        owner.owner.app6Icon.setOnClickListener(new AppShortcut6Listener(this, number));


        // The call icon dials the number directly through callNumber.
        owner.owner.callIcon.setOnClickListener(new CallLogOptionListener(this, number));


        // Taps on the popup's background layout go to their own listener.
        owner.owner.popupLayout
                .setOnClickListener(new PopupBackgroundClickListener(this));


        // Returning true consumes the long press, so no click is dispatched to the row afterwards.
        return true;
    }
}
