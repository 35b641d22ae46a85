/*
 * A reusable title bar that inflates a title text and five buttons (two left, three right) into
 * itself and hides them all. A caller reveals a button by passing a listener to its set method,
 * and reveals the title with setTitle. The remove methods hide a button and drop its listener. The
 * hidden and show methods change visibility only and keep the listener. Every button click goes
 * through the one onClick, which forwards it to the listener stored for that button.
 */
package edu.talvirix.smartcoordinate_version1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MyTitleView extends FrameLayout implements View.OnClickListener {
	
	/**
	 * The constructor looks these up by id, so they are non-null after construction, and each one
	 * starts INVISIBLE.
	 */
	private Button mRightBtn, mLeftBtn,mRightBtn2,mRightBtn3,mLeftBtn2;
	private TextView mTitle;
	
	public void setLeftButton(OnLeftButtonClickListener l) {
		mLeftBtn.setVisibility(VISIBLE);
		// This replaces any earlier listener. If l is null the button is shown, but clicks on it
		// do nothing.
		mOnLeftButtonClickListener = l;
	}
	
	public void removeLeftButton() {
		// INVISIBLE hides the button but keeps its layout space, unlike GONE.
		mLeftBtn.setVisibility(View.INVISIBLE);
		mOnLeftButtonClickListener = null;
	}
	
	public void hiddenLeftButton() {
		// Unlike removeLeftButton, this keeps the listener, so showLeftButton brings back a
		// working button.
		mLeftBtn.setVisibility(View.INVISIBLE);
	}
	
	public void showLeftButton() {
		mLeftBtn.setVisibility(View.VISIBLE);
	}
	
	public void setLeftButton2(OnLeftButtonClickListener l) {
		mLeftBtn2.setVisibility(VISIBLE);
		mOnLeftButtonClickListener2 = l;
	}
	
	public void removeLeftButton2() {
		mLeftBtn2.setVisibility(View.INVISIBLE);
		mOnLeftButtonClickListener2 = null;
	}
	
	public void hiddenLeftButton2() {
		mLeftBtn2.setVisibility(View.INVISIBLE);
	}
	
	public void showLeftButton2() {
		mLeftBtn2.setVisibility(View.VISIBLE);
	}
	//右边第一个button
	public void setRightButton(OnRightButtonClickListener l) {
		mRightBtn.setVisibility(VISIBLE);
		mOnRightButtonClickListener = l;
	}
	
	public void removeRightButton() {
		mRightBtn.setVisibility(View.INVISIBLE);
		mOnRightButtonClickListener = null;
	}
	
	public void hiddenRightButton() {
		mRightBtn.setVisibility(View.INVISIBLE);
	}
	
	public void showRightButton() {
		mRightBtn.setVisibility(View.VISIBLE);
	}
	//右边第二个button
	public void setRightButton2(OnRightButtonClickListener l) {
		mRightBtn2.setVisibility(VISIBLE);
		mOnRightButtonClickListener2 = l;
	}
	
	public void removeRightButton2() {
		mRightBtn2.setVisibility(View.INVISIBLE);
		mOnRightButtonClickListener2 = null;
	}
	
	public void hiddenRightButton2() {
		mRightBtn2.setVisibility(View.INVISIBLE);
	}
	
	public void showRightButton2() {
		mRightBtn2.setVisibility(View.VISIBLE);
	}
	
	//右边第三个button
		public void setRightButton3(OnRightButtonClickListener l) {
			mRightBtn3.setVisibility(VISIBLE);
			mOnRightButtonClickListener3 = l;
		}
		
		public void removeRightButton3() {
			mRightBtn3.setVisibility(View.INVISIBLE);
			mOnRightButtonClickListener3 = null;
		}
		
		public void hiddenRightButton3() {
			mRightBtn3.setVisibility(View.INVISIBLE);
		}
		
		public void showRightButton3() {
			mRightBtn3.setVisibility(View.VISIBLE);
		}
		
	public MyTitleView(Context context) {
		this(context, null);
	}

	public MyTitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The other two constructors delegate here with null attributes and style 0.
	 */
	public MyTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated views as children of this FrameLayout, so the
		// findViewById calls below search them.
		inflater.inflate(R.layout.title_view, this, true);
		mLeftBtn = (Button) findViewById(R.id.left_btn);
		mLeftBtn.setVisibility(View.INVISIBLE);
		mLeftBtn.setOnClickListener(this);
		
		mRightBtn = (Button) findViewById(R.id.right_btn);
		mRightBtn.setVisibility(View.INVISIBLE);
		mRightBtn.setOnClickListener(this);
		
		mRightBtn2=(Button)findViewById(R.id.right_btn2);
		mRightBtn2.setVisibility(View.INVISIBLE);
		mRightBtn2.setOnClickListener(this);
		
		mRightBtn3=(Button)findViewById(R.id.right_btn3);
		mRightBtn3.setVisibility(View.INVISIBLE);
		mRightBtn3.setOnClickListener(this);
		
		mLeftBtn2=(Button)findViewById(R.id.left_btn2);
		mLeftBtn2.setVisibility(View.INVISIBLE);
		mLeftBtn2.setOnClickListener(this);
		mTitle = (TextView) findViewById(R.id.title_text);
		// The title stays hidden until one of the setTitle overloads is called.
		mTitle.setVisibility(View.INVISIBLE);
	}

	public void setTitle(String text) {
		mTitle.setVisibility(VISIBLE);
		mTitle.setText(text);
	}

	/**
	 * stringID must be a string resource id. An id that does not exist makes setText throw
	 * Resources.NotFoundException.
	 */
	public void setTitle(int stringID) {
		mTitle.setVisibility(VISIBLE);
		mTitle.setText(stringID);
	}

	/**
	 * A null entry, whether never set or removed, makes clicks on that button a no-op.
	 */
	private OnRightButtonClickListener mOnRightButtonClickListener,mOnRightButtonClickListener2,mOnRightButtonClickListener3;

	public interface OnRightButtonClickListener {
		public void onClick(View button);
	}

	private OnLeftButtonClickListener mOnLeftButtonClickListener,mOnLeftButtonClickListener2;

	public interface OnLeftButtonClickListener {
		public void onClick(View button);
	}

	@Override
	public void onClick(View v) {
		// This one dispatcher serves all five buttons. The view id selects which listener to call,
		// and each listener is null-checked before it is called.
		switch (v.getId()) {
		case R.id.right_btn:
			if (mOnRightButtonClickListener != null) {
				mOnRightButtonClickListener.onClick(v);
			}
			break;
		case R.id.right_btn2:
			if (mOnRightButtonClickListener2 != null) {
				mOnRightButtonClickListener2.onClick(v);
			}
			break;
		case R.id.right_btn3:
			if (mOnRightButtonClickListener3 != null) {
				mOnRightButtonClickListener3.onClick(v);
			}
			break;
		case R.id.left_btn:
			if (mOnLeftButtonClickListener != null) {
				mOnLeftButtonClickListener.onClick(v);
			}
			break;
		case R.id.left_btn2:
			if (mOnLeftButtonClickListener2 != null) {
				mOnLeftButtonClickListener2.onClick(v);
			}
			break;
		// A click from any other view id is ignored.
		default:
			break;
		}
	}
}
