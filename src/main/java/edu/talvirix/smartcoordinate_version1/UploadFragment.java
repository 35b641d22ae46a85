/*
 * Lets the user add a garment photo, label it as a top or a bottom with a color, type and style,
 * save it, and optionally open the highest-scoring pairing. Control runs from the add button
 * through a gallery-or-camera dialog into onActivityResult, which sends the picture to a square
 * crop. The cropped bitmap reaches setPicToView, which reveals the labeling controls and installs
 * the title-bar save and cancel handlers. Saving stores the labels in Global.topsMap or
 * Global.bottomsMap under a millisecond-stamped name, writes the JPEG and rewrites the matching
 * list file from the whole map. countBestMatch then scores the new item against each saved item of
 * the other kind and passes the winning pair to CoorDetailActivity.
 */
package edu.talvirix.smartcoordinate_version1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen state lives in the fields below: the six attribute strings and flag are written by
 * listeners and read when the save button is pressed.
 */
public class UploadFragment extends Fragment{
	/**
	 * Root view of the fragment, set in onActivityCreated; every findViewById and dialog context
	 * in this class goes through it, so nothing here works before that callback has run.
	 */
	private View mParent; 
	private MyTitleView mTitle;
	private Button add_bn;
	private ImageView load_image_iv;
	private Spinner topColorSpinner,topTypeSpinner,topStyleSpinner,bottomColorSpinner,bottomTypeSpinner,bottomStyleSpinner;
	private RadioGroup rdGroup;
	private RadioButton rdbnTop;
	private FragmentActivity mActivity;
	/**
	 * Each holds the latest spinner selection for its slot and starts as null until a selection
	 * callback writes it; the save handler copies these three-at-a-time into the attribute list.
	 */
	private String topColor = null,topType = null,topStyle = null,bottomColor = null,bottomType = null,bottomStyle = null;
	/**
	 * 0 means the picture is being labeled as a top, 1 as a bottom; set by the radio group
	 * listener and reset to 0 after save or cancel so it agrees with the top button checked on the
	 * next photo.
	 */
	private int flag = 0;
	/**
	 * Set on each save to the millisecond stamp plus ".txt"; countBestMatch reads it later to
	 * build its result, so a save must happen before a match is requested.
	 */
	private String uploadImageName;
	/**
	 * Scratch table from candidate name to score, filled and then cleared inside each
	 * countBestMatch call so that scores never carry over between calls.
	 */
	private HashMap<String,Integer> matchCoors;
	private TextView hintTV;
	private RelativeLayout rlLO;

