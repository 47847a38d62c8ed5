/*
 * Lists the members of one contact group and narrows them by name as the user types. Each query
 * reads membership rows from the Data table whose DATA1 holds the group id, sorted by the chosen
 * sort column. Each query also builds a new GroupContactAdapter for the list. onCreateView runs
 * the first query, and onResume runs filterContacts again with the stored search text. Every
 * replaced cursor is closed once its successor is in place, and onDestroy closes the last one.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

public class ContactGroupFragment extends android.support.v4.app.ListFragment {

    GroupContactAdapter adapter;
    /**
     * The cursor behind the current adapter; it is replaced on each query and closed when
     * superseded or on destroy.
     */
    Cursor cursor;
    long groupId;

    int nameColor;
    int searchColor;
    int dividerColor;

    ThemeManager themeManager;
    Resources resources;

    /**
     * Argument key under which the caller passes the group id as an int.
     */
    String groupKey = "group_id";
    String sortColumn;

    /**
     * Last search text, kept so onResume can run the same filter again; it starts empty, which
     * means no filter.
     */
    String searchQuery = "";
    Boolean searching = false;

    public ContactGroupFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle bundle = getArguments();

        if (bundle != null) {
            // A bundle without the key gives 0, while having no bundle at all falls back to group
            // 1.
            groupId = bundle.getInt(groupKey, 0);
        } else {
            groupId = 1;
        }

        themeManager = new ThemeManager(getActivity());
        resources = themeManager.getThemeResources();

        nameColor = themeManager.getColor("contact_name_txt", resources);
        searchColor = themeManager.getColor("search_text_color", resources);
        dividerColor = themeManager.getColor("divider_color", resources);

        // Newer platforms sort by the locale sort key; older ones sort by the display name column
        // instead.
        sortColumn = ContactUtils.isHoneycombOrLater() ? Contacts.SORT_KEY_PRIMARY : Contacts.DISPLAY_NAME;
        String[] projection = new String[]{
        		Contacts._ID,
                Data.LOOKUP_KEY,
                Contacts.DISPLAY_NAME_PRIMARY,
                Data.CONTACT_ID,
                sortColumn
        };

        // Restricts rows to group-membership entries whose group id, bound to the placeholder,
        // matches groupId.
        String whereGroup = ContactsContract.Data.DATA1+ "= ? AND " + ContactsContract.Data.MIMETYPE + "='" +ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE +"'";
        // Closes any cursor left from an earlier view before the new one replaces it.
        if (cursor != null) cursor.close();
          cursor = getActivity().getContentResolver().query(
                  ContactsContract.Data.CONTENT_URI,projection,whereGroup,new String[]{String.valueOf(groupId)},sortColumn);

        // The adapter receives this fragment and the searching flag along with the cursor.
        adapter = new GroupContactAdapter(this, getActivity(), searching, cursor);
        setListAdapter(adapter);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dividers are removed and fast scroll is kept visible; rows are clicked through the
        // selector drawable.
        getListView().setDivider(null);
        getListView().setFastScrollEnabled(true);
        getListView().setFastScrollAlwaysVisible(true);
        getListView().setSmoothScrollbarEnabled(true);
        getListView().setSelector(R.drawable.ripple_effect);

        getListView().setOnItemClickListener(new ContactItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back at the front, the group reads the provider again with its current search text.
        filterContacts(searchQuery);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the cursor of the last query; cursors replaced earlier were closed in
        // filterContacts.
        if (cursor != null) cursor.close();
    }

    /**
     * Re-queries the group, adding a name LIKE filter when text is non-empty, and installs a new
     * adapter on the result.
     */
    void filterContacts(String text) {

        String[] projection = new String[]{
                Contacts._ID,
                Data.LOOKUP_KEY,
                Contacts.DISPLAY_NAME_PRIMARY,
                Data.CONTACT_ID,
                sortColumn
        };
        searchQuery = text;
        // The previous cursor is kept until the new adapter is set, so the list never points at a
        // closed cursor.
        Cursor old = cursor;
        if (searchQuery.length() > 0) {
            // The search text is passed as a selection argument
            String whereGroup = ContactsContract.Data.DATA1+ "= ? AND " + ContactsContract.Data.MIMETYPE + "='" +ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE +"' AND "+ ContactsContract.Data.DISPLAY_NAME + " LIKE ?";
            // The text is wrapped in % on both sides, so "an" matches any name containing it, such
            // as "Dana" or "Anton".
            cursor = getActivity().getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,projection,whereGroup,new String[]{String.valueOf(groupId), "%" + searchQuery + "%"},sortColumn);

            searching = true;
            adapter = new GroupContactAdapter(this, getActivity(), searching, cursor);
            setListAdapter(adapter);
        } else {

            // Empty text gives the same unfiltered query as onCreateView, and searching goes back
            // to false.
            String whereGroup = ContactsContract.Data.DATA1+ "= ? AND " + ContactsContract.Data.MIMETYPE + "='" +ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE +"'";
            cursor = getActivity().getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,projection,whereGroup,new String[]{String.valueOf(groupId)},sortColumn);
            searching = false;

            adapter = new GroupContactAdapter(this, getActivity(), searching, cursor);
            setListAdapter(adapter);
        }
        if (old != null) old.close();
    }

}
