package com.welvolix.property.widget.CloudEditText;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.welvolix.property.interfaces.CheckBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A text field of recipients shown as chips. Each chip shows a name (showText) and stands for a
 * value (returnText, e.g. a staff id). Typing a name and then a separator (, ; or a new line),
 * or leaving the field, closes the name off: the CheckBack set by setmCheckCallBack decides what
 * it stands for and makes the chip with generateOneSpan (valid or not); without a CheckBack the
 * name stands for itself. addSpan adds a chip directly; deleting into a chip removes the whole
 * chip; getAllReturnStringList gives the chips' values in order.
 */
public class CloudEditText extends EditText {

    /** A name that is not a chip yet: its place in the text, its text and what it stands for. */
    public static class UnSpanText {
        public int start;
        public int end;
        public String showText;
        public String returnText;

        public UnSpanText(int start, int end, String showText) {
            this.start = start;
            this.end = end;
            this.showText = showText;
        }
    }

    /** One chip: drawn as a rounded label; red when its name matched nobody. */
    public static class ChipSpan extends ReplacementSpan {
        public final String showText;
        public final String returnText;
        public final boolean valid;
        private final RectF mRect = new RectF();

        public ChipSpan(String showText, String returnText, boolean valid) {
            this.showText = showText;
            this.returnText = returnText;
            this.valid = valid;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return (int) (paint.measureText(text, start, end) + 2 * padding(paint) + margin(paint));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            float width = paint.measureText(text, start, end) + 2 * padding(paint);
            int color = paint.getColor();
            paint.setColor(valid ? 0xFFD6E9FF : 0xFFFFD6D6);
            mRect.set(x, top, x + width, bottom);
            float radius = (bottom - top) / 2f;
            canvas.drawRoundRect(mRect, radius, radius, paint);
            paint.setColor(valid ? 0xFF333333 : 0xFFD32F2F);
            canvas.drawText(text, start, end, x + padding(paint), y, paint);
            paint.setColor(color);
        }

        private static float padding(Paint paint) {
            return paint.getTextSize() / 3f;
        }

        private static float margin(Paint paint) {
            return paint.getTextSize() / 4f;
        }
    }

    private static final String SEPARATORS = ",，;；\n";

    private CheckBack mCheckCallBack;
    /** Set while the field changes its own text, so the watcher leaves that change alone. */
    private boolean mSelfChange;

    public CloudEditText(Context context) {
        this(context, null);
    }

    public CloudEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mSelfChange) {
                    onUserEdit(s);
                }
            }
        });
    }

    public void setmCheckCallBack(CheckBack checkCallBack) {
        mCheckCallBack = checkCallBack;
    }

    /** Marks the UnSpanText's range of the spannable as a chip. */
    public void generateOneSpan(Spannable spannable, UnSpanText unSpanText, boolean valid) {
        spannable.setSpan(new ChipSpan(unSpanText.showText, unSpanText.returnText, valid),
                unSpanText.start, unSpanText.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Adds a chip for showText, standing for returnText, at the end of the field. */
    public void addSpan(String showText, String returnText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(getText());
        int start = builder.length();
        builder.append(showText);
        builder.setSpan(new ChipSpan(showText, returnText, true), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setTextSelf(builder);
    }

    /** The values of the chips, in the order they appear. */
    public List<String> getAllReturnStringList() {
        List<String> values = new ArrayList<>();
        for (ChipSpan span : sortedChips(getText())) {
            values.add(span.returnText);
        }
        return values;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused) {
            commitNext(getText(), true);
        }
    }

    private static ChipSpan[] sortedChips(final Spanned text) {
        ChipSpan[] spans = text.getSpans(0, text.length(), ChipSpan.class);
        Arrays.sort(spans, new Comparator<ChipSpan>() {
            @Override
            public int compare(ChipSpan a, ChipSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        return spans;
    }

    private void setTextSelf(CharSequence text) {
        mSelfChange = true;
        try {
            setText(text);
            setSelection(getText().length());
        } finally {
            mSelfChange = false;
        }
    }

    private void onUserEdit(Editable s) {
        // a chip that lost part of its text (deleted into) goes as a whole
        mSelfChange = true;
        try {
            for (ChipSpan span : s.getSpans(0, s.length(), ChipSpan.class)) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                if (start < 0 || !s.subSequence(start, end).toString().equals(span.showText)) {
                    s.removeSpan(span);
                    if (start >= 0 && end > start) {
                        s.delete(start, end);
                    }
                }
            }
        } finally {
            mSelfChange = false;
        }
        commitNext(s, false);
    }

    /**
     * Closes off the first name that is followed by a separator (or, with atEnd, the trailing
     * name too), dropping its separator, and hands it to the CheckBack.
     */
    private void commitNext(Editable s, boolean atEnd) {
        boolean[] covered = new boolean[s.length()];
        for (ChipSpan span : s.getSpans(0, s.length(), ChipSpan.class)) {
            for (int i = s.getSpanStart(span); i < s.getSpanEnd(span); i++) {
                covered[i] = true;
            }
        }
        int i = 0;
        while (i < s.length()) {
            if (covered[i] || SEPARATORS.indexOf(s.charAt(i)) >= 0) {
                i++;
                continue;
            }
            int start = i;
            while (i < s.length() && !covered[i] && SEPARATORS.indexOf(s.charAt(i)) < 0) {
                i++;
            }
            boolean separated = i < s.length() && !covered[i];
            if (separated || (atEnd && i == s.length())) {
                commit(s, start, i, separated);
                return;
            }
        }
    }

    private void commit(Editable s, int start, int end, boolean dropSeparator) {
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        if (dropSeparator) {
            builder.delete(end, end + 1);
        }
        while (start < end && Character.isWhitespace(builder.charAt(start))) {
            builder.delete(start, start + 1);
            end--;
        }
        while (end > start && Character.isWhitespace(builder.charAt(end - 1))) {
            builder.delete(end - 1, end);
            end--;
        }
        if (start == end) {
            setTextSelf(builder);
            return;
        }
        UnSpanText unSpanText = new UnSpanText(start, end, builder.subSequence(start, end).toString());
        if (mCheckCallBack != null) {
            mSelfChange = true;
            try {
                mCheckCallBack.check(unSpanText.showText, builder, unSpanText);
            } finally {
                mSelfChange = false;
            }
            setTextSelf(builder);
        } else {
            unSpanText.returnText = unSpanText.showText;
            generateOneSpan(builder, unSpanText, true);
            setTextSelf(builder);
        }
    }
}
