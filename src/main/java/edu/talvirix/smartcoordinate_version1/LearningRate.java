/*
 * Lets the user set a learning rate with a seek bar and stores it in the shared static
 * Global.learningRate, where other code can read it. onCreate puts the layout under a custom title
 * bar and shows the current value. Every progress change rewrites both the global and its label,
 * and the title bar's left button closes the activity.
 */
package edu.talvirix.smartcoordinate_version1;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

public class LearningRate extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme1);
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because a window feature cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.learning_rate);
		
		MyTitleView mTitle=(MyTitleView) findViewById(R.id.title);	
		//加入自定义titlebar
		mTitle.setTitle("学习速率");
       
		final TextView textView=(TextView)findViewById(R.id.textView1);
		textView.setText("学习速率："+String.valueOf(Global.learningRate));
		
		SeekBar seekBar=(SeekBar)findViewById(R.id.seekBar1);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
		{
		    @Override  
		    /**
		     * 拖动条停止拖动的时候调用
		     */  
		    public void onStopTrackingTouch(SeekBar seekBar)
		    {  
		    	
		    }  
		    @Override  
		    /**
		     * 开始拖动的时候调用
		     */  
		    public void onStartTrackingTouch(SeekBar seekBar) 
		    {  
		    	
		    }  
		    @Override  
		    /**
		     * 拖动条进度改变的时候调用
		     */  
		    public void onProgressChanged(SeekBar seekBar, int progress,  
		            boolean fromUser) {  
		       // Dividing by 100 maps progress to a rate, so progress 37 gives 0.37. fromUser is
		       // ignored, so any progress change writes the global.
		       Global.learningRate=progress/100.0f;
		       Log.i("devtag",String.valueOf(Global.learningRate));
		       textView.setText("学习速率："+String.valueOf(Global.learningRate));
		    }  
		});  
		mTitle.setLeftButton(new MyTitleView.OnLeftButtonClickListener(){
			@Override
			public void onClick(View button) {
				finish();
			}
		});
	}
}
