package com.welvolix.property.interfaces;

import android.text.Spannable;

import com.welvolix.property.widget.CloudEditText.CloudEditText;

/**
 * Called by CloudEditText when the text typed since the last chip is closed off (a separator or
 * focus loss): the screen decides what the chip stands for (returnText) and lets the view make it.
 */
public interface CheckBack {
    /**
     * The screen gets the typed text and the spannable that holds it, and answers through
     * unSpanText.
     */
    void check(String showText, Spannable spannable, CloudEditText.UnSpanText unSpanText);
}
