package com.welvolix.property.easyphotopicker;

/**
 * EasyImage.Callbacks with an empty onCanceled, for callers that only care about the picked
 * image and errors.
 */
public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source) {
    }
}
