/*
 * Builds the result screen: a ViewPager filled by ResultTabsPagerAdapter, and a framework action
 * bar in tab mode with one tab per page. Page swipes reach the action bar through
 * ResultPageChangeListener, which reads this fragment's actionBar field. That field must therefore
 * be set before the listener is registered, and onCreateView does both in that order. The host
 * activity must provide a framework action bar, or the calls on it throw NullPointerException.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter.ResultTabsPagerAdapter;

import java.util.ArrayList;

public class ResultFragment extends Fragment implements AdapterView.OnItemClickListener {


	private ResultTabsPagerAdapter adapter;
	ActionBar actionBar;

	private ViewPager viewPager;
	ArrayList<String> names = new ArrayList<String>();
	
	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them.
	 */
	public ResultFragment(){}

	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_result, container, false);

		viewPager = (ViewPager) rootView.findViewById(R.id.pager);
		actionBar = getActivity().getActionBar();
		// The child fragment manager ties the page fragments to this fragment's own lifecycle.
		adapter = new ResultTabsPagerAdapter(getChildFragmentManager(),getActivity());

		viewPager.setAdapter(adapter);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// A re-created view adds its tabs anew, so the old ones (bound to the old pager) go first.
		actionBar.removeAllTabs();
		for (int i = 0; i < adapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(adapter.getPageTitle(i))
					.setTabListener(new ResultTabListener(viewPager)));
		}

		viewPager.setOnPageChangeListener(new ResultPageChangeListener(this));

		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
	}
	
	@Override
	public void onDetach() {
		super.onDetach();

	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long row_id) {
		
	}
	
}
