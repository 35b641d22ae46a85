/*
 * Checks the detail screen that shows one top-and-bottom pair with its scores. openDetail starts
 * CoorDetailActivity with a "name" extra holding the top's and the bottom's info names joined by a
 * space. The tests compare its totals with naiveScore, press its favourite and back buttons, and
 * read its tag pop-up. Global.loveCoors carries a favourite from one detail screen into the totals
 * of the next one opened for that pair.
 */
package edu.talvirix.smartcoordinate_version1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CoorDetailTest extends AppTestBase {

	static Activity openDetail(String name) {
		// The intent only needs a context, so a bare FragmentActivity supplies it instead of the
		// launched main screen.
		Intent intent = new Intent(Robolectric.setupActivity(FragmentActivity.class), CoorDetailActivity.class);
		intent.putExtra("name", name);
		Activity detail = Robolectric.buildActivity(CoorDetailActivity.class, intent).setup().get();
		idle();
		return detail;
	}

	@Test
	public void smartTabPictureOpensDetailWithItsScores() throws Exception {
		FragmentActivity main = (FragmentActivity) launch().get();
		LinearLayout left = (LinearLayout) main.findViewById(R.id.layout01);
		// The first child of the left column is the first tile placed, the best-ranked pair; its
		// tag is the name the detail screen receives.
		left.getChildAt(0).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(CoorDetailActivity.class.getName(), started.getComponent().getClassName());
		String name = started.getStringExtra("name");
		assertEquals(left.getChildAt(0).getTag(), name);

		Activity detail = Robolectric.buildActivity(CoorDetailActivity.class, started).setup().get();
		String[] pair = name.split(" ");
		assertEquals(String.valueOf(naiveScore(pair[0], pair[1], "一般")), text(detail.getWindow().getDecorView(), R.id.total_score_tv));
		// 0179160 (黑 t恤 休闲) with 0279001 (黑 西服裤 正式), the best pair, scores colour 10, style 5, 一般 10.
		assertEquals("0179160.txt 0279001.txt", name);
		View root = detail.getWindow().getDecorView();
		// Part scores show the rule values times ten: colour 10 gives "100", the 一般 value 10 gives
		// "100" for type, and style 5 gives "50".
		assertEquals("100", text(root, R.id.color_score_tv));
		assertEquals("100", text(root, R.id.type_score_tv));
		assertEquals("50", text(root, R.id.style_score_tv));
	}

	@Test
	public void favouriteRaisesTheNextTotal() throws Exception {
		launch();
		Activity detail = openDetail("0179159.txt 0279002.txt");
		View root = detail.getWindow().getDecorView();
		int before = Integer.parseInt(text(root, R.id.total_score_tv));
		// The count is checked only after left_btn, so the favourite reaches Global.loveCoors as
		// the screen is left.
		click(root, R.id.love_coor_tbn);
		click(root, R.id.left_btn);
		assertTrue(detail.isFinishing());
		assertEquals(Integer.valueOf(1), Global.loveCoors.get("0179159.txt 0279002.txt"));

		int after = Integer.parseInt(text(openDetail("0179159.txt 0279002.txt").getWindow().getDecorView(), R.id.total_score_tv));
		// A fresh detail screen for the same pair now adds the favourite bonus, so its total must
		// be higher.
		assertTrue(before + " -> " + after, after > before);
		// Another pair keeps its score.
		assertEquals(String.valueOf(naiveScore("0179160.txt", "0279002.txt", "一般")),
				text(openDetail("0179160.txt 0279002.txt").getWindow().getDecorView(), R.id.total_score_tv));
	}

	@Test
	public void leavingWithoutLoveCountsNothing() throws Exception {
		launch();
		click(openDetail("0179159.txt 0279002.txt").getWindow().getDecorView(), R.id.left_btn);
		// Leaving by the back button without pressing love must add no entry, not even a count of
		// 0.
		assertTrue(Global.loveCoors.isEmpty());
	}

	@Test
	public void moreButtonsShowEachGarmentsTags() throws Exception {
		launch();
		View root = openDetail("0179159.txt 0279003.txt").getWindow().getDecorView();
		click(root, R.id.top_more_iv);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// The content view is kept from the first pop-up and read again after bottom_more_iv, so
		// the bottom button has to refill this same view.
		View content = popup.getContentView();
		assertEquals("白 衬衫 正式", text(content, R.id.color_pop_tv) + " " + text(content, R.id.type_pop_tv) + " " + text(content, R.id.style_pop_tv));
		click(root, R.id.bottom_more_iv);
		assertEquals("红 短裙 百搭", text(content, R.id.color_pop_tv) + " " + text(content, R.id.type_pop_tv) + " " + text(content, R.id.style_pop_tv));
	}
}
