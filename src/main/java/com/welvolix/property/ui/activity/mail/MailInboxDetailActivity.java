/*
 * Shows one received mail. It reads the mail id from the launch extras and posts it encrypted to
 * the inbox-details endpoint. On a reply with status 100 it fills the title, date, sender and HTML
 * body and adds one row per attachment: images open in a gallery over all image URLs of the mail,
 * and other files are downloaded and handed to a viewer app. A collapsible panel offers reply and
 * reply-all, which hand the loaded mail to MailResponseActivity, plus a quick reply posted
 * straight to the write-letter endpoint. The fields entity, staffList and letterfujian are set by
 * the load and read by the reply actions.
 */
package com.welvolix.property.ui.activity.mail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.network.callback.FileCallBack;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.InboxDetailEntity;
import com.welvolix.property.entity.InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.entity.ResponseEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.ImageGalleryActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.MyImageGetter;
import com.welvolix.property.utils.MyImageGetter.LoadBack;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.ExpandableView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邮箱:收件箱的邮件详情
 *
 */
public class MailInboxDetailActivity extends BaseActivity
{
    /**
     * Image getter passed to Html.fromHtml; requestSuccess sets a LoadBack on it that renders the
     * body again, so it must exist before a response arrives, which is why initVariables creates
     * it.
     */
    private MyImageGetter myImageGetter;
    /**
     * Injected fields are not private because the injector class in this package assigns them
     * directly.
     */
    @InjectView(R.id.responseEv)
    public ExpandableView responseEv;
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
    @InjectView(R.id.llMainImg)
    LinearLayout llMainImg;
    
    private String letterReceiveId;//邮件id
    /**
     * Raw staffid string of the last successfully loaded mail, sent encrypted as staffList by the
     * quick reply; it is null until such a load.
     */
    private String staffList;//可用当回复的人员id列表
    private String letterSendContent;//快速回复
    /**
     * Last parsed details response; response and responseAll treat null or a status other than 100
     * as not loaded and do nothing.
     */
    InboxDetailEntity entity;
    /**
     * Attachment list of the loaded mail; the reply actions pass it on to the reply screen
     * unchanged.
     */
    List<LetterfujianIndexEntity> letterfujian;//附件列表
    private int type = 1;
    
    private boolean showResponse = true;//是否显示回复
    
    /**
     * Full URLs of image attachments in row order; showPic looks up the tapped URL's index here so
     * the gallery opens on that image.
     */
    private ArrayList<String> myPics = new ArrayList<>();
    
    @Override
    protected void getBundleExtras(Bundle extras)
    {
        letterReceiveId = extras.getString("letterReceiveId");
        // Callers pass false to hide the reply panel; when the extra is absent it stays true.
        showResponse = extras.getBoolean("showResponse", true);
    }
    
    @Override
    protected void initVariables()
    {
        myImageGetter = new MyImageGetter(this);
    }
    
