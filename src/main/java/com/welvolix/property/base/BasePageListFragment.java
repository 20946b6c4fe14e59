/*
 * Fragment version of the paged list page, built on BasePageFragment: initialView inflates the
 * list layout and sets up the adapter and the pull and push listeners. A pull or a push sets
 * stautus, moves the Page counter and calls loadData, which here only forwards to the subclass's
 * initData. Subclasses in this package read page and stautus to know which page and which kind of
 * load to fetch. The header shows an arrow that flips when releasing would refresh, and a progress
 * bar during the reload.
 */
package com.welvolix.property.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.property.R;
import com.welvolix.property.net.Page;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageListFragment<T> extends BasePageFragment {

 protected List<T> mDatas;
 protected QuickAdapter<T> mQuickAdapter;
 RecyclerView rvRepairList;
 SuperSwipeRefreshLayout slRefresh;
 private ProgressBar progressBar;
 private TextView textView;
 private ImageView imageView;
 private ProgressBar footerProgressBar;
 private TextView footerTextView;


 /**
  * Shared page counter: refresh resets it with pZero, loadMore moves it on with pAdd, and nothing
  * in this class steps it back.
  */
 Page page = new Page();

 int refresh = 0;
 int loadMore = 1;
 int stautus = refresh;

 @Override
 protected View initialView() {

  View view = LayoutInflater.from(mActivity).inflate(R.layout.frg_base_list, null);
  rvRepairList = (RecyclerView) view.findViewById(R.id.rvRepairList);
  slRefresh = (SuperSwipeRefreshLayout) view.findViewById(R.id.slRefresh);


  initRecyclerView();
  initRefreshView();
  return view;
 }

 protected void initRecyclerView() {
  mDatas = new ArrayList<T>();
  rvRepairList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
  // Binding goes through setItemData, so subclasses give only the row layout and how to fill it.
  mQuickAdapter = new QuickAdapter<T>(mActivity, getItemLayoutId(), mDatas) {
   @Override
   protected void convert(BaseAdapterHelper helper, T item) {
    BasePageListFragment.this.setItemData(helper, item);

   }
  };
  rvRepairList.setAdapter(mQuickAdapter);

 }

 private void initRefreshView() {

  slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
  slRefresh.setHeaderView(createHeaderView());//自定义头
  slRefresh.setFooterView(createFooterView());//自定义脚
  slRefresh.setTargetScrollWithLayout(true);//滑动剩余控件
  slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
   @Override
   public void onRefresh() {
    // Swaps the arrow for a progress bar while the reload runs; onPullEnable shows the arrow again
    // on the next pull.
    textView.setText("正在刷新");
    imageView.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    refresh();
   }

   @Override
   public void onPullEnable(boolean enable) {
    textView.setText(enable ? "松开刷新" : "下拉刷新");
    imageView.setVisibility(View.VISIBLE);
    // The arrow points up (180°) once releasing would refresh, and down (0°) otherwise.
    imageView.setRotation(enable ? 180 : 0);
   }

   @Override
   public void onPullDistance(int distance) {

   }
  });
  slRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
   @Override
   public void onLoadMore() {
    footerTextView.setText("正在加载...");
    footerProgressBar.setVisibility(View.VISIBLE);
    loadMore();
   }

   @Override
   public void onPushEnable(boolean enable) {
    footerTextView.setText(enable ? "松开加载" : "上拉加载");
   }

   @Override
   public void onPushDistance(int distance) {
   }
  });
 }

 public abstract void initData();

 public abstract int getItemLayoutId();

 public abstract void setItemData(BaseAdapterHelper helper, T item);

 /**
  * Private, so a refresh starts only from the pull listener. It sets the status and page before
  * loadData, so initData can read both.
  */
 private void refresh() {
  stautus = refresh;
  page.pZero();
  loadData();
 }

 private void loadMore() {
  stautus = loadMore;
  page.pAdd();
  loadData();
 }

 private View createFooterView() {
  View footer = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_footer, null);
  footerProgressBar = (ProgressBar) footer.findViewById(R.id.footer_pb_view);
  footerTextView = (TextView) footer.findViewById(R.id.footer_text_view);
  footerProgressBar.setVisibility(View.GONE);
  footerTextView.setText("上拉加载更多...");
  return footer;
 }


 private View createHeaderView() {
  View header = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.layout_head, null);
  progressBar = (ProgressBar) header.findViewById(R.id.pb_view);
  textView = (TextView) header.findViewById(R.id.text_view);
  textView.setText("下拉刷新");
  imageView = (ImageView) header.findViewById(R.id.image_view);
  imageView.setVisibility(View.VISIBLE);
  imageView.setImageResource(R.drawable.arrow_down);
  progressBar.setVisibility(View.GONE);
  return header;
 }

 /**
  * Every load here, whether from a pull, a push or a direct call to loadData, ends in the
  * subclass's initData.
  */
 @Override
 public void loadData(){
  initData();
 }
}
