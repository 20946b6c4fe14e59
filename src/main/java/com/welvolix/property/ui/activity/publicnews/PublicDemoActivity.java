/*
 * Builds a demo screen with a RecyclerView of twenty fixed entries in two groups under sticky
 * headers, each row carrying a SmoothCheckBox, plus a LinearLayout that gains or loses an image
 * view as rows are checked. List rows, mList beans and datas entries line up by position, so a
 * click at position n toggles mList[n], updates that row's check box and uses datas[n]'s content
 * as the key into mAddViews. Binding a row wires its check box back to the same Bean, keeping box
 * and bean in step. Network connect and disconnect switch the root layout between content and
 * error.
 */
package com.welvolix.property.ui.activity.publicnews;

import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.network_observer.NetUtils;
import com.welvolix.mylibrary.utils.PLog;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.engine.HomePageManager;
import com.welvolix.property.entity.DateEntity;
import com.welvolix.property.ui.activity.SplashActivity;
import com.welvolix.property.ui.adapter.AnimalsAdapter;
import com.welvolix.property.ui.adapter.DividerDecoration;
import com.welvolix.property.ui.adapter.RecyclerItemClickListener;
import com.welvolix.property.widget.SmoothCheckBox.SmoothCheckBox;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

public class PublicDemoActivity extends BaseActivity{

