/*
 * Composes and publishes a notice from a title field and a content field. The title bar's back
 * icon and the system back key both go through cancelPublic, which asks for confirmation before
 * finishing, while the save icon calls sendPublic. sendPublic checks both fields and posts them
 * encrypted to the release endpoint, then requestSuccess reads the status and, on success, posts a
 * refresh_public event and closes the screen. A text watcher caps the title at size characters.
 */
package com.welvolix.property.ui.activity.publicnews;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.DialogEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.utils.AESUtils;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.eventcode.EventCode;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：新闻资讯——————>发布公告
 */
public class PublicSendActivity extends BaseActivity {
    @InjectView(R.id.etTitle)
    EditText etTitle;
    @InjectView(R.id.etContent)
    EditText etContent;

    /**
     * Title length limit, used both by the truncation in detectorText and by the toast text it
     * shows.
     */
    public int size = 40;

    @Override
    protected void initVariables() {


    }

    @Override
    protected void initViews() {
        // Only the title field gets the length watcher, so the content field has no cap here.
        detectorText(etTitle);
        mTitleManager.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPublic();

            }
        }, R.mipmap.mail_ico_delect);

        mTitleManager.setOperating(R.mipmap.mail_ico_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPublic();
            }
        });
    }

    /**
     * Confirmation dialog: the positive button closes the screen without sending, and the negative
     * button only dismisses the dialog and keeps the edits.
     */
    private void cancelPublic() {
        DialogEntity entity = new DialogEntity();
        entity.setContent("确认放弃编辑？");
        entity.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        entity.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        showTip(entity);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_public_send;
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

    /**
     * Both fields are trimmed and the title is checked first, so with both empty only the title
     * toast shows; the request is posted only when both are non-empty, each value passed through
     * AESUtils.encode.
     */
    private void sendPublic() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();

        if (StrUtils.isEmpty(title)) {
            Tools.showToast(this, "标题不能为空!");
        } else if (StrUtils.isEmpty(content)) {
            Tools.showToast(this, "内容不能为空");
        } else {
            RequestEntity entity = new RequestEntity();
            entity.setShow_loading(true);
            entity.setUrl("/Api/Notice/NoticeRelease");

            Map<String, String> params = new HashMap<>();

            /*加密*/
            params.put("wuyeNoticeTitle", AESUtils.encode(title));
            params.put("wuyeNoticeContent", AESUtils.encode(content));

            entity.setParamsMap(params);
            entity.setCallback(new MyStringCallBack() {
                @Override
                public void strLoaded(String str) {
                    requestSuccess(str);
                }

                @Override
                public void error() {

                }
            });
            post(entity);
        }
    }

    /**
     * Reads the integer status, where 100 means published. A body that is not JSON is caught and
     * only logged, and the screen stays open.
     */
    private void requestSuccess(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            int status = Tools.getJNum(jsonObject, "status").intValue();
            if (status == 100) {
                // 24: tells the notice list to refresh
                EventBus.getDefault().post(new EventCenter<>(EventCode.refresh_public));
                Tools.showToast(this, "公告发布成功!");
                finish();
            } else {
                Tools.showToast(this, "发布失败!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the back key through the same confirmation as the title-bar back icon, so the screen
     * does not close at once.
     */
    @Override
    public void onBackPressed() {
        cancelPublic();
    }

    /**
     * The watcher acts on etTitle directly, whatever field et is, and after each change cuts the
     * text back to its first size characters with a warning toast.
     */
    public void detectorText(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable editable = etTitle.getText();
                int len = editable.length();
                // Example: a paste that makes 45 characters with the cursor at 45 leaves 40
                // characters and moves the cursor to 40, while a cursor at 10 stays at 10.
                if (len > size) {
                    Toast.makeText(PublicSendActivity.this, "标题最多可输入" + size + "字数", Toast.LENGTH_SHORT).show();
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, size);
                    // setText runs this watcher again, but the new length no longer exceeds size,
                    // so that second pass changes nothing.
                    etTitle.setText(newStr);
                    editable = etTitle.getText();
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
}
