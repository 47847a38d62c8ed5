/*
 * Routes a number picked from the number dialog to the app chosen by the view that opened that
 * dialog.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;
import android.view.View;

import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

/**
 * The view is the one clicked in NumberPickerClickListener, so one dialog class serves four
 * buttons.
 */
class NumberActionListener implements DialogInterface.OnClickListener {
    final NumberPickerClickListener owner;
    final View view;

    NumberActionListener(NumberPickerClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A view id matching none of the four cases does nothing. which indexes owner.numbers,
        // the array the dialog was built from.
        switch (view.getId()){
            case R.id.whatsappcall:
                // WhatsApp and Viber get calls, while Skype and Hike get messages, each through
                // MessagingActivity.
                new MessagingActivity(owner.fragment.getActivity()).callViaWhatsapp(owner.numbers[which].toString());
                break;
            case R.id.skypemsg:
                new MessagingActivity(owner.fragment.getActivity()).messageViaSkype(owner.numbers[which].toString());
                break;
            case R.id.vibermsg:
                new MessagingActivity(owner.fragment.getActivity()).callViaViber(owner.numbers[which].toString());
                break;
            case R.id.hikemsg:
                new MessagingActivity(owner.fragment.getActivity()).messageViaHike(owner.numbers[which].toString());
                break;
        }

    }
}
