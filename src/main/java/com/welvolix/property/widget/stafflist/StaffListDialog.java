/*
 * Shows one department's staff as a list of rows, each with the staff name followed by the post,
 * under a title line that title() sets. The constructor builds the whole view tree in code, and
 * the adapter reads the same list object that was passed in. A tap on a row goes unchanged to
 * whichever OnOperItemClickL is set at that moment. With none set, taps do nothing and the dialog
 * stays open.
 */
package com.welvolix.property.widget.stafflist;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvolix.property.entity.GroupEntity;
import com.xkproperty.dialoglibrary.listdialog.listener.OnOperItemClickL;

import java.util.List;

/**
 * A dialog listing the staff of one department (name and post) under the department's name
 * (title()). A tap on a row tells the OnOperItemClickL the row's position in the list it was
 * given.
 */
public class StaffListDialog extends Dialog {

    /**
     * The adapter reads this on every count and row bind. A null list shows no rows, because
     * getCount then returns 0 and no row is ever requested.
     */
    private final List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity> mStaff;
    private final TextView mTitle;
    private final ListView mList;
    private OnOperItemClickL mOnOperItemClickL;

    public StaffListDialog(Context context,
                           List<GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity> staff) {
        super(context);
        mStaff = staff;
        // This must come before setContentView, as Android requires for window features. It
        // removes the platform title bar, so mTitle is the only heading.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts twelve density-independent pixels to device pixels, for example 24 at density
        // 2.0. The title padding and, through getView, the row padding both use this size.
        int pad = dp(12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        mTitle = new TextView(context);
        mTitle.setPadding(pad, pad, pad, pad);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(0xFF2E7D32);
        mTitle.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mList = new ListView(context);
        mList.setAdapter(new StaffAdapter());
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at click time, so one set after construction still receives
                // taps.
                if (mOnOperItemClickL != null) {
                    // The position indexes mStaff directly because no header views are added to
                    // the list, and the id equals the position (see getItemId).
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // A touch outside the window cancels the dialog, which also dismisses it.
        setCanceledOnTouchOutside(true);
    }

    public StaffListDialog title(String title) {
        mTitle.setText(title);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    private int dp(int value) {
        // The cast truncates toward zero: 12 at density 1.75 gives 21.0, so 21, and at density
        // 1.33 gives 15.96, so 15.
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    private class StaffAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mStaff == null ? 0 : mStaff.size();
        }

        @Override
        public Object getItem(int position) {
            return mStaff.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view can only be a row built below, because this adapter has a single row
            // type, so the cast holds.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                int pad = dp(12);
                row.setPadding(pad, pad, pad, pad);
                TextView name = new TextView(parent.getContext());
                name.setTextColor(0xFF333333);
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                TextView work = new TextView(parent.getContext());
                work.setTextColor(0xFF828282);
                work.setPadding(pad, 0, 0, 0);
                // Child order matters when a recycled row is rebound: index 0 is read as the name
                // and index 1 as the post.
                row.addView(name);
                row.addView(work);
            }
            // Both texts are set on every call, for new and recycled rows alike, so a reused row
            // never keeps the previous person's name or post.
            GroupEntity.DatasIndexEntity.SectionListIndexEntity.ListIndexEntity.StafflistIndexEntity staff = mStaff.get(position);
            ((TextView) row.getChildAt(0)).setText(staff.staffname);
            ((TextView) row.getChildAt(1)).setText(staff.staffwork);
            return row;
        }
    }
}
