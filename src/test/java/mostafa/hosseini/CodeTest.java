/*
 * Robolectric tests of the code module's helpers that leave the app through intents: store, review
 * and app pages for each market key, the browser fallback when a store app cannot start, sharing
 * either a link or the installed apk, opening a web address, and a custom toast. Each helper is
 * called with home's process BA. sent() then takes the one intent it started from Host.outside.
 */
package mostafa.hosseini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodeTest {
	private Host host;

	/**
	 * Runs 10 ms so Host routes the started intent, requires exactly one intent outside the app,
	 * and removes it, so each helper call is checked against its own intent and the list is empty
	 * again for the next one.
	 */
	private Intent sent() throws Exception {
		host.run(10);
		assertEquals(1, host.outside.size());
		return host.outside.remove(0);
	}

	@Test
	public void storePagesOpenTheStoreOfEachMarketKey() throws Exception {
		host = Host.start();
		// key, store package, then the page of _getmahsol, _getmnazar, _getopenapp
		String[][] stores = {
			{"bazar", "com.farsitel.bazaar", "bazaar://collection?slug=by_author&aid=CAFEBAZAAR_DEVELOPER_ID", "bazaar://details?id=mostafa.hosseini", "bazaar://details?id=x.y"},
			{"myket", "ir.mservices.market", "myket://developer/examplesoft.exampleapp", "myket://comment?id=examplesoft.exampleapp", "myket://details?id=x.y"},
			{"cando", "com.ada.market", "cando://publisher?id=examplesoft", "cando://leave-review?id=examplesoft", "cando://details?id=x.y"},
			{"parshub", "com.parshub.market", "parshub://developer?id=examplesoft", "parshub://comment?id=examplesoft.exampleapp", "parshub://details?id=x.y"},
			{"iranapps", "ir.tgbs.android.iranapp", "iranapps://developer/examplesoft.exampleapp", "iranapps://app/examplesoft.exampleapp?rate=5", "iranapps://app/x.y"},
			{"googel", "com.android.vending", "https://play.google.com/store/apps/developer?id=ExampleSoft", "market://details?id=mostafa.hosseini", "market://details?id=x.y"},
			{"shamim", null, "http://examplesoft.example/", "http://t.me/exampleadmin", "http://examplesoft.example/"}};
		for (String[] s : stores) {
			code._getmahsol(home.processBA, s[0]);
			Intent mahsol = sent();
			code._getmnazar(home.processBA, s[0]);
			Intent nazar = sent();
			code._getopenapp(home.processBA, s[0], "x.y");
			Intent openapp = sent();
			for (Intent i : new Intent[] {mahsol, nazar, openapp})
				assertEquals(s[0], s[1], i.getPackage());
			assertEquals(s[2], mahsol.getDataString());
			assertEquals(s[3], nazar.getDataString());
			assertEquals(s[4], openapp.getDataString());
		}
	}

	@Test
	public void storesThatCannotStartFallBackToTheBrowser() throws Exception {
		host = Host.start();
		// With checkActivities on, starting an intent that nothing resolves throws. Only the http
		// address has a resolver here, so every store intent fails and each helper must fall back
		// to that address.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://examplesoft.example/")), new ResolveInfo());
		code._getmahsol(home.processBA, "myket");
		assertEquals("http://examplesoft.example/", sent().getDataString());
		code._getmnazar(home.processBA, "googel");
		assertEquals("http://examplesoft.example/", sent().getDataString());
		code._getopenapp(home.processBA, "bazar", "x.y");
		assertEquals("http://examplesoft.example/", sent().getDataString());
	}

	@Test
	public void shareSendsTheStoreLinkForBazarAndTheApkOtherwise() throws Exception {
		host = Host.start();
		// For this key the chooser wraps a plain-text message that ends in a web link, not a file.
		code._getsheir(home.processBA, "bazar");
		Intent chooser = sent();
		Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("text/plain", text.getType());
		assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://cafebazaar.ir/app/mostafa.hosseini/?l=fa"));
		// A leftover apk is placed in the shared folder; after the next share the folder must list
		// only the freshly copied file.
		new File(starter._shared, "old.apk").createNewFile();
		code._getsheir(home.processBA, "myket");
		chooser = sent();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The read grant is set on the chooser intent, so the app picked from it may open the
		// content URI.
		assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		assertArrayEquals(new String[] {"نمونه.apk"}, new File(starter._shared).list());
		// The apk is served through the app's provider authority, and its path keeps the shared
		// folder name.
		assertEquals("mostafa.hosseini.provider", apk.getAuthority());
		assertEquals("/shared/نمونه.apk", apk.getPath());
		// The bytes read back through the content resolver must equal the installed package file,
		// which shows the whole apk was copied.
		byte[] source = Files.readAllBytes(Paths.get(RuntimeEnvironment.getApplication().getApplicationInfo().publicSourceDir));
		assertArrayEquals(source, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(apk).readAllBytes());
	}

	@Test
	public void openWebStartsTheBrowserAndCustomToastIsRoundedAndColoured() throws Exception {
		host = Host.start();
		code._open_web(home.processBA, "http://example.com/a");
		Intent web = sent();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://example.com/a", web.getDataString());
		// Passing true gives a long toast whose TextView background is a GradientDrawable in the
		// given colour, with a corner radius of at least 20.
		code._showcustomtoast(home.processBA, "سلام", true, Color.RED);
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		assertEquals("سلام", ((TextView) toast.getView()).getText().toString());
		GradientDrawable background = (GradientDrawable) toast.getView().getBackground();
		assertEquals(Color.RED, background.getColor().getDefaultColor());
		assertTrue(background.getCornerRadius() >= 20);
	}
}
