package mostafa.hosseini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void mainHandsOverToHomeThatShowsSplashThenPage1() throws Exception {
		Host host = Host.start();
		assertEquals(1, host.stack.size());
		assertTrue(host.front() instanceof home);
		assertTrue(host.texts().contains("به برنامه نمونه خوش آمدید"));
		host.run(2000);
		assertEquals("صفحه اصلی", host.texts().get(0));
		assertTrue(host.texts().contains("کاتالوگ"));
		assertTrue(home.mostCurrent._slidemenu.getVisible());
		assertTrue(home.mostCurrent._backsound.getVisible() && home._mpb.IsPlaying());
	}
}
