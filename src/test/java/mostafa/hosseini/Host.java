/*
 * Emulates the device side of the app under Robolectric. start() resets the static state of the
 * app's modules and opens the launcher activity. run() advances the main looper in 10 ms steps,
 * puts the app's own started activities on a stack, and keeps intents for other apps in outside.
 * Activities that finish are torn down and the one below is resumed. click, back, view and texts
 * act on the front activity's shown views, and each action is followed by a short run so posted
 * work completes before the test checks anything.
 */
package mostafa.hosseini;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

/** The host's part under Robolectric: starts the activities that the app asks for, runs the main looper and its clock. */
public class Host {
	/**
	 * The app's live activities in start order; the last one is the front.
	 */
	public final List<Activity> stack = new ArrayList<>();
	/**
	 * Intents started for other packages or with no component, in order, for tests to inspect and
	 * remove.
	 */
	public final List<Intent> outside = new ArrayList<>();
	/**
	 * Simple class names of every activity ever launched, including ones that have since finished.
	 */
	public final List<String> launched = new ArrayList<>();
	/**
	 * Each activity's controller, kept so that later pause, stop, restart and destroy calls can be
	 * driven.
	 */
	private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	/** Starts the app from its launcher activity, with fresh process globals. */
	public static Host start() throws Exception {
		// Module statics would otherwise keep the previous test's activities and flags, so each
		// start sees them reset as in a new process.
		for (String module : new String[] {"main", "home", "page", "search", "fehrest", "catalog", "player"})
			for (String field : new String[] {"processBA", "mostCurrent", "previousOne", "isFirst", "afterFirstLayout", "processGlobalsRun"})
				try {
					java.lang.reflect.Field f = Class.forName("mostafa.hosseini." + module).getDeclaredField(field);
					f.setAccessible(true);
					// isFirst becomes true, every other boolean becomes false, and object fields
					// become null.
					f.set(null, f.getType() == boolean.class ? (Object) field.equals("isFirst") : null);
				} catch (NoSuchFieldException e) {
					// not every module has every field
				}
		// media have no decoder here: every sound lasts 3 s, a stream gets ready after 0.5 s
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000,
				org.robolectric.util.ReflectionHelpers.<String>getField(ds, "dataSource").startsWith("http") ? 500 : 0));
		Host host = new Host();
		host.launch(new Intent(RuntimeEnvironment.getApplication(), main.class));
		// The first run handles whatever the launcher activity posts and any activities it starts.
		host.run(300);
		return host;
	}

	public Activity front() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	public boolean exited() {
		return ShadowProcess.wasKilled(android.os.Process.myPid()) || stack.isEmpty();
	}

	/**
	 * Pauses the current front and sets up the new activity through create, start and resume. The
	 * old front is stopped only if it is not finishing; a finishing one is destroyed later in
	 * run().
	 */
	private void launch(Intent intent) throws Exception {
		Activity below = front();
		if (below != null)
			controllers.get(below).pause();
		ActivityController<?> c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		stack.add(c.get());
		launched.add(c.get().getClass().getSimpleName());
		controllers.put(c.get(), c);
		if (below != null && !below.isFinishing())
			controllers.get(below).stop();
	}

	/** Runs the looper for the given time in steps of 10 ms, starting and finishing activities as the app asks. */
	public void run(long millis) throws Exception {
		// Time is rounded up to whole steps: run(25) idles for 30 ms.
		for (long t = 0; t < millis; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			// Drains every start queued during this step. Intents naming this package are
			// launched, and the rest, including component-less ones such as a view intent, go to
			// outside.
			for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null; i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
				if (i.getComponent() != null && i.getComponent().getPackageName().equals("mostafa.hosseini"))
					launch(i);
				else
					outside.add(i);
			// Walks from the top down so removing index k does not shift entries still to be
			// visited. When the removed activity was the front, the new front is restarted and
			// resumed.
			for (int k = stack.size() - 1; k >= 0; k--) {
				Activity a = stack.get(k);
				if (a.isFinishing()) {
					boolean wasFront = a == front();
					controllers.get(a).pause().stop().destroy();
					stack.remove(k);
					if (wasFront && front() != null)
						controllers.get(front()).restart().resume();
				}
			}
		}
	}

	public void back() throws Exception {
		// Only a key-down Back event is sent to the front activity, followed by a 100 ms run.
		front().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		run(100);
	}

	/** Taps the shown view whose text, tag or layout id is the given one. */
	public void click(String text) throws Exception {
		view(text).performClick();
		run(100);
	}

	public View view(String text) {
		View v = find(front().getWindow().getDecorView(), text);
		// The error lists the shown texts, so a failed lookup reports what was on screen.
		if (v == null)
			throw new AssertionError("no view " + text + " in " + texts());
		return v;
	}

	/**
	 * A depth-first search that skips hidden subtrees. Children are tried last first, so the view
	 * drawn on top wins when several match. A view matches by its text, by its tag, or by its
	 * resource entry name when its id is in the app's 0x7f package range.
	 */
	private static View find(View v, String text) {
		if (!v.isShown())
			return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) || text.equals(v.getTag())
				|| v.getId() >>> 24 == 0x7f && v.getResources().getResourceEntryName(v.getId()).equals(text))
			return v;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The texts of the front activity's shown views, top to bottom. */
	public List<String> texts() {
		List<View> views = new ArrayList<>();
		collect(front().getWindow().getDecorView(), views);
		// List.sort is stable, so views with the same top keep their tree order.
		views.sort((a, b) -> Integer.compare(top(a), top(b)));
		List<String> texts = new ArrayList<>();
		// collect also returns image views; only TextViews are kept here.
		for (View v : views)
			if (v instanceof TextView)
				texts.add(((TextView) v).getText().toString());
		return texts;
	}

	/** The layout's icons (image views) shown in the front activity. */
	public List<String> icons() {
		List<View> views = new ArrayList<>();
		collect(front().getWindow().getDecorView(), views);
		List<String> icons = new ArrayList<>();
		// collect adds only app-id image views besides TextViews, so each non-text view here has a
		// resource entry name; the order is tree order, not sorted.
		for (View v : views)
			if (!(v instanceof TextView))
				icons.add(v.getResources().getResourceEntryName(v.getId()));
		return icons;
	}

	/**
	 * Uses the on-screen y of the top-left corner, so views in different parents can be compared.
	 */
	private static int top(View v) {
		int[] xy = new int[2];
		v.getLocationOnScreen(xy);
		return xy[1];
	}

	private static void collect(View v, List<View> views) {
		// Skips views that are not shown or have no visible rectangle, such as views clipped
		// wholly out of their parent, and does not look into their children.
		if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect()))
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0 || v instanceof android.widget.ImageView && v.getId() >>> 24 == 0x7f)
			views.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views);
	}

	@Override
	public String toString() {
		// Names the front activity, its texts joined by " | " and its icons; it is used in
		// assertion messages.
		return front() == null ? "(no activity)" : "[" + front().getClass().getSimpleName() + "] " + String.join(" | ", texts()) + " icons: " + icons();
	}
}
