// Stand-in for the rootsoft BroadCastReceiver library: a dynamically registered receiver that raises
// <event>_onreceive(action, intent) on the BA given to Initialize.
package com.rootsoft.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class BroadCastReceiver {
	private final IntentFilter filter = new IntentFilter();
	private BA ba;
	private String event;
	private BroadcastReceiver receiver;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		event = eventName + "_onreceive";
	}

	public void addAction(String action) {
		filter.addAction(action);
	}

	public void SetPriority(int priority) {
		filter.setPriority(priority);
	}

	/** (Re-)registers for every action added so far; other apps may send them. */
	public void registerReceiver(String permission) {
		Context c = BA.applicationContext;
		if (receiver != null)
			c.unregisterReceiver(receiver);
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				ba.raiseEvent(BroadCastReceiver.this, event, intent.getAction(), intent);
			}
		};
		String p = permission == null || permission.length() == 0 ? null : permission;
		if (Build.VERSION.SDK_INT >= 26)
			c.registerReceiver(receiver, filter, p, null, Context.RECEIVER_EXPORTED);
		else
			c.registerReceiver(receiver, filter, p, null);
	}
}
