// Stand-in for the B4A runtime's objects.ServiceHelper: created in each service module's onCreate;
// with StarterHelper it runs the CallSubDelayed calls that waited for the service to start.
package anywheresoftware.b4a.objects;

import android.app.Service;

import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private static final HashMap<Class<?>, ArrayList<Runnable>> pending = new HashMap<Class<?>, ArrayList<Runnable>>();

	public static void init() {
	}

	public ServiceHelper(Service service) {
	}

	/** Keeps a call until the service is next started. */
	public static void callWhenStarted(Class<?> service, Runnable call) {
		ArrayList<Runnable> calls = pending.get(service);
		if (calls == null)
			pending.put(service, calls = new ArrayList<Runnable>());
		calls.add(call);
	}

	public static class StarterHelper {
		/** A create+start deferred by a service whose onStartCommand found start-up not ready. */
		public static Runnable waitForLayout;

		/** Start-up is always ready here: service_create is raised at once. */
		public static boolean startFromServiceCreate(BA ba, boolean dontAwait) {
			return true;
		}

		/**
		 * Start-up is always ready here: service_start is raised at once. The calls that waited for
		 * this service are posted, so they run after its create and start.
		 */
		public static boolean onStartCommand(BA ba) {
			final ArrayList<Runnable> calls = pending.remove(ba.service.getClass());
			if (calls != null)
				BA.mainHandler().post(new Runnable() {
					public void run() {
						for (Runnable r : calls)
							r.run();
					}
				});
			return true;
		}
	}
}
