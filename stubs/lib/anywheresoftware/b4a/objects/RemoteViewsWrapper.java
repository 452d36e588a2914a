// Stand-in for B4A's RemoteViewsWrapper (home-screen widget views); written from the widget services' calls.
// View "Name" of module m is the id m_name; every id of the layout gets a click broadcast to m$m_BR.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import org.xmlpull.v1.XmlPullParser;

import anywheresoftware.b4a.BA;

public class RemoteViewsWrapper {
	/** Extra of a click broadcast: the clicked view's name. */
	public static final String CLICK = "b4a_widget_click";
	private RemoteViews rv;
	private String module, event;

	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String module, String event) throws Exception {
		RemoteViewsWrapper w = new RemoteViewsWrapper();
		Context c = ba.context;
		w.rv = new RemoteViews(c.getPackageName(), layoutId);
		w.module = module;
		w.event = event;
		XmlResourceParser p = c.getResources().getLayout(layoutId);
		for (int t; (t = p.next()) != XmlPullParser.END_DOCUMENT;) {
			int id = t == XmlPullParser.START_TAG ? p.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) : 0;
			String name = id == 0 ? "" : c.getResources().getResourceEntryName(id);
			if (name.startsWith(module + "_")) {
				Intent i = new Intent().setComponent(w.provider(c)).putExtra(CLICK, name.substring(module.length() + 1));
				w.rv.setOnClickPendingIntent(id, PendingIntent.getBroadcast(c, id, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			}
		}
		p.close();
		return w;
	}

	private ComponentName provider(Context c) {
		return new ComponentName(c.getPackageName(), c.getPackageName() + "." + module + "$" + module + "_BR");
	}

	private int id(BA ba, String view) {
		Context c = ba.context;
		return c.getResources().getIdentifier(module + "_" + view.toLowerCase(BA.cul), "id", c.getPackageName());
	}

	public void SetText(BA ba, String view, CharSequence text) {
		rv.setTextViewText(id(ba, view), text);
	}

	public void SetVisible(BA ba, String view, boolean visible) {
		rv.setViewVisibility(id(ba, view), visible ? View.VISIBLE : View.INVISIBLE);
	}

	public void SetTextColor(BA ba, String view, int color) {
		rv.setTextColor(id(ba, view), color);
	}

	public void SetTextSize(BA ba, String view, float size) {
		rv.setTextViewTextSize(id(ba, view), TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void SetImage(BA ba, String view, Bitmap bitmap) {
		rv.setImageViewBitmap(id(ba, view), bitmap);
	}

	/** Pushes the views to every widget of the module's provider. */
	public void UpdateWidget(BA ba) {
		AppWidgetManager m = AppWidgetManager.getInstance(ba.context);
		m.updateAppWidget(m.getAppWidgetIds(provider(ba.context)), rv);
	}

	/** Raises <event>_requestupdate, <event>_disabled or <view>_click for a widget broadcast. */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		String a = intent == null ? null : intent.getAction(), v = intent == null ? null : intent.getStringExtra(CLICK);
		if (v != null)
			ba.raiseEvent(this, v + "_click");
		else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(a))
			ba.raiseEvent(this, event + "_requestupdate");
		else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(a))
			ba.raiseEvent(this, event + "_disabled");
		else
			return false;
		return true;
	}
}