    @Override
    protected void initViews()
    {
        // Relies on getBundleExtras having read showResponse first; this only hides the panel,
        // while createResponseView still builds its content and listeners.
        if (!showResponse)
        {
            responseEv.setVisibility(View.GONE);
        }
        setUpTitle();
        createResponseView();
    }
    

    
    @Override
    protected void loadData()
    {
        // This local RequestEntity shadows the entity field, which stays unchanged until
        // requestSuccess parses the reply.
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Letter/InboxDetails");
        Map<String, String> params = new HashMap<String, String>();
        // The id is AES-encoded before sending, as is every parameter this class sends.
        params.put("letterReceiveId", AESUtils.encode(letterReceiveId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack()
        {
            @Override
            public void strLoaded(String response)
            {
                requestSuccess(response);
            }
            
            @Override
            public void error()
            {
                // A network failure only shows the disconnect tip; entity stays as it was, so
                // before any success the reply buttons stay inert.
                showTip(new DialogEntity(getResources().getString(R.string.network_disconnect)));
                
            }
        });
        post(entity);
    }
    
    private void requestSuccess(String response)
    {
        try
        {
            Gson gson = new Gson();
            // Parsed into the field so the reply actions can read it later; if the body is
            // malformed, JsonSyntaxException is caught below and the field keeps its previous
            // value.
            entity = gson.fromJson(response, InboxDetailEntity.class);
            // Only status 100 fills the screen; any other status leaves the views as they were and
            // shows no message.
            if (entity.status==100)
            {
                tvMailTitle.setText(entity.datas.InboxDetails.content.lettersendtitle);
                // createtime is shown through Tools.showTime; the reply actions later copy this
                // displayed text, not the raw value.
                tvMailDate.setText(Tools.showTime(entity.datas.InboxDetails.content.createtime));
                tvMailSender.setText(entity.datas.InboxDetails.content.staffname);
                
                // Both callbacks run Html.fromHtml again with the same HTML and getter, so the
                // body is redrawn whether the getter's loading succeeds or fails.
                myImageGetter.setBack(new LoadBack()
                {
                    
                    @Override
                    public void onSuccess()
                    {
                        tvMailContent.setText(Html.fromHtml(entity.datas.InboxDetails.content.lettersendcontent, myImageGetter, null));
                    }
                    
                    @Override
                    public void onFailure()
                    {
                        tvMailContent.setText(Html.fromHtml(entity.datas.InboxDetails.content.lettersendcontent, myImageGetter, null));
                    }
                });
                // First render happens at once with whatever the getter returns now; the callback
                // above produces the later render.
                tvMailContent.setText(Html.fromHtml(entity.datas.InboxDetails.content.lettersendcontent, myImageGetter, null));
                
                staffList = entity.datas.InboxDetails.content.staffid;
                letterfujian = entity.datas.InboxDetails.content.letterfujian;
                
                // Without attachments it returns before building rows; staffList and letterfujian
                // are already stored, so replying still works.
                if (letterfujian == null || letterfujian.size() == 0)
                {
                    return;
                }
                setUpDetailPic(letterfujian);
                
            }
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
    }
    
    private void setUpDetailPic(List<LetterfujianIndexEntity> letterfujian)
    {
        // One row per attachment, inflated without a parent and appended to llMainImg in list
        // order; an entry whose letterSendUrl is null gets no row, even though image rows display
        // fullUrl.
        for (int i = 0; i < letterfujian.size(); i++)
        {
            final LetterfujianIndexEntity picEntity = letterfujian.get(i);
            View picView = LayoutInflater.from(this).inflate(R.layout.item_mail_detail_sv, null);
            SimpleDraweeView pic = (SimpleDraweeView)picView.findViewById(R.id.picMail);
            TextView tvName = (TextView)picView.findViewById(R.id.tvName);
            
            if (picEntity.letterSendUrl != null)
            {
                // isImage is compared with the string "1"; any other value is handled as a
                // downloadable file.
                if (picEntity.isImage.equals("1"))
                {

                        pic.setImageURI(Uri.parse(picEntity.fullUrl));
                        // Added in the same order as the rows, so the index in myPics matches the
                        // image's position among image attachments; the view tag carries the URL
                        // to the click handler.
                        myPics.add(picEntity.fullUrl);
                    pic.setTag(picEntity.fullUrl);
                        llMainImg.addView(picView);
                        pic.setOnClickListener(new OnClickListener()
                        {
                            
                            @Override
                            public void onClick(View v)
                            {
                                String url = (String)v.getTag();
                               showPic(url);
                            }

                        });
                }
                else
                {
                    // File rows show a fixed resource image plus the file name, and tag the view
                    // with letterSendUrl, the download source.
                    pic.setImageURI(Uri.parse("res:///2130903092"));
                    pic.setTag(picEntity.letterSendUrl);
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(picEntity.letterFujianName);
                    llMainImg.addView(picView);
                    pic.setOnClickListener(new OnClickListener()
                    {
                        
                        @Override
                        public void onClick(View v)
                        {
                            String url = (String)v.getTag();
                            // The extension is everything after the last dot: ".../plan.docx"
                            // gives "docx"; with no dot, lastIndexOf returns -1 and the whole URL
                            // becomes the prefix.
                            final String prefix = url.substring(url.lastIndexOf(".")+1);
                            // Saved under Tools.getLocalImgPath() as the MD5 of the URL plus the
                            // extension, so one URL always maps to the same file name.
                            downLoad(url, new FileCallBack(Tools.getLocalImgPath(), Tools.MD5(url)+"."+prefix)
                            {
                                
                                @Override
                                public void onResponse(File response)
                                {
                                    try
                                    {
                                        
                                        Intent intent = new Intent();
                                          intent.setAction(Intent.ACTION_VIEW);    
                                    
                                          Uri content_url = Uri.parse("file:"+File.separator+File.separator
                                             + response);  
                                          // The MIME type comes from the lower-cased extension; if
                                          // no app can handle the intent, startActivity throws and
                                          // the catch below runs.
                                          intent.setDataAndType(content_url, MimeTypeMap.getSingleton().getMimeTypeFromExtension(prefix.toLowerCase()));  
                                          startActivity(intent);
                                          Tools.showToast(MailInboxDetailActivity.this, "下载成功！");
                                    }
                                    catch (Exception e)
                                    {
                                        // The file is already saved, so the toast still reports a
                                        // successful download, and a tip tells the user to install
                                        // a suitable app and shows the local path.
                                        Tools.showToast(MailInboxDetailActivity.this, "下载成功！");
                                        DialogEntity entity = new DialogEntity("无法自动打开,请安装相关word软件!\n文件地址为"+response);
                                        showTip(entity);
                                        e.printStackTrace();
                                    }
                                }
                                
                                @Override
                                public void onError(Call call, Exception e)
                                {
                                    
                                }
                                
                                @Override
                                public void inProgress(float progress)
                                {
                                    
                                }
                            });
                        }
                    });
                }
                
                
            }
         
            
        }
        
    }
    
    private void showPic(String url)
    {
        // Nothing opens for an empty URL or when no image was collected.
        if (StrUtils.isEmpty(url) || myPics.size()==0)
        {
            return;
        }
        // Linear search for the first equal URL; its index opens the gallery on that image with
        // the full list. Duplicate URLs open at the first match, and a URL not in the list opens
        // nothing.
        for (int i = 0; i < myPics.size(); i++)
        {
            if (myPics.get(i).equals(url))
            {
                ImageGalleryActivity.actionStart(this, myPics, i);
                break;
            }
        }

    }
    /**
     * Hooks read by BaseActivity: this screen uses act_mail_detail, and returns false to the hooks
     * for the network-change listener, the loading layout and event-bus binding, so onEventComming
     * below stays empty.
     */
    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.act_mail_detail;
    }
    
    @Override
    protected boolean isRegisterNetChanger()
    {
        return false;
    }
    
    @Override
    protected boolean isShowLoadingLayout()
    {
        return false;
    }
    
    @Override
    protected boolean isBindEventBusHere()
    {
        return false;
    }
    
    @Override
    protected void onEventComming(EventCenter eventCenter)
    {
    }
    
    private void setUpTitle()
    {
        mTitleManager.setTitle(getString(R.string.mail_detail_title));
    }
    
    /**
     * Titles the panel "快速回复" (quick reply) and adds the inflated reply layout as its content. The
     * layout's two buttons and the panel's send listener are the three reply routes.
     */
    private void createResponseView()
    {
        responseEv.fillData("快速回复", false);
        View responseView = LayoutInflater.from(this).inflate(R.layout.item_mail_detail_response, null);
        
        responseEv.addContentView(responseView);
        
        responseView.findViewById(R.id.responseSingleBtn).setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                
                response();
                
            }
        });
        responseView.findViewById(R.id.responseAllBtn).setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                responseAll();
            }
        });
        // The panel's send action triggers the quick reply, which reads the panel's own edit text.
        responseEv.setSendListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                fastResponse();
            }
        });
    }
    

    
    /**
     * Reply-all: identical to response except for responseType 2. It packs the mail into a
     * serializable ResponseEntity and opens MailResponseActivity through readyGoThenKill.
     */
    private void responseAll()
    {
        // Before a status-100 load the content fields are not available, so nothing happens.
        if (entity == null || entity.status != 100)
        {
            return;
        }
        ResponseEntity responseEntity = new ResponseEntity();
        responseEntity.setLetterReceiveId(letterReceiveId);
        responseEntity.setResponseType(2);
        // Date, title and sender are copied from the text views, so the date is the formatted
        // string; the content is the raw HTML from the entity.
        responseEntity.setCreatetime(tvMailDate.getText().toString());
        responseEntity.setLettersendtitle(tvMailTitle.getText().toString());
        responseEntity.setLettersendcontent(entity.datas.InboxDetails.content.lettersendcontent);
        responseEntity.setStaffname(tvMailSender.getText().toString());
        responseEntity.setLetterfujian(letterfujian);
        Bundle bundle = new Bundle();
        // The key "responseType" carries the whole ResponseEntity, not just the type number.
        bundle.putSerializable("responseType", responseEntity);
        readyGoThenKill(MailResponseActivity.class, bundle);
    }
    
    /**
     * 回复
     */
    private void response()
    {
        if (entity == null || entity.status != 100)
        {
            return;
        }
        ResponseEntity responseEntity = new ResponseEntity();
        responseEntity.setLetterReceiveId(letterReceiveId);
        // responseType 1 marks a single reply; keep the carried fields in step with responseAll.
        responseEntity.setResponseType(1);
        responseEntity.setCreatetime(tvMailDate.getText().toString());
        responseEntity.setLettersendtitle(tvMailTitle.getText().toString());
        responseEntity.setLettersendcontent(entity.datas.InboxDetails.content.lettersendcontent);
        responseEntity.setStaffname(tvMailSender.getText().toString());
        responseEntity.setLetterfujian(letterfujian);
        Bundle bundle = new Bundle();
        bundle.putSerializable("responseType", responseEntity);
        readyGoThenKill(MailResponseActivity.class, bundle);
    }
    
    /**
     * 快速回复
     */
    private void fastResponse()
    {
        // Trimmed, so text of only spaces counts as empty and is rejected with a toast saying the
        // reply is empty.
        String letterSendContent = responseEv.getEditTextView().getText().toString().trim();
        if (StrUtils.isEmpty(letterSendContent))
        {
            Tools.showToast(this, "回复内容为空!");
            return;
        }
        
        RequestEntity entity = new RequestEntity();
        // Only the quick reply asks for the loading indicator; loadData leaves this setting at its
        // default.
        entity.setShow_loading(true);
        entity.setUrl("/Api/Letter/WriteLetter");
        Map<String, String> params = new HashMap<String, String>();
        params.put("letterReceiveId", AESUtils.encode(letterReceiveId));
        params.put("letterSendContent", AESUtils.encode(letterSendContent));
        // type is always "1" here, and staffList is whatever the last successful load stored.
        params.put("type", AESUtils.encode("1"));
        params.put("staffList", AESUtils.encode(staffList));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack()
        {
            @Override
            public void strLoaded(String response)
            {
                try
                {
                    // Only status 100 shows a success toast, clears the box and finishes this
                    // screen; other statuses and unparsable bodies leave the typed text in place.
                    if (Tools.getJNum(new JSONObject(response), "status") == 100)
                    {
                        Tools.showToast(MailInboxDetailActivity.this, "回复成功");
                        responseEv.getEditTextView().setText("");
                        finish();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                
            }
            
            @Override
            public void error()
            {
                
            }
        });
        post(entity);
        
    }
    
    /**
     * Bound to tvMailParter by the injector; it opens the participants screen for the same
     * letterReceiveId through readyGo rather than readyGoThenKill.
     */
    @SuppressWarnings("deprecation")
    @OnClick(R.id.tvMailParter)
    public void onClick()
    {
        Bundle bundle = new Bundle();
        bundle.putString("letterReceiveId", letterReceiveId);
        readyGo(MailInboxPartnerActivity.class,bundle);
        }
}
