/*
 * Holds a contact's name and number as two plain mutable strings with getters and setters and no
 * validation.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.photo;

public class Contact {
	private String name;

	public String getName() {
		return name;
	}
	
	public void setName(String contactName) {
		name = contactName;
	}
	
	private String number;

	public String getNumber() {
		return number;
	}
	
	public void setNumber(String contactNumber) {
		number = contactNumber;
	}
}
