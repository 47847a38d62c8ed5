/*
 * Binds rows of a group's contacts from the cursor the group fragment supplies, colouring any
 * search match and giving alphabet sections for fast scroll. Each bound row gets a fresh click
 * listener holding this adapter, the shared cursor and the row's holder. The row position is
 * stored as the name view's tag so the listener can move the cursor back to that row. Colours and
 * search text are read from the owning fragment on each bind.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.widget.CursorAdapter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.Locale;

class GroupContactAdapter extends CursorAdapter implements SectionIndexer{

	final ContactGroupFragment owner;
	private LayoutInflater inflater;
	private AlphabetIndexer indexer;

	boolean searching;
	ForegroundColorSpan highlightSpan;
	String displayName;

	public GroupContactAdapter(ContactGroupFragment owner,Context context, boolean searching, Cursor cursor) {
		super(context, cursor, 0);
		this.owner = owner;
		inflater = LayoutInflater.from(context);
		this.searching = searching;
		final String alphabet = context.getString(R.string.alphabet);
		// Sections come from column 2 of the supplied cursor, and AlphabetIndexer expects the rows
		// to be sorted by that column.
		indexer = new AlphabetIndexer(cursor, 2, alphabet);
		highlightSpan = new ForegroundColorSpan(owner.searchColor);
	}

	@Override
	public int getCount() {
		return getCursor() == null ? 0 : super.getCount();
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final View view = inflater.inflate(R.layout.contact_list_item, parent, false);
		final ContactRowHolder holder = new ContactRowHolder(owner);
		holder.nameView = (TextView) view.findViewById(android.R.id.text1);

		holder.rowView=view.findViewById(R.id.contact_view);
		view.setTag(holder);
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		final ContactRowHolder holder = (ContactRowHolder) view.getTag();

		// The name is found by column name, so the group cursor must include DISPLAY_NAME.
		displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

		final int matchIndex = findSearchIndex(displayName);

		holder.nameView.setTextColor(owner.nameColor);
		holder.rowView.setBackgroundColor(owner.dividerColor);

		// For example, searching "an" in "Dana" finds index 1, so characters 1 to 3 are coloured.
		if (matchIndex != -1 && !owner.searchQuery.equals("")) {
			final SpannableString name = new SpannableString(displayName);
			name.setSpan(highlightSpan, matchIndex, matchIndex + owner.searchQuery.length(), 0);
			holder.nameView.setText(name);
			// The tag records this row's cursor position because the shared cursor moves on as
			// other rows bind; the click listener reads it back.
			holder.nameView.setTag(cursor.getPosition());
		} else {
			holder.nameView.setText(displayName);
			holder.nameView.setTag(cursor.getPosition());
		}

		// A new listener on each bind ties the click to this row's holder, and through it to the
		// position just stored.
		view.setOnClickListener(new GroupContactClickListener(this,cursor,holder));
	}


	/**
	 * Compares in lower case using the device locale; returns -1 when the query is empty or not
	 * found in the name.
	 */
	private int findSearchIndex(String name) {
		if (!TextUtils.isEmpty(owner.searchQuery)) {
			return name.toLowerCase(Locale.getDefault()).indexOf(
					owner.searchQuery.toLowerCase(Locale.getDefault()));
		}
		return -1;
	}

	@Override
	public Cursor swapCursor(Cursor newCursor) {
		// keep the indexer on the same cursor for the section headers
		indexer.setCursor(newCursor);
		return super.swapCursor(newCursor);
	}

	@Override
	public Object[] getSections() {
		return indexer.getSections();
	}

	@Override
	public int getPositionForSection(int section) {
		return indexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return indexer.getSectionForPosition(position);
	}
}
