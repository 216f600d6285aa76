/*
 * Robolectric tests for sound and video playback. Each test starts at page 1 after the 2000 ms
 * splash, then clicks through Host and checks the static players (home._mp, home._mpb, page._mps),
 * the player panel's position, the seek bars and the play or pause images. Seeking calls the seek
 * bar's listener by hand with fromUser true, as a user drag would.
 */
package mostafa.hosseini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	private Host host;

	@Before
	public void startAtPage1() throws Exception {
		host = Host.start();
		host.run(2000);
	}

	/**
	 * True only when the view's background is a BitmapDrawable holding the very bitmap of the
	 * wrapper; any other background type throws a ClassCastException instead.
	 */
	private static boolean shows(View v, CanvasWrapper.BitmapWrapper image) {
		return ((BitmapDrawable) v.getBackground()).getBitmap() == image.getObject();
	}

	/**
	 * Height of the front activity's decor view; the player panel counts as hidden when its top
	 * equals this value.
	 */
	private int screenHeight() {
		return host.front().getWindow().getDecorView().getHeight();
	}

	@Test
	public void assetSoundPlaysInThePlayerPanelWithSeekBarPauseAndClose() throws Exception {
		host.click("پخش صوت");
		home h = home.mostCurrent;
		// A top above the screen's bottom means the panel has slid into view.
		assertTrue(h._playerpanel.getTop() < screenHeight());
		assertTrue(home._mp.IsPlaying());
		assertTrue(shows(h._play.getObject(), h._pauseimage));
		host.run(1000);
		// Worked: with a 3000 ms sound, 1000 ms played is 1000 * 100 / 3000 = 33 percent once
		// rounded down.
		assertEquals(33, h._seekbar1.getValue());
		h._seekbar1.setValue(50);
		// The listener is called by hand with fromUser true; 50 percent of 3000 ms gives the 1500
		// ms position checked below.
		shadowOf(h._seekbar1.getObject()).getOnSeekBarChangeListener().onProgressChanged(h._seekbar1.getObject(), 50, true);
		host.run(10);
		// The 10 ms tolerance allows for the 10 ms run after the seek.
		assertEquals(1500, home._mp.getPosition(), 10);
		host.click("play");
		assertFalse(home._mp.IsPlaying());
		// Pausing swaps the button image from the pause bitmap back to the play bitmap.
		assertTrue(shows(h._play.getObject(), h._playimage));
		host.click("play");
		host.run(2000);
		// Resumed at about 1500 ms, 2000 ms more passes the 3000 ms end, so the sound has finished
		// and the timer is off.
		assertFalse(home._timer.getEnabled());
		host.click("close");
		// Close moves the panel's top back to the screen height, out of view below.
		assertEquals(screenHeight(), h._playerpanel.getTop());
	}

	@Test
	public void streamPlaysOnceReadyBehindAProgressDialog() throws Exception {
		host.click("صفحه سوم");
		host.click("پخش آنلاین سه");
		// A progress dialog shows while the stream prepares; 500 ms later it is gone and playback
		// has begun.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		host.run(500);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(page._isplaying);
		// The duration is kept as a string in milliseconds.
		assertEquals("3000", page.mostCurrent._duration);
		host.run(1000);
		SeekBar bar = page.mostCurrent._seekbar1.getObject();
		assertEquals(33, bar.getProgress());
		bar.setProgress(50);
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		host.run(10);
		assertEquals(1500, page._mps.getPosition(), 10);
	}

	@Test
	public void streamTappedWhileAnAssetSoundPlaysWaitsForItsDurationBeforeTheSeekBarMovesIt() throws Exception {
		host.click("پخش صوت");
		host.run(500);
		host.click("پخش آنلاین");
		SeekBar bar = home.mostCurrent._seekbar1.getObject();
		// The seek arrives before the stream's duration is known; the test checks that the
		// duration still arrives later.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		host.run(600);
		assertEquals("3000", home.mostCurrent._duration);
	}

	@Test
	public void mp4PlaysInThePlayerActivityAndBackReturns() throws Exception {
		host.click("ویدیو");
		assertTrue(host.front() instanceof player);
		VideoView video = player.mostCurrent._vv.getObject();
		assertTrue(shadowOf(video).getVideoPath().endsWith("video.mp4"));
		// START is the shadow's state once start() has been called on the VideoView.
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
		host.back();
		assertTrue(host.front() instanceof home);
	}

	@Test
	public void backgroundSoundLoopsTogglesAndChangesWithThePage() throws Exception {
		home h = home.mostCurrent;
		// Page 1's background sound name is kept in _oldpagesound.
		assertEquals("back.mp3", home._oldpagesound);
		assertTrue(home._mpb.IsPlaying());
		host.click("backsound");
		assertFalse(home._mpb.IsPlaying());
		// The toggle shows the pause image while the background sound is stopped.
		assertTrue(shows(h._backsound.getObject(), h._pausebacksound));
		host.click("backsound");
		assertTrue(shows(h._backsound.getObject(), h._playbacksound));
		host.run(3500);
		// Some 3500 ms after the second toggle, the background player is playing again.
		assertTrue(home._mpb.IsPlaying());
		host.click("صفحه سوم");
		// Page 3 has no background sound: the player stops and its toggle is hidden.
		assertFalse(home._mpb.IsPlaying() || page.mostCurrent._backsound.getVisible());
		host.click("صفحه چهارم");
		// Page 4 replaces _oldpagesound with its own sound, which plays and shows the toggle
		// again.
		assertEquals("page4.mp3", home._oldpagesound);
		assertTrue(home._mpb.IsPlaying() && page.mostCurrent._backsound.getVisible());
	}
}
