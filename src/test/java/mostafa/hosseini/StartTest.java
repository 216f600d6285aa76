/*
 * Robolectric tests of start-up: main hands over to home, whose splash gives way to page 1. The
 * database copy is also checked to keep changes made between two starts.
 */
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
		// Only home is on the stack, so main is no longer there after handing over.
		assertEquals(1, host.stack.size());
		assertTrue(host.front() instanceof home);
		assertTrue(host.texts().contains("به برنامه نمونه خوش آمدید"));
		// The splash shows no icons; after it, exactly the two icons backsound and slidemenu
		// appear.
		assertTrue(host.icons().isEmpty());
		host.run(2000);
		assertEquals("صفحه اصلی", host.texts().get(0));
		assertTrue(host.texts().contains("کاتالوگ"));
		assertEquals(java.util.Arrays.asList("backsound", "slidemenu"), host.icons());
		assertTrue(home._mpb.IsPlaying());
	}

	@Test
	public void theDatabaseIsCopiedOncePerVersionSoItsChangesStay() throws Exception {
		Host.start();
		dbmanager._setfavorite(home.processBA, "book1", 1);
		// The favorite written after the first start is still found after the second start, so the
		// database copy was not made again over it.
		Host.start();
		assertTrue(dbmanager._getfavorite(home.processBA).getObject().contains("کتاب نمونه#gotopage#book1"));
	}
}
