package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;

/**
 * ThemeManager class. this is the main class of the skinning engine.
 * 
 * ThemeManager themeHelper = new ThemeManager(Context context);
 * 
 * the constuctor sets the current theme by reading a SharedPreference value.
 * to retrieve an element from the theme, call one of the methods and pass
 * it the identifier of the desired element. the method will look up
 * the element in the resources of the theme package and fall back to
 * the host package if it can't be found there.
 *
 */

public class ThemeManager {
	public Context 				context;
	
	public Resources 			packageResources;
	public AssetManager 		assetManager;
	/**
	 * Each lookup overwrites these shared result fields, so they hold only the most recent result.
	 */
	public Drawable 			themeDrawable;
	public int 					color;
	public Bitmap 				bitmap;
	public String 				text;
	public Field 				resourceField;
	public Class				resourceClass;
	
	public String 				prefsName = "theme";
	public String 				packageKey = "theme_package";
	
	public	String 				defaultPackage = "pip.camera.photo.truecaller.dialer.ios.paid";
	public	String 				themePackage;
	public	SharedPreferences 	prefs;
	public	SharedPreferences.Editor	prefsEditor;

	
	/**
	 * when creating an instance of ThemeManager, look for a SharedPreference value.
	 * if the stored theme package isn't installed, reset the preference to the default package.
	 * 
	 * @param context any Context.
	 */
	public ThemeManager(Context context) {
		this.context = context;
		prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		themePackage = prefs.getString(packageKey, defaultPackage); 
		// The default package is never checked. A stored theme that has been uninstalled is reset
		// to the default and committed synchronously before use.
		if (!themePackage.equals(defaultPackage) && !isPackageInstalled(themePackage)) {
			prefsEditor = prefs.edit();
			prefsEditor.putString(packageKey, defaultPackage);
			prefsEditor.commit();
			themePackage = prefs.getString(packageKey, defaultPackage);
		}
	}

	
	/**
	 * get the resources of the package specified
	 * 
	 * @return the resources of the theme package, or the host package resources 
	 * if the default theme is used or the theme package can't be found.
	 */
	
	public Resources getThemeResources() {
		// The host package needs no lookup. Any other package falls back to host resources when it
		// is missing, and the result is also kept in packageResources.
		if (themePackage.equals(defaultPackage)){
			return context.getResources();
		} else {
			try {
				packageResources = context.getPackageManager().getResourcesForApplication(themePackage);
				return packageResources;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				packageResources = context.getResources();
				return packageResources;
			}
		}
	}
	
	/**
	 * get a color from the current theme
	 * 
	 * @return the color that you want (or the default color).
	 */
	
	public int getColor(String colorName, Resources themeResources) {
		if (themePackage.equals(defaultPackage)) {
			try {
				// For the default theme, the name is resolved as a static field of
				// Color. getInt ignores its argument for static fields. Any failure
				// falls through to the lookups by name.
				resourceClass = Color.class;
				resourceField = resourceClass.getDeclaredField(colorName);
				final int color = resourceField.getInt(resourceField);
				return this.context.getResources().getColor(color);
			} catch (Exception e) {
			}
		}
		try {
			// getIdentifier returns 0 for an unknown name and getColor(0) throws, so a missing
			// color falls through to the host package.
			final int color = themeResources.getIdentifier(colorName, "color", themePackage);
			this.color = themeResources.getColor(color);
			
			return this.color;
		} catch (Exception e) {
		}
		try {
			final int color = context.getResources().getIdentifier(colorName,"color", context.getPackageName());
			this.color = context.getResources().getColor(color);
			
			return this.color;
		} catch (Exception e) {
		}
		// -999 is the not-found value when neither package has the color.
		return -999;
	}

	
	/**
	 * get a drawable from the current theme
	 * 
	 * @return the drawable you want (or the default drawable).
	 */
	
