/*
 * Robolectric tests of the dbmanager module on the app's database. Adding pages and views returns
 * the new page number or view id. Duplicating, deleting and updating change rows, and the page
 * activity then draws the edited views. A second test lists pages, reads table-of-contents header
 * actions, and checks that queries fail after the database is closed.
 */
package mostafa.hosseini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.Arrays;

import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
	/**
	 * Joins each row's type, view id and text with no separator and the rows with spaces. A button
	 * 4 with text X reads button4X, and no rows give the empty string.
	 */
	private static String rows(String from) {
		Cursor c = dbmanager._sql1.ExecQuery("select type, viewid, text from " + from + " order by id");
		StringBuilder s = new StringBuilder();
		while (c.moveToNext())
			s.append(c.getString(0)).append(c.getInt(1)).append(c.getString(2)).append(' ');
		c.close();
		return s.toString().trim();
	}

	@Test
	public void editingCallsChangeTheDatabaseAndPageDrawsTheAddedView() throws Exception {
		Host host = Host.start();
		BA ba = home.processBA;
		// The fresh database holds page0 to page4, so the next page is 5. It starts with a page, a
		// button and a label row, each with view id 0 and empty text.
		assertEquals(5, dbmanager._add_page(ba));
		assertEquals("page0 button0 label0", rows("views where page='page5'"));
		for (int n = 6; n <= 11; n++)
			assertEquals(n, dbmanager._add_page(ba));
		assertEquals(1, dbmanager._add_view(ba, "page5", "image", "10", "20", "30", "40"));
		assertEquals(16, dbmanager._add_view(ba, "page1", "button", "10", "90", "80", "6"));
		assertEquals(4, dbmanager._duplicate_view(ba, "page4", "button"));
		assertEquals("button4نمونه", rows("views where page='page4' and viewid=4"));
		// The tmp table must be left empty once the duplicate is made.
		assertEquals("", rows("tmp"));
		assertTrue(dbmanager._delete_view(ba, "page1", "button", "16"));
		assertEquals("", rows("views where page='page1' and viewid=16"));
		assertEquals(1, dbmanager._add_view(ba, "page4", "label", "10", "60", "80", "6"));
		dbmanager._update_view(ba, "text='برچسب تازه'", "page4", "label", "1");
		// a view of a type that pages do not draw is passed over
		assertEquals(1, dbmanager._add_view(ba, "page4", "video", "10", "70", "80", "6"));
		host.run(2000);
		host.click("صفحه سوم");
		host.click("صفحه چهارم");
		// The view list is the assertion message, so a failure shows what the fourth page drew.
		assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("صفحه چهارم", "نمونه", "برچسب تازه")));
	}

	@Test
	public void readsListPagesAndGiveTheFehrestHeaderActionThenCloseSqlClosesTheDatabase() throws Exception {
		Host.start();
		BA ba = home.processBA;
		assertEquals("[book1, catalog1, fehrest1, page0, page1, page2, page3, page4, search1, setting0, slidemenu1, splash, webview1]", dbmanager._get_pages(ba).getObject().toString());
		// Header 2 of fehrest1 carries a goto action, while header 1 has none and yields NoAction.
		assertEquals("gotopage#page4", dbmanager._getfehrestheaderaction(ba, "fehrest1", 2));
		assertEquals("NoAction", dbmanager._getfehrestheaderaction(ba, "fehrest1", 1));
		dbmanager._close_sql(ba);
		// After _close_sql any query throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> dbmanager._get_pages(ba));
	}
}
