package com.welvolix.property.widget.CloudEditText;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The recipient field of the mail screens (to and copy): a CloudEditText whose chips stand for
 * staff ids.
 */
public class ContactCloudEditTextImpl extends CloudEditText {

    public ContactCloudEditTextImpl(Context context) {
        super(context);
    }

    public ContactCloudEditTextImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
