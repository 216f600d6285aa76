// Stand-in for B4A's ActivityWrapper: the activity's BALayout, layout loading and the activity's own members.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Field;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	/** Inflates res/layout/<name>; each view with an id is bound to the module's field _<id> and raises <event or id>_... subs. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		// B4A's LoadLayout loads a designer .bal file of this name. This stub instead inflates the
		// Android XML layout resource with the lowercased name and adds it after the views already
		// in the activity.
		int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		int first = getObject().getChildCount();
		LayoutInflater.from(ba.context).inflate(id, getObject(), true);
		List views = new List();
		views.Initialize();
		for (int i = first; i < getObject().getChildCount(); i++)
			addRecursive(getObject().getChildAt(i), views);
		for (int i = 0; i < views.getSize(); i++) {
			View v = (View) views.Get(i);
			if (v.getId() == View.NO_ID)
				continue;
			String name = ba.context.getResources().getResourceEntryName(v.getId());
			Field field;
			try {
				field = ba.activity.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
				continue;
			}
			ViewWrapper wrapper = field.get(ba.activity) != null ? (ViewWrapper) field.get(ba.activity) : (ViewWrapper) field.getType().newInstance();
			wrapper.setObject(v);
			field.set(ba.activity, wrapper);
			String event = v.getLayoutParams() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) v.getLayoutParams()).event : null;
			wrapper.events(ba, event != null ? event : name);
		}
	}

	private static void addRecursive(View v, List views) {
		views.Add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				addRecursive(((ViewGroup) v).getChildAt(i), views);
	}

	public List GetAllViewsRecursive() {
		List views = new List();
		views.Initialize();
		for (int i = 0; i < getObject().getChildCount(); i++)
			addRecursive(getObject().getChildAt(i), views);
		return views;
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		ba.activity.finish();
	}
}
