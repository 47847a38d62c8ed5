/*
 * Binds every call-log cursor row to a recycled row layout whose views are kept in a CallLogRow
 * tag. bindView labels and colours each row from the owning RecentCallsFragment's theme fields,
 * stores the cursor position on the info icon and the delete button, and hands deletion to
 * RemoveCallLogClick. Clicks come back here: onItemClick dials through the fragment, and onClick
 * moves the shared cursor to the stored position and opens the call detail. Names come from the
 * cached call-log name, with a contact lookup as fallback only when useContactNames is true.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter over the whole call log. The row itself takes no touches, so the list gets both the tap,
 * which calls the number, and the long-press, which opens the shortcut popup. The info icon opens
 * the call's details, and in edit mode each row shows a delete button.
 */
class CallLogAdapter extends android.support.v4.widget.CursorAdapter implements AdapterView.OnItemClickListener, View.OnClickListener {

    final RecentCallsFragment fragment;
    /**
     * Must not be null: getName unboxes it whenever a row has no cached name.
     */
    final Boolean useContactNames;
    /**
     * When false the type icon is INVISIBLE rather than GONE, so it still takes its space in the
     * row.
     */
    final boolean showCallType;
    /**
     * Read only in bindView, so after a change the rows show or hide their delete buttons only
     * once the list is bound again.
     */
    boolean editing = false;
    LayoutInflater inflater;

    CallLogAdapter(RecentCallsFragment fragment, Context context, Boolean useContactNames, Cursor cursor, boolean showCallType) {
        // Flags 0 means the adapter neither requeries nor registers a content observer, so it does
        // not refresh by itself when the call log changes.
        super(context, cursor, 0);
        this.fragment = fragment;
        this.useContactNames = useContactNames;
        this.showCallType = showCallType;
        inflater = LayoutInflater.from(context);
        // Registers the tap handler on the fragment's list, so that list view must already exist
        // when the adapter is built.
        fragment.getListView().setOnItemClickListener(this);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list adds the view itself; the parent only supplies
        // the layout params.
        View view = inflater.inflate(R.layout.calllog_row, parent, false);
        CallLogRow row = new CallLogRow();
        row.rowView = view;
        row.typeIcon = (ImageView) view.findViewById(R.id.call_type_icon);
        row.nameText = (TextView) view.findViewById(R.id.call_name);
        row.dateText = (TextView) view.findViewById(R.id.call_date);
        row.infoIcon = (ImageView) view.findViewById(R.id.call_info);
        row.deleteButton = view.findViewById(R.id.call_delete);
        row.divider = view.findViewById(R.id.call_divider);
        // The holder is stored as the tag, so bindView can reuse the views without calling
        // findViewById again.
        view.setTag(row);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CallLogRow row = (CallLogRow) view.getTag();
        // A row hidden after a delete is reused for another call.
        row.rowView.clearAnimation();
        row.rowView.setVisibility(View.VISIBLE);

        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        String name = getName(cursor);
        int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
        // Falls back to the raw number when neither a cached name nor a contact name is found.
        row.nameText.setText(name != null ? name : number);
        row.nameText.setTextColor(type == CallLog.Calls.MISSED_TYPE ? fragment.missCallTextColor : fragment.inOutTextColor);
        row.typeIcon.setVisibility(showCallType ? View.VISIBLE : View.INVISIBLE);
        // Missed calls get the end-call icon and incoming calls the incoming icon; every other
        // type, outgoing included, gets the plain call icon.
        if (type == CallLog.Calls.MISSED_TYPE) {
            row.typeIcon.setImageDrawable(fragment.endCallIcon);
        } else if (type == CallLog.Calls.INCOMING_TYPE) {
            row.typeIcon.setImageDrawable(fragment.incomingCallIcon);
        } else {
            row.typeIcon.setImageDrawable(fragment.callIcon);
        }
        long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
        // A call made today shows its time, such as 03:45 PM; older calls show day/month/year.
        row.dateText.setText(DateUtils.isToday(date) ? timeText(date) : dateText(date));
        row.dateText.setTextColor(fragment.dateTimeTextColor);
        row.divider.setBackgroundColor(fragment.dividerColor);

        row.infoIcon.setImageDrawable(fragment.contactDetailIcon);
        // The boxed Integer position is what onClick casts back to find this call again.
        row.infoIcon.setTag(cursor.getPosition());
        row.infoIcon.setOnClickListener(this);

        row.deleteButton.setBackgroundColor(fragment.deleteButtonColor);
        row.deleteButton.setVisibility(editing ? View.VISIBLE : View.GONE);
        row.deleteButton.setTag(cursor.getPosition());
        // A new listener is made on every bind, capturing the current cursor and row for the
        // delete.
        row.deleteButton.setOnClickListener(new RemoveCallLogClick(this, cursor, row, context));
    }

    /**
     * The call log's cached name, else the contact's name for the number, else null.
     */
    String getName(Cursor cursor) {
        String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
        // The lookup runs on the calling thread for every row without a cached name, on each bind
        // and on each info tap.
        if (name == null && useContactNames) {
            name = fragment.lookupContactName(fragment.getActivity(), cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)));
        }
        return name;
    }

    static String timeText(long date) {
        // hh is the 12-hour clock with a leading zero and a is the AM/PM marker; the default
        // locale and time zone apply.
        return new SimpleDateFormat("hh:mm a").format(new Date(date));
    }

    static String dateText(long date) {
        // Day first, so the fifth of March shows as 05/03 followed by the four-digit year.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(date));
    }

    /**
     * A tap on a row calls its number.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the adapter's cursor, already moved to the tapped row.
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        fragment.dialNumber(cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)));
    }

    /**
     * The info icon opens the details of the call at its tag's position. The duration goes as
     * whole seconds.
     */
    @Override
    public void onClick(View view) {
        // This is the same cursor bindView reads; moving it does no harm to binding, because the
        // adapter moves it to each row's position before calling bindView.
        Cursor cursor = getCursor();
        // The tag was set in bindView; any view without an Integer tag would make this cast fail.
        cursor.moveToPosition((Integer) view.getTag());
        String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
        String name = getName(cursor);
        long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
        // The type is passed as the column's string, such as "3" for a missed call, and a missing
        // name is shown as "Unknown".
        fragment.openCallDetail(number, name != null ? name : "Unknown",
                cursor.getString(cursor.getColumnIndex(CallLog.Calls.TYPE)), fragment.getContactId(number),
                timeText(date), dateText(date), String.valueOf(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION))));
    }
}
