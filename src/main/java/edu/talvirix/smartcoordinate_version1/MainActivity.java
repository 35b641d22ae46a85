package edu.talvirix.smartcoordinate_version1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;

/**
 * The launcher screen. It prepares the wardrobe, then hosts the four tabs' fragments in
 * realtabcontent; the framework TabHost only draws the tab bar.
 */
public class MainActivity extends FragmentActivity implements TabHost.OnTabChangeListener, TabHost.TabContentFactory {

	private static final String[] TAGS = { "smartcoor", "freecoor", "upload", "settings" };
	private static final int[] LABELS = { R.string.tab_smartcoor, R.string.tab_freecoor, R.string.tab_upload, R.string.tab_settings };
	private Fragment mCurrent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme1);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 第一次启动时解压初始衣橱，然后读入上下装属性
		try {
			Initial.initialApp(this);
			Global.makeMap();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i("chanrom", "衣橱准备完毕");

		setContentView(R.layout.activity_main);
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		for (int i = 0; i < TAGS.length; i++) {
			tabHost.addTab(tabHost.newTabSpec(TAGS[i]).setIndicator(getString(LABELS[i])).setContent(this));
		}
		tabHost.setOnTabChangedListener(this);
		onTabChanged(TAGS[0]);
	}

	/**
	 * The tab's fragment is detached when another tab is chosen and attached again on return, so
	 * its view is built anew and shows what changed meanwhile.
	 */
	@Override
	public void onTabChanged(String tabId) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (mCurrent != null) {
			ft.detach(mCurrent);
		}
		mCurrent = fm.findFragmentByTag(tabId);
		if (mCurrent == null) {
			mCurrent = newFragment(tabId);
			ft.add(R.id.realtabcontent, mCurrent, tabId);
		} else {
			ft.attach(mCurrent);
		}
		ft.commit();
		fm.executePendingTransactions();
	}

	private Fragment newFragment(String tabId) {
		if (tabId.equals(TAGS[1]))
			return new FreeCoorFragment();
		if (tabId.equals(TAGS[2]))
			return new UploadFragment();
		if (tabId.equals(TAGS[3]))
			return new SettingsFragment();
		return new SmartCoorFragment();
	}

	/** The tab's own content stays empty: the fragments show in realtabcontent. */
	@Override
	public View createTabContent(String tag) {
		return new View(this);
	}
}
