/*
 * Builds the home menu grid, where each cell shows an entity's title and picture and carries the
 * entity as its tag. One shared click handler routes on the entity's controller string. Four
 * values start an activity, four others only show a "not open" toast, and any other value does
 * nothing.
 */
package com.welvolix.property.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.property.R;
import com.welvolix.property.entity.IndexEntity.DatasIndexEntity.IndexIndexEntity.ButtonIndexEntity;
import com.welvolix.property.ui.activity.complain.ComplainListActivity;
import com.welvolix.property.ui.activity.mail.MailInboxActivity;
import com.welvolix.property.ui.activity.publicnews.PublicHomeActivity;
import com.welvolix.property.ui.activity.repair.RepairListActivity;
import com.welvolix.property.utils.Tools;

import java.util.List;

public class MenuGridAdapter extends BaseAdapter implements View.OnClickListener{

	private List<ButtonIndexEntity> menuEntities;
	private Context context;

	public MenuGridAdapter(List<ButtonIndexEntity> menuEntities, Context context) {
		this.context = context;
		this.menuEntities = menuEntities;
	}

	@Override
	public int getCount() {
		// The count reads the list directly, so the list given to the constructor must not be
		// null.
		return menuEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return menuEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh cell is inflated on every call; convertView is not reused, so the child lookups
		// run each time.
		View view = View.inflate(context, R.layout.item_gv_home_menu, null);
		SimpleDraweeView iv_item = (SimpleDraweeView) view
				.findViewById(R.id.iv_item);
		TextView tv_item = (TextView) view.findViewById(R.id.tv_item);

		ButtonIndexEntity entity = menuEntities.get(position);
		tv_item.setText(entity.title);
		iv_item.setImageURI(Uri.parse(entity.picture));
		// The tag lets onClick recover the entity without knowing the cell's position.
		view.setTag(entity);
		view.setOnClickListener(this);

		return view;
	}

	private View view;

	@Override
	public void onClick(View v) {
		ButtonIndexEntity entity = (ButtonIndexEntity) v.getTag();
		// "notice" opens the public news home, "letter" the mail inbox, "complain" the complaint
		// list and "repair" the repair list, each through an explicit Intent with no extras. A
		// null controller throws here.
		if(entity.controller.equals("notice")){
			Intent intent = new Intent();
			intent.setClass(context, PublicHomeActivity.class);
			context.startActivity(intent);
		}else if(entity.controller.equals("letter")){
			Intent intent = new Intent();
			intent.setClass(context, MailInboxActivity.class);
			context.startActivity(intent);
		}else if(entity.controller.equals("park")){//车场
			// "park", "saoma", "fangke" and "shoufei" all show the same not_open_please_forward
			// string instead of navigating.
			Tools.showToast(context,context.getString(R.string.not_open_please_forward));
		}else if(entity.controller.equals("complain")){
			Intent intent = new Intent();
			intent.setClass(context, ComplainListActivity.class);
			context.startActivity(intent);
		}else if(entity.controller.equals("repair")){
			Intent intent = new Intent();
			intent.setClass(context, RepairListActivity.class);
			context.startActivity(intent);
		}else if(entity.controller.equals("saoma")){//扫码
			Tools.showToast(context,context.getString(R.string.not_open_please_forward));
		}else if(entity.controller.equals("fangke")){//访客
			Tools.showToast(context,context.getString(R.string.not_open_please_forward));
		}else if(entity.controller.equals("shoufei")){//收费
			Tools.showToast(context,context.getString(R.string.not_open_please_forward));
		}

	}
}
