/*
 * Shows a message summary: the latest public notice, the latest mail and an unread mail badge.
 * loadData posts a request to the message endpoint. Both callbacks stop the pull header animation,
 * and on success requestSuccess parses the body into DataHomeNews and fills the notice and mail
 * rows. A pull on slRefresh reloads through refresh(), and tapping either row opens its activity
 * through the listeners bound in HomeNewsFragment$$ViewInjector.
 */
package com.welvolix.property.ui.fragment.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.home_news.DataHomeNews;
import com.welvolix.property.api.entity.home_news.IndexHomeNews;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.mail.MailInboxActivity;
import com.welvolix.property.ui.activity.publicnews.PublicHomeActivity;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.SuperSwipeRefreshLayout;

public class HomeNewsFragment extends BaseHomeFragment {



    @InjectView(R.id.slRefresh)
    public SuperSwipeRefreshLayout   slRefresh;
    @InjectView(R.id.llPublic)
    public LinearLayout              llPublic;
    @InjectView(R.id.llMail)
    public LinearLayout              llMail;
    @InjectView(R.id.tvNewsContent)
    TextView tvNewsContent;
    @InjectView(R.id.tvNewsTime)
    TextView tvNewsTime;
    @InjectView(R.id.tvMailContent)
    TextView tvMailContent;
    @InjectView(R.id.tvMailTime)
    TextView tvMailTime;
    @InjectView(R.id.tvMailUnRead)
    TextView tvMailUnRead;


    /**
     * Spinner in the pull header. createHeaderView assigns it during initViewsAndEvents, and both
     * load callbacks use it.
     */
    private ImageView ivRound;
    int    refresh=0;
    /**
     * Both callbacks compare stautus with refresh (0), and refresh() sets it before each
     * pull-triggered load.
     */
    int    stautus=refresh;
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
        return R.layout.frg_home_news;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only the refresh header is set up here; the other views come from injection and are
        // filled on each load.
        initRefreshView();
    }


    @Override
    public void loadData() {

        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Index/Message");
        // The loading indicator is on for every load, including pulls, during which the header
        // spinner also runs.
        entity.setShow_loading(true);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String result) {
                if(stautus==refresh){
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                }
                requestSuccess(result);
            }

            @Override
            public void error() {
                // On failure only the header animation is stopped; no tip is shown and the old
                // text stays.
                if(stautus==refresh){
                    ivRound.clearAnimation();
                    slRefresh.setRefreshing(false);
                }
            }
        });
        mContext.post(entity);
    }

    /**
     * Status 100 parses the datas part into DataHomeNews and reads the notice and letter sections;
     * any other status toasts the server msg. Everything sits in one try block, so a missing
     * section stops the update partway and only prints the trace, leaving the remaining views with
     * their old text.
     */
    private void requestSuccess(final String result) {
        try{
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(result);
            if(jsonBaseEntity.getStatus() == 100){
                JsonParserHelper<DataHomeNews> parserHelper = new JsonParserHelper<>(DataHomeNews.class, 1);
                DataHomeNews dataHomeNews = parserHelper.getBean(jsonBaseEntity.getDatas());
                IndexHomeNews indexHomeNews = dataHomeNews.getMessage();
                String publicCount = indexHomeNews.getNotice().getCount();
                String mailCount = indexHomeNews.getLetter().getCount();
                initPublicCount(publicCount);
                initMailCount(mailCount);
                //初始化公共消息
                String newsContent = indexHomeNews.getNotice().getList().getWuyenoticetitle();
                String newsTime = indexHomeNews.getNotice().getList().getCreatetime();
                // An empty title hides the content line and also clears its text, so no stale
                // title reappears when it is shown again.
                if (!StrUtils.isEmpty(newsContent)){
                    tvNewsContent.setVisibility(View.VISIBLE);
                    tvNewsContent.setText(newsContent);
                }else{
                    tvNewsContent.setVisibility(View.GONE);
                    tvNewsContent.setText("");
                }
                // An empty time leaves tvNewsTime unchanged; otherwise Tools.showTime formats the
                // raw createtime.
                if (!StrUtils.isEmpty(newsTime)){
                    tvNewsTime.setText(Tools.showTime(newsTime));
                }
                //初始化邮件
                String mailContent = indexHomeNews.getLetter().getList().getLettersendtitle();
                String mailTime = indexHomeNews.getLetter().getList().getCreatetime();
                // Follows the same rules as the notice row: an empty title hides and clears the
                // line, and an empty time keeps the old text.
                if (!StrUtils.isEmpty(mailContent)){
                    tvMailContent.setVisibility(View.VISIBLE);
                    tvMailContent.setText(mailContent);
                }else{
                    tvMailContent.setVisibility(View.GONE);
                    tvMailContent.setText("");
                }
                if (!StrUtils.isEmpty(mailTime)){
                    tvMailTime.setText(Tools.showTime(mailTime));
                }
            }else{
                Tools.showToast(mContext, jsonBaseEntity.getMsg());
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @OnClick(R.id.llMail)
    public void goMain() {
        // Runs from the llMail click listener that the injector sets and opens MailInboxActivity.
        readyGo(MailInboxActivity.class);
    }


    @OnClick(R.id.llPublic)
    public void goPublic() {
        // Runs from the llPublic click listener and opens PublicHomeActivity.
        readyGo(PublicHomeActivity.class);
    }

    private void initPublicCount(String count) {
        if (StrUtils.isEmpty(count)) {

        } else if (count.equals("0")) {

        } else {

        }
    }


    /**
     * The count is compared as a string. An empty count or exactly "0" hides the badge, and
     * anything else is shown as given, so "3" shows 3 and "00" is shown as the text 00.
     */
    private void initMailCount(String count) {
        if (StrUtils.isEmpty(count)) {
            tvMailUnRead.setVisibility(View.GONE);
        } else if (count.equals("0")) {
            tvMailUnRead.setVisibility(View.GONE);
        } else {
            tvMailUnRead.setVisibility(View.VISIBLE);
            tvMailUnRead.setText(count);
        }
    }

    private void initRefreshView() {
        // Uses the same header setup as the main home page: a colored background, the inflated
        // spinner, and content that scrolls with the header.
        slRefresh.setHeaderViewBackgroundColor(getResources().getColor(R.color.pull_bg));
        slRefresh.setHeaderView(createHeaderView());
        slRefresh.setTargetScrollWithLayout(true);
        slRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();

                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRound.startAnimation(operatingAnim);


            }

            @Override
            public void onPullDistance(int distance) {
                // The rotation in degrees follows the pull distance, so a distance of 45 turns the
                // spinner an eighth.
                ivRound.setRotation(distance);
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
    }

    private void refresh() {
        // Marks the load as pull-triggered before starting it, so the callbacks stop the header
        // spin.
        stautus=refresh;
        loadData();
    }


    private View createHeaderView() {
        // Must run before any load callback, because it assigns ivRound.
        View headerView = LayoutInflater.from(slRefresh.getContext()).inflate(R.layout.refresh_head, null);
        ivRound = (ImageView)headerView.findViewById(R.id.ivRound);
        return headerView;
    }
}
