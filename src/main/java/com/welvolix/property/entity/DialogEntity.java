/*
 * Carries a tip dialog's title, text and button listeners. A listener left null lets the dialog's
 * default button behaviour apply.
 */
package com.welvolix.property.entity;

import android.content.DialogInterface;

/**
 * What BaseActivity.showTip shows: title, text and the buttons' listeners (a button without a
 * listener keeps its default).
 */
public class DialogEntity {

    private String title;
    private String content;
    /**
     * Runs when the confirming button is pressed, if it was set.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public DialogEntity() {
    }

    /**
     * Builds a tip with text only; the title and both listeners stay null.
     */
    public DialogEntity(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DialogInterface.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public DialogInterface.OnClickListener getNegativeListener() {
        return negativeListener;
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }
}
