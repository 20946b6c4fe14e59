/*
 * Small floating prompt that offers a complaint to grab. It reads the complaint id and a short
 * description from the launch extras and shows the description. A tap on the grab area opens
 * ComPendDetailActivity for that id and closes the prompt. Its window sits at the top-left without
 * dimming and lets touches outside it pass through; such touches close the prompt.
 */
package com.welvolix.property.ui.activity.complain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvolix.property.R;
import com.welvolix.property.global.Constant;
import com.welvolix.property.ui.activity.complain.detail.ComPendDetailActivity;

/**
 * 
 * 投诉抢单页面
 */
public class ComplainQiangDanActivity extends Activity {

	private LinearLayout llQiangdan;
	private TextView tvOrderContent;
	private String complainSimpleNes;
	private String complainId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Removing this saved key before super.onCreate leaves no saved support fragments to
		// restore.
		if (savedInstanceState != null)
			savedInstanceState.remove("android:support:fragments");
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		lp.dimAmount = 0.0f;
		lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
				| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.act_complain_qiang_dan, null);
		setContentView(ll, lp);
		initVarible();
		initView();
	}

	private void initVarible() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The extras must exist; the id is passed on unchanged to the detail screen.
		complainId = bundle.getString("complainId");
		complainSimpleNes = bundle.getString(Constant.complain_simple_des);
	}

	private void initView() {
		tvOrderContent = (TextView) findViewById(R.id.tvOrderContent);
		tvOrderContent.setText(complainSimpleNes);
		llQiangdan = (LinearLayout) findViewById(R.id.llQiangdan);
		llQiangdan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickQiangDan();
			}
		});
	}

	private void clickQiangDan() {
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), ComPendDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("complainId", complainId);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
			finish();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
