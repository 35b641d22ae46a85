/*
 * Shows the settings tab as a plain list whose taps start other screens. ITEMS and SCREENS are
 * parallel arrays: the row at a position starts the activity at the same index in SCREENS. The
 * layout is inflated in onCreateView and wired in onActivityCreated, once getView returns it.
 */
package edu.talvirix.smartcoordinate_version1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The settings tab: a list whose items open the learning-rate and about screens.
 */
public class SettingsFragment extends Fragment {

	/**
	 * Keep both arrays the same length and order: position 0 starts LearningRate and position 1
	 * starts About.
	 */
	private static final String[] ITEMS = { "学习速率", "关于" };
	private static final Class<?>[] SCREENS = { LearningRate.class, About.class };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_settings, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View mParent = getView();
		MyTitleView mTitle = (MyTitleView) mParent.findViewById(R.id.title);
		mTitle.setTitle(R.string.title_settings);

		ListView listView = (ListView) mParent.findViewById(R.id.settings_listview);
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, ITEMS));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position indexes SCREENS directly, so a row without a matching class
				// would throw ArrayIndexOutOfBoundsException.
				startActivity(new Intent(getActivity(), SCREENS[position]));
			}
		});
	}
}
