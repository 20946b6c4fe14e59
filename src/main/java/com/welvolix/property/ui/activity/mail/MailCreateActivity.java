/*
 * Composes and sends an internal staff mail: recipients and copy recipients are typed into
 * span-based fields, pictures are attached from the camera or gallery, and the letter is posted as
 * a sent mail or a draft. loadData fills mAllLists from the staff directory, and the two CheckBack
 * callbacks use it to turn typed names into spans carrying staff ids. Each picked picture goes
 * into picPaths for the thumbnail strip, is shrunk and re-saved under an external-storage folder,
 * and is uploaded at once. Each upload response appends name/URL records to fujianDatas. sendMail
 * and saveDraft rebuild staffList and copyStaffList from the spans before reading them, then post
 * AES-encoded form fields.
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
import com.welvolix.property.api.entity.mail.staff_list.DataStaffList;
import com.welvolix.property.api.entity.mail.staff_list.MailStaffEntity;
import com.welvolix.property.api.entity.mail.upload_file.DataFujianUpload;
import com.welvolix.property.api.entity.mail.upload_file.FujianImgEntity;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.easyphotopicker.DefaultCallback;
import com.welvolix.property.easyphotopicker.EasyImage;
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

public class MailCreateActivity extends BaseActivity {

    @InjectView(R.id.tvSend)
    TextView tvSend;
    @InjectView(R.id.etContactor)
    ContactCloudEditTextImpl etContactor;
    @InjectView(R.id.ivSelectPerson)
    ImageView ivSelectPerson;
    @InjectView(R.id.llChaoSong)
    LinearLayout llChaoSong;
    @InjectView(R.id.etChaoSong)
    ContactCloudEditTextImpl etChaoSong;
    @InjectView(R.id.ivChaoSong)
    ImageView ivChaoSong;
    @InjectView(R.id.tvChaoSongSimple)
    TextView tvChaoSongSimple;
    @InjectView(R.id.llChaoSongSimple)
    LinearLayout llChaoSongSimple;
    @InjectView(R.id.etTheme)
    EditText etTheme;
    @InjectView(R.id.etContent)
    EditText etContent;
    @InjectView(R.id.ivCamera)
    ImageView ivCamera;
    @InjectView(R.id.ivPic)
    ImageView ivPic;
    @InjectView(R.id.rvPic)
    RecyclerView rvPic;
    @InjectView(R.id.llSend)
    LinearLayout llSend;

    /**
     * Local file paths of attached pictures, in the order shown in rvPic; deletePic assumes index
     * i here matches index i in fujianDatas.
     */
    private ArrayList<String> picPaths = new ArrayList<String>();
    QuickAdapter<String> mPicAdapter;
    /**
     * Uploaded attachment records, each a map with letterFujianName and letterSendUrl taken from
     * an upload response; serialized with Gson into the letterFujian parameter.
     */
    List<Map<String, String>> fujianDatas = new ArrayList<Map<String, String>>();

    private String staffName;
    /**
     * Comma-joined numeric staff ids of the recipients, rebuilt by setUpStaffList just before each
     * send or draft save; empty when no span has a numeric id.
     */
    private String staffList;
    /**
     * Same as staffList but for the copy field, rebuilt by setUpCopyList.
     */
    private String copyStaffList;
    private String copyName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void configPicSelect() {
        EasyImage.configuration(this)
                .setImagesFolderName("xkproperty")
                .saveInRootPicturesDirectory()
                .setCopyExistingPicturesToPublicLocation(true);

    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {

        // When a name in the recipient field is closed into a span, it is matched against the
        // loaded directory by exact staff name. A match stores the staff id as the span's return
        // text; otherwise the span gets "-1", which the numeric filter in setUpStaffList later
        // drops.
        etContactor.setmCheckCallBack(new CheckBack() {

            @Override
            public void check(String showText, Spannable spannable,
                              CloudEditText.UnSpanText unSpanText) {
                // Until the staff list request has filled mAllLists, nothing happens here and
                // typed text is left as it is.
                if (mAllLists.size() > 0) {
                    for (int i = 0; i < mAllLists.size(); i++) {
                        MailStaffEntity staffEntity = mAllLists.get(i);
                        if (staffEntity.getStaffname().equals(showText)) {// 在列表中即不是随便输入的
                            unSpanText.returnText = staffEntity.getStaffid();
                            etContactor.generateOneSpan(spannable,unSpanText,true);
                            etContactor.setText(spannable);
                            // Rewriting the text resets the cursor, so it is moved back to the end
                            // of the rebuilt spannable.
                            etContactor.setSelection(spannable.length());
                            return;
                        }
                    }
                    unSpanText.returnText = "-1";
                    etContactor.generateOneSpan(spannable, unSpanText, false);// 不在列表中即是随便输入的
                    etContactor.setText(spannable);
                    etContactor.setSelection(spannable.length());
                }

            }
        });

        // Same matching as the recipient field, applied to the copy field so its spans carry staff
        // ids or "-1".
        etChaoSong.setmCheckCallBack(new CheckBack() {

            @Override
            public void check(String showText, Spannable spannable,
                              CloudEditText.UnSpanText unSpanText) {
                if (mAllLists.size() > 0) {
                    for (int i = 0; i < mAllLists.size(); i++) {
                        MailStaffEntity staffEntity = mAllLists.get(i);
                        if (staffEntity.getStaffname().equals(showText)) {// 在列表中即不是随便输入的
                            unSpanText.returnText = staffEntity.getStaffid();
                            etChaoSong.generateOneSpan(spannable,unSpanText,true);
                            etChaoSong.setText(spannable);
                            etChaoSong.setSelection(spannable.length());
                            return;
                        }
                    }
                    unSpanText.returnText = "-1";
                    etChaoSong.generateOneSpan(spannable, unSpanText, false);// 不在列表中即是随便输入的
                    etChaoSong.setText(spannable);
                    etChaoSong.setSelection(spannable.length());
                }
            }
        });

        // The add-person icon is visible only while its field has focus; the null check covers a
        // callback arriving when the view is not bound.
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

        // These run after the field callbacks are set, and wire up the title bar, the picture
        // strip and the 80-character title limit.
        setupTitle();
        initPicRecyclerView();
        detectorText(etTheme);

    }

    /**
     * Binds picPaths to a horizontal strip. Tapping a thumbnail opens the gallery at that index,
     * and tapping its delete icon removes it through deletePic.
     */
    private void initPicRecyclerView() {

        // 创建adapter
        mPicAdapter = new QuickAdapter<String>(this, R.layout.item_mail_create_sv, picPaths) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                final int position = helper.getPosition();
                helper.setImage(R.id.picMail, "file:" + File.separator + File.separator + item);
                // The delete handler uses the position captured when this row was bound.
                helper.setOnClickListener(R.id.ivDeletePic, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 删除这张照片
                        deletePic(position);

                    }
                });
            }
        };

        // item点击事件
        mPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The gallery receives the whole list as file URLs plus the tapped index, so it
                // can page through every attached picture.
                if (picPaths.size() > 0) {
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    for (int i = 0; i < picPaths.size(); i++) {
                        imageUrls.add("file:" + File.separator + File.separator + picPaths.get(i));
                    }
                    // 查看大图
                    ImageGalleryActivity.actionStart(MailCreateActivity.this, imageUrls, position);
                }
            }
        });

        rvPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvPic.setAdapter(mPicAdapter);
    }

    // 删除照片
    private void deletePic(int position) {
        // Removes the picture and, if an upload record exists at the same index, that record too.
        // A picture whose upload has not returned yet has no record, so the index check keeps
        // remove from going out of range.
        picPaths.remove(position);
        if (position < fujianDatas.size()) {
            fujianDatas.remove(position);
        }
        mPicAdapter.notifyDataSetChanged();
    }

    /**
     * 发送通讯录列表请求
     */
    @Override
    protected void loadData() {
        // Requests the staff directory; requestSuccess parses it into mAllLists, which the
        // name-to-id matching in the two edit fields depends on.
        RequestEntity entity = new RequestEntity();
        entity.setUrl("/Api/Section/StaffList");
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String response) {
                requestSuccess(response);
            }

            @Override
            public void error() {

            }
        });
        post(entity);
    }

    /**
     * Status 100 is treated as success: the DataStaffList is parsed from the datas payload and its
     * non-empty list is appended to mAllLists. Any other status shows the server message, and
     * parse errors are only printed.
     */
    private void requestSuccess(String response) {
        try {
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
            if (jsonBaseEntity.getStatus() == 100) {
                JsonParserHelper<DataStaffList> parserHelper = new JsonParserHelper<DataStaffList>(DataStaffList.class);
                DataStaffList dataStaffList = parserHelper.getBean(jsonBaseEntity.getDatas());
                if (dataStaffList.getStaffList().getList() != null && dataStaffList.getStaffList().getList().size() != 0) {
                    mAllLists.addAll(dataStaffList.getStaffList().getList());

                }
            } else {
                Tools.showToast(mContext, jsonBaseEntity.getMsg());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_mail_create;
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
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // The two event codes keep recipient and copy selections apart; the payload is cast to a
        // list of MailStaffEntity.
        if (eventCenter.getEventCode() == EventCode.select_receive_person) {
            updateReceive((List<MailStaffEntity>) eventCenter.getData());

        } else if (eventCenter.getEventCode() == EventCode.copy_receive_person) {
            updateCopyPerson((List<MailStaffEntity>) eventCenter.getData());

        }

    }

    /**
     * Adds a span for each selected staff member whose id is not already among the field's return
     * ids. The existing ids are read once before the loop, so two equal ids inside data itself
     * both get added.
     */
    private void updateReceive(List<MailStaffEntity> data) {
        if (data != null && data.size() != 0) {
            List<String> returnIds = etContactor.getAllReturnStringList();

            for (int i = 0; i < data.size(); i++) {
                MailStaffEntity entity = data.get(i);
                if (returnIds.size() > 0) {
                    //已经添加了，就不加了
                    if (returnIds.contains(entity.getStaffid())) {
                        continue;
                    }
                }
                etContactor.addSpan(entity.getStaffname(), entity.getStaffid());
            }
        }

    }

    /**
     * Copy-field counterpart of updateReceive, with the same dedupe by staff id against the spans
     * already present.
     */
    private void updateCopyPerson(List<MailStaffEntity> data) {
        if (data != null && data.size() != 0) {
            List<String> returnIds = etChaoSong.getAllReturnStringList();
            for (int i = 0; i < data.size(); i++) {
                MailStaffEntity entity = data.get(i);
                if (returnIds.size() > 0) {
                    if (returnIds.contains(entity.getStaffid())) {
                        continue;
                    }
                }
                etChaoSong.addSpan(entity.getStaffname(), entity.getStaffid());
            }
        }

    }

    /**
     * Sets the title bar: the operating icon sends the mail, and the back button goes through
     * canCel like the hardware back key.
     */
    private void setupTitle() {
        mTitleManager.setTitle("新建邮件");

        mTitleManager.setOperating(R.mipmap.mail_send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送邮件
                sendMail();
            }
        });

        mTitleManager.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                canCel();
            }
        });
    }

    /**
     * Checks whether anything was entered: text in any of the four fields or at least one picture.
     * With nothing entered the screen just closes; otherwise an action sheet offers discarding
     * (finish) or saving a draft.
     */
    private void canCel() {
        boolean flag = false;
        if (!TextUtils.isEmpty(etContactor.getText().toString())) {
            flag = true;
        }
        if (!TextUtils.isEmpty(etChaoSong.getText().toString())) {
            flag = true;
        }
        if (!TextUtils.isEmpty(etTheme.getText().toString())) {
            flag = true;
        }
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            flag = true;
        }
        if (picPaths.size() != 0) {
            flag = true;
        }

        if (flag) {
            new ActionSheetDialog(MailCreateActivity.this).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("删除草稿", ActionSheetDialog.SheetItemColor.Red,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    //删除
                                    finish();
                                }
                            })
                    .addSheetItem("保存草稿", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            //保存草稿
                            saveDraft();
                        }
                    }).show();

        } else {
            finish();
        }
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
        // Both id strings are rebuilt from the current spans before being read below.
        setUpStaffList();
        setUpCopyList();
        String letterSendTitle = etTheme.getText().toString().trim();
        String letterSendContent = etContent.getText().toString().trim();
        // With no title, no content and no uploaded attachments, the screen closes without a
        // request, even if recipients were chosen.
        if (StrUtils.isEmpty(letterSendTitle) && StrUtils.isEmpty(letterSendContent) && fujianDatas.size() == 0) {
            finish();
        } else {
            RequestEntity entity = new RequestEntity();
            entity.setUrl("/Api/Letter/DraftLetter");
            entity.setShow_loading(true);
            Map<String, String> paramsMap = new HashMap<String, String>();
            // Each field is sent only when non-empty, and every value is AES-encoded before it
            // goes into the form.
            if (!StrUtils.isEmpty(letterSendTitle)) {
                paramsMap.put("letterSendTitle", AESUtils.encode(letterSendTitle));
            }
            if (!StrUtils.isEmpty(letterSendContent)) {
                paramsMap.put("letterSendContent", AESUtils.encode(letterSendContent));
            }
            if (!StrUtils.isEmpty(staffList)) {
                paramsMap.put("staffList", AESUtils.encode(staffList));
            }
            if (!StrUtils.isEmpty(copyStaffList)) {
                paramsMap.put("copyStaffList", AESUtils.encode(copyStaffList));
            }
            if (fujianDatas.size() != 0) {
                // Attachments are sent as the JSON array of the fujianDatas maps, encoded like the
                // other fields.
                paramsMap.put("letterFujian", AESUtils.encode(new Gson().toJson(fujianDatas).toString()));
            }
            entity.setParamsMap(paramsMap);
            entity.setCallback(new MyStringCallBack() {
                @Override
                public void strLoaded(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = Tools.getJNum(jsonObject, "status");
                        // On status 100 a refresh_mail event is posted on the default EventBus
                        // before closing; on other statuses the screen stays open with a toast,
                        // and JSON errors are only printed.
                        if (status == 100) {
                            EventBus.getDefault().post(new EventCenter<Integer>(EventCode.refresh_mail));
                            Tools.showToast(MailCreateActivity.this, "保存成功!");
                            finish();
                        } else {
                            Tools.showToast(MailCreateActivity.this, "保存失败!");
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

    /**
     * Builds copyStaffList from the copy field's span ids, keeping only all-digit ids and joining
     * them with commas. For example ["12", "-1", "7"] gives "12,7"; no spans, or only "-1" spans,
     * give "".
     */
    private void setUpCopyList() {
        List<String> copyIds = etChaoSong.getAllReturnStringList();
        copyStaffList = "";
        if (copyIds.size() > 0) {
            List<String> datas = new ArrayList<String>();
            for (int i = 0; i < copyIds.size(); i++) {
                String temp = copyIds.get(i);
                // "-1" marks a name that was not in the directory, and it fails this all-digit
                // test.
                boolean isNum = temp.matches("[0-9]+");
                if (isNum) {
                    datas.add(temp);
                }
            }

            if (datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    String tempData = datas.get(i);
                    if (i != datas.size() - 1) {
                        copyStaffList += (tempData + ",");
                    } else {
                        copyStaffList += tempData;
                    }
                }
            }
        }
    }

    /**
     * Recipient counterpart of setUpCopyList, writing staffList; e.g. ids ["5", "-1"] produce "5".
     */
    private void setUpStaffList() {
        // stafflist 只能是数字
        List<String> staffIds = etContactor.getAllReturnStringList();
        staffList = "";
        if (staffIds.size() > 0) {
            List<String> datas = new ArrayList<String>();
            for (int i = 0; i < staffIds.size(); i++) {
                String temp = staffIds.get(i);
                boolean isNum = temp.matches("[0-9]+");
                if (isNum) {
                    datas.add(temp);
                }
            }

            if (datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    String tempData = datas.get(i);
                    if (i != datas.size() - 1) {
                        staffList += (tempData + ",");
                    } else {
                        staffList += tempData;
                    }
                }
            }
        }
    }

    /**
     * Sends the letter once there is at least one numeric recipient id and at least one of title,
     * content or attachment. Title, content and letterFujian are always put in the form, so an
     * empty attachment list goes out as the encoded JSON "[]".
     */
    private void sendMail() {
        // 收件人
        setUpStaffList();

        //抄送人
        setUpCopyList();

        // An empty staffList also covers the case where every recipient span is free text, because
        // setUpStaffList drops the "-1" ids.
        if (StrUtils.isEmpty(staffList)) {
            Tools.showToast(MailCreateActivity.this, "请选择收件人");
        } else {
            String letterSendTitle = etTheme.getText().toString().trim();
            String letterSendContent = etContent.getText().toString().trim();
            if (StrUtils.isEmpty(letterSendTitle) && StrUtils.isEmpty(letterSendContent) && fujianDatas.size() == 0) {
                Tools.showToast(MailCreateActivity.this, "请输入相关内容！");
            } else {
                RequestEntity entity = new RequestEntity();
                entity.setUrl("/Api/Letter/WriteLetter");
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("letterSendTitle", AESUtils.encode(letterSendTitle));
                paramsMap.put("letterSendContent", AESUtils.encode(letterSendContent));
                if (!StrUtils.isEmpty(staffList)) {
                    paramsMap.put("staffList", AESUtils.encode(staffList));
                }
                if (!StrUtils.isEmpty(copyStaffList)) {
                    paramsMap.put("copyStaffList", AESUtils.encode(copyStaffList));
                }
                paramsMap.put("letterFujian", AESUtils.encode(new Gson().toJson(fujianDatas).toString()));
                entity.setParamsMap(paramsMap);
                entity.setCallback(new MyStringCallBack() {
                    @Override
                    public void strLoaded(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = Tools.getJNum(jsonObject, "status");
                            // Same success handling as the draft: status 100 posts refresh_mail
                            // and closes, anything else leaves the draft on screen.
                            if (status == 100) {
                                EventBus.getDefault().post(new EventCenter<Integer>(EventCode.refresh_mail));
                                Tools.showToast(MailCreateActivity.this, "发送成功!");
                                finish();
                            } else {
                                Tools.showToast(MailCreateActivity.this, "发送失败!");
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

    @OnClick({2131558581, 2131558582, 2131558586, 2131558592, 2131558593})
    public void onClick(View view) {
        // Both person buttons open MailPersonSelectActivity and differ only in the selecttype
        // extra (0 for recipients, 1 for copy); the chosen people come back through
        // onEventComming.
        switch (view.getId()) {
            case R.id.ivSelectPerson://收件人添加
                Bundle bundle = new Bundle();
                bundle.putInt("selecttype", 0);
                readyGo(MailPersonSelectActivity.class, bundle);
                break;
            case R.id.ivChaoSong:
                Bundle bundleCopy = new Bundle();
                bundleCopy.putInt("selecttype", 1);
                readyGo(MailPersonSelectActivity.class, bundleCopy);
                break;
            case R.id.ivCamera://拍照
                takePhoto();
                break;
            case R.id.ivPic://相册
                selectGallery();
                break;
            default:
                break;
        }
    }

    /**
     * Two sources of pictures end here: the gallery selector result, read from the selected_result
     * string list, and the camera, handled by EasyImage. Both lead to onPhotoReturned with a list
     * of paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册选择器返回
        if (requestCode == 4132) {
            if (resultCode == RESULT_OK) {
                List<String> imagesPath = data.getStringArrayListExtra("selected_result");
                if (imagesPath != null) {
                    //对图片进行保存，上传处理,通知适配器刷新
                    onPhotoReturned(imagesPath);
                }
            }
        }

        // EasyImage.handleActivityResult is called for every result, including the selector's,
        // after the selector branch above.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source) {
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source) {
                //Handle the image
                List<String> filePaths = new ArrayList<String>();
                // A picked camera image is forwarded only if its file exists, as a one-element
                // list.
                if (imageFile.exists()) {
                    filePaths.add(imageFile.getAbsolutePath());
                    onPhotoReturned(filePaths);
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source) {
                //Cancel handling, you might wanna remove taken photo if it was canceled
                if (source == EasyImage.ImageSource.CAMERA) {
                    // When the camera is cancelled, the photo EasyImage had reserved is deleted so
                    // an empty or partial file is not left behind.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(MailCreateActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    /**
     * Shows the new pictures at once, then shrinks each one, saves it as a new JPEG and uploads
     * the batch. fujianDatas grows only when the upload response arrives, so for a while picPaths
     * can be longer than fujianDatas. An empty or null list only shows a toast.
     */
    private void onPhotoReturned(List<String> filePaths) {
        if (filePaths != null && filePaths.size() != 0) {
            picPaths.addAll(filePaths);
            mPicAdapter.notifyDataSetChanged();

            //将图片大小格式化后，保存为新文件
            List<File> files = new ArrayList<File>();
            for (int i = 0; i < filePaths.size(); i++) {
                // Each picture is decoded at reduced size and written under the external
                // xkproperty folder; those re-saved files are what get uploaded, not the
                // originals.
                Bitmap bitmap = getSmallBitmap(filePaths.get(i));//格式化图片大小
                files.add(saveMyBitmap(bitmap));
            }

            //通过okHttp对选择的图片进行上传
            upLoadImg(files);

        } else {
            Tools.showToast(mContext, "无法显示图片！");
        }
    }

    /**
     * 上传图片
     */
    private void upLoadImg(List<File> files) {
        // Uploads the shrunk files in one multipart POST to the attachment endpoint, bypassing
        // RequestEntity.
        if (files != null && files.size() != 0) {
            PostFormBuilder builder = OkHttpUtils.post();
            for (int i = 0; i < files.size(); i++) {
                // Each part name and file name combine the index and the current time in
                // milliseconds, e.g. "mFile0<millis>[]" and "img0<millis>.jpg".
                builder.addFile("mFile" + i + System.currentTimeMillis() + "[]", "img" + i + System.currentTimeMillis() + ".jpg",
                        files.get(i));
            }
            Map<String, String> params = new HashMap<String, String>();
            // The appKey parameter is the AES-encoded session id and is added only when that id is
            // non-empty.
            if (!TextUtils.isEmpty(getSid()))
                params.put("appKey", AESUtils.encode(getSid()));
            params.put("test", "1");
            // The request is tagged with this activity so onDestroy can cancel it through
            // cancelTag.
            builder.tag(this)
                    .url("http://pms.example" + initUrl("/Api/Letter/FujianUpload"))
                    .params(params)
                    .build().execute(new StringCallback() {
                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);
                }

                @Override
                public void onError(Call call, Exception e) {
                }

                // After a response the re-saved copies are deleted by clearCache; onError does
                // nothing, so the copies stay on disk after a failed upload.
                @Override
                public void onResponse(String response) {
                    uploadSuccess(response);
                    clearCache();
                }
            });
        }
    }

    /**
     * On status 100 each returned attachment entry becomes one map appended to fujianDatas, in the
     * order the server lists them. Other statuses show the server message, and parse errors are
     * only printed.
     */
    private void uploadSuccess(String response) {
        try {
            JsonBaseEntity jsonBaseEntity = new JsonBaseEntity(response);
            if (jsonBaseEntity.getStatus() == 100) {
                JsonParserHelper<DataFujianUpload> parserHelper = new JsonParserHelper<DataFujianUpload>(DataFujianUpload.class);
                DataFujianUpload fujianUpload = parserHelper.getBean(jsonBaseEntity.getDatas());
                List<FujianImgEntity> fujianImgEntityList = fujianUpload.getFujianUpload().getContent();
                if (fujianImgEntityList != null && fujianImgEntityList.size() != 0) {
                    for (int i = 0; i < fujianImgEntityList.size(); i++) {
                        FujianImgEntity fujianImgEntity = fujianImgEntityList.get(i);
                        Map<String, String> fujianMap = new HashMap<String, String>();
                        fujianMap.put("letterFujianName", fujianImgEntity.getLetterFujianName());
                        fujianMap.put("letterSendUrl", fujianImgEntity.getLetterSendUrl());
                        fujianDatas.add(fujianMap);
                    }
                }
            } else {
                Tools.showToast(this, jsonBaseEntity.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Limits the total to 9 pictures: the selector is opened in mode 1 with a maximum of 9 minus
     * the pictures already attached, e.g. 4 attached allows 5 more, and its own camera tile is
     * hidden.
     */
    private void selectGallery() {
        if (picPaths.size() == 9) {
            Tools.showToast(this, "最多选择9图片");
        } else {
            ImageSelector.getInstance()
                    .setSelectModel(1)
                    .setMaxCount(9 - picPaths.size())
                    .setGridColumns(3)
                    .setShowCamera(false)
                    .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                    .startSelect(this);
        }

    }

    /**
     * Opens the camera through EasyImage once external-storage write permission is granted. If it
     * is missing, Nammu asks for it and opens the camera from its callback; a refusal shows a
     * toast.
     */
    private void takePhoto() {
        // 检查权限
        if (picPaths.size() == 9) {
            Tools.showToast(this, "最多选择9图片");
        } else {
            // The permission checked is storage write, not the camera permission, because the
            // camera output is written to external storage.
            int permissionCheck = ContextCompat.checkSelfPermission((MailCreateActivity) mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                EasyImage.openCamera((MailCreateActivity) mContext);
            } else {
                // 请求平台
                Nammu.askForPermission((MailCreateActivity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        EasyImage.openCamera((MailCreateActivity) mContext);
                    }

                    @Override
                    public void permissionRefused() {
                        Tools.showToast(mContext, "没有拍照权限！");
                    }
                });
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the EasyImage configuration for this activity and cancels any OkHttp request
        // tagged with it, such as an upload still in progress.
        super.onDestroy();
        EasyImage.clearConfiguration(this);
        OkHttpUtils.getInstance().cancelTag(this);

    }

    /**
     * 对返回键进行监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true so the activity is not finished directly; canCel
        // decides between closing, discarding or saving a draft.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            canCel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maximum title length in characters, enforced by detectorText and shown in its toast.
     */
    int size = 80;

    /**
     * Adds a watcher that keeps the title field at most size characters. Whenever the title grows
     * past the limit it is cut to its first size characters and the cursor is put back, clamped to
     * the new length.
     */
    public void detectorText(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
            }

            public void afterTextChanged(Editable s) {
                Editable editable = etTheme.getText();
                int len = editable.length();

                // For example, pasting 5 characters at the end of a 78-character title gives 83:
                // the text is cut to 80 and the old cursor end of 83 becomes 80.
                if (len > size) {
                    Toast.makeText(MailCreateActivity.this, "标题最多可输入" + size + "字数", Toast.LENGTH_SHORT).show();
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, size);
                    // setText fires this watcher again, but the new length equals size, so the
                    // branch is not re-entered.
                    etTheme.setText(newStr);
                    editable = etTheme.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }
        });
    }

    /**
     * Staff directory filled by requestSuccess, read by both CheckBack callbacks to map a typed
     * name to a staff id.
     */
    private List<MailStaffEntity> mAllLists = new ArrayList<MailStaffEntity>();

    /**
     * Writes the bitmap as a JPEG at quality 90 into xkproperty under external storage, creating
     * the folder if needed. The file is named after the current time in milliseconds. Errors are
     * printed, and the File is returned whether or not the write succeeded.
     */
    public File saveMyBitmap(Bitmap mBitmap) {
        File file = null;
        try {
            // 获取SDCard指定目录下
            File appDir = new File(Environment.getExternalStorageDirectory(), "xkproperty");
            if (!appDir.exists()) {
                appDir.mkdir();
            }

            String fileName = new Date().getTime() + ".jpg";
            file = new File(appDir, fileName);

            FileOutputStream fOut = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Decodes the file at a reduced size aimed at 480x800. The first decode with
     * inJustDecodeBounds only fills outWidth and outHeight without allocating pixels; the second
     * decodes using the computed sample size.
     */
    public Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Returns 1 when the image fits within the requested width and height. Otherwise it takes the
     * rounded height and width ratios and uses the smaller one. For example, a 1920x2560 image
     * against 480x800 gives heightRatio round(3.2)=3 and widthRatio round(4.0)=4, so 3. A 400x600
     * image gives 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options,
                                     int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Using the smaller ratio keeps the decoded image at or above the target in the
            // dimension that shrinks less.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Empties the xkproperty folder on the card path, where saveMyBitmap put the shrunk upload
     * copies, but keeps the folder itself because deleteThisPath is false.
     */
    private void clearCache() {
        // 清除压缩后保存的上传图片
        deleteFolderFile(Tools.getCardPath() + "/xkproperty", false);

    }

    // 删除后台上传文件
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Recursively deletes a path: every child is visited with deleteThisPath true. A file is
        // deleted outright, and a directory only if it is empty once its children have been
        // handled. An empty path is ignored, and exceptions are only printed.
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
                        // A directory that still holds something, such as a file that failed to
                        // delete, is left in place.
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

}
