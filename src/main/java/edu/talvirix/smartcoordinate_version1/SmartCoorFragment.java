/*
 * Builds a two-column grid of recommended top-and-bottom outfit tiles and lets the user narrow it
 * with a filter dialog. On start, countMatch scores every pair from Global.topsMap and
 * Global.bottomsMap against filters that accept anything and keeps the best pairs in three
 * parallel lists. addImage then turns each kept pair into a stacked picture through
 * addBitMapToImageView and add2Bitmap, and tapping a tile opens CoorDetailActivity. The title's
 * right button opens a dialog whose spinners write the filter fields, and its positive button
 * clears both columns, resets the shared column heights and runs countMatch and addImage again.
 * The inner ExpandableListAdapter writes the same filter fields from spinner rows.
 */
package edu.talvirix.smartcoordinate_version1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmartCoorFragment extends Fragment{
	/**
	 * Set in onActivityCreated and used to find the progress bar, inflate the dialog form and
	 * inflate adapter rows.
	 */
	private  FragmentActivity mActivity;
	private	 View mParent;
	private	 MyTitleView	mTitle;
	private LinearLayout layout01;
	private LinearLayout layout02;
	/**
	 * Running pixel heights of the left and right columns, which addImage compares to pick a
	 * column. They are static, so every instance shares them, and they are reset to 0 before each
	 * fill.
	 */
	private static int layoutHeight1 =0;
	private static int layoutHeight2 =0;

	/**
	 * countMatch assigns a new map on each call, and each value is the weighted score plus the
	 * preference adjustment from Value.simiValue.
	 */
	HashMap<String,Integer> matchCoors;//保存最终推荐搭配及其最终得分：imageTop、imageBottom、s、d、o、优化得分

	/**
	 * imageTopName, imageBottomName and coorScore are parallel: index i of each describes the same
	 * pair, in descending score order, with at most 100 entries.
	 */
	List<String> imageTopName;//保存最终推荐搭配中的上装
	List<String> imageBottomName;//保存最终推荐搭配中的下装
	List<Integer> coorScore;
	Set<Integer> loveCoor;

	/**
	 * Found in the activity's layout rather than the fragment's, and hidden by addImage once the
	 * tiles are placed.
	 */
	LinearLayout proBar;

	ArrayAdapter<?> occasionAdapter;//场合adapter
	ArrayAdapter<?> colorAdapter;//颜色adapter
	ArrayAdapter<?> styleAdapter;//风格adapter
	ArrayAdapter<?> topTypeAdapter;//上装adapter
	ArrayAdapter<?> bottomTypeAdapter;//下装adapter

	/**
	 * Filter fields written by spinner listeners and read by the dialog's positive button; they
	 * stay null until a listener stores a selection.
	 */
	private String topColor=null;
	private String topType=null;
	private String topStyle=null;
	private String bottomColor=null;
	private String bottomType=null;
	private String bottomStyle=null;
	/**
	 * Passed to Value.occasionValue for every pair, so it changes scores but never removes a pair
	 * from the results.
	 */
	private String occasion="一般";

	Paint paint;
	/**
	 * Sets up an anti-aliased red stroke paint, 2 px wide with alpha 100 out of 255.
	 */
	public SmartCoorFragment(){
		paint =new Paint();
		paint.setAntiAlias(true); 								//Set to be antialias  
		paint.setColor(Color.RED); 
		paint.setStyle(android.graphics.Paint.Style.STROKE);	//Set to stroke  
		paint.setStrokeWidth(2); 								//Set border width  
		paint.setAlpha(100); 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_smartcoor, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView is non-null here because onCreateView has already returned the inflated layout.
		mParent	=	getView();
			mActivity	=	getActivity();
			mTitle	=(MyTitleView)mParent.findViewById(R.id.title);
			mTitle.setTitle(R.string.title_smartcoor);
			Log.i("SmartCoor", "进入智能搭配界面！");
			layout01 = (LinearLayout)mParent.findViewById(R.id.layout01);
			layout02 = (LinearLayout)mParent.findViewById(R.id.layout02);
			proBar = (LinearLayout)mActivity.findViewById(R.id.progressbar);
			// Four space-separated tokens in the order countMatch splits them: top colour, bottom
			// colour, top style, bottom style; "全部" matches any value.
			String coorRequire = "全部 全部 全部 全部";//初始搭配需求
			// The view, and so both columns, is new each time the tab is shown again.
			layoutHeight1 = 0;
			layoutHeight2 = 0;
			// countMatch must run before addImage, since addImage reads the lists that countMatch
			// fills.
			countMatch(coorRequire);
			addImage();
			
			// A single builder serves every click; each click gives it a new form and new buttons
			// before create() is called.
			final AlertDialog.Builder builder = new AlertDialog.Builder(mParent.getContext());
			//给occasionAdapter!赋值ArrayAdapter
			occasionAdapter = ArrayAdapter.createFromResource(mParent.getContext(),  
					R.array.occasion, android.R.layout.simple_spinner_item);  
			occasionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
			//给colorAdapter!赋值ArrayAdapter
			colorAdapter = ArrayAdapter.createFromResource(mParent.getContext(),  
					R.array.color, android.R.layout.simple_spinner_item);  
			colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
			//给styleAdapter!赋值ArrayAdapter
			styleAdapter = ArrayAdapter.createFromResource(mParent.getContext(),  
					R.array.style, android.R.layout.simple_spinner_item);  
			styleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			mTitle.setRightButton2(new MyTitleView.OnRightButtonClickListener() {

				@Override
				public void onClick(View v) {
					builder.setTitle("你的选择是...");
					// Inflated again on each click, so every dialog gets new spinners; a Spinner
					// reports its initial selection to its listener once laid out, so the fields
					// pick up each list's first item.
					TableLayout pick_search_attr_form = (TableLayout)mActivity.getLayoutInflater().
							inflate(R.layout.pick_search_attr, null);//加载自定义布局
					builder.setView(pick_search_attr_form);//设置对话框布局为模板布局
					//获取上装颜色spinner
					Spinner topColorSpinner = (Spinner)pick_search_attr_form.findViewById(R.id.top_color_sp);  
					topColorSpinner.setAdapter(colorAdapter);
					//获取上装颜色值
					topColorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  

						@Override  
						public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,  
								long arg3) {  
							// The chosen label is stored as is, and countMatch compares it for
							// exact equality with the clothing attribute.
							topColor = (String)colorAdapter.getItem(arg2);  
						}  

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						} 
					});
					//获取上装风格spinner
					Spinner topStyleSpinner = (Spinner)pick_search_attr_form.findViewById(R.id.top_style_sp);  
					topStyleSpinner.setAdapter(styleAdapter);
					//获取上装风格值
					topStyleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							topStyle = (String)styleAdapter.getItem(arg2);
							Log.i("SmartCoor", "topStyle "+topStyle);
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});
					//获取下装颜色spinner
					Spinner bottomColorSpinner = (Spinner)pick_search_attr_form.findViewById(R.id.bottom_color_sp);  
					bottomColorSpinner.setAdapter(colorAdapter);
					bottomColorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							bottomColor = (String)colorAdapter.getItem(arg2);  
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});
					//获取下装风格spinner
					Spinner bottomStyleSpinner = (Spinner)pick_search_attr_form.findViewById(R.id.bottom_style_sp);  
					bottomStyleSpinner.setAdapter(styleAdapter);

					//获取下装风格值
					bottomStyleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							bottomStyle = (String)styleAdapter.getItem(arg2);
							Log.i("SmartCoor", "bottomStyle "+bottomStyle);
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});
					//获取场合spinner
					Spinner occasionSpinner = (Spinner)pick_search_attr_form.findViewById(R.id.occasion_sp);  
					occasionSpinner.setAdapter(occasionAdapter);
					//获取场合值
					occasionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							occasion = (String)occasionAdapter.getItem(arg2);
							Log.i("SmartCoor", String.valueOf(arg2));
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});
					//builder监听器
					builder.setPositiveButton("为我推荐", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {

							// Both columns are emptied first; otherwise the new tiles would be
							// added below the old ones.
							layout01.removeAllViews();//清除所有的View
							layout02.removeAllViews();//清除所有的View

							// Built in the same token order countMatch splits, with occasion kept
							// out because it only weights scores.
							String coorRequire = topColor+" "+bottomColor+" "+topStyle+" "+bottomStyle;//搭配属性的组合，是我们需要统计的
							Log.i("SmartCoor", "coorRequire "+coorRequire +" "+occasion +" "+topType+" "+bottomType);
							matchCoors.clear();//清空最终推荐结果
							// Resetting both heights makes column balancing start from two empty
							// columns.
							layoutHeight1 = 0;
							layoutHeight2 = 0;
							countMatch(coorRequire);//为修改后的条件重新推荐搭配
							addImage();	//添加联想后搭配张贴	

						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {

						}
					});

					builder.create().show();//对话框显示
				}
			});

	}
	/**
	 * 方 法 名：addBitMapToImageView
	 * 输 入：String imageTopPath, String imageBottomPath, int j
	 * 输 出：void
	 * 功 能：添加搭配
	 */
	public void addBitMapToImageView(String imageTopPath, String imageBottomPath, int j){	
		// Builds one tile; j 0 adds it to layout01, j 1 to layout02, and any other value leaves it
		// unattached.
		ImageView imageView = getImageview();
		Bitmap bitmap1 = add2Bitmap(imageTopPath, imageBottomPath);
		// Each tile is a fixed 340 by 677 px. The 4 px margins on top and bottom give the 8 that
		// addImage adds to the column height.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(340, 677, 1.0f);
		lp.setMargins(4, 4, 4, 4);
		imageView.setLayoutParams(lp);
		imageView.setBackgroundResource(R.drawable.imageview_bg);
		imageView.setPadding(2, 2, 2, 2);
		imageView.setImageBitmap(bitmap1);
		// The tag "topName bottomName" is what the click handler passes to goCoorDetail.
		imageView.setTag(imageTopPath+" "+imageBottomPath);

		if(j==0){layout01.addView(imageView);}
		else if(j==1){layout02.addView(imageView);}
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goCoorDetail((String) v.getTag());
			}
		});
	}

	/**
	 * 方 法 名：addImage
	 * 输 入：无
	 * 输 出：void
	 * 功 能：添加搭配
	 */
	private void addImage(){
		// Each tile goes to the shorter column, with ties going left. Since every tile adds 685,
		// heights run (0,0) to left (685,0), to right (685,685), to left again, so tiles
		// alternate.
		for(int i =0 ;i<coorScore.size();i++){	
			if(layoutHeight1<=layoutHeight2){
				addBitMapToImageView(imageTopName.get(i), imageBottomName.get(i), 0);	
				layoutHeight1+=677+8;
			}	
			else{
				addBitMapToImageView(imageTopName.get(i), imageBottomName.get(i), 1);	
				layoutHeight2+=677+8;
			}
		}
		// Runs even when the list is empty, so the spinner never stays on screen.
		proBar.setVisibility(View.GONE);//工作完成，隐藏转圈
	}
	public  ImageView getImageview()
	{
		// The caller replaces these layout params with fixed-size LinearLayout params.
		ImageView	imageView	=	new ImageView(mParent.getContext());
		ViewGroup.LayoutParams params	=	
				new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		imageView.setLayoutParams(params);

		return	imageView;
	}
	/**
	 * 方 法 名：add2Bitmap
	 * 输 入：String imageTop, String imageBottom
	 * 输 出：Bitmap
	 * 功 能：将上下装组合成一套搭配
	 */
	private Bitmap add2Bitmap(String imageTop, String imageBottom)  

	{  
		// Swaps the last three characters of the stored name for "jpg", so "a.png" loads "a.jpg"
		// from Global.TOP. A name shorter than three characters throws here. If decodeFile cannot
		// decode either file it returns null, and so does this method: the tile shows no picture.
		Bitmap first = BitmapFactory.decodeFile(Global.TOP+imageTop.substring(0, imageTop.length()-3)+"jpg");		
		Bitmap second = BitmapFactory.decodeFile(Global.BOTTOM+imageBottom.substring(0, imageBottom.length()-3)+"jpg");		
		if (first == null || second == null)
			return null;
		// The result is as wide as the wider image and as tall as both together. For a 300x400 top
		// and a 280x500 bottom it is 300x900, with the bottom drawn at y=400 and a 20 px strip
		// left transparent beside it.
		int width = Math.max(first.getWidth(), second.getWidth());  
		int height = first.getHeight() + second.getHeight();  
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//建立一个空的BItMap  
		Canvas canvas = new Canvas(result);  
		canvas.drawBitmap(first, 0, 0,null);  
		canvas.drawBitmap(second, 0, first.getHeight(),null);  
		return result;  
	} 
	/**
	 * 方 法 名：countMatch
	 * 输 入：String coorRequire
	 * 输 出：void
	 * 功 能：按颜色、风格需求筛选上下装组合，计算颜色、风格、场合的综合得分并根据偏好优化，
	 * 按得分排序，取前100套作为最终的推荐列表
	 */
	@SuppressWarnings("unchecked")
	private void countMatch(String coorRequire) {
		// Needs at least four space-separated tokens; fewer throw ArrayIndexOutOfBoundsException.
		String[] list = coorRequire.split(" ");
		String topColorRequire = list[0];
		String bottomColorRequire = list[1];
		String topStyleRequire = list[2];
		String bottomStyleRequire = list[3];
		int oValue;
		// New collections on each call, so results from an earlier call are never mixed in.
		matchCoors= new HashMap<String,Integer>();
		imageTopName = new ArrayList<String>();
		imageBottomName = new ArrayList<String>();
		coorScore = new ArrayList<Integer>();
		loveCoor = new HashSet<Integer>();
		// Checks the full cross product, tops times bottoms. Each attribute list holds colour at
		// index 0, type at 1 and style at 2.
		for(String topName : Global.topsMap.keySet()) {
			for(String bottomName : Global.bottomsMap.keySet()) {
				List<String> topAttr = Global.topsMap.get(topName);
				List<String> bottomAttr = Global.bottomsMap.get(bottomName);
				String topType = topAttr.get(1);
				String bottomType = bottomAttr.get(1);
				String topColor = topAttr.get(0);
				String bottomColor = bottomAttr.get(0);
				String topStyle = topAttr.get(2);
				String bottomStyle = bottomAttr.get(2);
				// Each of the four requirements passes on exact equality or when it is "全部".
				if((topColor.equals(topColorRequire)||topColorRequire.equals("全部"))&&(bottomColor.equals(bottomColorRequire)||bottomColorRequire.equals("全部"))
						&&(topStyle.equals(topStyleRequire)||topStyleRequire.equals("全部"))&&(bottomStyle.equals(bottomStyleRequire)||bottomStyleRequire.equals("全部"))){			
					// Only the first two space-separated tokens, topName and bottomName, are read
					// back after sorting, so names must not contain spaces. A pair whose key
					// already exists overwrites the earlier entry.
					String key= topName+" "+bottomName+" "+topType+" "+bottomType+" "+topColor+" "+bottomColor+topStyle+" "+bottomStyle;
					oValue = Value.occasionValue(occasion, topType, bottomType);
					double[] input = new double[3];//加权评分的输入
					// Each sub-score is divided by 11.0; for example, colour 11, style 0 and
					// occasion 11 give input {1.0, 0.0, 1.0}. colorValue takes the bottom colour
					// first.
					input[0] = Value.colorValue(bottomColor, topColor)/11.0;
					input[1] = Value.styleValue(topStyle, bottomStyle)/11.0;
					input[2] = oValue/11.0;		
					// The int cast truncates toward zero: a weighted result of 0.537 gives 59.07,
					// stored as 59.
					int score =(int)(WeightScore.weightScore(input)*110);//颜色、风格、场合的未优化的综合得分
					int simi = 0;
					try {
						// On IOException simi stays 0, so the pair keeps its unadjusted score.
						simi = Value.simiValue(score,topColor, topStyle, topType,bottomColor, bottomStyle, bottomType);//根据偏好优化值
					} catch (IOException e) {
						e.printStackTrace();
					}
					matchCoors.put(key, score+simi);
				}

			}
		}

		// Entries are copied into a list because a HashMap cannot be sorted by value.
		List<Map.Entry<String, Integer>> infoIds = new ArrayList<Map.Entry<String, Integer>>(matchCoors.entrySet());

		//排序
		Collections.sort(infoIds, new Comparator<Map.Entry<String, Integer>>() {   
			public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {      
				// Comparing o2 to o1 sorts in descending order; ties keep the HashMap's iteration
				// order, which is not defined.
				return (o2.getValue()).compareTo(o1.getValue());
			}
		}); 

		//排序后
		for (int i = 0; i < infoIds.size()&&i<100; i++) {
			String key = infoIds.get(i).getKey();
			String[] listIn = key.split(" ");
			String topName = listIn[0];
			String bottomName = listIn[1];
			int score = infoIds.get(i).getValue();
			imageTopName.add(topName);
			imageBottomName.add(bottomName);
			coorScore.add(score);		
		}
		Log.i("SmartCoor", "选中套数："+coorScore.size());
	}

	/**
	 * Opens the detail screen with the tile's "topName bottomName" tag under the key "name".
	 */
	private void goCoorDetail(String tag) {
		Intent intent = new Intent();
		intent.setClass(mParent.getContext(), CoorDetailActivity.class);//启动详细界面
		Bundle bundle = new Bundle();
		bundle.putString("name", tag);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	public void onResume() {  
		super.onResume();  

	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	/**
	 * Serves group_tv as group labels and child_tv as rows, each row pairing a label with a
	 * spinner. Selections write the same filter fields that the dialog uses.
	 */
	class ExpandableListAdapter extends BaseExpandableListAdapter{
		@Override
		public int getGroupCount() {
			return group_tv.length;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return child_tv[groupPosition].length;
		}

		@Override
		public String getGroup(int groupPosition) {
			return group_tv[groupPosition];
		}

		@Override
		public String getChild(int groupPosition, int childPosition) {
			return child_tv[groupPosition][childPosition];
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Ids are plain positions, which hasStableIds reports as stable because the arrays
			// never change.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			GroupHolder groupHolder;
			// A view-holder pattern: a new row is inflated only when there is none to reuse, and
			// its TextView is cached in the tag.
			if(convertView == null){
				groupHolder = new GroupHolder();
				convertView = LayoutInflater.from(mActivity).inflate(R.layout.group, null);
				groupHolder.groupTv = (TextView)convertView.findViewById(R.id.groupTv);
				convertView.setTag(groupHolder);
			}else{
				groupHolder= (GroupHolder)convertView.getTag();
			}
			ImageView proLogho = (ImageView)convertView.findViewById(R.id.pro_logo);
			// Set on every bind because a recycled row may still show the icon from its earlier
			// expanded state.
			proLogho.setImageResource(isExpanded?R.drawable.expand_on:R.drawable.expand_off);
			groupHolder.groupTv.setText(group_tv[groupPosition]);	
			RelativeLayout relativeLayout = (RelativeLayout)convertView.findViewById(R.id.groupExpand);
			// Each group header is given a fixed height of 70 px.
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 70);
			relativeLayout.setLayoutParams(layoutParams);

			return convertView;
		}

		@Override
		public View getChildView(final int groupPosition, final int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ChildHolder childHolder;
			if(convertView==null){
				childHolder =  new ChildHolder();
				convertView = LayoutInflater.from(mActivity).inflate(R.layout.child, null);
				childHolder.childTv = (TextView)convertView.findViewById(R.id.childTv);
				childHolder.childSpinner =(Spinner)convertView.findViewById(R.id.childSpinner);
				convertView.setTag(childHolder);
			}else{
				childHolder = (ChildHolder)convertView.getTag();
			}

			// Rows are chosen by (group, child). For the two-by-two arrays, (0,0) is top colour,
			// (0,1) top style, (1,0) bottom colour and (1,1) bottom style.
			if(groupPosition==10&&childPosition==10){
				childHolder.childTv.setText(child_tv[groupPosition][childPosition]);
				childHolder.childSpinner.setAdapter(occasionAdapter);
				childHolder.childSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						occasion = (String)occasionAdapter.getItem(arg2);
						Log.i("SmartCoor", String.valueOf(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
			}
			else if(groupPosition==0&&childPosition==0){
				childHolder.childTv.setText(child_tv[groupPosition][childPosition]);
				childHolder.childSpinner.setAdapter(colorAdapter);//给childSpinner赋值
				// Colour rows read the spinner's current item when the row is bound instead of
				// listening, so the field holds whatever item is selected at that moment, first
				// the list's first item.
				topColor = childHolder.childSpinner.getSelectedItem().toString();
			}
			else if(groupPosition==10&&childPosition==11){
				childHolder.childTv.setText(child_tv[groupPosition][childPosition]);
				childHolder.childSpinner.setAdapter(topTypeAdapter);//给childSpinner赋值
				childHolder.childSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						topType = (String)topTypeAdapter.getItem(arg2);
						Log.i("SmartCoor", String.valueOf(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

			}

			else if(groupPosition==0&&childPosition==1){
				childHolder.childTv.setText(child_tv[groupPosition][childPosition]);
				childHolder.childSpinner.setAdapter(styleAdapter);//给childSpinner赋值
				childHolder.childSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						topStyle = (String)styleAdapter.getItem(arg2);
						Log.i("SmartCoor", String.valueOf(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
			}
			else if(groupPosition==1&&childPosition==0){
				childHolder.childTv.setText(child_tv[groupPosition][childPosition]);
				childHolder.childSpinner.setAdapter(colorAdapter);//给childSpinner赋值
				// Same read-at-bind rule as the top colour row, so a later change on this spinner
				// is not stored until the row is bound again.
				bottomColor = childHolder.childSpinner.getSelectedItem().toString();
			}
			else if(groupPosition==11&&childPosition==11){
				childHolder.childTv.setText(child_tv[groupPosition][childPosition]);
				childHolder.childSpinner.setAdapter(bottomTypeAdapter);//给childSpinner赋值
				childHolder.childSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						bottomType = (String)bottomTypeAdapter.getItem(arg2);
						Log.i("SmartCoor", String.valueOf(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
			}
			else if(groupPosition==1&&childPosition==1){
				childHolder.childTv.setText(child_tv[groupPosition][childPosition]);
				childHolder.childSpinner.setAdapter(styleAdapter);//给childSpinner赋值
				childHolder.childSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						bottomStyle = (String)styleAdapter.getItem(arg2);
						Log.i("SmartCoor", String.valueOf(arg2));
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
			}

			return convertView;
		}
		/**
		 * Caches the header's TextView so a recycled header skips findViewById for it.
		 */
		class  GroupHolder
		{
			TextView	groupTv;  

		}  
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		/**
		 * Caches a child row's label and spinner for reuse across binds.
		 */
		class ChildHolder{
			TextView childTv;
			Spinner childSpinner ;
		}
	}
	private ExpandableListView expandableListView;
	//用数组存放组元素  
	private String [] group_tv  ={"上装","裤装"};
	//用数组存放子元素  
	private String [][] child_tv ={{"选择颜色：","选择风格："},{"选择颜色：","选择风格："}};
}
