package mostafa.hosseini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric and prints the activity in front with its texts, once started and after the splash time;
 * -Dsteps="click:TEXT,back,wait:MS,type:TEXT" goes on as a user would, printing after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Host host = Host.start();
		System.out.println("started " + String.join(" -> ", host.launched) + ": " + host);
		host.run(2500);
		System.out.println("after the splash time: " + host);
		String steps = System.getProperty("steps", "");
		// An empty property gives no steps, because "".split(",") would give one empty step.
		for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
			// A limit of 2 keeps colons inside the text. Commas always end a step, so typed text
			// cannot hold one.
			String[] s = step.split(":", 2);
			if (s[0].equals("click"))
				host.click(s[1]);
			else if (s[0].equals("back"))
				host.back();
			else if (s[0].equals("wait"))
				host.run(Long.parseLong(s[1]));
			else if (s[0].equals("type"))
				((android.widget.EditText) host.front().getWindow().getCurrentFocus()).setText(s[1]);
			// Shows the last intent that left the app, if any.
			System.out.println(step + ": " + (host.exited() ? "(app exited)" : host) + "  toast: " + ShadowToast.getTextOfLatestToast()
					+ (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? "  dialog shown" : "")
					+ (host.outside.isEmpty() ? "" : "  intent: " + host.outside.get(host.outside.size() - 1)));
		}
	}
}
