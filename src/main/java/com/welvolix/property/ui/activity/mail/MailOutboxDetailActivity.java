/*
 * Shows one sent mail. loadData posts the encoded letterSendId to the outbox-details endpoint.
 * When the reply has status 100, requestSuccess fills the title, date, sender and HTML body, then
 * adds one tile per attachment under llMainImg. Image attachments are collected in myPics in
 * display order, so tapping one opens the gallery at the matching index. Other attachments are
 * downloaded and handed to whichever app claims their file type. Tapping the participants line
 * opens MailOutboxPartnerActivity for the same mail.
 */
package com.welvolix.property.ui.activity.mail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.network.callback.FileCallBack;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.OutboxDetailEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.ImageGalleryActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.MyImageGetter;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.ExpandableView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 已发邮件详情
 */
public class MailOutboxDetailActivity extends BaseActivity {

    @InjectView(R.id.llMainImg)
    LinearLayout llMainImg;

    @InjectView(R.id.responseEv)
    public ExpandableView responseEv;

    /**
     * Id of the sent mail. It is used for the detail request and is also passed, under the key
     * letterReceiveId, to the participants screen.
     */
    private String letterSendId;
    /**
     * Starts as true and also falls back to true when the extra is missing, so the quick-reply
     * panel stays visible unless the caller passes false.
     */
    private boolean showResponse = true;

    /**
     * Created in initVariables and reused by every Html.fromHtml call in requestSuccess, which
     * also registers its load callback.
     */
    private MyImageGetter myImageGetter;

    @InjectView(R.id.tvMailTitle)
    TextView tvMailTitle;

    @InjectView(R.id.tvMailDate)
    TextView tvMailDate;

    @InjectView(R.id.tvMailSender)
    TextView tvMailSender;

    @InjectView(R.id.tvMailParter)
    TextView tvMailParter;

