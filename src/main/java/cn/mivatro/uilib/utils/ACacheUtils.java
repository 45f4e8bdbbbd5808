/*
 * Keeps one instance per cache folder path in a static map, so every call to get for the same app
 * returns the same object. put writes a string as UTF-8 into the key's file, replacing what was
 * there, or deletes the file when the value is null. getAsString reads the whole file back, and
 * remove deletes it. Files are named by the key's hash code, e.g. key "a" is stored in file "97".
 */
package cn.mivatro.uilib.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache of the UI library: each key is one file in the app's cache folder
 * "ACacheUtils", holding the string put under it.
 */
public class ACacheUtils {

    /**
     * Read and written only inside the synchronized get; keyed by the folder's absolute path.
     */
    private static final Map<String, ACacheUtils> INSTANCES = new HashMap<>();

    private final File dir;

    private ACacheUtils(File dir) {
        this.dir = dir;
        // The result is ignored; put calls mkdirs again before each write in case the folder has
        // been removed since.
        dir.mkdirs();
    }

    public static synchronized ACacheUtils get(Context context) {
        File dir = new File(context.getCacheDir(), "ACacheUtils");
        ACacheUtils cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACacheUtils(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // hashCode can be negative, so a file name may start with a minus sign.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        File file = file(key);
        if (value == null) {
            // A null value clears the entry, so getAsString then returns null.
            file.delete();
            return;
        }
        dir.mkdirs();
        // FileOutputStream truncates the file first, so a shorter value leaves nothing of the old
        // one behind.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only printed; put returns normally and the caller gets no signal.
            e.printStackTrace();
        }
    }

    /** The string put under key, or null when none is. */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized to the file's length at this moment.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // A single read may return fewer bytes than asked for, so the loop repeats until the
            // buffer is full or the stream ends. If the file shrank in the meantime, only the
            // bytes actually read are decoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error gives the same null as a key that was never stored.
            return null;
        }
    }

    public boolean remove(String key) {
        // True only when a file existed and was deleted.
        return file(key).delete();
    }
}
