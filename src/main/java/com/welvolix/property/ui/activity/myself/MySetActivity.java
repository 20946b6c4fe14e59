/*
 * Settings screen with three tappable rows and a logout button. initViews registers the rows, and
 * loadData fills them from local values without any request. The clear-cache row deletes files
 * under the card path's xkproperty folder; the help and about rows open web pages in
 * WebViewShowActivity. The exit button, bound by the injector to onClick, posts
 * /Api/User/LoginOut. On status 100, requestSuccess clears the stored my_sid, posts exit_code on
 * EventBus and moves to LoginActivity.
 */
package com.welvolix.property.ui.activity.myself;

import android.text.TextUtils;

import butterknife.OnClick;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.LoginActivity;
import com.welvolix.property.ui.activity.WebViewShowActivity;
import com.welvolix.property.ui.block.myself.MySelfRowUB;
import com.welvolix.property.utils.SpUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 我的-> 设置
 */
public class MySetActivity extends BaseBlockUiActivity {

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

        // 还没有任何数据，先add，否则无法指定后面的findUiBlock
        getUiBlockManager().add(R.id.ub_myset_clear_cache, new MySelfRowUB())
                .add(R.id.ub_myset_help, new MySelfRowUB())
                .add(R.id.ub_myset_about, new MySelfRowUB());

        mTitleManager.setTitle("设置");
    }

    @Override
    protected void loadData() {


        // No network use here; each row only gets its label, arrow and click handler.
        showCache();
        showHelp();
        showAbout();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_set;
    }

    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    //缓存data
    private void showCache() {

        MySelfRowUB cacheUB = (MySelfRowUB) getUiBlockManager().findUiBlockByContainId(R.id.ub_myset_clear_cache);
        assert cacheUB != null;
        cacheUB.setTvTypeLabel("清除缓存");
        cacheUB.setIvGoArrowShow(true);
        cacheUB.setCallback(new MySelfRowUB.ClickRawCallback() {
            @Override
            public void onRawClick() {
                clearCache();
            }
        });
    }

    private void clearCache() {
        // Passing false keeps the xkproperty folder itself and removes only what is inside it. The
        // toast shows whether or not anything was deleted.
        deleteFolderFile(Tools.getCardPath() + "/xkproperty", false);
        Tools.showToast(this, "清除成功");
    }

    /**
     * Works depth-first, so children are handled before their parent and a directory is emptied
     * before the check below. For xkproperty/img/a.jpg, a.jpg is deleted, then img is removed
     * because it is now empty, and xkproperty stays because deleteThisPath is false. An empty path
     * does nothing; an exception is printed and ends that call.
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 如果下面还有文件
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        // A directory is deleted only when it is empty, so if a child could not be
                        // deleted, that child and all its parent folders remain.
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showHelp() {

        MySelfRowUB cacheUB = (MySelfRowUB) getUiBlockManager().findUiBlockByContainId(R.id.ub_myset_help);
        assert cacheUB != null;
        cacheUB.setTvTypeLabel("帮助与反馈");
        cacheUB.setIvGoArrowShow(true);

        //从服务器加载数据h5;
        cacheUB.setCallback(new MySelfRowUB.ClickRawCallback() {
            @Override
            public void onRawClick() {

                // The page address is the fixed host joined with initUrl's result for the path,
                // and the row label is reused as the page title.
                WebViewShowActivity.actionStart(mContext,"帮助与反馈","http://pms.property.example"+initUrl("/Api/About/HelpAndFeedBack.html"));
            }
        });
    }

    private void showAbout() {

        MySelfRowUB cacheUB = (MySelfRowUB) getUiBlockManager().findUiBlockByContainId(R.id.ub_myset_about);
        assert cacheUB != null;
        cacheUB.setTvTypeLabel("关于星空云管家");
        cacheUB.setIvGoArrowShow(true);


        //从服务器加载数据h5;
        cacheUB.setCallback(new MySelfRowUB.ClickRawCallback() {
            @Override
            public void onRawClick() {

                WebViewShowActivity.actionStart(mContext,"关于星空云管家","http://pms.property.example"+initUrl("/Api/About/AboutDetails.html"));
            }
        });
    }

    /**
     * Bound through MySetActivity$$ViewInjector to the tvExit view.
     */
    @OnClick(R.id.tvExit)
    public void onClick() {

        exit();
    }

    private void exit() {

        /** 退出登陆 */
        RequestEntity exit = new RequestEntity();
        exit.setUrl("/Api/User/LoginOut");
        exit.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String responseStr) {
                requestSuccess(responseStr);

            }

            // error() is empty, so a failed logout request leaves my_sid untouched and keeps this
            // screen open.
            @Override
            public void error() {

            }
        });
        post(exit);
    }

    /**
     * "/Api/User/LoginOut";
     *
     * @param jsonStr
     */
    private void requestSuccess(String jsonStr) {
        JsonBaseEntity bean = new JsonBaseEntity(jsonStr);
        if (bean.getStatus() == 100) {

            // my_sid is emptied first, so it is already cleared when exit_code is posted and when
            // LoginActivity starts.
            SpUtils.setString(MySetActivity.this, "my_sid", "");
            Tools.showToast(mContext, "您已成功退出登录！");

            //退出登录，发出一个消息
            EventBus.getDefault().post(new EventCenter(EventCode.exit_code));
            // readyGoThenKill opens LoginActivity. A status other than 100 does nothing and shows
            // no message.
            readyGoThenKill(LoginActivity.class);
        }

    }
}
