/*
 * Holds the state one match run shares with ContactMatchTask2: the owner, the contact id copied at
 * construction, the friends and a new empty match list. The constructor starts the task once every
 * field is set.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import java.util.ArrayList;
import java.util.HashMap;

class FriendMatcher2{
    final ListOfFacebookFriend owner;
    String contactId;
    ArrayList<HashMap<String, String>> friends;
    ArrayList<HashMap<String, String>> matches;

    public FriendMatcher2(ListOfFacebookFriend owner,ArrayList friends) {
        this.owner = owner;
        this.contactId = this.owner.contactId;
        this.matches = new ArrayList<HashMap<String, String>>();
        this.friends = friends;
        new ContactMatchTask2(this).execute();
    }

}
