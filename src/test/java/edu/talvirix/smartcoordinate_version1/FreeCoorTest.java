/*
 * Tests the free tab, where one gallery picks a top and another a bottom. Selecting in each
 * gallery fills three tag labels from Global's maps, keyed by the picture name with .jpg swapped
 * for .txt. Tapping either image switcher opens the detail screen for the selected pair.
 */
package edu.talvirix.smartcoordinate_version1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Gallery;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class FreeCoorTest extends AppTestBase {

	static String tags(View root, int color, int type, int style) {
		return text(root, color) + " " + text(root, type) + " " + text(root, style);
	}

	static String expected(List<String> tags) {
		return tags.get(0) + " " + tags.get(1) + " " + tags.get(2);
	}

	@Test
	public void selectingShowsTagsAndSwitcherOpensThatPair() throws Exception {
		FragmentActivity main = (FragmentActivity) launch().get();
		FreeCoorFragment free = (FreeCoorFragment) openTab(main, 1, "freecoor");
		View root = free.getView();
		// The unpacked wardrobe has three tops and three bottoms, so each gallery offers three
		// pictures.
		assertEquals(3, free.topList.size());
		assertEquals(3, ((Gallery) root.findViewById(R.id.bottom_gallery)).getCount());

		((Gallery) root.findViewById(R.id.top_gallery)).setSelection(1);
		((Gallery) root.findViewById(R.id.bottom_gallery)).setSelection(1);
		// idle lets the galleries' selection listeners run before the labels are read.
		idle();
		// The fragment's lists hold picture names, while the maps are keyed by info names, so
		// x.jpg is looked up as x.txt.
		String top = free.topList.get(1).replace(".jpg", ".txt");
		String bottom = free.bottomList.get(1).replace(".jpg", ".txt");
		assertEquals(expected(Global.topsMap.get(top)), tags(root, R.id.topcolor_tv, R.id.toptype_tv, R.id.topstyle_tv));
		assertEquals(expected(Global.bottomsMap.get(bottom)), tags(root, R.id.bottomcolor_tv, R.id.bottomtype_tv, R.id.bottomstyle_tv));

		click(root, R.id.top_is);
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CoorDetailActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(top + " " + bottom, started.intent.getStringExtra("name"));
		// Both switchers open the same pair, top name first, then bottom name.
		click(root, R.id.bottom_is);
		Intent again = shadowOf(main).getNextStartedActivity();
		assertEquals(top + " " + bottom, again.getStringExtra("name"));
	}
}
