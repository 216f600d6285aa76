/*
 * Robolectric tests of moving between the home and page activities after a fresh start and a 2 s
 * run in @Before. They cover going to pages and back, reopening the last page visited, the slide
 * menu, and the link, call, message and toast buttons on both screens. They also cover pinch-zoom
 * and drag of a shown image, exit and double-Back exit, and a web page that loads with a progress
 * dialog. Results are read from shown texts, module statics and Robolectric shadows.
 */
package mostafa.hosseini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	private Host host;

	@Before
	public void startAtPage1() throws Exception {
		host = Host.start();
		host.run(2000);
	}

	/**
	 * Maps the drawable's bounds through the image matrix to get the picture's rectangle as drawn,
	 * so zoom shows as a change in width and a drag as a change in left.
	 */
	private static RectF onScreen(ImageView v) {
		RectF r = new RectF(v.getDrawable().getBounds());
		v.getImageMatrix().mapRect(r);
		return r;
	}

	/** Gives the view a touch event with one finger at each x, y pair. */
	private static void touch(View v, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = android.os.SystemClock.uptimeMillis();
		// All pointers share one event time. The caller packs the acting pointer's index into the
		// action, as in ACTION_POINTER_DOWN | 1 << shift for the second finger.
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/**
	 * The top-most shown text, which these tests take as the page title.
	 */
	private String header() {
		return host.texts().get(0);
	}

	@Test
	public void gotoPageAndBackToTheOneItCameFrom() throws Exception {
		host.click("صفحه سوم");
		assertTrue(host.front() instanceof page);
		assertEquals("صفحه سوم", header());
		assertFalse(page.mostCurrent._slidemenu.getVisible());
		host.click("صفحه چهارم");
		assertEquals("صفحه چهارم", header());
		assertTrue(page.mostCurrent._slidemenu.getVisible());
		host.back();
		assertEquals("صفحه سوم", header());
		// The second Back must leave the page activities and end on home as the only activity.
		host.back();
		assertTrue(host.front() instanceof home);
		assertEquals(1, host.stack.size());
	}

	@Test
	public void lastPageVisitedReopensThePageStoredOnResume() throws Exception {
		host.click("صفحه سوم");
		host.back();
		host.run(2500);
		host.click("آخرین صفحه");
		assertEquals("صفحه سوم", header());
	}

	@Test
	public void lastPageBeforeAnyVisitIsPage1AndBackWithoutActiontoGoesHome() throws Exception {
		host.click("آخرین صفحه");
		assertTrue(host.front() instanceof page);
		assertEquals("صفحه اصلی", header());
		host.back();
		assertTrue(host.front() instanceof home);
	}

	@Test
	public void slideMenuOpensClosesAndItsButtonsWork() throws Exception {
		host.click("slidemenu");
		assertEquals(0, home.mostCurrent._slidemenupanel.getLeft());
		host.back();
		assertFalse(home._isopenslider);
		// When the menu is open its panel's left edge is at 0; when closed the left edge is
		// greater than 0.
		assertTrue(home.mostCurrent._slidemenupanel.getLeft() > 0);
		host.click("slidemenu");
		host.click("منو صفحه سوم");
		assertEquals("صفحه سوم", header());
	}

	@Test
	public void linksMessagesAndToastsOnHomeAndPage() throws Exception {
		// Home has the four buttons, and the third page has them with the suffix. Each pass ends
		// by tapping the third-page link, so the second pass runs on that page.
		for (String suffix : new String[] {"", " سه"}) {
			host.click("سایت" + suffix);
			assertEquals("http://example.com", host.outside.get(host.outside.size() - 1).getDataString());
			host.click("تماس" + suffix);
			assertEquals("tel:02100000000", host.outside.get(host.outside.size() - 1).getDataString());
			host.click("پیام" + suffix);
			assertEquals("پیام", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
			host.click("اعلان" + suffix);
			assertEquals(suffix.isEmpty() ? "سلام دنیا" : "اعلان صفحه سه", ShadowToast.getTextOfLatestToast());
			host.click("صفحه سوم");
		}
	}

	@Test
	public void zoomedImageGrowsUnderAPinchMovesUnderADragAndShowsUnzoomedAfterBack() throws Exception {
		host.click("ZoomAx#photo.png");
		assertTrue(home.mostCurrent._js.getVisible());
		ImageView v = home.mostCurrent._js.getObject();
		host.run(100);
		RectF before = onScreen(v);
		// Two fingers start 200 px apart at x 160 and move 10 px further apart on each side per
		// step, ending 400 px apart, so the picture must end more than 1.5 times as wide.
		touch(v, MotionEvent.ACTION_DOWN, 160, 135);
		touch(v, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 160, 135, 160, 335);
		for (int d = 10; d <= 100; d += 10)
			touch(v, MotionEvent.ACTION_MOVE, 160, 135 - d, 160, 335 + d);
		touch(v, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 160, 35, 160, 435);
		touch(v, MotionEvent.ACTION_UP, 160, 35);
		RectF zoomed = onScreen(v);
		assertTrue(zoomed.width() > 1.5 * before.width());
		// One finger drags 100 px to the right, which must shift the picture's left edge by more
		// than 50 px.
		touch(v, MotionEvent.ACTION_DOWN, 100, 300);
		for (int d = 10; d <= 100; d += 10)
			touch(v, MotionEvent.ACTION_MOVE, 100 + d, 300);
		touch(v, MotionEvent.ACTION_UP, 200, 300);
		assertTrue(onScreen(v).left > zoomed.left + 50);
		// Back only hides the zoom view and leaves home open; reopening it must show the picture
		// at its first size and place.
		host.back();
		assertFalse(home.mostCurrent._js.getVisible());
		assertFalse(host.exited());
		host.click("ZoomAx#photo.png");
		host.run(100);
		assertEquals(before, onScreen(v));
	}

	@Test
	public void exitAppClosesPageThenHome() throws Exception {
		host.click("صفحه سوم");
		host.click("صفحه چهارم");
		host.click("خروج");
		// The app counts as exited once the process is killed or every activity has finished.
		assertTrue(host.exited());
	}

	@Test
	public void backTwiceSoonOnHomeExitsAndOnceShowsAToast() throws Exception {
		host.back();
		assertFalse(host.exited());
		assertEquals("کلید بازگشت را مجددا فشار دهید", ShadowToast.getTextOfLatestToast());
		// a second Back long after the first counts as a first one
		home.mostCurrent._double_exit._lasttap -= 3000;
		host.back();
		assertFalse(host.exited());
		host.back();
		assertTrue(host.exited());
	}

	@Test
	public void webPageLoadsItsLabelAsAUrlWithAProgressDialog() throws Exception {
		host.click("صفحه وب");
		WebView web = page.mostCurrent._webview1.getObject();
		assertEquals("http://example.com", shadowOf(web).getLastLoadedUrl());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The test calls onPageFinished on the web client itself, and this must close the progress
		// dialog.
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://example.com");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
