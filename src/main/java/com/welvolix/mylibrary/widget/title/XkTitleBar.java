/*
 * Title bar built on LinearLayout with left, middle and right slots, each pairing a LayoutParams
 * with an inner layout. Both constructors run initTitleBar, and every ITitle add method has an
 * empty body, so calling one changes nothing on screen.
 */
package com.welvolix.mylibrary.widget.title;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class XkTitleBar extends LinearLayout implements ITitle {

	private Activity mActivity;

	private LayoutParams leftLayoutParams = null;
	protected LinearLayout leftLayout = null;

	private LayoutParams middleLayoutParams = null;
	protected LinearLayout middleLayout = null;

	private LayoutParams rightLayoutParams = null;
	protected LinearLayout rightLayout = null;
	

	public XkTitleBar(Context context) {
		super(context);
		initTitleBar(context);
	}

	public XkTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTitleBar(context);
	}

	/**
	 * Only the right-slot params are built here, wrapping content and centred vertically; the left
	 * and middle params and all three inner layouts stay null.
	 */
	private void initTitleBar(Context context) {
		rightLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightLayoutParams.gravity = Gravity.CENTER_VERTICAL;
	}

	@Override
	public void addLeftView(View view) {
	}

	@Override
	public void addLeftView(int resId) {
	}

	@Override
	public void addMiddleView(View view) {
	}

	@Override
	public void addMiddleView(int resId) {
	}

	@Override
	public void addRightView(View view) {
	}

	@Override
	public void addRightView(int resId) {
	}
}
