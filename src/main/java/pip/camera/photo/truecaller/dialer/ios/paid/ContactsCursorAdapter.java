/*
 * Binds the starred-contacts cursor to favorites rows, one contact per row. newView inflates
 * fav_con_list and caches its subviews in a FavoriteViewHolder stored as the view's tag. bindView
 * fills that holder from the contact's first phone number, the matched contact's photo and the
 * phone type, then picks the delete or about layout by the expanded flag. For each bound row it
 * opens a phones cursor for that contact and hands it to the tap, long-press, info and delete
 * listeners. Those listeners read the number at the position tagged on aboutButton.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

class ContactsCursorAdapter extends android.support.v4.widget.CursorAdapter {

    LayoutInflater inflater;
    /**
     * Comes from the fragment's aboutMode. False shows each row's delete layout, sliding in when
     * animate is true; true shows the about layout instead.
     */
    boolean expanded;
    Cursor dataCursor;
    /**
     * Starts from the fragment's showFavorites value and is inverted once for every contact row
     * bound with a phone number, so it alternates across bind calls.
     */
    boolean flipped;
    /**
     * Starts true. While true, each bind in delete mode replays the pull_in_from_right slide on
     * the delete layout.
     */
    boolean animate = true;
    /**
     * Themed "unknownnumber" drawable, loaded once per adapter and shown when a matched contact
     * has no photo stream.
     */
    Drawable defaultPhoto;
    /**
     * Scratch value rewritten by every bindView call, like phoneType, phoneNumber,
     * matchedContactId and displayName below; none of them keeps meaning between rows.
     */
    String contactId;
    int phoneType;
    String phoneNumber;
    String matchedContactId;
    String displayName;

    /**
     * Wraps the current photo's input stream only for one decode and is closed right after
     * BitmapFactory reads it.
     */
    private BufferedInputStream photoStream;
    final FavoritesFragment owner;


    public ContactsCursorAdapter(FavoritesFragment owner, Context context, boolean expanded, Cursor dataCursor, boolean flipped) {
        super(context, dataCursor, 0);
        this.owner = owner;
        inflater = LayoutInflater.from(context);
        this.expanded = expanded;
        this.dataCursor = dataCursor;
        this.flipped = flipped;
        defaultPhoto = owner.themeHelper.getDrawable("unknownnumber", owner.resources);
        // Points the fragment's preferences at the private "set_default_fav" file. The call
        // listeners store and read "default_number" plus contact ID keys there.
        owner.sharedPrefs = owner.getActivity().getSharedPreferences(
                "set_default_fav", Context.MODE_PRIVATE);
    }
    @Override
    public int getCount() {
        // A null cursor counts as zero rows instead of reaching the superclass count.
        return getCursor() == null ? 0 : super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Each subview is looked up once here. bindView later takes them from the holder stored as
        // the view tag instead of searching the layout again.
        final View view = inflater.inflate(R.layout.fav_con_list, parent, false);
        FavoriteViewHolder holder = new FavoriteViewHolder(owner);
        holder.nameText = (TextView) view.findViewById(R.id.name);
        holder.typeText = (TextView) view.findViewById(R.id.type);
        holder.contactPhoto = (ImageView) view.findViewById(R.id.con_pic);
        holder.userBubble = (ImageView) view.findViewById(R.id.userbubble);
        holder.infoIcon = (ImageView) view.findViewById(R.id.info_for_fav);
        holder.aboutButton = (LinearLayout) view.findViewById(R.id.about);
        holder.deleteLayout = (LinearLayout) view.findViewById(R.id.delete_layout);
        holder.aboutLayout = (LinearLayout) view.findViewById(R.id.about_layout);
        holder.deleteImageLayout = (LinearLayout) view.findViewById(R.id.del_img_lay);
        holder.singleFavLayout = (LinearLayout) view.findViewById(R.id.single_fav_layout);
        holder.divider = view.findViewById(R.id.favourite_cont_view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {

        // The list cursor is a Contacts query, so this _ID is the contact ID that the phones query
        // below filters on.
        contactId = cursor.getString(cursor.getColumnIndex(android.provider.ContactsContract.Data._ID));

        FavoriteViewHolder holder = (FavoriteViewHolder) view.getTag();
        String hasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.HAS_PHONE_NUMBER));
        // HAS_PHONE_NUMBER is read as a string. "1" fills the row, "0" hides it, and any other
        // value leaves the view as it was.
        if (hasPhoneNumber.equalsIgnoreCase("1")) {
            // A recycled row may come from a contact without a number, whose layout was hidden.
            holder.singleFavLayout.setVisibility(View.VISIBLE);
            displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            holder.nameText.setText(displayName); //putting name
            holder.nameText.setTextColor(owner.nameTextColor);
            holder.infoIcon.setImageDrawable(owner.defaultContactIcon);
            holder.divider.setBackgroundColor(owner.dividerColor);
            // Keeps the list cursor position on the name view; the phones cursor position is
            // stored separately on aboutButton.
            holder.nameText.setTag(cursor.getPosition());

            // Opens a phones cursor for this contact. It stays open after bindView because the
            // row's listeners read it, until the next bind of this view closes it.
            Cursor phones = owner.getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
            // Only the first phone row is read: moveToNext from the start position lands on row 0.
            if (phones.moveToNext()) {
                phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // The number is run through PhoneLookup to find a contact _ID for the photo,
                // rather than reusing contactId.
                Uri lookupUri = Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(phoneNumber));
                String[] lookupProjection = { ContactsContract.Contacts._ID,
                        ContactsContract.PhoneLookup.DISPLAY_NAME };

                ContentResolver resolver = owner.getActivity().getContentResolver();
                if (resolver != null) {
                    // Sorted by display name, so with several matches the first in localized
                    // alphabetical order supplies the photo.
                    Cursor lookup = resolver.query(lookupUri, lookupProjection, null, null, ContactsContract.Contacts.DISPLAY_NAME
                            + " COLLATE LOCALIZED ASC");
                    if (lookup != null && lookup.moveToNext()) {
                        // The matched contact's _ID builds the contact URI
                        // whose photo stream is opened.
                        matchedContactId = lookup.getString(lookup.getColumnIndex(ContactsContract.Contacts._ID));
                        Uri photoUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(matchedContactId));
                        InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(owner.getActivity().getContentResolver(), photoUri);
                        // A null stream means the matched contact has no photo. The themed default
                        // is shown and the user bubble hidden.
                        if (input != null) {
                            Bitmap photo;
                            photoStream = new BufferedInputStream(input);
                            photo = BitmapFactory.decodeStream(photoStream);
                            try {
                                photoStream.close();
                            } catch (IOException e) {
                            }
                            // The decoded photo is cropped to a circle before display.
                            CircleBitmapMaker circleMaker = new CircleBitmapMaker();
                            Bitmap circlePhoto = circleMaker.getCircularBitmap(photo);
                            holder.contactPhoto.setImageBitmap(circlePhoto);
                            holder.userBubble.setVisibility(View.VISIBLE);
                        } else {
                            holder.contactPhoto.setImageDrawable(defaultPhoto);
                            holder.userBubble.setVisibility(View.GONE);
                        }
                    }
                    if (lookup != null) lookup.close();
                }

                holder.typeText.setTextColor(owner.themeHelper.getColor("date_time_text", owner.resources));
                // Home, mobile and work each get their own label. Every other type, such as
                // TYPE_OTHER, falls back to the mobile label.
                phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_HOME) {
                    holder.typeText.setText(owner.themeHelper.getString("home_text", owner.resources));
                } else if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) {
                    holder.typeText.setText(owner.themeHelper.getString("mobile_text", owner.resources));
                } else if (phoneType == ContactsContract.CommonDataKinds.Phone.TYPE_WORK) {
                    holder.typeText.setText(owner.themeHelper.getString("work_text", owner.resources));
                } else {
                    holder.typeText.setText(owner.themeHelper.getString("mobile_text", owner.resources));
                }


                // Inverts the flag for each row bound; starting from false, rows one, two and
                // three leave it true, false, true.
                if (flipped) {
                    flipped = false;
                } else {
                    flipped = true;
                }
                // phones was just moved to its first row, so this tag is 0. Every listener moves
                // its cursor here before reading the number.
                holder.aboutButton.setTag(phones.getPosition());
                // Both layouts are first reset to the about state, then the expanded branch below
                // decides which one is visible.
                holder.deleteLayout.setBackgroundColor(owner.deleteButtonColor);
                holder.deleteLayout.setVisibility(View.GONE);
                holder.aboutLayout.setVisibility(View.VISIBLE);

                // In delete mode the delete layout is shown. With animate set, it slides in from
                // the right once, since the repeat count is 0.
                if (expanded == false) {
                    if (animate) {
                        Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.pull_in_from_right);
                        slideIn.setRepeatCount(0);
                        holder.deleteLayout.startAnimation(slideIn);
                    }
                    holder.deleteLayout.setVisibility(View.VISIBLE);
                    holder.aboutLayout.setVisibility(View.GONE);
                } else {
                    holder.deleteLayout.setVisibility(View.GONE);
                    holder.aboutLayout.setVisibility(View.VISIBLE);
                }

                // These listeners read this contact's phones cursor. RemoveFavoriteListener also
                // gets the list cursor.
                // They replace the row's previous listeners, whose phones cursor is closed here.
                if (holder.phones != null) holder.phones.close();
                holder.phones = phones;
                holder.aboutButton.setOnClickListener(new ContactDetailOpener(this,phones,holder));

                holder.singleFavLayout.setOnClickListener(new CallNumberListener(this,phones,holder,context));

                holder.singleFavLayout.setOnLongClickListener(new LongPressPopupListener(this,phones,holder));

                holder.deleteLayout.setOnClickListener(new RemoveFavoriteListener(this,cursor,phones,holder,context));

            }
        } else if (hasPhoneNumber.equals("0")) {
            // This is the same singleFavLayout the holder keeps, so the "1" branch makes it
            // visible again when the view is reused.
            LinearLayout favLayout = (LinearLayout) view.findViewById(R.id.single_fav_layout);
            favLayout.setVisibility(View.GONE);
        }
    }
}
