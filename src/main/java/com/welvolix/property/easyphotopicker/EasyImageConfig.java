/*
 * Four distinct int request codes, shared as constants with any class that implements this
 * interface.
 */
package com.welvolix.property.easyphotopicker;

public interface EasyImageConfig {

    int REQ_PICK_PICTURE_FROM_DOCUMENTS = 7457;

    int REQ_PICK_PICTURE_FROM_GALLERY = 7458;

    int REQ_TAKE_PICTURE = 7459;

    int REQ_SOURCE_CHOOSER = 7460;

}
