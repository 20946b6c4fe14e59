/*
 * Writes the response body to a file in 2 KB chunks on the HTTP thread and returns that file,
 * which OkHttpUtils then passes to onResponse. While the body length is known, it posts the
 * progress so far to the main looper after each chunk.
 */
package com.welvolix.mylibrary.network.callback;

import com.welvolix.mylibrary.network.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the body to destFileDir/destFileName and hands the file on; inProgress reports the share
 * written so far on the main looper.
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        return saveFile(response);
    }

    public File saveFile(Response response) throws IOException {
        ResponseBody body = response.body();
        // contentLength is -1 when the server sends no length, and then no progress is posted.
        final long total = body.contentLength();
        File dir = new File(destFileDir);
        // Missing folders are created; an existing target file is overwritten.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            fos = new FileOutputStream(file);
            byte[] buf = new byte[2048];
            long sum = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                if (total > 0) {
                    // Example: a total of 10000 after three full reads gives sum 6144 and progress
                    // 0.6144. The value is copied into a final local for the posted Runnable.
                    final float progress = sum * 1.0f / total;
                    // One post per chunk, each through a new main-looper handler.
                    OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(progress);
                        }
                    });
                }
            }
            // The file is returned only after the whole stream has been read. An IOException
            // propagates instead and becomes onError.
            fos.flush();
            return file;
        } finally {
            // Close errors are ignored, so they cannot replace the result or the exception being
            // thrown.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
