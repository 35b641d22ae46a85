/*
 * Tests the settings tab's two items. openItem launches the app, opens tab 3, taps a row and
 * starts the screen that the tap asked for. total reads a pair's total from a fresh detail screen.
 * The learning-rate test shows that Global.learningRate, set by the seek bar, scales the favourite
 * bonus in those totals.
 */
package edu.talvirix.smartcoordinate_version1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTestBase {

	/** Opens the settings tab, taps the item at this position and starts the screen it asked for. */
	static Activity openItem(int position, Class<? extends Activity> screen) throws Exception {
		FragmentActivity main = (FragmentActivity) launch().get();
		ListView list = (ListView) openTab(main, 3, "settings").getView().findViewById(R.id.settings_listview);
		// performItemClick needs a row view, which the adapter builds here.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	static int total(String pair) {
		return Integer.parseInt(text(CoorDetailTest.openDetail(pair).getWindow().getDecorView(), R.id.total_score_tv));
	}

	@Test
	public void learningRateFollowsTheSeekBar() throws Exception {
		Activity rate = openItem(0, LearningRate.class);
		View root = rate.getWindow().getDecorView();
		assertEquals("学习速率：1.0", text(root, R.id.textView1));
		SeekBar seekBar = (SeekBar) root.findViewById(R.id.seekBar1);

		// A favourite count of 3 is set first, so every total below includes a bonus scaled by the
		// rate.
		Global.loveCoors.put("0179159.txt 0279002.txt", 3);
		int naive = naiveScore("0179159.txt", "0279002.txt", "一般");
		// The rate is progress / 100: progress 35 gives 0.35, and the label shows it.
		seekBar.setProgress(35);
		assertEquals(0.35f, Global.learningRate, 0f);
		assertEquals("学习速率：0.35", text(root, R.id.textView1));
		int slow = total("0179159.txt 0279002.txt");
		seekBar.setProgress(100);
		int fast = total("0179159.txt 0279002.txt");
		seekBar.setProgress(0);
		// At rate 0 the bonus disappears and the total equals the rule score; at 0.35 and 1.0 it
		// rises in that order.
		assertEquals(naive, total("0179159.txt 0279002.txt"));
		assertTrue(naive + " < " + slow + " < " + fast, naive < slow && slow < fast);

		click(root, R.id.left_btn);
		assertTrue(rate.isFinishing());
	}

	@Test
	public void aboutOpensAndCloses() throws Exception {
		Activity about = openItem(1, About.class);
		View root = about.getWindow().getDecorView();
		assertEquals("关于", text(root, R.id.title_text));
		assertEquals("智能搭配", text(root, R.id.textView1));
		click(root, R.id.left_btn);
		assertTrue(about.isFinishing());
	}
}
