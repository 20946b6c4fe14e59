/*
 * Shows a small floating prompt with a repair order's short description. Tapping the prompt opens
 * RepairPendDetailActivity for that repair, and touching anywhere outside it closes the prompt.
 * Both values come from the launching intent's extras, which initVarible reads from the bundle
 * directly.
 */
package com.welvolix.property.ui.activity.repair;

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

public class RepairQiangDanActivity extends Activity{

	private TextView tvOrderContent;
	private LinearLayout llQiangdan;
	
	private String repairId;
	private String repairSimpleNes;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Removing the saved fragment state before super.onCreate means no fragments are restored
		// when the activity is recreated.
		if (savedInstanceState != null) {
			savedInstanceState.remove("android:support:fragments");
		}
		super.onCreate(savedInstanceState);
		
		WindowManager.LayoutParams params=getWindow().getAttributes();
		params.gravity=Gravity.TOP|Gravity.LEFT;
		params.dimAmount=0f;
		// Not-touch-modal lets touches outside the window reach whatever is behind it.
		// Watch-outside-touch still reports them here as ACTION_OUTSIDE, which onTouchEvent uses
		// to close the prompt. Zero dim leaves the screen behind undimmed.
		params.flags= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL  
	              | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |  
	               WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		LinearLayout layout = (LinearLayout)getLayoutInflater().inflate(R.layout.act_qiang_dan, null);
		this.setContentView(layout,params);
		
		initVarible();
		initView();
	}
	
	/**
	 * 初始化变量
	 */
	private void initVarible(){
		Intent intent=getIntent();
		Bundle bundle=intent.getExtras();
		repairId=bundle.getString("repairId");
		repairSimpleNes=bundle.getString(Constant.repair_simple_des);
	}
	
	/**
	 * 初始化控件
	 */
	private void initView(){
		tvOrderContent=(TextView) findViewById(R.id.tvOrderContent);
		tvOrderContent.setText(repairSimpleNes);
		llQiangdan=(LinearLayout) findViewById(R.id.llQiangdan);
		llQiangdan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickQiangDan();
			}
		});
	}
	
	
	/**
	 * 点击抢单
	 */
	private void clickQiangDan(){
		Intent intent=new Intent();
		intent.setClass(getApplicationContext(), RepairPendDetailActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("repairId", repairId);
		intent.putExtras(bundle);
		startActivity(intent);
		// Finishing right after the start removes the prompt, so it is gone when the user returns
		// from the detail screen.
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
