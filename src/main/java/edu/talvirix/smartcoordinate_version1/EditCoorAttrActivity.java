/*
 * Lets the user reassign the color, type and style of one clothing item, then saves the new tags
 * into the global tag maps and their files. The intent extra "name" holds "top name" or "bottom
 * name"; its first word picks which set of spinners is visible and which map and file the save
 * writes. Each spinner listener copies its chosen string into a field. The title's right button
 * builds the new tag list from those fields, rewrites the whole file from the map, and then
 * finishes. No result is set, so the caller receives a cancelled result either way.
 */
package edu.talvirix.smartcoordinate_version1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import edu.talvirix.smartcoordinate_version1.MyTitleView.OnLeftButtonClickListener;
import edu.talvirix.smartcoordinate_version1.MyTitleView.OnRightButtonClickListener;

public class EditCoorAttrActivity extends FragmentActivity {
	private ImageView load_image_iv;
	/**
	 * Container for the spinners; both branches below make it visible once the right set is
	 * chosen.
	 */
	private RelativeLayout rlLO;
	private Spinner topColorSpinner, bottomColorSpinner;
	private Spinner topTypeSpinner, bottomTypeSpinner;
	private Spinner topStyleSpinner, bottomStyleSpinner;
	private String topColor = null, topType = null, topStyle = null;
	private String bottomColor = null, bottomType = null, bottomStyle = null;
	/**
	 * Set from the first word of the extra ("top" gives 0, anything else gives 1). It is read at
	 * save time to pick topsMap and TOPFILE or bottomsMap and BOTTOMFILE.
	 */
	private int flag = 0; // 0表示上装，1表示为下装

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme1);
		super.onCreate(savedInstanceState);

		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_coor_attr);

		MyTitleView mTitle;
		mTitle = (MyTitleView) findViewById(R.id.title);
		mTitle.setTitle("编辑属性");

		load_image_iv = (ImageView) findViewById(R.id.load_image_iv);
		rlLO = (RelativeLayout) findViewById(R.id.rlLO_edit);

		/* Spinner setting */
		String name = getIntent().getExtras().getString("name");
		// The extra needs at least one space, otherwise reading listName[1] throws; clothName
		// serves as both the map key and the base of the image name.
		String listName[] = name.split(" ");
		final String clothType = listName[0];
		final String clothName = listName[1];

		// The color and style adapters are shared by the top and bottom spinners, so both offer
		// the same choices; the type adapters differ for each kind of garment.
		final ArrayAdapter<?> colorAdapter = ArrayAdapter.createFromResource(
				this, R.array.color2, android.R.layout.simple_spinner_item);
		colorAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		final ArrayAdapter<?> styleAdapter = ArrayAdapter.createFromResource(
				this, R.array.style2, android.R.layout.simple_spinner_item);
		styleAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		topColorSpinner = (Spinner) findViewById(R.id.top_color_sp);
		topColorSpinner.setAdapter(colorAdapter);
		topColorSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The shown string itself is stored, not the position, because it is written to
				// the file as text.
				topColor = (String) colorAdapter.getItem(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		topTypeSpinner = (Spinner) findViewById(R.id.top_type_sp);
		final ArrayAdapter<?> topTypeAdapter = ArrayAdapter
				.createFromResource(this, R.array.toptype,
						android.R.layout.simple_spinner_item);
		topTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		topTypeSpinner.setAdapter(topTypeAdapter);
		topTypeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				topType = (String) topTypeAdapter.getItem(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		topStyleSpinner = (Spinner) findViewById(R.id.top_style_sp);
		topStyleSpinner.setAdapter(styleAdapter);
		topStyleSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				topStyle = (String) styleAdapter.getItem(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		bottomColorSpinner = (Spinner) findViewById(R.id.bottom_color_sp);
		bottomColorSpinner.setAdapter(colorAdapter);
		bottomColorSpinner
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						bottomColor = (String) colorAdapter.getItem(position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		bottomTypeSpinner = (Spinner) findViewById(R.id.bottom_type_sp);
		final ArrayAdapter<?> bottomTypeAdapter = ArrayAdapter
				.createFromResource(this, R.array.bottomtype,
						android.R.layout.simple_spinner_item);
		bottomTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bottomTypeSpinner.setAdapter(bottomTypeAdapter);
		bottomTypeSpinner
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						bottomType = (String) bottomTypeAdapter.getItem(position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		bottomStyleSpinner = (Spinner) findViewById(R.id.bottom_style_sp);
		bottomStyleSpinner.setAdapter(styleAdapter);
		bottomStyleSpinner
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						bottomStyle = (String) styleAdapter.getItem(position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		// Only the matching set of spinners is shown. INVISIBLE keeps the hidden spinners' space
		// in the layout and they still hold selections, but only the fields that match flag are
		// saved.
		if (clothType.equals("top"))
		{
			// The image path swaps the last three characters of clothName for "jpg", so "coat.png"
			// becomes Global.TOP + "coat.jpg".
			Bitmap bm = BitmapFactory.decodeFile(Global.TOP+ clothName.substring(0, clothName.length() - 3)+ "jpg");
			Log.i("cahnrom", "上衣 "+clothName);
			load_image_iv.setImageBitmap(bm);
			topColorSpinner.setVisibility(Spinner.VISIBLE);
			topTypeSpinner.setVisibility(Spinner.VISIBLE);
			topStyleSpinner.setVisibility(Spinner.VISIBLE);

			bottomColorSpinner.setVisibility(Spinner.INVISIBLE);
			bottomTypeSpinner.setVisibility(Spinner.INVISIBLE);
			bottomStyleSpinner.setVisibility(Spinner.INVISIBLE);

			flag = 0;
			rlLO.setVisibility(View.VISIBLE);
		} else
		{
			Bitmap bm = BitmapFactory.decodeFile(Global.BOTTOM	+ clothName.substring(0, clothName.length() - 3)+ "jpg");
			load_image_iv.setImageBitmap(bm);
			bottomColorSpinner.setVisibility(Spinner.VISIBLE);
			bottomTypeSpinner.setVisibility(Spinner.VISIBLE);
			bottomStyleSpinner.setVisibility(Spinner.VISIBLE);

			topColorSpinner.setVisibility(Spinner.INVISIBLE);
			topTypeSpinner.setVisibility(Spinner.INVISIBLE);
			topStyleSpinner.setVisibility(Spinner.INVISIBLE);

			flag = 1;
			rlLO.setVisibility(View.VISIBLE);
		}

		mTitle.setRightButton3(new OnRightButtonClickListener() {

			@Override
			public void onClick(View arg0)
			{
				
				// The new list is built in the order color, type, style, which is also the order
				// of the fields after the key on each file line.
				if (flag == 0)
				{
					// The old entry is removed and the new list is put under the same key, so the
					// map keeps one entry per item.
					Global.topsMap.remove(clothName);
					List<String> topAttrList = new ArrayList<String>();

					
					topAttrList.add(topColor);
					topAttrList.add(topType);
					topAttrList.add(topStyle);
					
					Global.topsMap.put(clothName, topAttrList);
					String topSent="";
					// The file text is rebuilt from every entry in the map, one line per item as
					// "key color type style" ended by CRLF. For example, key "a.png" with tags
					// red, tee and casual gives "a.png red tee casual\r\n".
					for (String key:Global.topsMap.keySet())
					{
						List<String> list=Global.topsMap.get(key);
						Log.i("chanrom","top读出："+key+" "+list.get(0));
						topSent+=key+" "+list.get(0)+" "+list.get(1)+" "+list.get(2)+"\r\n";
					}
					//top的attrInfo
				    Log.i("chanrom", "top写入文件："+topSent);
					try
					{
						// The file is opened without append, so the rebuilt text, encoded as GBK,
						// replaces everything previously in it. An IOException is only printed;
						// the map is already updated, and the toast and finish still follow.
						OutputStreamWriter osw = new OutputStreamWriter(	new FileOutputStream(Global.TOPFILE), "GBK");
						osw.write(topSent);
						osw.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}

					Toast.makeText(EditCoorAttrActivity.this, "保存成功！",Toast.LENGTH_SHORT).show();
                    EditCoorAttrActivity.this.finish();
					
				}

				else {
					// Same save as the top branch, but it uses the bottom fields, bottomsMap and
					// Global.BOTTOMFILE.
					Global.bottomsMap.remove(clothName);
					List<String> bottomAttrList = new ArrayList<String>();

					bottomAttrList.add(bottomColor);
					bottomAttrList.add(bottomType);
					bottomAttrList.add(bottomStyle);
					
					Global.bottomsMap.put(clothName, bottomAttrList);
					String bottomSent="";
					for (String key:Global.bottomsMap.keySet())
					{
						List<String> list=Global.bottomsMap.get(key);
						bottomSent+=key+" "+list.get(0)+" "+list.get(1)+" "+list.get(2)+"\r\n";
					}
					//bottom的attrInfo
					Log.i("chanrom", "bottom写入文件："+bottomSent);
					try
					{
						OutputStreamWriter osw = new OutputStreamWriter(	new FileOutputStream(Global.BOTTOMFILE), "GBK");
						osw.write(bottomSent);
						osw.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}

					Toast.makeText(EditCoorAttrActivity.this, "保存成功！",Toast.LENGTH_SHORT).show();
                    EditCoorAttrActivity.this.finish();
				}

			}
		});

		// Leaving here discards the spinner choices; neither the map nor the file is touched.
		mTitle.setLeftButton(new OnLeftButtonClickListener() {

			@Override
			public void onClick(View button) {

				EditCoorAttrActivity.this.finish();

			}
		});
	}
}
