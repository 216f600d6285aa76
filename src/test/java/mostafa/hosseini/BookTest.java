/*
 * Robolectric tests of the book page, which each test opens by starting the app, running 2 s and
 * tapping the book label on home. They check four things. The toolbar hides after 3 s and comes
 * back on a tap on the text. Long text is selectable, sized to its measured height and stacked.
 * The translate button removes and restores the translation row. The favourite mark is stored in
 * the database and shown on the button after the page is reopened. The font buttons change the
 * text size.
 */
package mostafa.hosseini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
	private Host host;

	@Before
	public void openTheBookPage() throws Exception {
		host = Host.start();
		host.run(2000);
		host.click("کتاب");
	}

	/**
	 * The toolbar counts as shown while its top edge is above the bottom of the window's decor
	 * view, so a toolbar moved down past the window counts as hidden.
	 */
	private boolean toolbarShown() {
		return page.mostCurrent._booktoolbar.getTop() < host.front().getWindow().getDecorView().getHeight();
	}

	@Test
	public void toolbarShowsHidesAfter3sAndShowsAgainOnATapOnTheText() throws Exception {
		assertTrue(toolbarShown());
		host.run(3000);
		assertFalse(toolbarShown());
		host.click(host.texts().get(1));
		assertTrue(toolbarShown());
	}

	@Test
	public void longTextIsSelectableSizedToItsLinesAndStacked() throws Exception {
		TextView first = (TextView) host.view(host.texts().get(1)), second = (TextView) host.view(host.texts().get(2));
		assertTrue(first.isTextSelectable());
		int lines = new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(first, first.getText()), height = first.getLayoutParams().height;
		// The layout height must lie between the measured text height and 10% above it; text
		// measuring 200 px allows heights from 200 to 220.
		assertTrue(height >= lines && height <= lines * 1.1);
		// Stacked means the next text view starts exactly where the first one's layout height
		// ends, with no gap or overlap.
		assertEquals(first.getTop() + first.getLayoutParams().height, second.getTop());
	}

	@Test
	public void translateHidesAndShowsTheTranslationRows() throws Exception {
		assertTrue(page.mostCurrent._translate.getVisible());
		// The page shows four texts and the translation is the third; hiding translations must
		// leave three.
		assertEquals(4, host.texts().size());
		String translation = host.texts().get(2);
		host.click("Translate");
		assertEquals(3, host.texts().size());
		assertFalse(host.texts().contains(translation));
		host.click("Translate");
		assertTrue(host.texts().contains(translation));
	}

	@Test
	public void favoriteMarksThePageAndTheMarkSurvivesReopeningIt() throws Exception {
		host.click("Favorite");
		assertEquals("به علاقمندیها اضافه شد", ShadowToast.getTextOfLatestToast());
		host.back();
		host.run(2500);
		host.click("کتاب");
		// home._dbfavorite holds the reopened page's favourite flag as the string "1".
		assertEquals("1", home._dbfavorite);
		assertEquals(page.mostCurrent._favorite1.getObject(), ((BitmapDrawable) page.mostCurrent._favorite.getObject().getBackground()).getBitmap());
		assertTrue(dbmanager._getfavorite(page.mostCurrent.activityBA).getObject().contains("کتاب نمونه#gotopage#book1"));
		host.click("Favorite");
		assertEquals("از علاقمندیها حذف شد", ShadowToast.getTextOfLatestToast());
		assertFalse(dbmanager._getfavorite(page.mostCurrent.activityBA).getObject().contains("کتاب نمونه#gotopage#book1"));
	}

	@Test
	public void fontUpAndDownRedrawWithABiggerAndASmallerFont() throws Exception {
		float size = ((TextView) host.view(host.texts().get(1))).getTextSize();
		host.click("FontUp");
		assertTrue(((TextView) host.view(host.texts().get(1))).getTextSize() > size);
		host.click("FontDown");
		host.click("FontDown");
		assertTrue(((TextView) host.view(host.texts().get(1))).getTextSize() < size);
	}
}
