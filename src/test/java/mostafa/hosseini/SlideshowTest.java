package mostafa.hosseini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {
	@Test
	public void slideshowBookShowsItsSlidesWithTheirSoundsThenPage3() throws Exception {
		Host host = Host.start();
		// as dbmanager._initsql does when the asset khbook.khsh exists
		code._apptype = "khooshehbook";
		Common.StartActivity(home.processBA, home.getObject());
		host.run(2100);
		assertEquals("صفحه اصلی", host.texts().get(0));
		host.run(2000);
		assertTrue(host.front() instanceof page);
		assertEquals("1 از 3", page.mostCurrent._khbookcounterlabel.getText());
		assertTrue(page._mp.IsPlaying());
		host.run(3000);
		assertEquals("2 از 3", page.mostCurrent._khbookcounterlabel.getText());
		host.click("GoPrev#0");
		assertEquals("1 از 3", page.mostCurrent._khbookcounterlabel.getText());
		host.click("PauseKhBook#NoDelete");
		assertFalse(page._mp.IsPlaying());
		host.click("PauseKhBook#NoDelete");
		assertTrue(page._mp.IsPlaying());
		host.click("GoNext#0");
		host.click("GoNext#0");
		assertEquals("3 از 3", page.mostCurrent._khbookcounterlabel.getText());
		host.click("GoNext#0");
		assertEquals("صفحه سوم", host.texts().get(0));
	}
}
