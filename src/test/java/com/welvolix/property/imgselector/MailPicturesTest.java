/*
 * Tests the mail writer's two picture sources, the album and the camera, through
 * MailCreateActivity. In the album test, a HostMediaStore provider is registered under "media" and
 * two JPEGs with different modification times are written. The test follows the for-result intent
 * into AlbumActivity, picks both pictures and hands the album's result back to the mail screen. In
 * the camera test, the test answers the storage permission request, writes a JPEG into the capture
 * intent's output uri and returns RESULT_OK. Both tests check the attachment adapter and that the
 * server logged the upload request.
 */
package com.welvolix.property.imgselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.welvolix.launcher.HostMediaStore;
import com.welvolix.launcher.HostPictures;
import com.welvolix.property.R;
import com.welvolix.property.ServerRule;
import com.welvolix.property.imgselector.album.AlbumActivity;
import com.welvolix.property.ui.activity.ImageGalleryActivity;
import com.welvolix.property.ui.activity.mail.MailCreateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.io.File;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * The mail writer's album button: the album lists the device's pictures (the host's media store),
 * two are picked, and both land in the mail's attachment row and go up to the server; a tapped
 * attachment opens in the full-screen gallery. The mail
 * screen is named by class name so that this file compiles while the build still leaves it out
 * (pom.xml excludes); until then the test is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class MailPicturesTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void twoPicturesPickedInTheAlbumBecomeMailAttachments() throws Exception {
        // The provider is registered before any screen is built, so the album's media query
        // resolves to it.
        Robolectric.setupContentProvider(HostMediaStore.class, "media");
        File older = HostPictures.jpeg(HostMediaStore.picturesDir(), "leak.jpg", Color.BLUE);
        File newer = HostPictures.jpeg(HostMediaStore.picturesDir(), "stain.jpg", Color.RED);
        // The newer file is 600000 ms (ten minutes) later. The attachment order checked further
        // down puts it first, so pictures are ordered newest first.
        older.setLastModified(1700000000000L);
        newer.setLastModified(1700000600000L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        server.signIn("zhangwei");
        Activity mail = openMailCreate();

        mail.findViewById(R.id.ivPic).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(mail).getNextStartedActivityForResult();
        // The album is opened for a result with this request code. receiveResult further down
        // pairs the reply with the same intent.
        assertEquals(4132, asked.requestCode);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, asked.intent).setup().get();
        GridView grid = (GridView) album.findViewById(R.id.album_grid);
        // Polls at most 500 times with 5 ms sleeps, about 2.5 s in all. Each pass idles the main
        // looper so that results posted from the background load are delivered. The loop stops
        // once two items are showing.
        for (int i = 0; i < 500 && grid.getCount() < 2; i++) {
            // The media store is read off the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(2, grid.getCount());
        // Positions 0 and 1 are clicked in grid order; the Done button then finishes the album
        // with its result set.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        album.findViewById(R.id.album_done).performClick();
        assertTrue(album.isFinishing());

        // The album's own result code and data are passed to the mail screen as if the album had
        // returned. Settling lets the upload that follows reach the server.
        shadowOf(mail).receiveResult(asked.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        ServerRule.settle();

        RecyclerView.Adapter<?> attachments = ((RecyclerView) mail.findViewById(R.id.rvPic)).getAdapter();
        assertEquals(2, attachments.getItemCount());
        // newer, then older: the newest-first order of the grid carries through to the attachment
        // list.
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()),
                Arrays.asList(item(attachments, 0), item(attachments, 1)));
        assertTrue(server.server().requests().contains("POST /Api/Letter/FujianUpload"));

        // A tapped attachment opens the full-screen gallery at that picture.
        ((RecyclerView) mail.findViewById(R.id.rvPic)).getChildAt(1).performClick();
        // The click on the second attachment must start the gallery with its position; the gallery
        // opens at index 1.
        Intent gallery = shadowOf(mail).getNextStartedActivity();
        ImageGalleryActivity pages = Robolectric.buildActivity(ImageGalleryActivity.class, gallery).setup().get();
        assertEquals(1, pages.getCurrentPosition());
        // The indicator is one-based over the count: index 1 of 2 pictures reads "2/2".
        assertEquals("2/2", ((TextView) pages.findViewById(R.id.gallery_indicator)).getText().toString());
    }

    @Test
    public void cameraPhotoTakenAfterAllowingStorageBecomesAnAttachment() throws Exception {
        server.signIn("zhangwei");
        Activity mail = openMailCreate();

        mail.findViewById(R.id.ivCamera).performClick();
        // The camera button asks for storage permission first. The test grants it on the shadow
        // application and then invokes the result callback by hand, as the system would.
        ShadowActivity.PermissionsRequest asked = shadowOf(mail).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        mail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult camera = shadowOf(mail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Acts as the camera app: it writes the photo to the uri that the screen put in
        // EXTRA_OUTPUT, through the screen's own content resolver.
        OutputStream photo = mail.getContentResolver().openOutputStream(
                (Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        HostPictures.writeJpeg(photo, Color.ORANGE);
        photo.close();
        // The reply intent is empty because the photo is already at the uri given in the request.
        shadowOf(mail).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ServerRule.settle();

        RecyclerView.Adapter<?> attachments = ((RecyclerView) mail.findViewById(R.id.rvPic)).getAdapter();
        assertEquals(1, attachments.getItemCount());
        // The attachment item is a file path, and the file must be non-empty, which proves the
        // written bytes were kept.
        assertTrue(new File((String) item(attachments, 0)).length() > 0);
        assertTrue(server.server().requests().contains("POST /Api/Letter/FujianUpload"));
    }

    private static Activity openMailCreate() {
        Activity mail = Robolectric.buildActivity(MailCreateActivity.class).setup().get();
        ServerRule.settle();
        return mail;
    }

    /**
     * The adapter's type is a wildcard, so getItem is found by reflection. It must be public on
     * the adapter's concrete class, otherwise getMethod throws NoSuchMethodException.
     */
    private static Object item(RecyclerView.Adapter<?> adapter, int position) throws Exception {
        return adapter.getClass().getMethod("getItem", int.class).invoke(adapter, position);
    }
}
