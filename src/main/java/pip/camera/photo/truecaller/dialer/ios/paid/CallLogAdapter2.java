/*
 * Binds the missed-call cursor rows to CallLogViewHolder tags, taking colours and icons from the
 * owning CallLogFragment. Each row's positionView and info icon both carry the cursor position and
 * use this adapter as their click listener, so a single onClick serves both, and the view id tells
 * them apart. The long-press and delete listeners are made fresh on every bind and capture the
 * cursor and the holder.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter over the missed calls. Each row takes its own tap, which calls the number, and its own
 * long-press, which opens the shortcut popup. The info icon opens the call's details, and while
 * editing is set each row shows a delete button.
 */
class CallLogAdapter2 extends android.support.v4.widget.CursorAdapter implements View.OnClickListener {

    final CallLogFragment fragment;
    boolean editing = false;
    LayoutInflater inflater;

    CallLogAdapter2(CallLogFragment fragment, Context context, Boolean showSimpleList, Cursor cursor, boolean showPhotos) {
        // Flags 0 means the adapter neither requeries nor observes its cursor by itself.
        super(context, cursor, 0);
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.calllog_row, parent, false);
        CallLogViewHolder holder = new CallLogViewHolder();
        holder.rowLayout = view;
        // positionView is the tappable body of the row; rowLayout is the whole view that bindView
        // makes visible again.
        holder.positionView = view.findViewById(R.id.call_row);
        holder.typeIcon = (ImageView) view.findViewById(R.id.call_type_icon);
        holder.nameText = (TextView) view.findViewById(R.id.call_name);
        holder.dateText = (TextView) view.findViewById(R.id.call_date);
        holder.infoIcon = (ImageView) view.findViewById(R.id.call_info);
        holder.deleteButton = view.findViewById(R.id.call_delete);
        holder.divider = view.findViewById(R.id.call_divider);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CallLogViewHolder holder = (CallLogViewHolder) view.getTag();
        // A row hidden after a delete is reused for another call.
        holder.rowLayout.clearAnimation();
        holder.rowLayout.setVisibility(View.VISIBLE);

        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        String name = getName(cursor);
        holder.nameText.setText(name != null ? name : number);
        // Every row gets the missed-call colour and end-call icon; the type column is not read
        // here.
        holder.nameText.setTextColor(fragment.missedCallTextColor);
        holder.typeIcon.setImageDrawable(fragment.callEndIcon);
        long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
        holder.dateText.setText(DateUtils.isToday(date) ? CallLogAdapter.timeText(date) : CallLogAdapter.dateText(date));
        holder.dateText.setTextColor(fragment.dateTimeTextColor);
        holder.divider.setBackgroundColor(fragment.dividerColor);

        // The position tag on this view and the one on the info icon let onClick find the call
        // from either view.
        holder.positionView.setTag(cursor.getPosition());
        holder.positionView.setOnClickListener(this);
        // The long-press listener captures the cursor and holder as they are at this bind.
        holder.positionView.setOnLongClickListener(new CallLogLongClickListener2(this, cursor, holder));

        holder.infoIcon.setImageDrawable(fragment.contactDetailIcon);
        holder.infoIcon.setTag(cursor.getPosition());
        holder.infoIcon.setOnClickListener(this);

        holder.deleteButton.setBackgroundColor(fragment.deleteButtonColor);
        holder.deleteButton.setVisibility(editing ? View.VISIBLE : View.GONE);
        // The delete button gets no position tag; its listener works from the captured cursor and
        // holder.
        holder.deleteButton.setOnClickListener(new CallLogDeleteClickListener(this, cursor, holder, context));
    }

    /**
     * The call log's cached name, else the contact's name for the number, else null.
     */
    String getName(Cursor cursor) {
        String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
        // Unlike the all-calls adapter, this always falls back to a contact lookup when no cached
        // name exists.
        if (name == null) {
            name = fragment.getContactName(fragment.getActivity(), cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)));
        }
        return name;
    }

    /**
     * A tap on the row calls the number at its tag's position; a tap on the info icon opens that
     * call's details, with the duration as whole seconds.
     */
    @Override
    public void onClick(View view) {
        Cursor cursor = getCursor();
        // Moving the shared cursor does not disturb binding, since the adapter moves it to each
        // row's position before calling bindView.
        cursor.moveToPosition((Integer) view.getTag());
        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        // Any view other than the info icon counts as a row tap, so only the call_info id leads to
        // the details.
        if (view.getId() != R.id.call_info) {
            fragment.dialNumber(number);
            return;
        }
        String name = getName(cursor);
        long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
        // A missing name becomes "Unknown", and the type goes as the column's string.
        fragment.openCallDetail(number, name != null ? name : "Unknown",
                cursor.getString(cursor.getColumnIndex(CallLog.Calls.TYPE)), fragment.getContactId(number),
                CallLogAdapter.timeText(date), CallLogAdapter.dateText(date),
                String.valueOf(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION))));
    }
}
