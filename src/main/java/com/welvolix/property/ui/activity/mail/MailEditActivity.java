/*
 * Edits an existing mail draft identified by letterSendId. loadData fetches the draft and fills
 * the title, content, two contact fields and the attachment strip, then loads the staff list that
 * lets typed names become staff-id spans. Photos from the camera or the gallery are downsampled,
 * saved as JPEG, uploaded, and appended to the attachment lists. The send button posts
 * WriteLetter, and the back key or back button may post DraftLetter. letterfujian drives the
 * on-screen strip and fujianDatas is the attachment payload. Every add or delete changes the same
 * position in both lists, and staffList and copyStaffList are rebuilt from the fields right before
 * each request.
 */
package com.welvolix.property.ui.activity.mail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseAdapterHelper;
import com.welvolix.mylibrary.adapter_helper.recyclerview.BaseQuickAdapter;
import com.welvolix.mylibrary.adapter_helper.recyclerview.QuickAdapter;
import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.network.OkHttpUtils;
import com.welvolix.mylibrary.network.builder.PostFormBuilder;
import com.welvolix.mylibrary.network.callback.StringCallback;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.mail.draft_edit.DataDraftEdit;
import com.welvolix.property.api.entity.mail.draft_edit.DraftStaffEntity;
import com.welvolix.property.api.entity.mail.draft_edit.EditDraftContent;
import com.welvolix.property.api.entity.mail.draft_edit.LetterFuJian;
import com.welvolix.property.api.entity.mail.staff_list.DataStaffList;
import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;
import com.welvolix.property.api.entity.mail.upload_file.DataFujianUpload;
import com.welvolix.property.api.entity.mail.upload_file.FujianImgEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.easyphotopicker.DefaultCallback;
import com.welvolix.property.easyphotopicker.EasyImage;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.InboxDetailEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.imgselector.ImageSelector;
import com.welvolix.property.interfaces.CheckBack;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.ImageGalleryActivity;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.ActionSheetDialog;
import com.welvolix.property.widget.CloudEditText.CloudEditText;
import com.welvolix.property.widget.CloudEditText.ContactCloudEditTextImpl;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

/**
 * Fills in BaseActivity hooks for extras, layout, views, data loading and event-bus events, and
 * keeps the draft's editable state in the fields below.
 */
public class MailEditActivity extends BaseActivity {

    /**
     * Id of the draft being edited. loadData, saveDraft and sendMail each send it AES-encoded as
     * letterSendId.
     */
    private String letterSendId;

    /**
     * Each name accepted here becomes a span whose return string is a staff id. setUpStaffList
     * later reads those return strings through getAllReturnStringList.
     */
    @InjectView(R.id.etContactor)
    ContactCloudEditTextImpl etContactor;

    @InjectView(R.id.ivSelectPerson)
    ImageView ivSelectPerson;

    @InjectView(R.id.llChaoSong)
    LinearLayout llChaoSong;

    @InjectView(R.id.llChaoSongSimple)
    LinearLayout llChaoSongSimple;

    @InjectView(R.id.tvChaoSongSimple)
    TextView tvChaoSongSimple;

    @InjectView(R.id.ivChaoSong)
    ImageView ivChaoSong;

    /**
     * Works the same way as etContactor, but its span return strings feed copyStaffList through
     * setUpCopyList.
     */
    @InjectView(R.id.etChaoSong)
    ContactCloudEditTextImpl etChaoSong;

    @InjectView(R.id.etTheme)
    EditText etTheme;

    @InjectView(R.id.etContent)
    EditText etContent;

    @InjectView(R.id.llSend)
    LinearLayout llSend;

    @InjectView(R.id.tvSend)
    TextView tvSend;

    @InjectView(R.id.ivCamera)
    ImageView ivCamera;

    @InjectView(R.id.ivPic)
    ImageView ivPic;

    @InjectView(R.id.rvPic)
    RecyclerView rvPic;

    /**
     * Shows letterfujian in a horizontal strip. A row click opens the image gallery, and the
     * delete icon calls deletePic for that row.
     */
    QuickAdapter<InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity> mPicAdapter;

    /**
     * Display side of the attachments: isImage "1" marks an image whose letterSendUrl is a full
     * URL, and other entries carry a fixed resource URI instead.
     */
    List<InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity> letterfujian = new ArrayList<>();

    /**
     * Payload side of the attachments: one map per entry with letterFujianName and letterSendUrl,
     * plus isImage for entries loaded from the draft. Gson serialises it into the letterFujian
     * parameter. Its positions match letterfujian.
     */
    List<Map<String,String>> fujianDatas = new ArrayList<>();

