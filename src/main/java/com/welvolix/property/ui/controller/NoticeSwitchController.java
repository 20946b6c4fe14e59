/*
 * Cycles the activity's notice bar through a list of notice titles, and a tap opens the current
 * notice's detail page in a web view. upDate replaces the list and calls show, which shows the
 * current title and, for two or more notices, starts a loop: a delayed runnable sends a message,
 * handleMessage advances sCount, shows the next title and posts the next runnable. sCount is
 * shared between that loop and onClick, and stop cancels whatever is pending.
 */
package com.welvolix.property.ui.controller;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.NoticeEntity;
import com.welvolix.property.ui.activity.WebViewShowActivity;
import com.welvolix.property.widget.AutoScrollTextView;

import java.util.ArrayList;
import java.util.List;

public class NoticeSwitchController implements View.OnClickListener {
    private List<NoticeEntity> mData = new ArrayList<>();
    private AutoScrollTextView broadCastTextView;
    /**
     * Only ever grows; readers take it modulo the list size, so with 3 notices a count of 7 shows
     * index 1.
     */
    private int sCount = 0;
    private BaseActivity activity;
    private InerHandle handler;
    /**
     * Delay in milliseconds between title switches.
     */
    private int time = 2700;

    public NoticeSwitchController(BaseActivity activity) {
        this.activity = activity;
        this.broadCastTextView = (AutoScrollTextView) activity.findViewById(R.id.astNotice);
    }

    public void upDate(List<NoticeEntity> list) {
        mData.clear();
        sCount = 0;
        mData.addAll(list);
        if (mData.isEmpty()) {
            broadCastTextView.setOnClickListener(null);
            stop();
            return;
        }
        show();
    }

    public void show() {
        broadCastTextView.setOnClickListener(this);
        broadCastTextView.setText("最新公告:" + mData.get(sCount).getWuyenoticetitle());
        if (handler == null) {
            handler = new InerHandle();
        }
        if (mData.size() > 1) {
            // Clearing pending work first keeps repeated show calls from running two loops at
            // once.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AutoSwitchPagerRunnable(), time);
        }
    }

    @Override
    public void onClick(View v) {
        int position = sCount % mData.size();
        if (position <= mData.size() - 1 && position >= 0) {
            String wuyenoticeid = mData.get(position).getWuyenoticeid();
            String url = "http://pms.example/Api/Notice/NoticeDetails?appKey=" + activity.getSid() + "&wuyeNoticeId=" + wuyenoticeid;
            WebViewShowActivity.actionStart(activity, "详情", url);
        }
    }

    public void stop() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    class InerHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            sCount++;
            broadCastTextView.setText("最新公告:" + mData.get(sCount % mData.size()).getWuyenoticetitle());
            handler.postDelayed(new AutoSwitchPagerRunnable(), time);
        }
    }

    class AutoSwitchPagerRunnable implements Runnable {
        @Override
        public void run() {
            handler.obtainMessage().sendToTarget();
        }
    }
}
