/*
 * Takes one EditTextEntity from the intent and fills the title, hint and text from it. The title's
 * operating button posts the trimmed text on the default EventBus under the entity's event code
 * and then finishes. The screen that opened this one gets the text only if it is registered on
 * EventBus for that event.
 */
package com.welvolix.property.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.property.R;
import com.welvolix.property.base.BaseActivity;
import com.welvolix.property.entity.EditTextEntity;
import com.welvolix.property.widget.ClearEditText;

import de.greenrobot.event.EventBus;

/**
 * Edits one text field: the title, the text and the hint come from an EditTextEntity; "完成" hands
 * the text back to the screen that asked, as an EventCenter with the entity's event code and the
 * trimmed text, and closes.
 */
public class EditTextActivity extends BaseActivity {

    private static final String KEY_ENTITY = "edit_text_entity";

    private EditTextEntity mEntity;
    private ClearEditText etInfo;

    /**
     * The entity travels as a Serializable extra under KEY_ENTITY, so EditTextEntity must stay
     * serializable.
     */
    public static void actionStart(Context context, EditTextEntity entity) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra(KEY_ENTITY, entity);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mEntity = (EditTextEntity) extras.getSerializable(KEY_ENTITY);
    }

    @Override
    protected void initVariables() {
        // Without the extra a blank entity is used, so initViews can read it without null checks;
        // the event code is then whatever the default constructor leaves.
        if (mEntity == null) {
            mEntity = new EditTextEntity();
        }
    }

    @Override
    protected void initViews() {
        mTitleManager.setTitle(mEntity.getTitle());
        mTitleManager.setOperating(getString(R.string.people_edit_save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        etInfo = (ClearEditText) findViewById(R.id.etInfo);
        etInfo.setHint(mEntity.getInfoHint());
        // Text is set only when there is some, and the cursor is then put after the last
        // character, for example at 5 for "hello".
        if (mEntity.getInfoData() != null) {
            etInfo.setText(mEntity.getInfoData());
            etInfo.setSelection(etInfo.getText().length());
        }
    }

    private void done() {
        // trim turns "  ab " into "ab" and all-space input into an empty string. The post is made
        // before finish.
        EventBus.getDefault().post(new EventCenter<String>(mEntity.getEventCode(), etInfo.getText().toString().trim()));
        finish();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_edit_text;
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
}