    @InjectView(R.id.tvMailContent)
    TextView tvMailContent;
    /**
     * Holds the URLs of image attachments only, in the order their tiles were added. For
     * attachments image, document, image, the second image is index 1. showPic turns a URL into
     * this index for the gallery.
     */
    private ArrayList<String> myPics = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        letterSendId = extras.getString("letterSendId");
        showResponse = extras.getBoolean("showResponse", true);
    }

    @Override
    protected void initVariables() {
        myImageGetter = new MyImageGetter(this);
    }

    @Override
    protected void initViews() {
        // This only hides the panel. createResponseView below still fills it, so its content
        // exists either way.
        if (!showResponse) {
            responseEv.setVisibility(View.GONE);
        }
        setUpTitle();
        createResponseView();
    }

    @Override
    protected void loadData() {

        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Letter/OutboxDetails");
        Map<String, String> params = new HashMap<>();
        // The id goes through AESUtils.encode before it is sent.
        params.put("letterSendId", AESUtils.encode(letterSendId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                requestSuccess(response);
            }

            @Override
            public void error() {
                // On failure the network-disconnected tip is shown, and the text views keep their
                // layout values.
                showTip(new DialogEntity(getResources().getString(R.string.network_disconnect)));
            }
        });
        post(entity);
    }

    /**
     * Any status other than 100 leaves the screen unchanged, with no message.
     */
    private void requestSuccess(String response) {
        Gson gson = new Gson();
        final OutboxDetailEntity entity = gson.fromJson(response, OutboxDetailEntity.class);
        if (entity.status == 100) {
            tvMailTitle.setText(entity.datas.OutboxDetails.content.lettersendtitle);
            tvMailDate.setText(Tools.showTime(entity.datas.OutboxDetails.content.createtime));
            tvMailSender.setText(entity.datas.OutboxDetails.content.staffname);
            // The body is rendered once straight away, then again when the getter reports success
            // or failure. This re-renders the TextView after the getter's image loading ends,
            // whichever way it ended.
            myImageGetter.setBack(new MyImageGetter.LoadBack() {
                @Override
                public void onSuccess() {
                    tvMailContent.setText(Html.fromHtml(entity.datas.OutboxDetails.content.lettersendcontent, myImageGetter, null));
                }

                @Override
                public void onFailure() {
                    tvMailContent.setText(Html.fromHtml(entity.datas.OutboxDetails.content.lettersendcontent, myImageGetter, null));

                }
            });
            tvMailContent.setText(Html.fromHtml(entity.datas.OutboxDetails.content.lettersendcontent, myImageGetter, null));

            //加载附件
            List<OutboxDetailEntity.DatasIndexEntity.OutboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity> letterfujian = entity.datas.OutboxDetails.content.letterfujian;
            // A mail with no attachments stops here, and llMainImg stays empty.
            if (letterfujian == null || letterfujian.size() == 0) {
                return;
            }
            setUpDetailPic(letterfujian);


        }


    }


    /**
     * Each attachment inflates its own item view. Entries with a null letterSendUrl get no tile at
     * all.
     */
    private void setUpDetailPic(List<OutboxDetailEntity.DatasIndexEntity.OutboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity> letterfujian) {

        for (int i = 0; i < letterfujian.size(); i++) {
            final OutboxDetailEntity.DatasIndexEntity.OutboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity picEntity = letterfujian.get(i);
            View picView = LayoutInflater.from(this).inflate(R.layout.item_mail_detail_sv, null);
            SimpleDraweeView pic = (SimpleDraweeView) picView.findViewById(R.id.picMail);
            TextView tvName = (TextView) picView.findViewById(R.id.tvName);


            if (picEntity.letterSendUrl != null) {

                // An isImage value of "1" marks a picture; any other value is handled as a
                // document.
                if (picEntity.isImage.equals("1")) {
                    //图片文件
                    pic.setImageURI(Uri.parse(picEntity.letterSendUrl));
                    // The tag carries the URL to the click listener, which reads it back from the
                    // clicked view.
                    pic.setTag(picEntity.letterSendUrl);
                    myPics.add(picEntity.letterSendUrl);

                    llMainImg.addView(picView);

                    pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = (String) v.getTag();
                            showPic(url);
                        }
                    });

                } else {
                    //word文件
                    pic.setImageURI(Uri.parse("res:///2130903092"));
                    pic.setTag(picEntity.letterSendUrl);

                    // Documents show their file name under a fixed icon instead of a preview.
                    tvName.setVisibility(View.VISIBLE);
                    llMainImg.addView(picView);

                    tvName.setText(picEntity.letterFujianName);

                    pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The file is saved in Tools' local image folder, named as the MD5 of
                            // the URL plus its extension. The same attachment URL therefore always
                            // maps to the same local path.
                            final String url = (String) v.getTag();
                            // This is the text after the last dot: ".../files/plan.docx" gives
                            // "docx". A URL with no dot makes lastIndexOf return -1, so the whole
                            // URL becomes the prefix.
                            final String prefix = url.substring(url.lastIndexOf(".") + 1);

                            //调用下载文件
                            downLoad(url, new FileCallBack(Tools.getLocalImgPath(), Tools.MD5(url) + "." + prefix) {
                                // Progress and download errors are not shown to the user.
                                @Override
                                public void inProgress(float progress) {

                                }

                                @Override
                                public void onError(Call call, Exception e) {

                                }

                                @Override
                                public void onResponse(File response) {

                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        Uri content_url = Uri.parse("file:" + File.separator + File.separator + response);
                                        intent.setDataAndType(content_url, MimeTypeMap.getSingleton().getMimeTypeFromExtension(prefix.toLowerCase()));
                                        // startActivity throws when no installed app handles the
                                        // intent. The catch then shows a dialog giving the saved
                                        // file's path.
                                        startActivity(intent);

                                        Tools.showToast(MailOutboxDetailActivity.this, "下载成功！");
                                    } catch (Exception e) {
                                        Tools.showToast(MailOutboxDetailActivity.this, "下载成功！");

                                        DialogEntity entity = new DialogEntity("无法自动打开,请安装相关word软件!\n文件地址为" + response);
                                        showTip(entity);
                                        e.printStackTrace();
                                    }

                                }
                            });
                        }
                    });

                }
            }

        }

    }

    /**
     * 打开图片集并定位到该图片
     */
    private void showPic(String url) {

        // An empty URL or an empty image list opens nothing.
        if (StrUtils.isEmpty(url)) {
            return;
        }
        if (myPics.size() == 0) {
            return;
        } else {
            for (int i = 0; i < myPics.size(); i++) {
                // The first equal URL wins, so if two images share a URL the gallery opens at the
                // earlier one.
                if (myPics.get(i).equals(url)) {
                    //找到了，前往查看大图
                    ImageGalleryActivity.actionStart(this, myPics, i);
                    return;

                }
            }
        }


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_detail;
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


    private void setUpTitle() {
        mTitleManager.setTitle(getString(R.string.mail_detail_title));
    }


    /**
     * @desc 创建快速回复VIew
     */
    private void createResponseView() {

        responseEv.fillData("快速回复", false);
        View responseView = LayoutInflater.from(this).inflate(R.layout.item_mail_detail_response, null);
        responseEv.addContentView(responseView);
    }

    @OnClick(R.id.tvMailParter)
    public void onClick() {
        // The sent-mail id travels under the key letterReceiveId because that is the key
        // MailOutboxPartnerActivity reads. That screen sends it back to the server as
        // letterSendId.
        Bundle bundle = new Bundle();
        bundle.putString("letterReceiveId", letterSendId);
        readyGo(MailOutboxPartnerActivity.class, bundle);
    }
}
