/*
 * Contract for a title bar that takes left, middle and right content, each as a view or a resource
 * id.
 */
package com.welvolix.mylibrary.widget.title;

import android.view.View;

public interface ITitle {
	public void addLeftView(int resId);

	public void addLeftView(View view);

	public void addMiddleView(int resId);

	public void addMiddleView(View view);

	public void addRightView(int resId);

	public void addRightView(View view);
}
