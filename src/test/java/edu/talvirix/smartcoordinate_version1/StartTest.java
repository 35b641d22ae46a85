/*
 * Checks the first start on empty storage. Launching unpacks three tops and three bottoms with
 * their info files, deletes the zip and fills the maps. Then each tab, opened in turn, shows its
 * own fragment as the only child of realtabcontent.
 */
package edu.talvirix.smartcoordinate_version1;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class StartTest extends AppTestBase {

	@Test
	public void firstStartUnpacksWardrobeAndShowsEachTab() throws Exception {
		assertFalse(new File(Global.FOLDER).exists());
		FragmentActivity main = (FragmentActivity) launch().get();

		for (String name : new String[] { "0179159", "0179160", "0179161" })
			assertTrue(new File(Global.TOP + name + ".jpg").length() > 0);
		for (String name : new String[] { "0279001", "0279002", "0279003" })
			assertTrue(new File(Global.BOTTOM + name + ".jpg").length() > 0);
		assertEquals(3, EditCoorAttrTest.lines(Global.TOPFILE).size());
		// The zip is gone after unpacking; only the pictures and info files remain.
		assertFalse(new File(Global.FOLDER + "tops.zip").exists());
		assertEquals(Arrays.asList("白", "衬衫", "正式"), Global.topsMap.get("0179159.txt"));
		assertEquals(3, Global.topsMap.size());
		assertEquals(Arrays.asList("红", "短裙", "百搭"), Global.bottomsMap.get("0279003.txt"));
		assertEquals(3, Global.bottomsMap.size());

		Class<?>[] kinds = { SmartCoorFragment.class, FreeCoorFragment.class, UploadFragment.class, SettingsFragment.class };
		String[] tags = { "smartcoor", "freecoor", "upload", "settings" };
		// Going from the last tab to the first creates each fragment fresh while the previous one
		// is detached; the single-child check shows that detached views leave the container.
		for (int i = kinds.length - 1; i >= 0; i--) {
			Fragment shown = openTab(main, i, tags[i]);
			assertTrue(kinds[i].isInstance(shown));
			assertTrue(shown.isVisible());
			assertSame(shown.getView().getParent(), main.findViewById(R.id.realtabcontent));
			assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.realtabcontent)).getChildCount());
		}
	}
}
