/*
 * Builds a bottom-aligned dialog in code, with cancel and confirm buttons over five NumberPicker
 * wheels, one each for year, month, day, hour and minute. The Type only decides which wheels are
 * visible; all five always hold a value. Year and month changes re-limit the day wheel through
 * updateDays, and setRange does the same after changing the year limits. getTime reads all five
 * wheels into a Calendar, with seconds and smaller fields cleared.
 */
package com.welvolix.property.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.welvolix.property.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A date (and time) picker dialog: wheels for the fields of its Type, a confirm and a cancel
 * button. Confirm closes it and gives the picked moment to the OnTimeSelectListener. setRange
 * limits the years; setCyclic lets the wheels wrap around; setTime sets what it opens on.
 */
public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private OnTimeSelectListener listener;
    /**
     * The limits of the year wheel, which setTime also uses to clamp the year.
     */
    private int startYear = 1900;
    private int endYear = 2100;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(R.string.widgets_cancel);
        Button confirm = new Button(context);
        confirm.setText(R.string.widgets_confirm);
        View gap = new View(context);
        buttons.addView(cancel);
        buttons.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        buttons.addView(confirm);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // Every wheel is made, even when hidden, so getTime can read every field for any type.
        // Hidden wheels keep whatever setTime put there.
        year = addWheel(wheels, type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH);
        month = addWheel(wheels, type != Type.HOURS_MINS);
        day = addWheel(wheels, type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.MONTH_DAY_HOUR_MIN);
        hour = addWheel(wheels, type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN);
        minute = addWheel(wheels, type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The month wheel shows 1 to 12, one more than Calendar's 0-based months; updateDays,
        // setTime and getTime convert between the two.
        month.setMinValue(1);
        month.setMaxValue(12);
        hour.setMinValue(0);
        hour.setMaxValue(23);
        minute.setMinValue(0);
        minute.setMaxValue(59);
        // Only year and month changes are listened to, since those fields decide a month's length.
        NumberPicker.OnValueChangeListener dayLimit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(dayLimit);
        month.setOnValueChangedListener(dayLimit);
        // This must run after the month wheel has its range, because updateDays reads the month to
        // count its days.
        setRange(startYear, endYear);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs; getTime still reads the wheels
                // after that.
                dismiss();
                if (listener != null) {
                    listener.onTimeSelect(getTime());
                }
            }
        });
        // The dialog opens on the current moment unless setTime is called later.
        setTime(new Date());
    }

    private NumberPicker addWheel(LinearLayout parent, boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
        // values are picked by scrolling.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Zero width with weight 1 splits the row equally among the visible wheels; hidden wheels
        // take no space.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear() before set() leaves no time of day in the Calendar. The first of the month is
        // enough for getActualMaximum, which counts leap years: February 2024 gives 29 and
        // February 2023 gives 28.
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMinValue(1);
        day.setMaxValue(max);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        updateDays();
    }

    public void setCyclic(boolean cyclic) {
        // Wrapping lets the month wheel roll from 12 to 1. Each wheel wraps within its own range
        // only and does not carry into the next field.
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
        hour.setWrapSelectorWheel(cyclic);
        minute.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        // Dismissing with the back key and dismissing by touching outside both follow the same
        // flag.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /** Sets the wheels to this moment; a year outside the range is moved to its nearest end. */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        // A null date leaves the Calendar at the current moment.
        if (date != null) {
            c.setTime(date);
        }
        // The year is clamped to the range: with a range of 2000 to 2030, a date in 1995 shows
        // 2000.
        year.setValue(Math.max(startYear, Math.min(endYear, c.get(Calendar.YEAR))));
        month.setValue(c.get(Calendar.MONTH) + 1);
        // Days are re-limited for the new year and month before the day is set, and the day is
        // then capped. A 29 February whose year was clamped to a non-leap year shows 28.
        updateDays();
        day.setValue(Math.min(day.getMaxValue(), c.get(Calendar.DAY_OF_MONTH)));
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setValue(c.get(Calendar.MINUTE));
    }

    /** The moment the wheels show; fields the type has no wheel for are those of setTime. */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Seconds are set to 0 and the smaller fields are cleared, so two calls on unchanged
        // wheels give equal dates.
        c.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue(), 0);
        return c.getTime();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
