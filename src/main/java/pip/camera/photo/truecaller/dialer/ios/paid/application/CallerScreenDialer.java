/*
 * Application subclass that, at startup, stores the application context in a static field for
 * getAppContext and starts the Facebook SDK and its event logging. After clearAppContext,
 * getAppContext returns null.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.application;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class CallerScreenDialer  extends Application {

	private static Context appContext;
	
	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);
	}
	
	public static Context getAppContext()
	{
		return appContext;
	}

	public static void clearAppContext() {
		appContext = null;
	}
}
