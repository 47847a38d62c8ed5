/*
 * Opens the system contact editor for the fragment's contactUri, then finishes the current
 * activity with the left slide transition. startActivity is called first, so the editor is
 * launched before this screen closes.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class EditContactClick implements View.OnClickListener {
    final ContactDetailFragment fragment;

    EditContactClick(ContactDetailFragment contactDetailFragment) {
        fragment = contactDetailFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(fragment.contactUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
        fragment.getActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

    }
}
