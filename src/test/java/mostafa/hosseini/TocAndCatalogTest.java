/*
 * Robolectric tests of the table of contents (fehrest) and the catalog. Each opens its list from
 * page 1, checks its rows in order, opens an item into page and steps back to home.
 */
package mostafa.hosseini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TocAndCatalogTest {
	@Test
	public void fehrestShowsTheTreeOpensItsItemsAndComesBack() throws Exception {
		Host host = Host.start();
		host.run(2000);
		host.click("فهرست مطالب");
		assertTrue(host.front() instanceof fehrest);
		// Rows come in tree order, each child right after its parent, with the title first.
		assertEquals(Arrays.asList("فهرست مطالب", "فصل اول", "بخش یک", "درس یک", "نکته یک", "فصل دوم"), host.texts());
		host.click("نکته یک");
		// A leaf such as this one shows a toast and stays on fehrest instead of opening a page.
		assertEquals("نکته اول", ShadowToast.getTextOfLatestToast());
		host.click("بخش یک");
		assertTrue(host.front() instanceof page);
		assertEquals("کتاب نمونه", host.texts().get(0));
		host.back();
		assertTrue(host.front() instanceof fehrest);
		// After back, fehrest shows its rows again in the same order.
		assertEquals("فصل اول", host.texts().get(1));
		host.back();
		assertTrue(host.front() instanceof home);
	}

	@Test
	public void catalogShowsItsItemsAndOpensTheirPages() throws Exception {
		Host host = Host.start();
		host.run(2000);
		host.click("کاتالوگ");
		assertTrue(host.front() instanceof catalog);
		assertEquals(Arrays.asList("کاتالوگ", "محصول یک", "محصول دو", "محصول سه"), host.texts());
		host.click("محصول دو");
		assertTrue(host.front() instanceof page);
		// The second catalog item opens page 4, whose title comes first among the texts.
		assertEquals("صفحه چهارم", host.texts().get(0));
		host.back();
		assertTrue(host.front() instanceof catalog);
		host.back();
		assertTrue(host.front() instanceof home);
	}
}
