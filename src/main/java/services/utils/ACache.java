/*
 * Keeps each key's value as one file in the ACache folder under the app's cache directory. get
 * hands out one shared instance per folder path, so callers in this process share its lock.
 * Strings are stored as UTF-8 bytes and objects as Java serialization bytes, and both end in
 * put(key, byte[]); reads go the other way through getAsBinary. A null value removes the key. I/O
 * errors are printed and swallowed, so a missing or unreadable entry reads back as null.
 */
package services.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import services.context.ServiceContext;

/**
 * A small file cache in the app's cache folder ("ACache"): one file per key holding a string, a
 * serialized object or raw bytes. It outlives the process, so what is put here is found again at
 * the next start.
 */
public class ACache {
    /**
     * Instances keyed by the folder's absolute path, so get(ctx) returns the same object on every
     * call.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context ctx) {
        return get(new File(ctx.getCacheDir(), "ACache"));
    }

    /** The cache of the app's context (ServiceContext). */
    public static ACache getCache() {
        return get(ServiceContext.getInstance());
    }

    private static synchronized ACache get(File dir) {
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * The file name is the decimal text of key.hashCode(), so any key string maps to a usable file
     * name; e.g. the key "a" gives the file "97".
     */
    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // String values pick this overload over the Serializable one because it is more specific.
        // Text stored this way is not serialized, so getAsObject fails on it and returns null;
        // read it with getAsString.
        put(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The value is serialized in memory first, so a value that fails to serialize leaves the
        // stored entry as it was.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        put(key, bytes.toByteArray());
    }

    public synchronized void put(String key, byte[] value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The folder is created lazily on the first write.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // FileOutputStream truncates the file, so each put replaces the previous value in full.
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The bytes stored under key, or null. */
    public synchronized byte[] getAsBinary(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAsString(String key) {
        byte[] data = getAsBinary(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /** The object stored under key, or null when there is none or it can't be read back. */
    public Object getAsObject(String key) {
        byte[] data = getAsBinary(key);
        if (data == null) {
            return null;
        }
        // Any failure, including a class that can no longer be found, is printed and read as null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean haveCache(String key) {
        return file(key).exists();
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }
}
