/*
 * Runs a contact search for an AdsManager off the main thread and returns the results to the main
 * thread. doInBackground passes control to loadResults, which calls AdsManager.searchContacts.
 * onPostExecute passes control to publishResults, which shows the results, marks the search
 * complete, clears the manager's task reference and then empties the list.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.ads;

import android.os.AsyncTask;

import java.util.List;

import pip.camera.photo.truecaller.dialer.ios.paid.photo.SearchContact;

class SearchTask extends AsyncTask {

    final AdsManager adsManager;

    SearchTask(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    protected List<SearchContact> doInBackground(Object... params) {
        return loadResults(params);
    }

    @Override
    protected void onPostExecute(Object list) {
        publishResults((List) list);
    }

    /**
     * Runs on the background thread. The varargs are ignored, so the search always covers
     * adsManager.contentResolver.
     */
    protected List<SearchContact> loadResults(Object... params) {
        return AdsManager.searchContacts(this.adsManager, this.adsManager.contentResolver);
    }

    protected void publishResults(List<SearchContact> list) {
        AdsManager.showResults(this.adsManager, list);
        super.onPostExecute(list);
        AdsManager.setSearchCompleted(this.adsManager, true);
        this.adsManager.searchTask = null;
        // This runs after showResults, so anything still holding this list afterwards sees it
        // empty.
        list.clear();
    }
}
