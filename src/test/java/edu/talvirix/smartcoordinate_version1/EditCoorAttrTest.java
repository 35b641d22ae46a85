/*
 * Tests the tag editor EditCoorAttrActivity, reached from the free tab's edit button and from the
 * detail pop-up. editAndSave plays the editor that the caller started for a result: it checks that
 * only the spinners of the chosen kind show, picks three tags, saves, and expects a toast and
 * finishing. Each test then checks the change in Global's map, in the GBK info file and, once the
 * result is handed back, on the caller's screen. Back must leave both the file and the map
 * unchanged.
 */
package edu.talvirix.smartcoordinate_version1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class EditCoorAttrTest extends AppTestBase {

	static List<String> lines(String file) throws Exception {
		// The info files are compared as GBK text; reading them in another charset would not match
		// the Chinese tags.
		return Files.readAllLines(new File(file).toPath(), Charset.forName("GBK"));
	}

	/** Plays the editor that the caller started, choosing these tags and saving. */
	static Intent editAndSave(Activity caller, String kind, String tags) {
		IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(EditCoorAttrActivity.class.getName(), started.intent.getComponent().getClassName());
		Activity editor = Robolectric.buildActivity(EditCoorAttrActivity.class, started.intent).setup().get();
		idle();
		View root = editor.getWindow().getDecorView();
		// The editor shows only the spinners of the kind named in its extra and hides the other
		// set as INVISIBLE.
		assertEquals(View.VISIBLE, root.findViewById(kind.equals("top") ? R.id.top_color_sp : R.id.bottom_color_sp).getVisibility());
		assertEquals(View.INVISIBLE, root.findViewById(kind.equals("top") ? R.id.bottom_color_sp : R.id.top_color_sp).getVisibility());
		chooseTags(root, kind, tags);
		click(root, R.id.right_btn3);
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(editor.isFinishing());
		return started.intent;
	}

	@Test
	public void editTopFromFreeTab() throws Exception {
		FragmentActivity main = (FragmentActivity) launch().get();
		FreeCoorFragment free = (FreeCoorFragment) openTab(main, 1, "freecoor");
		click(free.getView(), R.id.top_edit_bn);
		// topName is read after the click, so it names the top that was shown when edit was
		// pressed.
		String name = free.topName;
		Intent editor = editAndSave(main, "top", "红 外套 甜美");

		assertEquals(Arrays.asList("红", "外套", "甜美"), Global.topsMap.get(name));
		assertTrue(lines(Global.TOPFILE).contains(name + " 红 外套 甜美"));
		// Still three lines: saving replaces the garment's line instead of appending a second one.
		assertEquals(3, lines(Global.TOPFILE).size());
		// makeMap rereads the file, so this shows the edit survives a reload and does not live
		// only in the map.
		Global.makeMap();
		assertEquals(Arrays.asList("红", "外套", "甜美"), Global.topsMap.get(name));

		// The caller gets RESULT_CANCELED yet must still show the new tags, so its refresh cannot
		// depend on RESULT_OK.
		shadowOf(main).receiveResult(editor, Activity.RESULT_CANCELED, null);
		idle();
		assertEquals("红", text(free.getView(), R.id.topcolor_tv));
		assertEquals("外套", text(free.getView(), R.id.toptype_tv));
		assertEquals("甜美", text(free.getView(), R.id.topstyle_tv));
	}

	@Test
	public void editBottomFromDetailPopup() throws Exception {
		launch();
		Activity detail = CoorDetailTest.openDetail("0179159.txt 0279003.txt");
		View root = detail.getWindow().getDecorView();
		click(root, R.id.bottom_more_iv);
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The pop-up's edit button keeps the id edit_top_bn for both garments; opened through
		// bottom_more_iv, it edits the bottom.
		click(popup, R.id.edit_top_bn);
		Intent editor = editAndSave(detail, "bottom", "黑 西服裙 正式");

		assertEquals(Arrays.asList("黑", "西服裙", "正式"), Global.bottomsMap.get("0279003.txt"));
		assertTrue(lines(Global.BOTTOMFILE).contains("0279003.txt 黑 西服裙 正式"));

		shadowOf(detail).receiveResult(editor, Activity.RESULT_CANCELED, null);
		idle();
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("黑", text(popup, R.id.color_pop_tv));
		assertEquals("西服裙", text(popup, R.id.type_pop_tv));
		// The total follows the new bottom tags, because naiveScore reads the map that the save
		// updated.
		assertEquals(String.valueOf(naiveScore("0179159.txt", "0279003.txt", "一般")), text(root, R.id.total_score_tv));
	}

	@Test
	public void backLeavesFileAndMapAsTheyWere() throws Exception {
		launch();
		byte[] file = Files.readAllBytes(new File(Global.TOPFILE).toPath());
		List<String> tags = Global.topsMap.get("0179159.txt");
		// The editor's extra is the kind and the info name joined by a space, here "top
		// 0179159.txt".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCoorAttrActivity.class).putExtra("name", "top 0179159.txt");
		Activity editor = Robolectric.buildActivity(EditCoorAttrActivity.class, intent).setup().get();
		View root = editor.getWindow().getDecorView();
		choose(root, R.id.top_color_sp, "紫");
		click(root, R.id.left_btn);
		assertTrue(editor.isFinishing());
		// The whole file is compared byte for byte, so a spinner change followed by back must
		// write nothing.
		assertArrayEquals(file, Files.readAllBytes(new File(Global.TOPFILE).toPath()));
		assertEquals(tags, Global.topsMap.get("0179159.txt"));
	}
}
