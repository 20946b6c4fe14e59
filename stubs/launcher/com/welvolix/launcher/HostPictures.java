// The host's pictures (not app code): small real JPEG files made with the JDK's ImageIO, as a
// camera or the device's gallery would hold them.
package com.welvolix.launcher;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public final class HostPictures {

    private HostPictures() {
    }

    /** Writes a solid-colour JPEG of 64x48 pixels to out. */
    public static void writeJpeg(OutputStream out, Color color) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        if (!ImageIO.write(img, "jpg", out)) {
            throw new IOException("no JPEG writer");
        }
    }

    /** A JPEG file at dir/name (dir made if needed); returns it. */
    public static File jpeg(File dir, String name, Color color) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File f = new File(dir, name);
        OutputStream out = new FileOutputStream(f);
        try {
            writeJpeg(out, color);
        } finally {
            out.close();
        }
        return f;
    }
}
