/*
 * Tests the smart tab, which ranks every top-bottom pair and places the pictures alternately in
 * two columns, layout01 and layout02. tiles reads them back in placing order. The tests check the
 * order against naiveScore plus simiValue, that a garment whose picture is missing keeps its
 * pairs, and that the filter dialog narrows the list and ranks it for the chosen occasion.
 */
package edu.talvirix.smartcoordinate_version1;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

public class SmartCoorTest extends AppTestBase {

	/** The tiles' tags in the order they were placed: left, right, left, ... */
	static List<String> tiles(View root) {
		LinearLayout left = (LinearLayout) root.findViewById(R.id.layout01);
		LinearLayout right = (LinearLayout) root.findViewById(R.id.layout02);
		List<String> tags = new ArrayList<String>();
		for (int i = 0; i < left.getChildCount(); i++) {
			tags.add((String) left.getChildAt(i).getTag());
			// The left column holds one more tile when the count is odd (9 tiles: 5 left, 4
			// right), so the right column's size is checked first.
			if (i < right.getChildCount())
				tags.add((String) right.getChildAt(i).getTag());
		}
		return tags;
	}

	@Test
	public void ranksEveryPairBestFirstWithTheFavouriteBonus() throws Exception {
		// A favourite lifts 0179160 with 0279002 (69 before the bonus) above pairs of 73.
		Global.loveCoors.put("0179160.txt 0279002.txt", 1);
		FragmentActivity main = (FragmentActivity) launch().get();
		List<String> tags = tiles(main.findViewById(R.id.realtabcontent));
		// Three tops times three bottoms gives 9 tiles, all distinct.
		assertEquals(9, tags.size());
		assertEquals(9, new HashSet<String>(tags).size());
		int last = Integer.MAX_VALUE;
		for (String tag : tags) {
			String[] pair = tag.split(" ");
			List<String> top = Global.topsMap.get(pair[0]), bottom = Global.bottomsMap.get(pair[1]);
			int score = naiveScore(pair[0], pair[1], "一般");
			score += Value.simiValue(score, top.get(0), top.get(2), top.get(1), bottom.get(0), bottom.get(2), bottom.get(1));
			// Scores may tie but never rise from one tile to the next.
			assertTrue(tag, score <= last);
			last = score;
		}
		assertTrue(tags.indexOf("0179160.txt 0279002.txt") < tags.indexOf("0179160.txt 0279003.txt"));
		// The progress bar is GONE once the ranking is shown.
		assertEquals(View.GONE, main.findViewById(R.id.progressbar).getVisibility());
	}

	/** With real graphics, a missing image decodes to null as it does on a device. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aGarmentWithoutItsImageKeepsItsOutfits() throws Exception {
		// Unpacking first lets the picture be deleted before launch; launch then finds the folder
		// present and does not unpack again.
		Initial.initialApp(RuntimeEnvironment.getApplication());
		new File(Global.TOP + "0179159.jpg").delete();
		FragmentActivity main = (FragmentActivity) launch().get();
		assertEquals(9, tiles(main.findViewById(R.id.realtabcontent)).size());
	}

	@Test
	public void filterKeepsOnlyMatchingPairs() throws Exception {
		FragmentActivity main = (FragmentActivity) launch().get();
		View root = main.findViewById(R.id.realtabcontent);
		click(root, R.id.right_btn2);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		choose(dialog.findViewById(R.id.pick_search_attr_form), R.id.bottom_color_sp, "黑");
		choose(dialog.findViewById(R.id.pick_search_attr_form), R.id.occasion_sp, "工作");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		List<String> tags = tiles(root);
		// Three tiles, each with a 黑 bottom, means the filter keeps every top with the one black
		// bottom.
		assertEquals(3, tags.size());
		int last = Integer.MAX_VALUE;
		for (String tag : tags) {
			String[] pair = tag.split(" ");
			assertEquals("黑", Global.bottomsMap.get(pair[1]).get(0));
			// The filtered list is ranked by the 工作 occasion rules, not by 一般.
			int score = naiveScore(pair[0], pair[1], "工作");
			assertTrue(score <= last);
			last = score;
		}

		click(root, R.id.right_btn2);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		choose(dialog.findViewById(R.id.pick_search_attr_form), R.id.top_style_sp, "甜美");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// No top carries the style 甜美, so the filtered list is empty.
		assertTrue(tiles(root).isEmpty());
	}
}
