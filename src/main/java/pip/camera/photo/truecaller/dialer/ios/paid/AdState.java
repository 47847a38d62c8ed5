/*
 * Holds static flags shared across the whole process by the main screen's pages. Each flag starts
 * false and keeps its value until some code changes it or the process ends, so a flag that has
 * been raised stays raised until whoever acts on it lowers it again.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

/**
 * Flags that the pages of the main screen set and read across one another. addingFavourite is raised by
 * "add favourite" on the Favourites page: the next contact tap on the Contacts page stars that
 * contact and returns to Favourites.
 */
public class AdState {
    public static boolean addingFavourite;
    public static boolean showing;
    public static boolean primaryVisible;
    public static boolean secondaryVisible;
    public static boolean shown;
    public static boolean enabled;
    public static boolean tutorialShown;
    public static boolean visible;
    public static boolean loaded;
}
