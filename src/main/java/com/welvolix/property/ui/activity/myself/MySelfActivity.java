/*
 * Shows the user's profile and lets them change sex, birthday and address, then save. initViews
 * registers seven row blocks and a year-month-day picker. loadData posts /Api/User/Index, and
 * requestSuccess hands the data part to showContent, which fills each row through the show*
 * methods. staffSex, staffBirthday and staffAddress are shared state: the server response sets
 * them first, then the sex sheet, the picker or an address event can replace them. saveInfo sends
 * whichever of them are non-empty to /Api/User/UpdateSelf. A refresh_head event runs the load
 * again.
 */
package com.welvolix.property.ui.activity.myself;

import android.os.Bundle;
import android.view.View;

import com.welvolix.mylibrary.eventbus.EventCenter;
import com.welvolix.mylibrary.utils.StrUtils;
import com.welvolix.property.R;
import com.welvolix.property.api.JsonParserHelper;
import com.welvolix.property.api.entity.base.JsonBaseEntity;
import com.welvolix.property.api.entity.home_myself.DataHomeMySelf;
import com.welvolix.property.api.entity.home_myself.MyselfIndexEntity;
import com.welvolix.property.base.BaseBlockUiActivity;
import com.welvolix.property.entity.EditTextEntity;
import com.welvolix.property.entity.RequestEntity;
import com.welvolix.property.net.MyStringCallBack;
import com.welvolix.property.ui.activity.EditTextActivity;
import com.welvolix.property.ui.block.myself.MySelfAboutUB;
import com.welvolix.property.ui.block.myself.MySelfRowUB;
import com.welvolix.property.utils.Tools;
import com.welvolix.property.widget.ActionSheetDialog;
import com.welvolix.property.widget.pickerview.TimePickerView;
import com.welvolix.property.eventcode.EventCode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

//我的-> 个人信息
public class MySelfActivity extends BaseBlockUiActivity {

    /**
     * These are the values saveInfo sends; any of them still null or empty is left out of the
     * request.
     */
    private String staffSex;
    /**
     * Birthday is kept as a string of epoch seconds, e.g. "631152000", not as the text shown in
     * the row.
     */
    private String staffBirthday;
    private String staffAddress;

    @Override
    protected void initVariables() {

    }

    /**
     * Created once in initViews and reused: showContent presets its shown date and select_birthday
     * opens it.
     */
    TimePickerView pvTime ;
    @Override
    protected void initViews() {

        setUpTitle();
        /**
         * 时间选取器
         */
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);

        pvTime.setCyclic(false);

        pvTime.setCancelable(true);

