// Stand-in for B4A's PackageManagerWrapper (Phone library): installed packages through PackageManager.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	private final PackageManager pm = BA.applicationContext.getPackageManager();

	public String GetVersionName(String packageName) throws PackageManager.NameNotFoundException {
		return pm.getPackageInfo(packageName, 0).versionName;
	}

	/** The package's launch intent; throws when no such (launchable) package is installed. */
	public IntentWrapper GetApplicationIntent(String packageName) throws PackageManager.NameNotFoundException {
		Intent i = pm.getLaunchIntentForPackage(packageName);
		if (i == null)
			throw new PackageManager.NameNotFoundException(packageName);
		IntentWrapper w = new IntentWrapper();
		w.setObject(i);
		return w;
	}

	/** Names of the installed packages. */
	public List GetInstalledPackages() {
		List l = new List();
		l.Initialize();
		for (PackageInfo p : pm.getInstalledPackages(0))
			l.Add(p.packageName);
		return l;
	}
}
