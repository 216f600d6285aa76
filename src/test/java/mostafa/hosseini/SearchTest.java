/*
 * Robolectric tests of the search activity. find() starts the app, opens search from home, and
 * types a query. type() fills the focused field and taps the search button. results() counts the
 * rows in the result panel. The tests cover opening a found page and going back, running a
 * table-of-contents action, an empty result, going back to where search was opened from, and the
 * favourites list.
 */
package mostafa.hosseini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private static Host find(String text) throws Exception {
		Host host = Host.start();
		host.run(2500);
		host.click("جستجو");
		type(host, text);
		return host;
	}

	private static void type(Host host, String text) throws Exception {
		((android.widget.EditText) host.front().getWindow().getCurrentFocus()).setText(text);
		host.click("بگرد");
	}

	private static int results() {
		return search.mostCurrent._mainscrollview.getPanel().getObject().getChildCount();
	}

	@Test
	public void aWordListsItsPageWhichOpensAndBackReturnsToSearchThenHome() throws Exception {
		Host host = find("Khayyam");
		assertEquals(1, results());
		// The row is found by its text or tag, which holds an action and target joined by #.
		host.click("gotopage#book1");
		assertTrue(host.front() instanceof page);
		assertEquals("کتاب نمونه", host.texts().get(0));
		host.back();
		assertTrue(host.front() instanceof search);
		host.back();
		assertTrue(host.front() instanceof home);
	}

	@Test
	public void aTableOfContentsItemRunsItsActionAndNoMatchLeavesTheListEmpty() throws Exception {
		Host host = find("نکته");
		host.click("showtoast#نکته اول");
		assertEquals("نکته اول", ShadowToast.getTextOfLatestToast());
		type(host, "zzzz");
		// A query with no match must leave the result panel with no rows.
		assertEquals(0, results());
	}

	@Test
	public void backGoesToThePageSearchWasOpenedFrom() throws Exception {
		Host host = Host.start();
		host.run(2500);
		host.click("صفحه سوم");
		host.click("جستجو سه");
		host.back();
		assertEquals("صفحه سوم", host.texts().get(0));
		host.back();
		host.run(2500);
		host.click("جستجو");
		host.back();
		assertTrue(host.front() instanceof home);
	}

	@Test
	public void favouritesListThePageMarkedFavouriteWhichOpens() throws Exception {
		Host host = Host.start();
		host.run(2500);
		// a page with no header and no longer text is listed under its name
		dbmanager._add_page(home.processBA);
		// Setting favorite on the new page's own page row is what makes it appear in the
		// favourites list.
		dbmanager._update_view(home.processBA, "favorite='1'", "page5", "page", "0");
		host.click("علاقمندیها");
		// The favourites screen has no search button, unlike the search screen.
		assertFalse(host.texts().contains("بگرد"));
		assertTrue(host.texts().contains("page5"));
		host.click("صفحه سوم");
		assertTrue(host.front() instanceof page);
		// Opening a favourite records its page name in home._dbpage.
		assertEquals("page3", home._dbpage);
		host.back();
		assertTrue(host.front() instanceof search);
	}
}
