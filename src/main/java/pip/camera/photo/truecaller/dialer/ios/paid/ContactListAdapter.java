/*
 * Binds contact rows from a provider cursor, shows each name with any search match coloured, and
 * supplies alphabet sections for fast scroll. It reads colours, search text and name mode from the
 * owning list fragment on every bind, so a change there shows once rows rebind. The section
 * indexer follows whatever cursor is swapped in.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.database.Cursor;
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

class ContactListAdapter extends CursorAdapter implements SectionIndexer{

	final ContactListFragment owner;
	private LayoutInflater inflater;
	private AlphabetIndexer indexer;

	boolean searching;
	ForegroundColorSpan highlightSpan;
	boolean sectionsVisible = true;
	String displayName;

	public ContactListAdapter(ContactListFragment owner,Context context, boolean searching, Cursor cursor) {
		super(context, cursor, 0);
		this.owner = owner;
		inflater = LayoutInflater.from(context);
		this.searching = searching;
		final String alphabet = context.getString(R.string.alphabet);
		
		// Column 4 is the sort key in both query projections, so the sections follow the same
		// order the rows are sorted in.
		indexer = new AlphabetIndexer(cursor, 4, alphabet);
		
		highlightSpan = new ForegroundColorSpan(owner.searchTextColor);
	}

	@Override
	public int getCount() {
		// Reports no rows while no cursor is set, since a provider query can return null.
		return getCursor() == null ? 0 : super.getCount();
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final View view = inflater.inflate(R.layout.contact_list_item, parent, false);
		final ContactViewHolder holder = new ContactViewHolder(owner);
		holder.nameView = (TextView) view.findViewById(android.R.id.text1);
		holder.rowView=view.findViewById(R.id.contact_view);
		view.setTag(holder);
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		final ContactViewHolder holder = (ContactViewHolder) view.getTag();

		// Both modes read the name at projection index 2; in alternative-name mode commas are
		// stripped, so "Smith, John" shows as "Smith John".
		if(owner.displayByLastName)
	     displayName=cursor.getString(2);
	     else {
	     displayName=cursor.getString(2);
		 displayName=displayName.replaceAll(",","");
	     }

		// -1 when there is no search text or the name does not contain it.
		final int matchIndex = findSearchIndex(displayName);

		holder.nameView.setTextColor(owner.nameTextColor);
		holder.rowView.setBackgroundColor(owner.dividerColor);
		
		// Colours the matched stretch: searching "jo" in "Smith John" finds index 6, so characters
		// 6 to 8 are coloured.
		if (matchIndex != -1 && !owner.searchText.equals("")) {
			final SpannableString name = new SpannableString(displayName);
			name.setSpan(highlightSpan, matchIndex, matchIndex + owner.searchText.length(), 0);
			holder.nameView.setText(name);
		} else {
			holder.nameView.setText(displayName);
		}
	}


	/**
	 * Compares in lower case using the device locale and returns where the first match starts.
	 */
	private int findSearchIndex(String name) {
		if (!TextUtils.isEmpty(owner.searchText)) {
			return name.toLowerCase(Locale.getDefault()).indexOf(
					owner.searchText.toLowerCase(Locale.getDefault()));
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