    /**
     * Title length limit enforced by the watcher in detectorText.
     */
    int size = 80;
    /**
     * Staff fetched by loadPerson. It stays empty until that response arrives, and while it is
     * empty both check callbacks leave typed text unconverted.
     */
    private List<MailStaffEntity> mAllLists = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the draft id from the launch extras, so it is null when the extra is absent.
        letterSendId = extras.getString("letterSendId");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up EasyImage to use an "xkproperty" folder in the root pictures directory and to copy
     * existing pictures to a public location.
     */
    private void configPicSelect(){
        EasyImage.configuration(this)
                .setImagesFolderName("xkproperty")
                .saveInRootPicturesDirectory()
                .setCopyExistingPicturesToPublicLocation(true);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_create;
    }

    @Override
    protected void initViews() {
        // Runs with the text typed into etContactor. It compares that text with staff names using
        // exact, case-sensitive equals, and the first match wins: it gets a valid span whose
        // return text is the staff id. With no match it gets an invalid span instead.
        etContactor.setmCheckCallBack(new CheckBack() {
            @Override
            public void check(String showText, Spannable spannable,final CloudEditText.UnSpanText unSpanText) {
                //showText为输入的  这里需要用户自己实现查询功能，并返回查询的结果
                if (mAllLists.size()>0){
                    for (int i = 0;i<mAllLists.size();i++){
                        MailStaffEntity staffEntity = mAllLists.get(i);
                        if (staffEntity.getStaffname().equals(showText)){
                            unSpanText.returnText= staffEntity.getStaffid();
                            etContactor.generateOneSpan(spannable,unSpanText,true);
                            // Putting the rebuilt spannable back and moving the cursor to its end
                            // lets typing continue after the new span.
                            etContactor.setText(spannable);
                            etContactor.setSelection(spannable.length());
                            return;
                        }
                    }
                    // This marker is not all digits, so the [0-9]+ filter in setUpStaffList drops
                    // the rejected name from the recipients sent.
                    unSpanText.returnText="错误";
                    etContactor.generateOneSpan(spannable,unSpanText,false);
                    etContactor.setText(spannable);
                    etContactor.setSelection(spannable.length());
                }
            }
        });

        // Same lookup for etChaoSong. Names that do not match get the return text "-1", whose
        // minus sign fails the [0-9]+ filter in setUpCopyList.
        etChaoSong.setmCheckCallBack(new CheckBack() {
            @Override
            public void check(String showText, Spannable spannable, CloudEditText.UnSpanText unSpanText) {
                if (mAllLists.size()>0){
                    for (int i = 0;i<mAllLists.size();i++){
                        MailStaffEntity staffEntity = mAllLists.get(i);
                        if (staffEntity.getStaffname().equals(showText)){
                            unSpanText.returnText= staffEntity.getStaffid();
                            etChaoSong.generateOneSpan(spannable,unSpanText,true);
                            etChaoSong.setText(spannable);
                            etChaoSong.setSelection(spannable.length());
                            return;
                        }
                    }
                    unSpanText.returnText="-1";
                    etChaoSong.generateOneSpan(spannable,unSpanText,false);
                    etChaoSong.setText(spannable);
                    etChaoSong.setSelection(spannable.length());
                }
            }
        });

        // Shows ivSelectPerson only while etContactor has focus, so that picker button appears
        // only beside the field it fills. The null check covers a view that was not injected.
        etContactor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (ivSelectPerson != null) {
                    if (hasFocus) {
                        ivSelectPerson.setVisibility(View.VISIBLE);
                    } else {
                        ivSelectPerson.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Same focus rule for ivChaoSong beside etChaoSong.
        etChaoSong.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (ivChaoSong != null) {
                    if (hasFocus) {
                        ivChaoSong.setVisibility(View.VISIBLE);
                    } else {
                        ivChaoSong.setVisibility(View.GONE);
                    }
                }
            }
        });

        setupTitle();

        initPicRecyclerView();

