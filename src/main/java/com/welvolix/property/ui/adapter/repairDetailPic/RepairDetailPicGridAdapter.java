/*
 * Fills a grid with repair-detail pictures, loading each entity's letterSendUrl into a
 * SimpleDraweeView. Each cell stores its position as the view tag. The adapter is also every
 * cell's click listener: a tap gathers all picture URLs in list order and opens
 * ImageGalleryActivity at the tapped position, so the gallery index matches the grid index.
 */
package com.welvolix.property.ui.adapter.repairDetailPic;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvolix.property.R;
import com.welvolix.property.api.entity.repair.penddetail.RepairDetailPicEntity;
import com.welvolix.property.ui.activity.ImageGalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailPicGridAdapter extends BaseAdapter implements View.OnClickListener {
    private List<RepairDetailPicEntity> picEntities;//图片集合
    private Context context;

    public RepairDetailPicGridAdapter(List<RepairDetailPicEntity> menuEntities, Context context) {
        this.context = context;
        this.picEntities = menuEntities;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so getView is never called for it.
        return picEntities != null ? picEntities.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell rather than reusing convertView, so the tag and image
        // always belong to this position.
        View view = View.inflate(context, R.layout.item_gv_repair_detail_pic, null);
        SimpleDraweeView iv_item = (SimpleDraweeView) view.findViewById(R.id.svPic);
        final RepairDetailPicEntity entity = picEntities.get(position);
        iv_item.setImageURI(Uri.parse(entity.getLetterSendUrl()));
        // The tag passes the position to onClick, which reads it back as an Integer.
        view.setTag(position);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public Object getItem(int position) {
        return picEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {
        try {
            ArrayList<String> pics = new ArrayList<>();
            // A null or empty list opens nothing. Any exception, such as a missing tag, is printed
            // and swallowed, so a tap never crashes the grid.
            if (picEntities != null && picEntities.size() != 0) {
                for (int i = 0; i < picEntities.size(); i++) {
                    pics.add(picEntities.get(i).getLetterSendUrl());
                }
                // For example, tapping the third of five cells sends all five URLs with start
                // index 2.
                int position = (Integer) v.getTag();
                ImageGalleryActivity.actionStart(context,pics,position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