        // The selectable years run from 1900 through the year read from the device clock when the
        // screen is built.
        pvTime.setRange(1900, Calendar.getInstance().get(Calendar.YEAR));
        //设置Button监听

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The row gets yyyy-MM-dd text while the field keeps seconds; a Date with
                // getTime() 631152000000 gives "631152000", and integer division drops leftover
                // milliseconds.
                showBirthDay(getTime(date));
                staffBirthday = "" + date.getTime() / 1000;
            }
        });


        // 还没有任何数据，先add，否则无法指定后面的findUiBlock
        getUiBlockManager()
                .add(R.id.ub_myself_about, new MySelfAboutUB())
                .add(R.id.ub_myself_name, new MySelfRowUB())
                .add(R.id.ub_myself_account, new MySelfRowUB())
                .add(R.id.ub_myself_work, new MySelfRowUB())
                .add(R.id.ub_myself_sex, new MySelfRowUB())
                .add(R.id.ub_myself_birthday, new MySelfRowUB())
                .add(R.id.ub_myself_address, new MySelfRowUB());

    }

    private void setUpTitle() {

        mTitleManager.setTitle("个人信息");
        // The title-bar save action is the only caller of saveInfo.
        mTitleManager.setOperating("保存", new View.OnClickListener() {
            public void onClick(View v) {

               saveInfo();
            }

        });

    }

    //加载后台数据
    @Override
    protected void loadData() {


        /// 初始化信息
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUrl("/Api/User/Index");
        // The response goes to requestSuccess; error() is empty, so a failed load leaves the rows
        // as they were.
        requestEntity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String responseStr) {
                requestSuccess(responseStr);
            }

            @Override
            public void error() {

            }
        });

        post(requestEntity);


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_my_self;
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

        // write_address carries the edited address text; an empty value is ignored, so the shown
        // address and staffAddress stay unchanged.
        if (eventCenter.getEventCode() == EventCode.write_address) {
            String data = eventCenter.getData().toString();
            if (!StrUtils.isEmpty(data))
                showAddress(data);
        } else if (eventCenter.getEventCode() == EventCode.refresh_head) {
            // Reloading resets staffSex, staffBirthday and staffAddress to the server values, so
            // unsaved edits are dropped.
            loadData();
        }
    }


    //保存数据到服务器

    private void saveInfo() {

        final RequestEntity entity = new RequestEntity();
        entity.setShow_loading(true);
        entity.setUrl("/Api/User/UpdateSelf");
        // Only non-empty fields go into the map; if all three are empty, the request is posted
        // with no fields.
        Map<String, String> paramsMap = new HashMap<String, String>();
        if (!StrUtils.isEmpty(staffSex)){

            paramsMap.put("staffSex", staffSex);
        }
        if (!StrUtils.isEmpty(staffBirthday)){

            paramsMap.put("staffBirthday", staffBirthday);
        }
        if (!StrUtils.isEmpty(staffAddress)){

            paramsMap.put("staffAddress", staffAddress);
        }
        entity.setParamsMap(paramsMap);
        entity.setCallback(new MyStringCallBack() {
            @Override
            public void strLoaded(String responseStr) {


                JsonBaseEntity bean = new JsonBaseEntity(responseStr);
                // Only status 100 closes the screen; any other status shows the server's msg and
                // keeps the edits for another try.
                if (bean.getStatus() == 100) {
                    Tools.showToast(MySelfActivity.this, "保存成功!");
                    finish();
                } else {
                    Tools.showToast(MySelfActivity.this, bean.getMsg());
                }
            }

            @Override
            public void error() {

            }
        });

        post(entity);
    }

    /**
     * 请求数据 url ： /Api/User/Index
     *
     * @param jsonStr
     */
    private void requestSuccess(String jsonStr) {

        JsonBaseEntity bean = new JsonBaseEntity(jsonStr);
        if (bean.getStatus() == 100) {

            /**
             * 展示数据
             */
            showContent(bean.getDatas());

        } else {
            Tools.showToast(mContext, bean.getMsg());
        }

    }

    /**
     * 展示数据
     *
     * @param msg
     */
    private void showContent(String msg) {

        // Any parse failure or missing field throws into the catch below, which only prints the
        // trace, so rows after the failing step stay unfilled.
        try {
            JsonParserHelper<DataHomeMySelf> jsonParserHelper = new JsonParserHelper<DataHomeMySelf>(DataHomeMySelf.class, 1);
            DataHomeMySelf data = jsonParserHelper.getBean(msg);
            MyselfIndexEntity myself_index = data.getIndex();
            showAbout(myself_index.getStaffpicurl());
            showName(myself_index.getStaffname());
            showAccount(myself_index.getWuyeusername());
            showWork(myself_index.getSectionname());
            showSex(myself_index.getStaffsex());
            // The server value replaces any earlier birthday. "0" or empty means no birthday is
            // set, so the picker opens on today's date.
            staffBirthday = myself_index.getStaffbirthday();

            if(staffBirthday.equals("0")||StrUtils.isEmpty(staffBirthday)){

                pvTime.setTime(new Date());
            }else {

                // The current time in seconds is passed to convertToLong as its second argument.
                // The result is read as seconds and multiplied by 1000 for Date, e.g. "631152000"
                // becomes 631152000000 ms.
                long endTime = System.currentTimeMillis() / 1000;
                long startTime = Tools.convertToLong(staffBirthday, endTime);
                pvTime.setTime(new Date(startTime * 1000));
            }
            // The row text comes from Tools.showTimeFormatDay applied to the raw server value,
            // while the picker uses the parsed value above.
            showBirthDay(Tools.showTimeFormatDay(myself_index.getStaffbirthday()));
            showAddress(myself_index.getStaffaddress());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //头像
    private void showAbout(final String headUrl) {

        // The lookup depends on initViews having added a MySelfAboutUB under this id; the cast
        // relies on that type.
        MySelfAboutUB ub = (MySelfAboutUB) getUiBlockManager().findUiBlockByContainId(R.id.ub_myself_about);
        assert ub != null;
        ub.setSvHead(headUrl);
        // The click handler captures headUrl, so a tap opens MyHeadImageActivity with the URL from
        // this load under the key "headImg".
        ub.setCallback(new MySelfAboutUB.ClickAboutCallback() {
            @Override
            public void onClick() {
                Bundle b = new Bundle();
                b.putString("headImg", headUrl);
                readyGo(MyHeadImageActivity.class, b);
            }
        });

    }

    private void showName(String staffname) {

        MySelfRowUB ub_name = (MySelfRowUB) getUiBlockManager().findUiBlockByContainId(R.id.ub_myself_name);
        assert ub_name != null;
        ub_name.setTvTypeLabel("姓名");
        ub_name.setTvTypeContent(staffname);

    }

    private void showAccount(String staffnumber) {

        MySelfRowUB ub_name = (MySelfRowUB) getUiBlockManager().findUiBlockByContainId(R.id.ub_myself_account);
        assert ub_name != null;
        ub_name.setTvTypeLabel("账户名");
        ub_name.setTvTypeContent(staffnumber);
    }

    private void showWork(String staffwork) {

        MySelfRowUB ub_name = (MySelfRowUB) getUiBlockManager().findUiBlockByContainId(R.id.ub_myself_work);
        assert ub_name != null;
        ub_name.setTvTypeLabel("部门");
        ub_name.setTvTypeContent(staffwork);
    }

    private void showSex(String staffsex) {

        // The value is stored before it is displayed, so a choice from the sex sheet is what
        // saveInfo sends.
        this.staffSex = staffsex;
        MySelfRowUB ub_name = (MySelfRowUB) getUiBlockManager().findUiBlockByContainId(R.id.ub_myself_sex);
        assert ub_name != null;
        ub_name.setIvGoArrowShow(true);
        ub_name.setTvTypeLabel("性别");

        // Only "1" shows 男; "2" and any other value show 女.
        if (staffsex.equals("1")) {
            ub_name.setTvTypeContent("男");
        } else {
            ub_name.setTvTypeContent("女");
        }
        // The callback is set again on every call, each time pointing to the same select_sex.
        ub_name.setCallback(new MySelfRowUB.ClickRawCallback() {
            @Override
            public void onRawClick() {
                select_sex();
            }
        });
    }

    private void showBirthDay(String staffbirthday) {

        MySelfRowUB ub_name = (MySelfRowUB) getUiBlockManager().findUiBlockByContainId(R.id.ub_myself_birthday);
        assert ub_name != null;
        ub_name.setIvGoArrowShow(true);
        ub_name.setTvTypeLabel("生日");
        // Called from showContent with server-formatted text and from the picker with yyyy-MM-dd
        // text; it never changes staffBirthday itself.
        ub_name.setTvTypeContent(staffbirthday);
        ub_name.setCallback(new MySelfRowUB.ClickRawCallback() {
            @Override
            public void onRawClick() {
                select_birthday();
            }
        });
    }

    private void showAddress(String staffaddress) {

        // Set here so saveInfo sends the address on screen, whether it came from the server or
        // from a write_address event.
        this.staffAddress = staffaddress;
        MySelfRowUB ub_name = (MySelfRowUB) getUiBlockManager().findUiBlockByContainId(R.id.ub_myself_address);
        assert ub_name != null;
        ub_name.setIvGoArrowShow(true);
        ub_name.setTvTypeLabel("地址");
        ub_name.setTvTypeContent(staffaddress);
        ub_name.setCallback(new MySelfRowUB.ClickRawCallback() {
            @Override
            public void onRawClick() {
                writeAddress();
            }
        });
    }

    //选择生日的方法
    private void select_birthday() {
        pvTime.show();
    }

    public String getTime(Date date) {
        // A new formatter is made on each call; it uses the device's default time zone and gives
        // text such as 1990-01-01.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    private void writeAddress() {
        EditTextEntity entity = new EditTextEntity();
        entity.setTitle("家庭地址");
        // The current staffAddress seeds the editor; it is still null if no load has finished yet.
        entity.setInfoData(staffAddress);
        entity.setInfoHint("请填写家庭地址");
        entity.setEventCode(13);
        EditTextActivity.actionStart(this, entity);
    }

    private void select_sex() {

        // Each item calls showSex with "1" or "2", which updates both the row and staffSex; the
        // which index is not used.
        new ActionSheetDialog(this).builder()
                .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showSex("1");
                            }
                        })
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showSex("2");
                            }
                        }).show();
    }


}