    private HomePageManager mPageManager;
    /**
     * One Bean per row holding its checked state, read by the same position as datas and the
     * adapter.
     */
    private ArrayList<Bean> mList = new ArrayList<Bean>();
    /**
     * Image views currently in ll_scrollview, keyed by row content; used to avoid adding a second
     * view for a key and to find the view to remove.
     */
    private HashMap<String, View> mAddViews = new HashMap<String, View>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_public_demo;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        // Opts in to network change callbacks; the handlers further down swap the root layout's
        // state.
        return true;
    }

    @Override
    protected void initVariables() {

    }
    /**
     * Container that receives one image view per checked row key.
     */
    LinearLayout ll_scrollview;
    TextView add_frend_sure;
    /**
     * Rows shown in the list, kept so click handling can look up the clicked entry's content by
     * position.
     */
    private ArrayList<DateEntity> datas;
    @Override
    protected void initViews() {
        ll_scrollview = (LinearLayout)findViewById(R.id.ll_scrollview);

        add_frend_sure = (TextView)findViewById(R.id.add_frend_sure);
        RecyclerView lv = (RecyclerView)findViewById(R.id.recyclerview);
        final AnimalsHeadersAdapter animalsHeadersAdapter = new AnimalsHeadersAdapter();
        DateEntity dateEntity = new DateEntity();
        dateEntity.setContent("Animals below!");
        // The same list goes to the adapter and to datas, so adapter positions and datas indices
        // match.
        datas = getDummyDataSet();
        animalsHeadersAdapter.addAll(datas);
        // Twenty beans, one per dummy entry; this count must follow the data set size or
        // mList.get(position) fails for later rows.
        for (int i = 0; i < 20; i++) {
            mList.add(new Bean());
        }
        lv.setAdapter(animalsHeadersAdapter);
        // Orientation follows the current configuration, so rotation changes the list direction.
        int orientation = getLayoutManagerOrientation(
                getResources().getConfiguration().orientation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, orientation, false);
        lv.setLayoutManager(layoutManager);
        // The decoration draws one header per run of equal getHeaderId values and caches the
        // header views, hence the invalidation hook below.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(animalsHeadersAdapter);
        lv.addItemDecoration(headersDecor);
        lv.addItemDecoration(new DividerDecoration(this));
        lv.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            	// Toggle the bean first so the check box and the image update below both follow
            	// the new value.
            	Bean bean = mList.get(position);
            	bean.isChecked=!bean.isChecked;
                DateEntity dateEntity1 = datas.get(position);
                SmoothCheckBox smoothCheckBox = (SmoothCheckBox)view.findViewById(R.id.item_sc);
                // The second argument true requests the animated transition.
                smoothCheckBox.setChecked(bean.isChecked, true);

                PLog.i("添加了view。。。。。。。。。。。。。");
                // Add an image only when the row became checked and no view is stored for its
                // content; the last five entries share one content string, so only the first of
                // them checked adds an image.
                if(bean.isChecked&&!mAddViews.containsKey(dateEntity1.getContent())) {
                    FrameLayout ll = (FrameLayout) LayoutInflater.from(PublicDemoActivity.this).inflate(
                            R.layout.item_add_friend_sv, null);
                    SimpleDraweeView sv = (SimpleDraweeView) ll.findViewById(
                            R.id.add_item_sv);
                    // Every row loads the same fixed remote image.
                    sv.setImageURI(Uri.parse("http://pic.pp3.cn/uploads//allimg/111119/1R941IW-14.jpg"));
                    mAddViews.put(dateEntity1.getContent(), ll);
                    ll_scrollview.addView(ll);
                }else {
                    // Remove only when unchecked and a view is stored for the key; otherwise the
                    // container is left as is.
                    if ((!bean.isChecked)&&mAddViews.containsKey(dateEntity1.getContent())) {
                        View headView = mAddViews.get(dateEntity1.getContent());
                        mAddViews.remove(dateEntity1.getContent());
                        ll_scrollview.removeView(headView);
                    }
                }

			
            }
        }
        ));
                // Clears cached headers whenever the whole data set changes so they are rebuilt;
                // only onChanged is handled, not range notifications.
                animalsHeadersAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        headersDecor.invalidateHeaders();
                    }
                });
    }
    /**
     * Builds twenty entries: six whose content starts with '1' under the first group label and
     * fourteen starting with '2' under the second; the leading character matters because
     * getHeaderId uses it.
     */
    private ArrayList<DateEntity> getDummyDataSet() {
        DateEntity dateEntity1 = new DateEntity();
        dateEntity1.setContent("111111111111111");
        dateEntity1.setHead("第一组");
        DateEntity dateEntity2 = new DateEntity();
        dateEntity2.setContent("11222222222222");
        dateEntity2.setHead("第一组");
        DateEntity dateEntity3 = new DateEntity();
        dateEntity3.setContent("111133333333333333");
        dateEntity3.setHead("第一组");
        DateEntity dateEntity4 = new DateEntity();
        dateEntity4.setContent("111444444444444");
        dateEntity4.setHead("第一组");
        DateEntity dateEntity5 = new DateEntity();
        dateEntity5.setContent("11555555555555");
        dateEntity5.setHead("第一组");
        DateEntity dateEntity6 = new DateEntity();
        dateEntity6.setContent("11166666666666");
        dateEntity6.setHead("第一组");
        DateEntity dateEntity7 = new DateEntity();
        dateEntity7.setContent("22111111111111111");
        dateEntity7.setHead("第二组");
        DateEntity dateEntity8 = new DateEntity();
        dateEntity8.setContent("22222222222222222");
        dateEntity8.setHead("第二组");
        DateEntity dateEntity9 = new DateEntity();
        dateEntity9.setContent("2233333333333333");
        dateEntity9.setHead("第二组");
        DateEntity dateEntity10 = new DateEntity();
        dateEntity10.setContent("224444444444444");
        dateEntity10.setHead("第二组");
        DateEntity dateEntity11 = new DateEntity();
        dateEntity11.setContent("225555555555555");
        dateEntity11.setHead("第二组");
        DateEntity dateEntity12 = new DateEntity();
        dateEntity12.setContent("2266666666666");
        dateEntity12.setHead("第二组");
        DateEntity dateEntity13 = new DateEntity();
        dateEntity13.setContent("2277777777777777777");
        dateEntity13.setHead("第二组");
        DateEntity dateEntity14 = new DateEntity();
        dateEntity14.setContent("22888888888888888");
        dateEntity14.setHead("第二组");
        DateEntity dateEntity15 = new DateEntity();
        dateEntity15.setContent("22999999999999999");
        dateEntity15.setHead("第二组");
        DateEntity dateEntity16 = new DateEntity();
        dateEntity16.setContent("22XXXXXXXXXXXXXXXXXX");
        dateEntity16.setHead("第二组");
        DateEntity dateEntity17 = new DateEntity();
        dateEntity17.setContent("22XXXXXXXXXXXXXXXXXX");
        dateEntity17.setHead("第二组");
        DateEntity dateEntity18 = new DateEntity();
        dateEntity18.setContent("22XXXXXXXXXXXXXXXXXX");
        dateEntity18.setHead("第二组");
        DateEntity dateEntity19 = new DateEntity();
        dateEntity19.setContent("22XXXXXXXXXXXXXXXXXX");
        dateEntity19.setHead("第二组");
        DateEntity dateEntity20 = new DateEntity();
        dateEntity20.setContent("22XXXXXXXXXXXXXXXXXX");
        dateEntity20.setHead("第二组");
        ArrayList<DateEntity> dateEntities = new ArrayList<DateEntity>();
        dateEntities.add(dateEntity1);
        dateEntities.add(dateEntity2);
        dateEntities.add(dateEntity3);
        dateEntities.add(dateEntity4);
        dateEntities.add(dateEntity5);
        dateEntities.add(dateEntity6);
        dateEntities.add(dateEntity7);
        dateEntities.add(dateEntity8);
        dateEntities.add(dateEntity9);
        dateEntities.add(dateEntity10);
        dateEntities.add(dateEntity11);
        dateEntities.add(dateEntity12);
        dateEntities.add(dateEntity13);
        dateEntities.add(dateEntity14);
        dateEntities.add(dateEntity15);
        dateEntities.add(dateEntity16);
        dateEntities.add(dateEntity17);
        dateEntities.add(dateEntity18);
        dateEntities.add(dateEntity19);
        dateEntities.add(dateEntity20);
        return dateEntities;
    }
    
    /**
     * Portrait gives a vertical list; any other value, landscape included, gives a horizontal one.
     */
    private int getLayoutManagerOrientation(int activityOrientation) {
        if (activityOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return LinearLayoutManager.VERTICAL;
        } else {
            return LinearLayoutManager.HORIZONTAL;
        }
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {
        super.onNetworkConnected(netType);
        // Back online, the content is shown again.
        mRootLayout.showContent();
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        // Offline, the root layout switches to its error state.
        mRootLayout.showError();
    }

    @Override
    protected void protectApp() {
        // Hands off to SplashActivity through readyGoThenKill.
        readyGoThenKill(SplashActivity.class);
    }

    @Override
    protected void loadData() {

    }
    /**
     * Adapter that supplies both the rows and the sticky header views, sharing MyViewHolder for
     * both.
     */
    private class AnimalsHeadersAdapter extends AnimalsAdapter<AnimalsHeadersAdapter.MyViewHolder>
            implements StickyRecyclerHeadersAdapter<AnimalsHeadersAdapter.MyViewHolder> {


        /**
         * For header views only itemView is used; tv and sc matter for rows.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv;
            SmoothCheckBox sc;
            public MyViewHolder(View view) {
                super(view);
                  tv = (TextView)view.findViewById(
                        R.id.item_tv);
                sc = (SmoothCheckBox) view.findViewById(R.id.item_sc);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item, parent, false);
            return new MyViewHolder(view){};
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final TextView textView = holder.tv;
            textView.setText(getItem(position).getContent());
                // The listener is set before setChecked, so a recycled box writes this row's value
                // into this row's bean rather than the one it was bound to before.
                Bean bean = mList.get(position);
            holder.sc.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean b) {
                   bean.isChecked=b;
                }
            });
          holder.sc.setChecked(bean.isChecked);
           
        }

        @Override
        public long getHeaderId(int position) {
            // Other ids are char codes, never negative, so -1 keeps row 0 alone; rows 1 to 5 share
            // id 49 ('1') and rows 6 to 19 share id 50 ('2').
            if(position == 0){
                // The first item gets its own header id
                return -1;
            }
            
            // An empty content string throws here, since charAt(0) has no character.
            return getItem(position).getContent().charAt(0);
        }

        @Override
        public MyViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_header, parent, false);
            return new MyViewHolder(view){};
        }

        @Override
        public void onBindHeaderViewHolder(MyViewHolder holder, int position) {
            // The cast needs the root of view_header to be a TextView.
            final TextView textView = (TextView) holder.itemView;
            textView.setText(getItem(position).getHead());
            // A new color is drawn on each bind, so a header's color can change when it is
            // rebound.
            holder.itemView.setBackgroundColor(getRandomColor());
        }

        /**
         * Hue from nextInt(359) spans 0 to 358, saturation and value are full, and alpha 150 of
         * 255 leaves the color partly see-through.
         */
        private int getRandomColor(){
            SecureRandom rgen = new SecureRandom();
            return Color.HSVToColor(150, new float[]{
                    rgen.nextInt(359), 1, 1
            });
        }

       
    }
   /**
    * Per-row checked flag; starts false, so every row begins unchecked.
    */
   class Bean implements Serializable{
       boolean isChecked;
   }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
