/*
 * Forwards each click on its view to the host's addField, with no checks or state of its own.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ActionClickListener2 implements View.OnClickListener {
    final ContactCardHost host;

    ActionClickListener2(ContactCardHost contactCardHost) {
        this.host = contactCardHost;
    }

    @Override
    public void onClick(View view) {
        this.host.addField();
    }
}
