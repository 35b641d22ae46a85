/*
 * Shows one pairing of a top and a bottom: it loads both pictures, reads each item's color, type
 * and style tags, and scores the pair. The intent extra "name" carries "topName bottomName", and
 * the two names drive the image paths, the tag lookup and the favourites key. Tapping a "more"
 * icon opens a shared popup with that item's tags and an edit button that starts
 * EditCoorAttrActivity. On return, onActivityResult recomputes the scores and reopens the popup
 * for the same item. Leaving through the title's left button counts the pairing in
 * Global.loveCoors when the toggle is checked.
 */
package edu.talvirix.smartcoordinate_version1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import edu.talvirix.smartcoordinate_version1.MyTitleView.OnLeftButtonClickListener;

public class CoorDetailActivity extends FragmentActivity {

	private ImageView coor_detail_top_iv;
	private ImageView coor_detail_bottom_iv;
	private ToggleButton loveToggleButton;
	/**
	 * Tag strings filled by getAttr from the GetTag lists; they feed both the scoring in
	 * getAttrAndShowScore and the popup text.
	 */
	private String bottomType = null, bottomColor = null, bottomStyle = null;
	private String topType = null, topColor = null, topStyle = null;
	private List<String> topAttr, bottomAttr;
	private String topName, bottomName;
	/**
	 * Fixed occasion passed to Value.occasionValue; nothing in this class changes it.
	 */
	private String occasion = "一般";
	private TextView totalScoreTV, colorScoreTV, typeScoreTV, styleScoreTV;
	private ImageView top_more_iv, bottom_more_iv;
	private View view;
	/**
	 * Created on the first showWindow call and reused for both top and bottom, so view holds the
	 * single inflated popup layout.
	 */
	private PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme1);
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.coor_details);

		MyTitleView mTitle;
		mTitle = (MyTitleView) findViewById(R.id.title);
		mTitle.setTitle("搭配详情");

		// The extra must contain a space; with no space listName has one element and reading index
		// 1 throws.
		String name = getIntent().getExtras().getString("name");
		String listName[] = name.split(" ");
		topName = listName[0];
		bottomName = listName[1];

		// The image path replaces the last three characters of the name with "jpg", so "shirt.png"
		// becomes Global.TOP + "shirt.jpg".
		Bitmap top = BitmapFactory.decodeFile(Global.TOP
				+ topName.substring(0, topName.length() - 3) + "jpg");
		coor_detail_top_iv = (ImageView) findViewById(R.id.coor_detail_top_iv);
		coor_detail_top_iv.setImageBitmap(top);

		Bitmap bottom = BitmapFactory.decodeFile(Global.BOTTOM
				+ bottomName.substring(0, bottomName.length() - 3) + "jpg");
		coor_detail_bottom_iv = (ImageView) findViewById(R.id.coor_detail_bottom_iv);
		coor_detail_bottom_iv.setImageBitmap(bottom);

		loveToggleButton = (ToggleButton) findViewById(R.id.love_coor_tbn);

		// These lists must exist before getAttrAndShowScore runs, because getAttr clears and
		// refills them.
		topAttr = new ArrayList<String>();
		bottomAttr = new ArrayList<String>();

		getAttrAndShowScore();

		top_more_iv = (ImageView) findViewById(R.id.top_more_iv);
		top_more_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showWindow(0);
			}
		});

		bottom_more_iv = (ImageView) findViewById(R.id.bottom_more_iv);
		bottom_more_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showWindow(1);

			}
		});

		mTitle.setLeftButton(new OnLeftButtonClickListener() {

			@Override
			public void onClick(View button) {
				// Each exit with the toggle on adds one to the count under the key "top bottom",
				// starting at 1 for a new key; leaving by the system back key does not pass
				// through here.
				if (loveToggleButton.isChecked()) {
					String keyCoor = topName + " " + bottomName;
					int count;
					if (Global.loveCoors.containsKey(keyCoor)) {
						count = Global.loveCoors.get(keyCoor);
						Global.loveCoors.put(keyCoor, ++count);
						System.out.println("KEY:" + keyCoor + " " + count);
					} else {
						Global.loveCoors.put(keyCoor, 1);
						System.out.println("KEY:" + keyCoor + " " + 1);
					}
				}
				CoorDetailActivity.this.finish();

			}
		});
	}

	/**
	 * With flag 0 the popup is filled from the top's tags and placed 250 pixels above centre; any
	 * other value uses the bottom's tags and places it 235 below. An open popup is dismissed
	 * first, so showAtLocation is never called on a window that is already showing.
	 */
	private void showWindow(int flag) {

		if (popupWindow == null) {

			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.popwindow_layout, null);

			// The 480 by 480 size is in pixels.
			popupWindow = new PopupWindow(view, 480, 480);
		}

		if (popupWindow.isShowing()) {
			popupWindow.dismiss();

		}

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		// A non-null background is what lets the outside-touch setting dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		if (flag == 0) {
			TextView colorTV = (TextView) view.findViewById(R.id.color_pop_tv);
			TextView typeTV = (TextView) view.findViewById(R.id.type_pop_tv);
			TextView styleTV = (TextView) view.findViewById(R.id.style_pop_tv);

			colorTV.setText(topColor);
			typeTV.setText(topType);
			styleTV.setText(topStyle);

			popupWindow.showAtLocation(top_more_iv, Gravity.CENTER, 0, -250);

			Button edit_top_bn = (Button) view
					.findViewById(R.id.edit_top_bn);

			// The edit button's listener is replaced on every call, so the item opened last
			// decides whether request code 4 (top) or 5 (bottom) is sent.
			edit_top_bn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent = new Intent();
					intent.setClass(CoorDetailActivity.this,
							EditCoorAttrActivity.class);
					Bundle bundle = new Bundle();
					String name = "top" + " " + topName;
					bundle.putString("name", name);
					intent.putExtras(bundle);
					startActivityForResult(intent, 4);

				}
			});

		} else {
			TextView colorTV = (TextView) view.findViewById(R.id.color_pop_tv);
			TextView typeTV = (TextView) view.findViewById(R.id.type_pop_tv);
			TextView styleTV = (TextView) view.findViewById(R.id.style_pop_tv);

			colorTV.setText(bottomColor);
			typeTV.setText(bottomType);
			styleTV.setText(bottomStyle);

			popupWindow.showAtLocation(bottom_more_iv, Gravity.CENTER, 0, 235);

			Button edit_top_bn = (Button) view
					.findViewById(R.id.edit_top_bn);

			edit_top_bn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent = new Intent();
					intent.setClass(CoorDetailActivity.this,
							EditCoorAttrActivity.class);
					Bundle bundle = new Bundle();
					String name = "bottom" + " " + bottomName;
					bundle.putString("name", name);
					intent.putExtras(bundle);
					startActivityForResult(intent, 5);

				}
			});

		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// resultCode is not checked, so the tags are reloaded and the scores redrawn after any
		// return from the editor, whether or not it saved.
		switch (requestCode) {
		case 4:
			Log.i("chanrom", "从上装回来");
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				Log.i("chanrom", "dismiss");
			}
			getAttrAndShowScore();
			showWindow(0);
			break;
		case 5:
			Log.i("chanrom", "从裤装回来");
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();

			}
			getAttrAndShowScore();
			Log.i("chanrom", bottomColor + " " + bottomType + " " + bottomStyle);
			showWindow(1);
			break;

		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void getAttrAndShowScore() {

		getAttr();

		// Each of the three part scores is divided by 11 and the three are weighted together; the
		// result times 110 is truncated to naiveValue, so a weighted value of 0.5 gives 55.
		int colorValue = Value.colorValue(bottomColor, topColor);
		int occasionValue = Value.occasionValue(occasion, topType, bottomType);
		int styleValue = Value.styleValue(topStyle, bottomStyle);

		double arr[] = { (double) colorValue / 11, (double) styleValue / 11,
				(double) occasionValue / 11 };
		int naiveValue = (int) (WeightScore.weightScore(arr) * 110);
		// bonus
		int simiValue = 0;
		// simiValue adds a bonus on top of naiveValue; if Value.simiValue throws IOException the
		// bonus stays 0 and the total is naiveValue alone.
		try {
			simiValue = Value.simiValue(naiveValue, topColor, topStyle, topType,
					bottomColor, bottomStyle, bottomType);
		} catch (IOException e) {

			e.printStackTrace();
		}

		totalScoreTV = (TextView) findViewById(R.id.total_score_tv);
		colorScoreTV = (TextView) findViewById(R.id.color_score_tv);
		typeScoreTV = (TextView) findViewById(R.id.type_score_tv);
		styleScoreTV = (TextView) findViewById(R.id.style_score_tv);

		totalScoreTV.setText(String.valueOf(naiveValue + simiValue));
		// Part scores are shown times ten, so a colorValue of 7 reads 70.
		colorScoreTV.setText(String.valueOf(colorValue * 10));
		typeScoreTV.setText(String.valueOf(occasionValue * 10));
		styleScoreTV.setText(String.valueOf(styleValue * 10));
	}

	/**
	 * Index 0 of each tag list is read as style, 1 as color and 2 as type. If GetTag throws before
	 * adding three entries, the get calls below throw IndexOutOfBoundsException.
	 */
	public void getAttr() {

		try {
			topAttr.clear();
			GetTag.getTag("top", topName, topAttr);
		} catch (IOException e1) {

			e1.printStackTrace();
		}

		topType = topAttr.get(2);
		topColor = topAttr.get(1);
		topStyle = topAttr.get(0);

		try {
			bottomAttr.clear();
			GetTag.getTag("bottom", bottomName, bottomAttr);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		bottomType = bottomAttr.get(2);
		bottomColor = bottomAttr.get(1);
		bottomStyle = bottomAttr.get(0);

		Log.i("chanrom", "getAtrr" + bottomColor + " " + bottomType + " "
				+ bottomStyle);

	}
}
