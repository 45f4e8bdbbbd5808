/*
 * Turns a string into gzip bytes of its UTF-8 encoding, and turns such bytes back into the raw
 * decompressed bytes. Each method returns null after printing an IOException.
 */
package services.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzips the JSON kept in the cache, and unzips it again.
 */
public class GZipUtils {

    public static byte[] compress(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream before toByteArray, which writes the gzip trailer;
        // bytes read any earlier would be an incomplete stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bytes.toByteArray();
    }

    public static byte[] uncompress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Data that is not in gzip format fails in the GZIPInputStream constructor and yields
        // null.
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            byte[] buf = new byte[8192];
            for (int n; (n = gzip.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return out.toByteArray();
    }
}