	public Drawable getDrawable(String drawableName, Resources themeResources) {
		if (themePackage.equals(defaultPackage)) {
			try {
				// Same order as getColor: generated field, then theme package, then host package.
				// Returns null when none resolves.
				resourceClass = R.drawable.class;
				resourceField = resourceClass.getDeclaredField(drawableName);
				final int drawable = resourceField.getInt(resourceField);
				return context.getResources().getDrawable(drawable);
			} catch (Exception e) {
			}
		}
		try {
			final int drawable = themeResources.getIdentifier(drawableName, "drawable", themePackage);
			themeDrawable = themeResources.getDrawable(drawable);
			
			return themeDrawable;
		} catch (Exception e) {
		}
		try {
			final int drawable = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
			themeDrawable = context.getResources().getDrawable(drawable);
			
			return themeDrawable;
		} catch (Exception e) {
		}
		return null;
	}
	
	/**
	 * Checks the theme package only. Returns true if a drawable of that name exists, false if only
	 * a color does, and null if neither. Drawables are checked first, so a name used for both
	 * reports true.
	 */
	public Boolean hasDrawableOrColor(String drawableOrColorName, Resources themeResources) {
		try {
			final int drawable = themeResources.getIdentifier(drawableOrColorName, "drawable", themePackage);
			themeResources.getDrawable(drawable);
			return true;
		} catch (Exception e){
		}
		try {
			final int color = themeResources.getIdentifier(drawableOrColorName, "color", themePackage);
			themeResources.getColor(color);
			return false;
		} catch (Exception e){
		}
		return null;
	}
	
	/**
	 * get a string from the current theme
	 * 
	 * @return the string you requested (or the default string).
	 */
	
	public String getString(String stringName, Resources themeResources) {
		if (themePackage.equals(defaultPackage)) {
			try {
				// Same three-step order as getColor. Returns null when the string is found
				// nowhere.
				resourceClass = StringResourceIds.class;
				resourceField = resourceClass.getDeclaredField(stringName);
				final int string = resourceField.getInt(resourceField);
				return context.getResources().getString(string);
			} catch (Exception e) {
			}
		}
		try {
			final int text = themeResources.getIdentifier(stringName, "string", themePackage);
			this.text = themeResources.getString(text);
			
			return this.text;
		} catch (Exception e) {
		}
			try {
				final int text = context.getResources().getIdentifier(stringName, "string", context.getPackageName());
				this.text = context.getResources().getString(text);
			
				return this.text;
			} catch (Exception e) {
			
			}
		return null;
	}
	
	
	
	/**
	 * check if the theme package is installed.
	 * 
	 * @param packageName set the name of the theme package you want to check.
	 * @return true if the theme package exists, otherwise false.
	 */
	
	public boolean isPackageInstalled(String packageName) {
	   boolean installed = true;
	   PackageManager pm = context.getPackageManager();
	   // Only NameNotFoundException marks the package as absent.
	   try {
	      pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	   } catch (PackageManager.NameNotFoundException e) {
	      installed = false;
	   }
	   return installed;
	}
	
	/**
	 * get a bitmap from the current theme
	 * 
	 * @return the bitmap you want (or the default bitmap).
	 */
	
	public Bitmap getBitmap(String bitmapName, Resources themeResources) {
		try {
			final int bitmap = themeResources.getIdentifier(bitmapName, "drawable", themePackage);
			// decodeResource returns null instead of throwing for a missing id. Calling
			// getDrawable makes a missing name throw, so the lookup falls through to the host
			// package.
			themeResources.getDrawable(bitmap);
			this.bitmap = BitmapFactory.decodeResource(themeResources, bitmap);
			
			return this.bitmap;
		} catch (Exception e) {
		}
		try {
			final int bitmap = context.getResources().getIdentifier(bitmapName, "drawable", context.getPackageName());
			// There is no such check here: a name missing from the host package yields null.
			this.bitmap = BitmapFactory.decodeResource(context.getResources(), bitmap);
			
			return this.bitmap;
		} catch (Exception e) {
		}
		return null;
	}

	
	/**
	 * get the assets of the package specified
	 * 
	 * @return the assets of the theme package, or the host package assets 
	 * if the default theme is used or the theme package can't be found.
	 */
	
	public AssetManager getThemeAssets() {
		if (themePackage.equals(defaultPackage)){
			return context.getAssets();
		} else {
			try {
				// Flags 0 give a plain package context, which is enough to read another package's
				// assets.
				assetManager = context.createPackageContext(themePackage, 0).getAssets();
				return assetManager;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				return context.getAssets();
			}
		}
	}
}
