package edu.talvirix.smartcoordinate_version1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared set-up: Global's paths were fixed when it loaded, but each test gets a fresh external
 * storage folder, so they are pointed at this test's folder again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void resetGlobal() {
		Global.PATH = Environment.getExternalStorageDirectory();
		Global.FOLDER = Global.PATH.getPath() + "/smartcoordinate/";
		Global.TOP = Global.FOLDER + "tops/";
		Global.BOTTOM = Global.FOLDER + "bottoms/";
		Global.TOPFILE = Global.TOP + "topInfo.txt";
		Global.BOTTOMFILE = Global.BOTTOM + "bottomInfo.txt";
		Global.loveCoors.clear();
		Global.learningRate = 1.0F;
	}

	/** Starts the app as Android's launcher does: the activity that answers MAIN/LAUNCHER. */
	@SuppressWarnings("unchecked")
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
		idle();
		return controller;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The launcher activity with the tab of this tag chosen, and that tab's fragment. */
	static Fragment openTab(FragmentActivity main, int index, String tag) {
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
		idle();
		return main.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/** The score that the app's rules give a pair of garments, before the favourite bonus. */
	static int naiveScore(String top, String bottom, String occasion) {
		List<String> t = Global.topsMap.get(top);
		List<String> b = Global.bottomsMap.get(bottom);
		double[] input = { Value.colorValue(b.get(0), t.get(0)) / 11.0, Value.styleValue(t.get(2), b.get(2)) / 11.0,
				Value.occasionValue(occasion, t.get(1), b.get(1)) / 11.0 };
		return (int) (WeightScore.weightScore(input) * 110);
	}

	static void click(View parent, int id) {
		parent.findViewById(id).performClick();
		idle();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Chooses "colour type style" in the top's or the bottom's three spinners of a tagging form. */
	static void chooseTags(View parent, String kind, String tags) {
		String[] tag = tags.split(" ");
		boolean top = kind.equals("top");
		choose(parent, top ? R.id.top_color_sp : R.id.bottom_color_sp, tag[0]);
		choose(parent, top ? R.id.top_type_sp : R.id.bottom_type_sp, tag[1]);
		choose(parent, top ? R.id.top_style_sp : R.id.bottom_style_sp, tag[2]);
	}

	/** Chooses the entry of this text in a spinner, as a person would. */
	static void choose(View parent, int id, String entry) {
		Spinner spinner = (Spinner) parent.findViewById(id);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(entry)) {
				spinner.setSelection(i);
				idle();
				return;
			}
		}
		throw new AssertionError(entry + " is not offered");
	}
}
