/*
 * Loads an image path into a Fresco SimpleDraweeView. Paths without a known scheme get a fixed
 * bundled resource instead. In wrap-content mode, a controller listener resizes the view to the
 * decoded image's aspect ratio.
 */
package com.welvolix.property.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class ImageLoadHelper {
    private Context mContext;

    public ImageLoadHelper(Context context) {
        mContext = context;
    }

    /***
     * @param isWrapContent False表示正常处理， true按图片实际宽高比显示
     */
    public void loadImgesFresco(String imgPath, final SimpleDraweeView iv, final boolean isWrapContent) {
        // A null or empty path leaves the view untouched, so whatever image it already shows
        // stays.
        if (Tools.isNull(imgPath)) {
            return;
        }
        // Only the http, file, res and asset prefixes are passed to Fresco; a bare local path such
        // as "/sdcard/a.jpg" falls through to the fixed resource.
        if (!imgPath.startsWith("http") && !imgPath.startsWith("file") && !imgPath.startsWith("res") && !imgPath.startsWith("asset")) {
            iv.setImageURI(Uri.parse("res:///2131492946"));
            return;
        }
        // Both branches below call the same thing, so in normal mode the view keeps the aspect
        // ratio it was laid out with.
        if (!isWrapContent) {
            if (imgPath.startsWith("http")) {
                iv.setImageURI(Uri.parse(imgPath));
            } else {
                iv.setImageURI(Uri.parse(imgPath));
            }
        } else {
            // The listener runs once Fresco decodes the image, so the view's ratio is set only
            // after loading, not when this method returns.
            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    // Width over height: an 800x400 image gives 2.0, so the view becomes twice as
                    // wide as it is tall.
                    iv.setAspectRatio((float) imageInfo.getWidth() * 1.0f / imageInfo.getHeight());
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    // Progressive and intermediate frames also adjust the ratio, so the view is
                    // sized before the final image arrives.
                    iv.setAspectRatio((float) imageInfo.getWidth() * 1.0f / imageInfo.getHeight());
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                }
            };

            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(Uri.parse(imgPath))
                    .build();
            iv.setController(draweeController);
        }
    }
}