	/**
	 * Only inflates the layout; the views are looked up later, in onActivityCreated, once
	 * getView() is available.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_upload, container, false);		
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The activity and root view are cached here because the listeners below run later and
		// need a context and view to look things up.
		mActivity = getActivity();
		mParent = getView();
		mTitle = (MyTitleView)mParent.findViewById(R.id.title);
		//设置标题内容
		mTitle.setTitle(R.string.title_upload);
		matchCoors = new HashMap<String,Integer>();
		Log.i("UploadFragment","进入上传搭配界面！");
		hintTV = (TextView)mParent.findViewById(R.id.textView1);
		rlLO = (RelativeLayout)mParent.findViewById(R.id.rlLO);
		add_bn = (Button)mParent.findViewById(R.id.add_bn);
		// Pressing the add button is the only entry into the photo flow; everything after it is
		// driven by activity results.
		add_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ShowPickDialog(); 
            }
		});
		
		// One color adapter is shared by the top and bottom color spinners, and styleAdapter
		// likewise by both style spinners; each spinner still keeps its own selection, and each
		// listener reads the item at the chosen position from the shared adapter.
		final ArrayAdapter<?> colorAdapter = ArrayAdapter
				.createFromResource(mParent.getContext(), R.array.color2, android.R.layout.simple_spinner_item);
		colorAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		final ArrayAdapter<?> styleAdapter = ArrayAdapter
				.createFromResource(mParent.getContext(), R.array.style2, android.R.layout.simple_spinner_item);
		styleAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		topColorSpinner = (Spinner) mParent.findViewById(R.id.top_color_sp);
		topColorSpinner.setAdapter(colorAdapter);
		// This pattern repeats for all six spinners: the listener copies the selected string into
		// its field, and onNothingSelected leaves the previous value in place.
		topColorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
            	topColor = (String) colorAdapter.getItem(arg2);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		// Type lists differ between tops and bottoms, so each type spinner gets its own adapter
		// built from a separate array resource.
		topTypeSpinner = (Spinner) mParent.findViewById(R.id.top_type_sp);
		final ArrayAdapter<?> topTypeAdapter = ArrayAdapter
				.createFromResource(mParent.getContext(), R.array.toptype, android.R.layout.simple_spinner_item);
		topTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		topTypeSpinner.setAdapter(topTypeAdapter);
		topTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
            	topType = (String) topTypeAdapter.getItem(arg2);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		topStyleSpinner = (Spinner) mParent.findViewById(R.id.top_style_sp);
		topStyleSpinner.setAdapter(styleAdapter);
		topStyleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
            	topStyle = (String) styleAdapter.getItem(arg2);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		// The bottom spinners are set up here but stay hidden until the radio group switches to
		// the bottom choice.
		bottomColorSpinner = (Spinner) mParent.findViewById(R.id.bottom_color_sp);
		bottomColorSpinner.setAdapter(colorAdapter);
		bottomColorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
            	bottomColor = (String) colorAdapter.getItem(arg2);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		bottomTypeSpinner = (Spinner) mParent.findViewById(R.id.bottom_type_sp);
		final ArrayAdapter<?> bottomTypeAdapter = ArrayAdapter
				.createFromResource(mParent.getContext(), R.array.bottomtype, android.R.layout.simple_spinner_item);
		bottomTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bottomTypeSpinner.setAdapter(bottomTypeAdapter);
		bottomTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
            	bottomType = (String) bottomTypeAdapter.getItem(arg2);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		bottomStyleSpinner = (Spinner) mParent.findViewById(R.id.bottom_style_sp);
		bottomStyleSpinner.setAdapter(styleAdapter);
		bottomStyleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
            	bottomStyle = (String) styleAdapter.getItem(arg2);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
	}
	
	/**
	 * Offers two sources; both end in onActivityResult, with request code 1 for the gallery and 2
	 * for the camera.
	 */
	private void ShowPickDialog() {
        new AlertDialog.Builder(mParent.getContext())
                .setTitle("添加方式...")
                .setNegativeButton("相册",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // A pick intent limited to image types over external media; the
                                // chosen item's URI comes back as data.getData() under code 1.
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                                startActivityForResult(intent, 1);
                            }
                        })
                .setPositiveButton("拍照",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int whichButton) {
                                dialog.dismiss();
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes its photo to a fixed file on external storage,
                                // so each capture overwrites the previous one; onActivityResult
                                // rebuilds the same path instead of reading the returned intent.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "xiaoma.jpg")));
                                startActivityForResult(intent, 2);
                            }
                        }).show();
    }
	
	/**
	 * Routes the three request codes: 1 and 2 both feed startPhotoZoom, and 3 carries the cropped
	 * bitmap on to setPicToView.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1:
            // A null intent here means nothing was picked, so no crop is started.
            if (data != null) {
                startPhotoZoom(data.getData());
            }

            break;
        case 2:

            // The path must match the one passed as EXTRA_OUTPUT in ShowPickDialog, or the crop
            // would be given a different file.
            File temp = new File(Environment.getExternalStorageDirectory() + "/xiaoma.jpg");
            // A cancelled capture wrote no photo, so nothing is cropped.
            if (resultCode == Activity.RESULT_OK)
                startPhotoZoom(Uri.fromFile(temp));

            break;
        case 3:
            // The crop result is only handled when an intent came back; setPicToView then checks
            // its extras as well.
            if (data != null) {
                setPicToView(data);
            }
            break;
        }

        // Called after the switch for each code, including unknown ones, so the base Fragment
        // still sees every result.
        super.onActivityResult(requestCode, resultCode, data);

    }
	
	/**
	 * Asks a crop activity for a square image: aspect 1:1 and a 170 by 170 output, returned inside
	 * the result intent rather than written to a file, under request code 3.
	 */
	public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 170);
        intent.putExtra("outputY", 170);
        // With return-data true the crop sends the bitmap back in the "data" extra, which is what
        // setPicToView reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
 
    }
	
	/**
	 * Shows the cropped photo, reveals the labeling controls with the top option preselected, and
	 * installs the save and cancel buttons in the title bar; each call re-registers these
	 * listeners, replacing the earlier ones.
	 */
	private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();

        if (extras != null) {
            // Declared final because the save listener below captures it and compresses it to disk
            // later.
            final Bitmap photo = extras.getParcelable("data");
            load_image_iv = (ImageView)mParent.findViewById(R.id.load_image_iv);
            load_image_iv.setImageBitmap(photo);
            rdGroup = (RadioGroup)mParent.findViewById(R.id.radioGroup1);
            rdbnTop = (RadioButton)mParent.findViewById(R.id.radio0);
            rdGroup.setVisibility(View.VISIBLE);
            topColorSpinner.setVisibility(View.VISIBLE);
            topTypeSpinner.setVisibility(View.VISIBLE);
            topStyleSpinner.setVisibility(View.VISIBLE);
            // Checking the top button first makes the visible spinners match flag, which is 0 at
            // this point.
            rdbnTop.setChecked(true);
            hintTV.setVisibility(View.INVISIBLE);
            rlLO.setVisibility(View.VISIBLE);
            
            // Toggles between the two spinner sets; only the visible set is saved, chosen by flag.
            rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(RadioGroup arg0, int arg1) {
                	int radioButtonId = arg0.getCheckedRadioButtonId();     
                    RadioButton rb = (RadioButton)mParent.findViewById(radioButtonId);  
                    // The choice is made by comparing the checked button's label text, so the
                    // first branch runs only when that text equals 上装 and any other button counts
                    // as a bottom.
                    if(rb.getText().equals("上装")){
                    	flag = 0;
                    	topColorSpinner.setVisibility(View.VISIBLE);
                        topTypeSpinner.setVisibility(View.VISIBLE);
                        topStyleSpinner.setVisibility(View.VISIBLE);
                        bottomColorSpinner.setVisibility(View.INVISIBLE);
                        bottomTypeSpinner.setVisibility(View.INVISIBLE);
                        bottomStyleSpinner.setVisibility(View.INVISIBLE);
                    }
                    else{
                    	flag = 1;
                    	bottomColorSpinner.setVisibility(View.VISIBLE);
                    	bottomTypeSpinner.setVisibility(View.VISIBLE);
                    	bottomStyleSpinner.setVisibility(View.VISIBLE);
                        topColorSpinner.setVisibility(View.INVISIBLE);
                        topTypeSpinner.setVisibility(View.INVISIBLE);
                        topStyleSpinner.setVisibility(View.INVISIBLE);
                    }
                    
                }	
            });
            
            // Save handler: stores the labels and image, rewrites the list file, offers the
            // best-match dialog, then resets the screen to its empty state.
            mTitle.setRightButton3(
                    new MyTitleView.OnRightButtonClickListener(){
                        @Override
                        public void onClick(View arg0) {
                        	// The same timestamp names both the map key and the image file; for
                        	// example 1500000000000 gives the key 1500000000000.txt and the image
                        	// 1500000000000.jpg under Global.TOP or Global.BOTTOM.
                        	long takeTime =System.currentTimeMillis();
                        	uploadImageName = takeTime + ".txt";
                            if(flag == 0){
                            	List<String> topAttrList= new ArrayList<String>();
                            	topAttrList.add(topColor);
                            	topAttrList.add(topType);
                            	topAttrList.add(topStyle);
                            	// The list is stored as color, type, style, in that order; the
                            	// file writer and countBestMatch both read it back by index 0, 1
                            	// and 2.
                            	Global.topsMap.put(uploadImageName, topAttrList);
                            	Log.i("UploadFragment","top放入：" + uploadImageName + " " +Global.topsMap.get(uploadImageName).get(0));      
                            	Log.i("UploadFragment","top放入，其他值：" + Global.topsMap.get("0179159.txt").get(0));
                            	
                            	FileOutputStream fout;
								try {
									// The JPEG is written at quality 100; an IOException is only
									// printed, and the labels stay in the map even if the image
									// was not written.
									fout = new FileOutputStream(Global.TOP  + takeTime + ".jpg");
									BufferedOutputStream bos = new BufferedOutputStream(fout);  
	                            	photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
	                            	bos.flush();  
	                            	bos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}  
                            	
                            	//马上自动更新数据文件
                            	String topSent = "";
                            	// Builds the full file content from every entry in the map, one
                            	// line per item as "name color type style" ending in CRLF, so the
                            	// file mirrors the map after the new entry is added.
                            	for(String topName: Global.topsMap.keySet()){
                            		List<String> topAttrList1 = Global.topsMap.get(topName);
                            		Log.i("UploadFragment","top读出：" + topName + " " + topAttrList1.get(0));
                            		topSent = topSent + topName + " " + topAttrList1.get(0) + " " + topAttrList1.get(1) + " " + topAttrList1.get(2) +"\r\n" ;
                            	}
                            	Log.i("UploadFragment","top写入文件：" + topSent);
                            	
                            	try {
                            		// A plain FileOutputStream truncates the file, so the whole
                            		// list is rewritten each time; it is encoded as GBK, which
                            		// readers of this file must use too.
                            		OutputStreamWriter osw = new OutputStreamWriter(
                            				new FileOutputStream(Global.TOPFILE),"GBK");
                            		osw.write(topSent);
                            		osw.close();
                            		
                            	} catch (IOException e) {
                            		e.printStackTrace();
                            	}


                            	AlertDialog.Builder builder = new AlertDialog.Builder(mParent.getContext());
                            	builder.setTitle("保存成功，选择最佳搭配吗？");  

                            	builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  

                            		public void onClick(DialogInterface dialog, int which) {  
                            			// Runs only on confirm; by then uploadImageName names the
                            			// item just saved, and the returned "top bottom" pair is
                            			// passed to CoorDetailActivity under the key "name".
                            			String coorNames = countBestMatch("top",topColor,topType,topStyle);
                            			Intent intent = new Intent();        
                						intent.setClass(mParent.getContext(), CoorDetailActivity.class);
                						Bundle bundle = new Bundle();
                						bundle.putString("name", coorNames);
                						intent.putExtras(bundle); 
                						startActivity(intent);  

                            		}  
                            	});  

                            	// Cancel only closes the dialog; the item is already saved.
                            	builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {  

                            		public void onClick(DialogInterface dialog, int which) {  

                            		}  
                            	});  

                            	// The dialog and toast appear together because show() does not
                            	// block; the code below hides the form right away while the dialog
                            	// is still open.
                            	builder.create().show(); 
                            	
                            	Toast.makeText(mParent.getContext(), "保存成功！", Toast.LENGTH_SHORT).show();
                            }
                            else{
                            	// Mirror of the top branch, using the bottom fields,
                            	// Global.bottomsMap, Global.BOTTOM for the image and
                            	// Global.BOTTOMFILE for the list.
                            	List<String> bottomAttrList= new ArrayList<String>();
                            	bottomAttrList.add(bottomColor);
                            	bottomAttrList.add(bottomType);
                            	bottomAttrList.add(bottomStyle);
                            	Global.bottomsMap.put(uploadImageName, bottomAttrList);
                            	Log.i("UploadFragment","bottom放入：" + uploadImageName + " " +bottomAttrList.get(0));
                            	
                            	FileOutputStream fout;
								try {
									fout = new FileOutputStream(Global.BOTTOM  + takeTime + ".jpg");
									BufferedOutputStream bos = new BufferedOutputStream(fout);  
	                            	photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
	                            	bos.flush();  
	                            	bos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}  
                            	
                            	//马上自动更新数据文件
                            	String bottomSent = "";
                            	// Same line format as the top file: name, then color, type and
                            	// style separated by spaces, ending in CRLF.
                            	for(String bottomName: Global.bottomsMap.keySet()){
                            		List<String> bottomAttrList1 = Global.bottomsMap.get(bottomName);
                            		bottomSent = bottomSent + bottomName + " " + bottomAttrList1.get(0) + " " + bottomAttrList1.get(1) + " " + bottomAttrList1.get(2) +"\r\n" ;
                            	}
                            	Log.i("UploadFragment","bottom写入文件：" + bottomSent);
                            	
                            	try {
                            		OutputStreamWriter osw = new OutputStreamWriter(
                            				new FileOutputStream(Global.BOTTOMFILE),"GBK");
                            		osw.write(bottomSent);
                            		osw.close();
                            		
                            	} catch (IOException e) {
                            		e.printStackTrace();
                            	}

                            	AlertDialog.Builder builder = new AlertDialog.Builder(mParent.getContext());
                            	builder.setTitle("保存成功，选择最佳搭配吗？");  

                            	builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  

                            		public void onClick(DialogInterface dialog, int which) {  
                            			// Scores the new bottom against saved tops; countBestMatch
                            			// still returns the top name first.
                            			String coorNames = countBestMatch("bottom",bottomColor,bottomType,bottomStyle);
                            			Intent intent = new Intent();        
                						intent.setClass(mParent.getContext(), CoorDetailActivity.class);
                						Bundle bundle = new Bundle();
                						bundle.putString("name", coorNames);
                						intent.putExtras(bundle); 
                						startActivity(intent);  

                            		}  
                            	});  

                            	builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {  

                            		public void onClick(DialogInterface dialog, int which) {  

                            		}  
                            	});  

                            	builder.create().show(); 
                            	
                            	Toast.makeText(mParent.getContext(), "保存成功！", Toast.LENGTH_SHORT).show();
                            	
                            }
                            // Reset shared with the cancel handler: hides every control, shows the
                            // hint again and puts back the gray placeholder image.
                            rdGroup.setVisibility(View.INVISIBLE);
                            topColorSpinner.setVisibility(View.INVISIBLE);
                            topTypeSpinner.setVisibility(View.INVISIBLE);
                            topStyleSpinner.setVisibility(View.INVISIBLE);
                            bottomColorSpinner.setVisibility(View.INVISIBLE);
                            bottomTypeSpinner.setVisibility(View.INVISIBLE);
                            bottomStyleSpinner.setVisibility(View.INVISIBLE);
                        	// Returning flag to 0 keeps it in step with the top button that
                        	// setPicToView checks for the next photo.
                        	flag = 0;
                        	hintTV.setVisibility(View.VISIBLE);
                        	rlLO.setVisibility(View.INVISIBLE);
                            Resources resources = mParent.getContext().getResources();    
                            Drawable drawable = resources.getDrawable(R.drawable.gray_bg);    
                            load_image_iv.setImageDrawable(drawable);
                            // Both title buttons are removed so that save and cancel are only
                            // offered while a photo is on screen.
                            mTitle.removeRightButton3();
                            mTitle.removeLeftButton2();
                        }
                    }
            );
            
            // Cancel discards the photo and labels without touching the maps or files, then
            // restores the same empty state as after a save.
            mTitle.setLeftButton2(
                    new MyTitleView.OnLeftButtonClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            rdGroup.setVisibility(View.INVISIBLE);
                            topColorSpinner.setVisibility(View.INVISIBLE);
                            topTypeSpinner.setVisibility(View.INVISIBLE);
                            topStyleSpinner.setVisibility(View.INVISIBLE);
                            bottomColorSpinner.setVisibility(View.INVISIBLE);
                            bottomTypeSpinner.setVisibility(View.INVISIBLE);
                            bottomStyleSpinner.setVisibility(View.INVISIBLE);
                        	flag = 0;
                        	hintTV.setVisibility(View.VISIBLE);
                        	rlLO.setVisibility(View.INVISIBLE);
                            Drawable drawable = mParent.getContext().getResources().getDrawable(R.drawable.gray_bg);
                            load_image_iv.setImageDrawable(drawable);
                            mTitle.removeLeftButton2();
                            mTitle.removeRightButton3();
                        }
                    }
            );
            
        }
    }
	
	/**
	 * When clothType is "top" the new top is scored against every saved bottom; otherwise the new
	 * bottom is scored against every saved top. The result is always "topName bottomName", with
	 * the top first.
	 */
	private String countBestMatch(String clothType,String color,String type,String style) {
		// Any clothType other than "top" takes the bottom branch. Both branches pass arguments in
		// one fixed order: colorValue gets the bottom color first, while styleValue, occasionValue
		// and simiValue get the top values before the bottom ones.
		if(clothType.equals("top")){
			// The new item itself is in topsMap, not bottomsMap, so it is never scored against
			// itself here.
			for(String keyBottom: Global.bottomsMap.keySet()){
    			List<String> bottomAttr = Global.bottomsMap.get(keyBottom);
    			String bottomColor = bottomAttr.get(0); 
    			String bottomType = bottomAttr.get(1); 
    			String bottomStyle = bottomAttr.get(2);
    			//获得搭配服装分类计算朴素分
    			double[] input=new double[3];
    			// Each raw value is divided by 11.0 before weighting; a raw value of 11 becomes
    			// 1.0 and 5.5 becomes 0.5.
    			input[0]=Value.colorValue(bottomColor, color)/11.0;
    			input[1]=Value.styleValue(style, bottomStyle)/11.0;
    			input[2]=Value.occasionValue("一般", type, bottomType)/11.0;
    			// The weighted result is scaled by 110 and truncated toward zero, so a weighted
    			// value of 0.5 gives a naive score of 55, and 0.505 gives 55 as well.
    			int naiveScore=(int)(WeightScore.weightScore(input)*110); //朴素分		
    			int bonus = 0;
    			// simiValue adds a bonus to the naive score; if it throws IOException the bonus
    			// stays 0 and the naive score alone is stored.
    			try {
    				bonus = Value.simiValue(naiveScore, color, style, type, bottomColor, bottomStyle, bottomType);//相似测试
    			} catch (IOException e1) {
    				e1.printStackTrace();
    			}
    			// The stored score is naive plus bonus, keyed by the candidate's name; candidates
    			// are unique map keys, so each gets exactly one entry.
    			matchCoors.put(keyBottom, naiveScore+bonus);
    		}

			// The entries are copied into a list because a HashMap has no order; sorting the copy
			// decides the winner.
			@SuppressWarnings("unchecked")  
			List<Map.Entry<String, Integer>> infoIds = new ArrayList(matchCoors.entrySet());  

			// 排序  
			Collections.sort(infoIds, new Comparator()  
			{  
				@Override    
				public int compare(Object o1, Object o2)  
				{  
					Map.Entry<String, Integer> obj1 = (Map.Entry<String, Integer>) o1;  
					Map.Entry<String, Integer> obj2 = (Map.Entry<String, Integer>) o2;  

					// Subtracting the first score from the second sorts in descending order: for
					// scores 70 and 55 this returns 55 minus 70, which is -15, so 70 comes first;
					// equal scores keep their copied order, since Collections.sort is stable.
					return (obj2.getValue() - obj1.getValue());  
				}  

			});  

			// Index 0 is the highest score; this needs at least one saved bottom, because with an
			// empty map the list is empty and get(0) throws IndexOutOfBoundsException.
			String key = infoIds.get(0).getKey(); 

			// Clearing here keeps the next call from mixing in scores from this one.
			matchCoors.clear();
			return uploadImageName+" "+key;
		}
		else{
			// Same scoring as the top branch with the roles swapped: each saved top is a candidate
			// and the new bottom is fixed.
			for(String keyTop: Global.topsMap.keySet()){
    			List<String> topAttr = Global.topsMap.get(keyTop);
    			String topColor = topAttr.get(0); 
    			String topType = topAttr.get(1); 
    			String topStyle = topAttr.get(2);
    			//获得搭配服装分类计算朴素分
    			double[] input=new double[3];
    			// The bottom color still comes first here, matching the top branch, so the two
    			// branches score a given pair the same way.
    			input[0]=Value.colorValue(color, topColor)/11.0;
    			input[1]=Value.styleValue(topStyle, style)/11.0;
    			input[2]=Value.occasionValue("一般", topType, type)/11.0;
    			int naiveScore=(int)(WeightScore.weightScore(input)*110); //朴素分		
    			int bonus = 0;
    			try {
    				// Top attributes come first, then bottom ones, the same order the top branch
    				// uses.
    				bonus = Value.simiValue(naiveScore, topColor, topStyle, topType, color, style, type);//相似测试
    			} catch (IOException e1) {
    				e1.printStackTrace();
    			}
    			matchCoors.put(keyTop, naiveScore+bonus);
    		}

			@SuppressWarnings("unchecked")  
			List<Map.Entry<String, Integer>> infoIds = new ArrayList(matchCoors.entrySet());  

			// 排序  
			Collections.sort(infoIds, new Comparator()  
			{  
				@Override    
				public int compare(Object o1, Object o2)  
				{  
					Map.Entry<String, Integer> obj1 = (Map.Entry<String, Integer>) o1;  
					Map.Entry<String, Integer> obj2 = (Map.Entry<String, Integer>) o2;  

					return (obj2.getValue() - obj1.getValue());  
				}  

			});  

			// The highest-scoring top; as in the other branch, at least one saved top is needed
			// for get(0) to succeed.
			String key = infoIds.get(0).getKey(); 

			matchCoors.clear();
			// The winning top's name comes first, so callers get the same "top bottom" order
			// whichever kind was uploaded.
			return key+" "+uploadImageName;
		}		
	}
	 
	
	/**
	 * Adds no behavior of its own; it and onDestroy only call the Fragment defaults.
	 */
	@Override 
    public void onHiddenChanged(boolean hidden) { 
        super.onHiddenChanged(hidden); 
    } 
 
    @Override 
    public void onDestroy() { 
        super.onDestroy(); 
    } 
		
}
