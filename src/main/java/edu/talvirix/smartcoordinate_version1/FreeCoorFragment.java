/*
 * Shows two pickers, one for tops and one for bottoms, each a Gallery of thumbnails from a storage
 * folder that feeds an ImageSwitcher showing the selected picture. onActivityCreated builds both
 * lists from the .jpg files in Global.TOP and Global.BOTTOM, then wires the adapters, selection
 * listeners and click handlers. Selecting an item turns its picture name into a .txt key and
 * stores it in topName or bottomName. getTopAttr and getBottomAttr then look that key up through
 * GetTag and fill the color, type and style labels. The switchers and edit buttons launch other
 * activities with those keys, and onActivityResult reloads the labels when they return.
 */
package edu.talvirix.smartcoordinate_version1;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FreeCoorFragment extends Fragment{
	 private View mParent;
	 private MyTitleView mTitle;
	 Gallery topGallery;
	 ImageSwitcher topSwitcher ;
	 Gallery bottomGallery;
	 ImageSwitcher bottomSwitcher;
	 List<String> topList;
	 String topName;
	 List<String> bottomList;
	 String bottomName;
	 TextView topcolor_tv;
	 TextView toptype_tv;
	 TextView topstyle_tv;
	 TextView bottomcolor_tv;
	 TextView bottomtype_tv;
	 TextView bottomstyle_tv;
	 String topType=null;
	 String topColor=null;
	 String topStyle=null;
	 String bottomType=null;
	 String bottomColor=null;
	 String bottomStyle=null;
	 /**
	  * Scratch lists that GetTag appends to. As read back below, index 0 holds style, 1 color and
	  * 2 type, and getTopAttr and getBottomAttr clear them after each read.
	  */
	 List<String> topAttr;
	 List<String> bottomAttr;
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        View view = inflater.inflate(R.layout.fragment_freecoor, container, false);
	        
	        return view;
	    }
     
	 @Override
	 public void onActivityCreated(Bundle savedInstanceState) {
	        super.onActivityCreated(savedInstanceState);
	        // getView() returns the view inflated in onCreateView, so every lookup below depends
	        // on that layout holding these ids.
	        mParent = getView();
	        mTitle = (MyTitleView)mParent.findViewById(R.id.title);
	        mTitle.setTitle(R.string.title_freecoor); 
	        Log.i("cahnrom", "进入自由搭配界面！");
	        
	        topcolor_tv = (TextView)mParent.findViewById(R.id.topcolor_tv);
	        toptype_tv = (TextView)mParent.findViewById(R.id.toptype_tv);
	        topstyle_tv = (TextView)mParent.findViewById(R.id.topstyle_tv);
	        bottomcolor_tv = (TextView)mParent.findViewById(R.id.bottomcolor_tv);
	        bottomtype_tv =(TextView)mParent.findViewById(R.id.bottomtype_tv);
	        bottomstyle_tv = (TextView)mParent.findViewById(R.id.bottomstyle_tv);
	        topAttr = new ArrayList<String>();
	        bottomAttr = new ArrayList<String>();
	        // The folder must exist and hold at least one .jpg: list() returns null for a missing
	        // folder, and topList.get(0) throws on an empty list. Global.topsMap must already be
	        // built for GetTag.
	        File topsFolder = new File(Global.TOP);
            String[] topNameList = topsFolder.list();
            topList = new ArrayList<String>();
            for(String name:topNameList)
            {
                if(name.endsWith(".jpg"))
                    topList.add(name);
            }
            try {
            	// The key is the first picture's name with its three-letter extension replaced.
            	// For example, "a1.jpg" has length 6, so substring(0,3) gives "a1.", and adding
            	// "txt" gives "a1.txt".
            	GetTag.getTag("top", topList.get(0).substring(0,topList.get(0).length()-3)+"txt", topAttr);
			} catch (IOException e) {
				e.printStackTrace();
			}
            System.out.println(topList.get(0).substring(0,topList.get(0).length()-3)+"txt");
            System.out.println("topAttr:"+topAttr);
            // GetTag appends in the order style, color, type, so index 2 is the type and index 0
            // the style.
            topType = topAttr.get(2);
			topColor = topAttr.get(1);
			topStyle = topAttr.get(0);
	        
	        File bottomsFolder = new File(Global.BOTTOM);
            String[] bottomNameList = bottomsFolder.list();
            bottomList = new ArrayList<String>();
            for(String name:bottomNameList)
            {
                if(name.endsWith(".jpg"))
                    bottomList.add(name);
            }
            try {
            	GetTag.getTag("bottom", bottomList.get(0).substring(0,bottomList.get(0).length()-3)+"txt", bottomAttr);
			} catch (IOException e) {
				e.printStackTrace();
			}
            
            bottomType = bottomAttr.get(2);
			bottomColor = bottomAttr.get(1);
			bottomStyle = bottomAttr.get(0);
			
	      //bottom
            bottomGallery = (Gallery)mParent.findViewById(R.id.bottom_gallery);
            bottomSwitcher = (ImageSwitcher)mParent.findViewById(R.id.bottom_is);
            bottomSwitcher.setFactory(new ViewSwitcher.ViewFactory(){

            	public View makeView() {
            		ImageView i = new ImageView(mParent.getContext());
            		// An alpha byte of 0 makes this background fully transparent; the switcher
            		// builds its two child views with this factory.
            		i.setBackgroundColor(0x00FF0000);
            		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
            		i.setLayoutParams(new FrameLayout.LayoutParams(328, 328));
            		return i;
            	}
            });
            
            // These fades play on every setImageURI call made by the selection listener.
            bottomSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            bottomSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
            // Adapter over bottomList; getItem and getItemId both return the position itself, and
            // the listener below reads the list directly.
            BaseAdapter bottomAdapter = new BaseAdapter() {
            	public int getCount() {         		
            		return bottomList.size();
            	}
            	
					public Object getItem(int position) {
						return position;
					}
					public long getItemId(int position) {
						return position;
					}
					
					public View getView(int position, View convertView, ViewGroup parent) {
						ImageView i = new ImageView(mParent.getContext());
						// The modulo maps the position onto the list; because getCount equals the
						// list size, positions are already in range and come back unchanged.
						Bitmap bm = BitmapFactory.decodeFile(Global.BOTTOM + bottomList.get(position % bottomList.size()));
						i.setImageBitmap(bm);
						i.setScaleType(ImageView.ScaleType.FIT_XY);
						i.setLayoutParams(new Gallery.LayoutParams(160, 160));
						// Uses the first attribute of the Gallery3 styleable as the item
						// background; recycle returns the TypedArray to the shared pool, so it
						// must come after the last read.
						TypedArray typedArray = mParent.getContext().obtainStyledAttributes(R.styleable.Gallery3);
						i.setBackgroundResource(typedArray.getResourceId(0, 0));
						typedArray.recycle();
						return i;
					}
				};

			bottomGallery.setAdapter(bottomAdapter);
			bottomGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { 
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// bottomName must be set before getBottomAttr runs, because that method looks
					// up bottomName, so these two lines must stay in this order.
					bottomName = bottomList.get(position%bottomList.size()).substring(0,bottomList.get(position%bottomList.size()).length()-3)+"txt";
					getBottomAttr();
					bottomSwitcher.setImageURI(Uri.parse(Global.BOTTOM + bottomList.get(position % bottomList.size())));
				}
				
				public void onNothingSelected(AdapterView<?> parent) {
										
				}
			}
			);
			bottomSwitcher.setOnClickListener(new View.OnClickListener(){

	            public void onClick(View v) {

	            	Intent intent  = new Intent();
	            	intent.setClass(mParent.getContext(), CoorDetailActivity.class);

	            	Bundle bundle = new Bundle();
					// Both switchers send the same top and bottom pair joined by one space; a side
					// not yet selected contributes the text "null".
					bundle.putString("name", topName+" "+bottomName);
					intent.putExtras(bundle);

	            	// Request code 11 marks a return from the bottom picture, and onActivityResult
	            	// dispatches on it.
	            	startActivityForResult(intent, 11);
	            }
	        });
		
			//topGallery
			
            topGallery = (Gallery)mParent.findViewById(R.id.top_gallery);
            topSwitcher = (ImageSwitcher)mParent.findViewById(R.id.top_is);
            topSwitcher.setFactory(new ViewSwitcher.ViewFactory(){

            	public View makeView() {
            		ImageView i = new ImageView(mParent.getContext());
            		i.setBackgroundColor(0x00FF0000);
            		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
            		i.setLayoutParams(new FrameLayout.LayoutParams(328, 328));
            		return i;
            	}
            });
      
            topSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            topSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
            BaseAdapter topAdapter = new BaseAdapter() {
            	public int getCount() {         		
            		return topList.size();
            	}
            	
					public Object getItem(int position) {
						return position;
					}
					public long getItemId(int position) {
						return position;
					}
					
					public View getView(int position, View convertView, ViewGroup parent) {
						ImageView i = new ImageView(mParent.getContext());
						Bitmap bm = BitmapFactory.decodeFile(Global.TOP + topList.get(position % topList.size()));
						i.setImageBitmap(bm);
						i.setScaleType(ImageView.ScaleType.FIT_XY);
						i.setLayoutParams(new Gallery.LayoutParams(160, 160));
						TypedArray typedArray = mParent.getContext().obtainStyledAttributes(R.styleable.Gallery3);
						i.setBackgroundResource(typedArray.getResourceId(0, 0));
						typedArray.recycle();
						return i;
					}
				};

			topGallery.setAdapter(topAdapter);
			topGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { 
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					topName = topList.get(position%topList.size()).substring(0,topList.get(position%topList.size()).length()-3)+"txt";
					getTopAttr();
					topSwitcher.setImageURI(Uri.parse(Global.TOP + topList.get(position % topList.size())));
				}
				
				public void onNothingSelected(AdapterView<?> parent) {
										
				}
			}
			);
			
			topSwitcher.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
            	Intent intent  = new Intent();
            	intent.setClass(mParent.getContext(), CoorDetailActivity.class);

            	Bundle bundle = new Bundle();
				bundle.putString("name", topName+" "+bottomName);
				intent.putExtras(bundle);
				
            	startActivityForResult(intent, 10);
            }
			});	
            
            Button edit_top_bn = (Button )mParent.findViewById(R.id.top_edit_bn);
            edit_top_bn.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Intent intent  = new Intent();
					intent.setClass(mParent.getContext(), EditCoorAttrActivity.class);

					Bundle bundle = new Bundle();
					// The edit screen receives the side as a prefix to the key, for example "top
					// a1.txt"; request code 6 makes onActivityResult reload only the top labels.
					bundle.putString("name", "top "+topName);
					intent.putExtras(bundle);
					
					startActivityForResult(intent, 6);
				}
			});
            Button edit_bottom_bn = (Button )mParent.findViewById(R.id.bottom_edit_bn);
            edit_bottom_bn.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Intent intent  = new Intent();
					intent.setClass(mParent.getContext(), EditCoorAttrActivity.class);

					Bundle bundle = new Bundle();
					bundle.putString("name", "bottom "+bottomName);
					intent.putExtras(bundle);		

					startActivityForResult(intent, 7);
				}
			});
     
	}
	/**
	 * Looks up topName's entry, copies style, color and type into the fields and labels, then
	 * clears topAttr so the next lookup starts again at index 0. It needs topName set by a
	 * selection, and an IOException is only printed, after which the get calls still run.
	 */
	public void getTopAttr()
	{
		try {
    		GetTag.getTag("top", topName, topAttr);
		} catch (IOException e) {
			e.printStackTrace();
		}
		topType = topAttr.get(2);
		topColor = topAttr.get(1);
		topStyle = topAttr.get(0);
		topcolor_tv.setText(topColor);
		toptype_tv.setText(topType);
		topstyle_tv.setText(topStyle);
		topAttr.clear();
		
	}
	
	public void getBottomAttr()
	{
		try {
    		GetTag.getTag("bottom", bottomName, bottomAttr);
		} catch (IOException e) {
			e.printStackTrace();
		}        	
		bottomType = bottomAttr.get(2);
		bottomColor = bottomAttr.get(1);
		bottomStyle = bottomAttr.get(0);
		bottomcolor_tv.setText(bottomColor);
		bottomtype_tv.setText(bottomType);
		bottomstyle_tv.setText(bottomStyle);
		bottomAttr.clear();
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Labels are refreshed from the current topName and bottomName regardless of resultCode: 6
		// reloads the top, 7 the bottom, and 10 and 11 reload both.
		switch (requestCode) {
		case 6:
			this.getTopAttr();
			break;
		case 7:
			this.getBottomAttr();
			break;
		case 10:
			this.getTopAttr();
			this.getBottomAttr();
		case 11:
			this.getTopAttr();
			this.getBottomAttr();
			
			
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	 @Override
	    public void onHiddenChanged(boolean hidden) {
	        super.onHiddenChanged(hidden);
	    }

	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	       
	    }
}
