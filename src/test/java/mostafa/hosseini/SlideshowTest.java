/*
 * Robolectric tests for the slideshow mode of the page activity. The helper restarts home with the
 * app type switched, waits past the splash and checks page 1. Each test then drives the slide
 * counter, the static sound player page._mp and the navigation buttons through Host, reading the
 * counter label after each step.
 */
package mostafa.hosseini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {
	/** Starts home again in slideshow mode, as dbmanager._initsql sets it when the asset khbook.khsh exists. */
	private static Host startSlideshow() throws Exception {
		Host host = Host.start();
		// The type is set after Host.start and before home is started again, so the second start
		// runs in slideshow mode.
		code._apptype = "khooshehbook";
		Common.StartActivity(home.processBA, home.getObject());
		// 2100 ms is enough to pass the splash, which StartTest shows is over after 2000 ms.
		host.run(2100);
		assertEquals("صفحه اصلی", host.texts().get(0));
		return host;
	}

	/**
	 * Reads the label of the page activity now in front (mostCurrent), so the helper is only valid
	 * once page is showing.
	 */
	private static String counter() {
		return page.mostCurrent._khbookcounterlabel.getText();
	}

	@Test
	public void slideshowBookShowsItsSlidesWithTheirSoundsThenPage3() throws Exception {
		Host host = startSlideshow();
		// 2000 ms more hands home over to page, which starts on slide 1 with its sound playing.
		host.run(2000);
		assertTrue(host.front() instanceof page);
		assertEquals("1 از 3", counter());
		assertTrue(page._mp.IsPlaying());
		// After 3000 ms more the counter has moved on to slide 2 without a click.
		host.run(3000);
		assertEquals("2 از 3", counter());
		host.click("GoPrev#0");
		assertEquals("1 از 3", counter());
		// The same button pauses and then resumes the slide sound, as the two clicks and their
		// asserts show.
		host.click("PauseKhBook#NoDelete");
		assertFalse(page._mp.IsPlaying());
		host.click("PauseKhBook#NoDelete");
		assertTrue(page._mp.IsPlaying());
		host.click("GoNext#0");
		host.click("GoNext#0");
		assertEquals("3 از 3", counter());
		// GoNext on the last slide leaves the slideshow and opens page 3, whose title is asserted.
		host.click("GoNext#0");
		assertEquals("صفحه سوم", host.texts().get(0));
	}

	@Test
	public void aFirstSlideSoundThatCannotLoadShowsTheErrorAndTheNextSlideFollows() throws Exception {
		Host host = startSlideshow();
		// the next sound loaded, the first slide's, has no media: it cannot load
		int[] loads = {0};
		// Worked: the first call sees 0, gives null (no media) and moves the count to 1; every
		// later call gives a 3000 ms duration with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> loads[0]++ == 0 ? null : new ShadowMediaPlayer.MediaInfo(3000, 0));
		host.run(2000);
		assertEquals("صوت این اسلاید را به درستی وارد نکرده اید", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Once the error dialog has been shown, the counter has already moved on to slide 2.
		assertEquals("2 از 3", counter());
	}
}
