/*
 * Shows the home screen: a banner carousel, a notice strip and a grid of menu buttons, all filled
 * from one request to the index endpoint. initViewsAndEvents sets up the pull-to-refresh header
 * and gives each adapter a list the fragment keeps, so later loads only refill those lists and
 * notify the adapters. loadData runs on onSelect and on every pull, and posts the request through
 * mContext. Its callback stops the header spin and passes the JSON to requestSuccess, which parses
 * it and hands the index data to the three init methods.
 */
package com.welvolix.property.ui.fragment.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.jude.rollviewpage.RollPagerView;
import com.jude.rollviewpage.hintview.ColorPointHintView;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.IndexEntity;
import com.welvolix.property.entity.NoticeEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.adapter.MenuGridAdapter;
import com.welvolix.property.ui.adapter.homebanner.HomeBannerAdapter;
import com.welvolix.property.ui.controller.NoticeSwitchController;
import com.welvolix.property.widget.MyGridView;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMainFragment extends BaseHomeFragment {


    @InjectView(R.id.slRefresh)
    public SuperSwipeRefreshLayout slRefresh;

    @InjectView(R.id.mBannerRp)
    public RollPagerView mBannerRp;
    @InjectView(R.id.menuGv)
    public MyGridView  menuGv;
    HomeBannerAdapter  mBannerAdapter;
    /**
     * This is the list handed to mBannerAdapter at setup; initADBanner clears and refills this
     * same instance before notifying the adapter.
     */
    List<IndexEntity.DatasIndexEntity.IndexIndexEntity.BannerIndexEntity> mBannerArr;

    MenuGridAdapter                                                          mButtonAdapter;
    /**
     * Rebuilt from the index notices on each successful load and passed to noticeSwitchController.
     */
    List<NoticeEntity> mNoticeArr;
    List<IndexEntity.DatasIndexEntity.IndexIndexEntity.ButtonIndexEntity> mButtonArr;
    @InjectView(R.id.llBrodcast)
    LinearLayout llBrodcast;
    /**
     * Holds the most recently parsed index response and is overwritten on each load.
     */
    IndexEntity mIndexEntity;
    NoticeSwitchController noticeSwitchController;
    /**
     * Spinner image inside the refresh header, assigned by createHeaderView. It rotates with the
     * pull and spins while a pull-triggered load runs.
     */
    private ImageView ivRound;
    int refresh=0;
    /**
     * Both load callbacks compare stautus with refresh (0) to decide whether to stop the header
     * animation, and refresh() sets it to refresh before each pull-triggered load.
     */
    int stautus=refresh;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frg_home_main;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must run first, because it creates the header and assigns ivRound, which both load
        // callbacks use.
        initRefreshView();
        mBannerRp.setHintView(new ColorPointHintView(getContext(), Color.parseColor("#E3E3E3"), Color.parseColor
                ("#44ffffff")));
        // Created empty and given to the adapters below. None of the three is reassigned later, so
        // each load mutates these same lists.
        mBannerArr = new ArrayList<>();
        mNoticeArr = new ArrayList<>();
        mButtonArr = new ArrayList<>();

        mBannerAdapter = new HomeBannerAdapter(mBannerRp, mBannerArr, mContext);
        mButtonAdapter = new MenuGridAdapter(mButtonArr, mContext);


        mBannerRp.setAdapter(mBannerAdapter);
        menuGv.setAdapter(mButtonAdapter);

        // Created once; initNewsPublic gives it the rebuilt notice list after each load that has
        // notices.
        noticeSwitchController = new NoticeSwitchController(mContext);
    }


    @Override
    public void loadData() {
        // Requests the index endpoint with the loading indicator on. mContext.post sends it and
        // later calls either strLoaded or error.
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl("/Api/Index/Index");
        requestEntity.setShow_loading(true);
        requestEntity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String result) {
                // Ends the refreshing state before the body is handled, so the pull header closes
                // even if the update that follows does nothing.
                if (stautus==refresh){
                    slRefresh.setRefreshing(false);
                    ivRound.clearAnimation();
                }
                requestSuccess(result);
            }

            @Override
            public void error() {
                if (stautus==refresh){
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                }
                // On failure the views keep their previous content and only a network-disconnect
                // tip is shown.
                mContext.showTip(new DialogEntity(getResources().getString(R.string.network_disconnect)));
            }
        });
        mContext.post(requestEntity);
    }

    /**
     * Parses the whole body with Gson into IndexEntity. Status 98 and status 99 each show a fixed
     * tip, and 100 is the only value that updates the views; any other status changes nothing. For
     * example, a body with status 100 and two banners makes the carousel visible with those two
     * pages.
     */
    private void requestSuccess(final String result) {
        final Gson gson = new Gson();
        mIndexEntity = gson.fromJson(result, IndexEntity.class);
        if (mIndexEntity.status == 98) {
            mContext.showTip(new DialogEntity("参数为空"));
        } else if (mIndexEntity.status == 99) {
            mContext.showTip(new DialogEntity("数据有误"));
        } else if (mIndexEntity.status == 100) {
            initADBanner(mIndexEntity);
            initNewsPublic(mIndexEntity);
            initMenu(mIndexEntity);
        }
    }


    //Init ADS Banner data
    private void initADBanner(final IndexEntity entity) {
        // With null or empty banners the carousel is hidden. Otherwise the contents of mBannerArr
        // are replaced and the adapter redraws, and a carousel hidden earlier becomes visible
        // again.
        final List<IndexEntity.DatasIndexEntity.IndexIndexEntity.BannerIndexEntity> banners =
                entity.datas.Index.banner;
        if (banners == null || banners.size() == 0) {
            mBannerRp.setVisibility(View.GONE);
        } else {
            mBannerRp.setVisibility(View.VISIBLE);
            mBannerArr.clear();
            mBannerArr.addAll(banners);
            mBannerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Copies each notice's id, title and content into a new NoticeEntity, in response order, and
     * passes the list to noticeSwitchController. With no notices the broadcast row is hidden and
     * the controller is not updated, so it keeps its previous list.
     */
    private void initNewsPublic(final IndexEntity data) {
        final List<IndexEntity.DatasIndexEntity.IndexIndexEntity.NoticeIndexEntity> notices = data.datas.Index.notice;
        if (notices == null || notices.size() == 0) {
            //Hide view
            llBrodcast.setVisibility(View.GONE);
        } else {
            //Show view
            llBrodcast.setVisibility(View.VISIBLE);
            mNoticeArr.clear();
            for (int i = 0; i < notices.size(); i++) {
                IndexEntity.DatasIndexEntity.IndexIndexEntity.NoticeIndexEntity noticeIndexEntity = notices.get(i);
                final NoticeEntity entity = new NoticeEntity();
                entity.setWuyenoticeid(noticeIndexEntity.wuyenoticeid);
                entity.setWuyenoticecontent(noticeIndexEntity.wuyenoticecontent);
                entity.setWuyenoticetitle(noticeIndexEntity.wuyenoticetitle);
                mNoticeArr.add(entity);
            }
            noticeSwitchController.upDate(mNoticeArr);
        }
    }


    /**
     * Follows the same pattern as the banner: it hides the grid when there are no buttons, and
     * otherwise refills mButtonArr in place and notifies MenuGridAdapter.
     */
    private void initMenu(final IndexEntity data) {
        final List<IndexEntity.DatasIndexEntity.IndexIndexEntity.ButtonIndexEntity> buttons = data.datas.Index.button;
        if (buttons == null || buttons.size() == 0) {
            menuGv.setVisibility(View.GONE);
        } else {
            menuGv.setVisibility(View.VISIBLE);
            mButtonArr.clear();
            mButtonArr.addAll(buttons);
            mButtonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelect() {
        // Each onSelect call runs a full reload with the loading indicator.
        loadData();
    }


    private void initRefreshView() {
        // Sets the header background color, installs the inflated spinner view and makes the
        // content scroll along with the header.
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts the reload first, then a linear spin on ivRound that lasts until a load
                // callback clears it.
                refresh();

                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);


            }

            @Override
            public void onPullDistance(int distance) {
                // The rotation in degrees equals the pull distance, so a distance of 90 turns the
                // spinner a quarter.
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
    }

    private void refresh() {
        stautus =refresh;
        loadData();
    }


    private View createHeaderView() {
        // Inflated without a parent, and the result is handed to the layout through setHeaderView.
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView)headerView.findViewById(R.id.ivRound);
        return headerView;
    }

}
