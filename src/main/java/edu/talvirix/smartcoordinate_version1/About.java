/*
 * Shows a static about screen under the app's title bar; the left button closes it and returns to
 * the screen that started it.
 */
package edu.talvirix.smartcoordinate_version1;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import edu.talvirix.smartcoordinate_version1.MyTitleView.OnLeftButtonClickListener;

//关于
public class About extends FragmentActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The theme is set before super.onCreate so the window is built with it, and the title
		// feature is dropped before setContentView.
		setTheme(R.style.Theme1);
		super.onCreate(savedInstanceState);

		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);

		MyTitleView mTitle;
		mTitle = (MyTitleView) findViewById(R.id.title);
		mTitle.setTitle("关于");
		mTitle.setLeftButton(new OnLeftButtonClickListener()
		{

			@Override
			public void onClick(View button)
			{

				About.this.finish();

			}
		});

	}
}