        // Attaches the length cap of size characters to the title.
        detectorText(etTheme);
    }

    //初始化图片列表
    private void initPicRecyclerView(){
        // Binds one attachment row. An image loads its URL into picMail and hides tvName. Any
        // other item shows the fixed placeholder plus its file name.
        mPicAdapter = new QuickAdapter<InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity>(this,R.layout.item_mail_create_sv,letterfujian){
            @Override
            protected void convert(BaseAdapterHelper helper, InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity item) {
                // The position is captured when the row is bound. The notifyDataSetChanged in
                // deletePic rebinds every row, so later deletes use fresh positions.
                final int position = helper.getPosition();
                if (item.isImage.equals("1")){
                    helper.setImage(R.id.picMail,item.letterSendUrl);
                    helper.setVisible(R.id.tvName,false);
                }else{
                    helper.setImage(R.id.picMail,"res:///2130903092");
                    helper.setVisible(R.id.tvName,true);
                    helper.setText(R.id.tvName,item.letterFujianName);
                }

                helper.setOnClickListener(R.id.ivDeletePic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePic(position);
                    }
                });
            }
        };
        // The gallery sees only image entries, so the clicked adapter position is converted to an
        // index among them. For example, with items [image, file, image, image] and a click on
        // position 3, two images lie before it, so the gallery opens at index 2 of three URLs. A
        // click on the file at position 1 gives index 1, the image after it.
        mPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (letterfujian.size()>0){
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    int imagePosition = 0;
                    for (int i = 0;i< letterfujian.size();i++){
                        InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity fujian = letterfujian.get(i);
                        if (fujian.isImage.equals("1")){
                            if (i < position) imagePosition++;
                            imageUrls.add(fujian.letterSendUrl);
                        }
                    }
                    // When no entry is an image, no gallery is opened.
                    if (imageUrls.size()>0){
                        ImageGalleryActivity.actionStart(MailEditActivity.this,imageUrls,imagePosition);
                    }
                }

            }
        });
        rvPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvPic.setAdapter(mPicAdapter);
    }

    /**
     * Removes the same index from the payload and display lists so they stay aligned. An index
     * outside either list throws IndexOutOfBoundsException.
     */
    private void deletePic(int position) {
        //删除这条pic记录
        fujianDatas.remove(position);
        letterfujian.remove(position);
        mPicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        // Requests DraftEdit with the encrypted draft id and a loading indicator. Status 100 fills
        // the screen through requestSuccess, and any other status toasts the server message. Parse
        // exceptions are printed and swallowed, and a network error shows the disconnect tip.
        RequestEntity entity = new RequestEntity();
        entity.setShow_loading(true);
        entity.setUrl("/Api/Letter/DraftEdit");
        Map<String, String> params = new HashMap<String, String>();
        params.put("letterSendId", AESUtils.encode(letterSendId));
        entity.setParamsMap(params);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                try {
                    JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
                    if (jsonBaseEntity.getStatus() == 100) {
                        requestSuccess(jsonBaseEntity.getDatas());
                    } else {
                        Tools.showToast(mContext, jsonBaseEntity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error() {
                showTip(new DialogEntity(getResources().getString(R.string.network_disconnect)));
            }
        });
        post(entity);
    }

    /**
     * Parses the draft and fills the title and then the content. Html.fromHtml renders the stored
     * content as styled text, and saving later reads it back with toString(), which yields only
     * the characters. The existing spans are merged in before the attachments are added.
     */
    private void requestSuccess(String response) throws Exception {
        JsonParserHelper<DataDraftEdit> parserHelper = new JsonParserHelper<>(DataDraftEdit.class,1);
        DataDraftEdit dataDraftEdit = parserHelper.getBean(response);
        EditDraftContent editDraftContent = dataDraftEdit.getDraftEdit().getContent();
        etTheme.setText(editDraftContent.getLettersendtitle());
        etContent.setText(Html.fromHtml(editDraftContent.getLettersendcontent()));

        updateCopyList(editDraftContent.getCopyStaffList());

        updateStaff(editDraftContent.getStaffList());

        upDatePic(editDraftContent.getLetterfujian());

        // The staff list is requested only after a draft loads successfully. Names typed before
        // that response are not checked against it.
        loadPerson();
    }

    /**
     * Adds one payload map and one display entity per draft attachment, in the same order. An
     * empty or null list changes nothing.
     */
    private void upDatePic(List<LetterFuJian> fujians) {
        if (fujians != null && fujians.size() != 0) {
            if (fujians != null && fujians.size() > 0) {
                for (int i = 0; i < fujians.size(); i++) {
                    Map<String, String> fujianMap = new HashMap<String, String>();
                    fujianMap.put("letterFujianName", fujians.get(i).getLetterFujianName());
                    fujianMap.put("letterSendUrl", fujians.get(i).getLetterSendUrl());
                    fujianMap.put("isImage",fujians.get(i).getIsImage());
                    fujianDatas.add(fujianMap);
                    InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity letterfujianIndexEntity = new InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity();
                    letterfujianIndexEntity.isImage = fujians.get(i).getIsImage();
                    letterfujianIndexEntity.letterFujianName = fujians.get(i).getLetterFujianName();

                    // An image displays its full URL while its payload map keeps
                    // getLetterSendUrl(). Any other attachment displays the placeholder URI.
                    if (fujians.get(i).getIsImage().equals("1")){
                        letterfujianIndexEntity.letterSendUrl = fujians.get(i).getFullUrl();
                    }else{
                        letterfujianIndexEntity.letterSendUrl = "res:///2130903092";
                    }
                    letterfujian.add(letterfujianIndexEntity);
                }
                // Refreshes the adapter once after all entries are appended.
                mPicAdapter.notifyDataSetChanged();
            }
        }
    }

    //加载所有用户
    private void loadPerson(){
        // Fetches all staff without a loading indicator. Its error callback is empty, so a failed
        // request leaves mAllLists empty without any message.
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Section/StaffList");
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                requestPersonSuccess(response);
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }

    /**
     * Appends the returned staff to mAllLists when the status is 100 and toasts the server message
     * otherwise. A null or empty list returns early, and any parse exception is caught and
     * printed.
     */
    private void requestPersonSuccess(String response){
        try{
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
            if (jsonBaseEntity.getStatus()==100){
                JsonParserHelper<DataStaffList> parserHelper = new JsonParserHelper<>(DataStaffList.class);
                DataStaffList dataStaffList = parserHelper.getBean(jsonBaseEntity.getDatas());
                if (dataStaffList.getStaffList().getList()==null || dataStaffList.getStaffList().getList().size()==0){
                    return;
                }
                mAllLists.addAll(dataStaffList.getStaffList().getList());
            }else{
                Tools.showToast(mContext,jsonBaseEntity.getMsg());
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Adds a span to etChaoSong for each copy staff of the draft whose id is not already there.
     * returnIds is read once before the loop, so spans added during this loop are not part of the
     * check. Both branches add the span when the id is absent.
     */
    private void updateCopyList(List<DraftStaffEntity> copyStaffList){
        if (copyStaffList==null || copyStaffList.size()==0){
            return;
        }

        List<String> returnIds = etChaoSong.getAllReturnStringList();
        for (int i = 0;i<copyStaffList.size();i++){
            DraftStaffEntity itemStaff = copyStaffList.get(i);
            if (returnIds.size()>0){
                if (!returnIds.contains(itemStaff.getStaffid())){
                    etChaoSong.addSpan(itemStaff.getStaffname(), itemStaff.getStaffid());
                }
            }else{
                etChaoSong.addSpan(itemStaff.getStaffname(), itemStaff.getStaffid());
            }
        }
    }

    /**
     * Same merge as updateCopyList, applied to etContactor with the draft's recipients.
     */
    private void updateStaff(List<DraftStaffEntity> staffList){
        if (staffList==null || staffList.size()==0){
            return;
        }
        List<String> returnIds = etContactor.getAllReturnStringList();
        for (int i = 0;i<staffList.size();i++){
            DraftStaffEntity itemStaff = staffList.get(i);
            if (returnIds.size()>0){
                if (!returnIds.contains(itemStaff.getStaffid())){
                    etContactor.addSpan(itemStaff.getStaffname(), itemStaff.getStaffid());
                }
            }else{
                etContactor.addSpan(itemStaff.getStaffname(), itemStaff.getStaffid());
            }
        }
    }

    @Override
    protected boolean isRegisterNetChanger() {
        return false;
    }

    @Override
    protected boolean isShowLoadingLayout() {
        return false;
    }

    /**
     * Returning true makes this activity receive events in onEventComming.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Events with select_receive_person or copy_receive_person carry a List<MailStaffEntity> and
     * are cast unchecked. Events with any other code are ignored.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode()== EventCode.select_receive_person){
            updateReceive((List<MailStaffEntity>)eventCenter.getData());
        }else if(eventCenter.getEventCode()==EventCode.copy_receive_person){
            updateCopyPerson((List<MailStaffEntity>)eventCenter.getData());
        }
    }

    /**
     * Merges the picked staff into etContactor, skipping ids that are already spans there. A null
     * or empty list returns at once.
     */
    private void updateReceive(List<MailStaffEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }

        List<String> returnIds = etContactor.getAllReturnStringList();

        for (int i = 0; i < data.size(); i++) {
            MailStaffEntity entity = data.get(i);
            if (returnIds.size()>0){
                if (!returnIds.contains(entity.getStaffid())) {
                    etContactor.addSpan(entity.getStaffname(), entity.getStaffid());
                }
            }else{
                etContactor.addSpan(entity.getStaffname(), entity.getStaffid());
            }
        }
    }

    /**
     * Same merge for etChaoSong.
     */
    private void updateCopyPerson(List<MailStaffEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        List<String> returnIds = etChaoSong.getAllReturnStringList();
        for (int i = 0; i < data.size(); i++) {
            MailStaffEntity entity = data.get(i);
            if (returnIds.size()>0){
                if (!returnIds.contains(entity.getStaffid())) {
                    etChaoSong.addSpan(entity.getStaffname(), entity.getStaffid());
                }
            }else{
                etChaoSong.addSpan(entity.getStaffname(), entity.getStaffid());
            }
        }
    }

    /**
     * The send icon runs sendMail and the back button runs canCel, the same path the hardware back
     * key takes.
     */
    private void setupTitle() {
        mTitleManager.setTitle("编辑邮件");
        mTitleManager.setOperating(R.mipmap.mail_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送邮件
                sendMail();
            }
        });

        mTitleManager.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canCel();
            }
        });
    }

    /**
     * If any field has text or any attachment exists, shows a two-item sheet. The first item
     * finishes without any request, and the second runs saveDraft. Otherwise it finishes at once.
     * The checks here use untrimmed text. A title of only spaces therefore opens the sheet, but
     * saveDraft trims it and, with no content or attachments, just finishes. Recipients alone
     * likewise lead saveDraft to finish without saving.
     */
    private void canCel() {
        boolean flag = false;
        if (!TextUtils.isEmpty(etContactor.getText().toString())) flag = true;
        if (!TextUtils.isEmpty(etChaoSong.getText().toString())) flag = true;
        if (!TextUtils.isEmpty(etTheme.getText().toString())) flag = true;
        if (!TextUtils.isEmpty(etContent.getText().toString())) flag = true;
        if (letterfujian.size()!=0) flag = true;
        if (flag){
            new ActionSheetDialog(MailEditActivity.this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("删除草稿", ActionSheetDialog.SheetItemColor.Red,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    finish();
                                }

                            })
                    .addSheetItem("保存草稿", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    saveDraft();
                                }
                            }).show();
        }else{
            finish();
        }
    }

    /*草稿保存*/
    private void saveDraft() {
        // Both id strings are fields that the parameter checks below read, so they are rebuilt
        // from the current spans first.
        setUpStaffList();
        setUpCopyList();
        String letterSendTitle = etTheme.getText().toString().trim();
        String letterSendContent = etContent.getText().toString().trim();
        // With no title, no content and no attachments it finishes without a request, whatever
        // recipients are set.
        if (StrUtils.isEmpty(letterSendTitle) && StrUtils.isEmpty(letterSendContent) && fujianDatas.size() == 0) {
            finish();
        } else {
            RequestEntity entity = new RequestEntity();
            entity.setUrl("/Api/Letter/DraftLetter");
            entity.setShow_loading(true);
            Map<String, String> paramsMap = new HashMap<String, String>();
            // Only the draft id is always sent. The other parameters are added only when
            // non-empty.
            paramsMap.put("letterSendId", AESUtils.encode(letterSendId));//草稿id
            if (!StrUtils.isEmpty(letterSendTitle)) {
                paramsMap.put("letterSendTitle", AESUtils.encode(letterSendTitle));//标题
            }
            if (!StrUtils.isEmpty(letterSendContent)) {
                paramsMap.put("letterSendContent", AESUtils.encode(letterSendContent));//内容
            }
            if (!StrUtils.isEmpty(staffList)) {
                paramsMap.put("staffList", AESUtils.encode(staffList));//收件人id
            }
            if (!StrUtils.isEmpty(copyStaffList)) {
                paramsMap.put("copyStaffList", AESUtils.encode(copyStaffList));//抄送人id
            }
            if (fujianDatas.size() != 0) {
                // Gson writes the list of maps as a JSON array of objects, which is then
                // AES-encoded.
                paramsMap.put("letterFujian", AESUtils.encode(new Gson().toJson(fujianDatas).toString()));//附件

            }

            entity.setParamsMap(paramsMap);
            entity.setCallback(new MyStringCallBack() {
                @Override
                public void strLoaded(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Status 100 toasts and finishes, and any other status toasts and stays on
                        // screen. JSON errors are printed, and the empty error callback leaves
                        // network failures silent.
                        if (Tools.getJNum(jsonObject, "status").intValue() == 100) {
                            Tools.showToast(MailEditActivity.this, "保存成功!");
                            finish();
                        } else {
                            Tools.showToast(MailEditActivity.this, "保存失败!");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error() {

                }
            });
            post(entity);
        }
    }

    /*抄送对象*/
    private void setUpCopyList() {
        // Keeps only all-digit return strings and joins them with commas. For example, ["12",
        // "-1", "7"] becomes "12,7". With no spans, or none numeric, copyStaffList ends as "".
        List<String> copyIds = etChaoSong.getAllReturnStringList();
        copyStaffList = "";
        if (copyIds.size() > 0) {
            List<String> datas = new ArrayList<String>();
            int i = 0;
            for (i = 0; i < copyIds.size(); i++) {
                String temp = copyIds.get(i);
                boolean isNum = temp.matches("[0-9]+");
                if (isNum) {
                    datas.add(temp);
                }
            }

            if (datas.size() > 0) {
                for (i = 0; i < datas.size(); i++) {
                    String tempData = datas.get(i);
                    // Every id but the last gets a trailing comma, so the result never ends with
                    // one.
                    if (i != datas.size()-1){
                        copyStaffList += tempData+",";
                    }else{
                        copyStaffList += tempData;
                    }
                }
            }
        }
    }

    /**
     * Comma-joined numeric recipient ids, rebuilt by setUpStaffList before each send or save.
     */
    private String staffList;

    /*收件人对象*/
    private void setUpStaffList() {
        // Same filter and join as setUpCopyList, for the recipient spans. For example, ["3", "错误",
        // "15"] becomes "3,15".
        List<String> staffIds = etContactor.getAllReturnStringList();
        //只保留纯数字的id，以,拼接
        staffList = "";
        if (staffIds.size() > 0) {
            List<String> datas = new ArrayList<String>();
            int i = 0;
            for (i = 0; i < staffIds.size(); i++) {
                String temp = staffIds.get(i);
                boolean isNum = temp.matches("[0-9]+");
                if (isNum) {
                    datas.add(temp);
                }
            }

            if (datas.size() > 0) {
                for (i = 0; i < datas.size(); i++) {
                    String tempData = datas.get(i);
                    if (i != datas.size()-1){
                        staffList += tempData+",";
                    }else{
                        staffList += tempData;
                    }
                }
            }
        }
    }

    /**
     * Comma-joined numeric copy ids, rebuilt by setUpCopyList before each send or save.
     */
    private String copyStaffList;
    private String staffName;
    private String copyName;

    /**
     * Sending needs at least one numeric recipient id and at least one of title, content or
     * attachments. Title, content and letterFujian are always sent, even when empty, and an empty
     * attachment list serialises as "[]". Unlike saveDraft, this request sets no loading
     * indicator.
     */
    private void sendMail() {
        /* 获取收件人id */
        setUpStaffList();
        //获取抄送id
        setUpCopyList();
        // Names that never matched a staff member produce no numeric id, so they do not count as a
        // recipient here.
        if (StrUtils.isEmpty(staffList)) {
            Tools.showToast(this, "请选择收件人");
        } else {
            String letterSendTitle = etTheme.getText().toString().trim();
            String letterSendContent = etContent.getText().toString().trim();

            if (StrUtils.isEmpty(letterSendTitle) && StrUtils.isEmpty(letterSendContent) && fujianDatas.size() == 0) {
                Tools.showToast(this, "请输入相关内容！");
            } else {
                RequestEntity entity = new RequestEntity();
                entity.setUrl("/Api/Letter/WriteLetter");
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("letterSendId", AESUtils.encode(letterSendId));//草稿id
                paramsMap.put("letterSendTitle", AESUtils.encode(letterSendTitle));//标题
                paramsMap.put("letterSendContent", AESUtils.encode(letterSendContent));//内容
                if (!StrUtils.isEmpty(staffList)) {
                    paramsMap.put("staffList", AESUtils.encode(staffList));//收件人id
                }
                if (!StrUtils.isEmpty(copyStaffList)) {
                    paramsMap.put("copyStaffList", AESUtils.encode(copyStaffList));//抄送人id
                }
                paramsMap.put("letterFujian", AESUtils.encode(new Gson().toJson(fujianDatas).toString()));//附件
                entity.setParamsMap(paramsMap);
                entity.setCallback(new MyStringCallBack() {
                    @Override
                    public void strLoaded(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (Tools.getJNum(jsonObject, "status").intValue() == 100) {
                                Tools.showToast(MailEditActivity.this, "发送成功!");
                                // On success it posts refresh_draft on the default EventBus before
                                // finishing, so that subscribers can reload drafts.
                                EventBus.getDefault().post(new EventCenter(EventCode.refresh_draft));
                                finish();
                            } else {
                                Tools.showToast(MailEditActivity.this, "发送失败!");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
                post(entity);
            }
        }
    }

    /**
     * Dispatches on the clicked view id. The two picker buttons open MailPersonSelectActivity with
     * selecttype 0 from ivSelectPerson and 1 from ivChaoSong. The other two buttons start the
     * camera or the gallery.
     */
    @OnClick({2131558581, 2131558582, 2131558586, 2131558592, 2131558593})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSelectPerson:
                //选择收件人
                Bundle bundle = new Bundle();
                bundle.putInt("selecttype", 0);
                readyGo(MailPersonSelectActivity.class, bundle);
                break;
            case R.id.ivChaoSong:
                //抄送
                Bundle bundleCopy = new Bundle();
                bundleCopy.putInt("selecttype", 1);
                readyGo(MailPersonSelectActivity.class, bundleCopy);
                break;
            case R.id.ivCamera:
                //拍照
                takePhoto();
                break;
            case R.id.ivPic:
                //相册
                selectGallery();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4132 with RESULT_OK reads the chosen paths from the "selected_result"
        // extra. Every result, including that one, is then passed on to
        // EasyImage.handleActivityResult below.
        if (requestCode == 4132 && resultCode == RESULT_OK) {
            //相册选择
            ArrayList<String> imagesPath = data.getStringArrayListExtra("selected_result");
            if (imagesPath != null) {
                onPhotoReturned(imagesPath);
            }
        }
        //拍照结果
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource imageSource) {

            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source) {
                List<String> filePaths = new ArrayList<>();
                // A picked photo is used only if its file exists, and it is passed on as a
                // one-element list.
                if (imageFile.exists()) {
                    filePaths.add(imageFile.getAbsolutePath());
                    onPhotoReturned(filePaths);
                }
            }

            // If the camera is cancelled, the file EasyImage prepared for the photo is deleted
            // when one exists.
            @Override
            public void onCanceled(EasyImage.ImageSource source) {
                //取消拍照时删除已拍的照片
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(MailEditActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    /**
     * Decodes each path downsampled, writes it to a new JPEG, and uploads all the resulting files
     * in one request. A null or empty list only shows a toast.
     */
    private void onPhotoReturned(List<String> filePaths) {
        if (filePaths != null && filePaths.size() != 0) {
            List<File> files = new ArrayList<File>();
            for (int i = 0; i < filePaths.size(); i++) {
                Bitmap bitmap = getSmallBitmap(filePaths.get(i));
                files.add(saveMyBitmap(bitmap));
            }

            upLoadImg(files);

        } else {
            Tools.showToast(mContext, "无法显示图片！");
        }

    }

    /*图片上传*/
    private void upLoadImg(List<File> files) {
        //网络请求
        if (files != null && files.size() != 0) {
            PostFormBuilder builder = OkHttpUtils.post();
            for (int i = 0; i < files.size(); i++) {
                builder.addFile("mFile" + i + System.currentTimeMillis() + "[]", "img" + i + System.currentTimeMillis() + ".jpg", files.get(i));
            }
            Map<String, String> params = new HashMap<String, String>();
            if (!TextUtils.isEmpty(getSid())) {
                params.put("appKey", AESUtils.encode(getSid()));
            }

            params.put("test", "1");
            builder.params(params);
            // The URL is the fixed host prefix followed by initUrl of the upload path. Errors are
            // ignored. Every response, whatever its status, is parsed and then followed by
            // clearCache, which removes the compressed copies.
            builder.tag(this).url("https://portal.example" + initUrl("/Api/Letter/FujianUpload")).build().execute(new StringCallback() {
                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);
                }

                @Override
                public void onError(Call call, Exception e) {
                }

                @Override
                public void onResponse(String response) {
                    uploadSuccess(response);
                    clearCache();
                }
            });
        }
    }

    /**
     * Appends each uploaded file to both attachment lists and refreshes the strip once. The
     * payload maps built here hold only name and letterSendUrl. The display entity takes isImage
     * and getFullUrl() from the server. A non-100 status toasts the message, and parse exceptions
     * are printed.
     */
    private void uploadSuccess(String response) {
        try {
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
            if (jsonBaseEntity.getStatus() == 100) {
                JsonParserHelper<DataFujianUpload> parserHelper = new JsonParserHelper<>(DataFujianUpload.class);
                DataFujianUpload fujianUpload = parserHelper.getBean(jsonBaseEntity.getDatas());
                List<FujianImgEntity> fujianImgEntityList = fujianUpload.getFujianUpload().getContent();

                if (fujianImgEntityList == null || fujianImgEntityList.size() == 0) {
                    return;
                }
                for (int i = 0; i < fujianImgEntityList.size(); i++) {
                    FujianImgEntity fujianImgEntity = fujianImgEntityList.get(i);
                    Map<String, String> fujianMap = new HashMap<String, String>();
                    fujianMap.put("letterFujianName", fujianImgEntity.getLetterFujianName());
                    fujianMap.put("letterSendUrl", fujianImgEntity.getLetterSendUrl());
                    fujianDatas.add(fujianMap);

                    InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity letterfujianIndexEntity = new InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity();
                    letterfujianIndexEntity.isImage = fujianImgEntity.getIsImage();
                    letterfujianIndexEntity.letterFujianName = fujianImgEntity.getLetterFujianName();
                    letterfujianIndexEntity.letterSendUrl = fujianImgEntity.getFullUrl();
                    letterfujian.add(letterfujianIndexEntity);
                }

                mPicAdapter.notifyDataSetChanged();


            } else {
                Tools.showToast(this, jsonBaseEntity.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*相册选择*/
    private void selectGallery() {
        // The cap of 9 counts every entry in letterfujian, images or not. The selector is allowed
        // only the remaining slots; with 4 entries, up to 5 may be picked.
        if (letterfujian.size() == 9) {
            Tools.showToast(this, "最多选择9图片");
        } else {
            ImageSelector.getInstance().
                    setSelectModel(1).
                    setMaxCount(9 - letterfujian.size()).
                    setGridColumns(3).
                    setShowCamera(false).
                    setToolbarColor(getResources().getColor(R.color.colorPrimary)).
                    startSelect(this);
        }
    }

    /*拍照*/
    private void takePhoto() {
        // mContext is cast to this activity, so it must be this instance. Without the storage
        // permission, Nammu asks for it, opens the camera once it is granted, and toasts if it is
        // refused.
        int permissionCheck = ContextCompat.checkSelfPermission((MailEditActivity) mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            EasyImage.openCamera((MailEditActivity) mContext);
        } else {
            Nammu.askForPermission((MailEditActivity) mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                    EasyImage.openCamera((MailEditActivity) mContext);
                }

                @Override
                public void permissionRefused() {
                    Tools.showToast(mContext, "没有拍照权限！");
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the EasyImage configuration for this activity when it is destroyed.
        EasyImage.clearConfiguration(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling. canCel decides whether to finish or
        // offer the sheet.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            canCel();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // 监听edittext
    public void detectorText(EditText et) {
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void afterTextChanged(Editable s) {
                // getText为获取当前在输入框的字符
                Editable editable = etTheme.getText();
                // 获取当前内容的长度
                int len = editable.length();
                // 判断是否超出限定的字数
                if (len > size) {
                    Toast.makeText(MailEditActivity.this, "标题最多可输入" + size + "字数", Toast.LENGTH_SHORT).show();
                    // 获取选中的光标位置
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    // 获取字符
                    String str = editable.toString();
                    // 获取新的字符串
                    String newStr = str.substring(0, size);
                    etTheme.setText(newStr);
                    // setText installs a new Editable, so it is fetched again before the selection
                    // is set.
                    editable = etTheme.getText();

                    // 新字符串的长度
                    int newLen = editable.length();
                    // 旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    // 设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the xkproperty folder under external storage,
     * creating that single folder level if needed. The file name is the current time in
     * milliseconds. On IOException the trace is printed and the File is still returned.
     */
    public File saveMyBitmap(Bitmap mBitmap) {
        File file = null;
        try {
            File appDir = new File(Environment.getExternalStorageDirectory(),
                    "xkproperty");
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            String fileName = new Date().getTime() + ".jpg";
            file = new File(appDir, fileName);
            FileOutputStream fOut = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Decodes in two passes. The first reads only the bounds, which give the sample size for a
     * 480x800 target; the second decodes the pixels at that size.
     */
    public Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Divides each side by its target and rounds, then keeps the smaller ratio so neither side
     * drops too far. For example, a 3000x4000 image gives width ratio round(6.25)=6 and height
     * ratio round(5.0)=5, so the result is 5. A 400x600 image is within both limits and stays at
     * 1, and 500x810 rounds both ratios to 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Empties the xkproperty folder under Tools.getCardPath() while keeping the folder itself.
     */
    private void clearCache() {
        deleteFolderFile(Tools.getCardPath() + "/xkproperty", false);
    }

    /**
     * Recursively deletes everything under filePath. The top path itself is deleted only when
     * deleteThisPath is true. A directory is removed only once it is empty after its children are
     * processed. An empty path does nothing, and any exception, such as from a null listFiles(),
     * is printed.
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        this.deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
