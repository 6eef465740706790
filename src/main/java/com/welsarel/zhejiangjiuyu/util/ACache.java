/*
 * Stores strings and serializable objects as files, each with an optional lifetime in seconds.
 * get() hands out one instance per cache directory. Both put paths build a byte array and pass it
 * to write(), which puts the header first. getAsString and getAsObject go through read(), which
 * checks the header, drops expired or malformed files, and returns the bytes after the first
 * newline. write and read are synchronized on the instance, and get() is the only way to obtain
 * one. So all access to the directory from this process goes through a single lock.
 */
package com.welsarel.zhejiangjiuyu.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地缓存：字符串和可序列化对象按 key 存为缓存目录下的文件，可带保存时长
 * <p>
 * Each file starts with a header line "savedAtMillis,saveTimeSeconds" (saveTime -1 = keep until
 * removed), followed by the value: UTF-8 text for strings, Java serialization for objects. An
 * expired entry reads as null and its file is deleted on that read. The files live in
 * cacheDir/ACache, so clear() and the system's cache cleanup remove them.
 */
public class ACache {

    /**
     * Subdirectory of the app cache directory; get() puts every instance there.
     */
    private static final String DIR_NAME = "ACache";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Maps an absolute directory path to its instance. It is guarded by synchronizing on the map
     * itself, because get() may run on any thread.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 同一个缓存目录只有一个实例
     */
    public static ACache get(Context context) {
        // The path is rebuilt from the Context on each call. Any Context of the same app therefore
        // resolves to the same key and the same instance.
        File dir = new File(context.getCacheDir(), DIR_NAME);
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    // =======================================
    // ============ String 数据 读写 ==============
    // =======================================

    /**
     * 保存字符串，不过期
     */
    public void put(String key, String value) {
        put(key, value, -1);
    }

    /**
     * 保存字符串，saveTime 秒后过期
     */
    public void put(String key, String value, int saveTime) {
        // A null string is stored as zero bytes, so getAsString later returns an empty string, not
        // null. A String argument picks this overload over the Serializable one, so it is stored
        // as text, and getAsObject on that key returns null.
        write(key, saveTime, value == null ? new byte[0] : value.getBytes(UTF_8));
    }

    /**
     * 读取字符串，没有或已过期时为 null
     */
    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF_8);
    }

    // =======================================
    // ============= 序列化 数据 读写 ===============
    // =======================================

    /**
     * 保存可序列化对象，不过期
     */
    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /**
     * 保存可序列化对象，saveTime 秒后过期
     */
    public void put(String key, Serializable value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // ObjectOutputStream buffers block data internally. Without this flush, toByteArray
            // could miss the tail of the object.
            out.flush();
            // The file is written only after the whole object has serialized. A
            // NotSerializableException from a nested field lands in the catch and leaves any
            // earlier entry under this key as it was.
            write(key, saveTime, bytes.toByteArray());
        } catch (IOException e) {
            LogUtil.logException(ACache.class, e);
        } finally {
            close(out);
        }
    }

    /**
     * 读取对象，没有、已过期或无法反序列化（类已改变）时为 null
     */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new ByteArrayInputStream(data));
            return in.readObject();
        } catch (Exception e) {
            LogUtil.logException(ACache.class, e);
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 清空全部缓存
     */
    public void clear() {
        // Deletes only the files directly in the directory and keeps the directory itself.
        // listFiles returns null when the directory doesn't exist yet, which is treated as already
        // empty.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileFor(String key) {
        // The key's hash keeps any characters out of the file name.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, int saveTime, byte[] value) {
        // The directory is created on the first write. If that fails, the value is dropped and no
        // error reaches the caller.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        // The header holds only digits, a comma and a minus sign, so it can never contain a
        // newline. The first newline in the file therefore always ends the header, even when the
        // serialized bytes after it contain 0x0A. Example: saved at 1,000,000 ms with saveTime 60
        // gives "1000000,60\n".
        byte[] header = (DateUtil.getCurrentTimeMillis() + "," + saveTime + "\n").getBytes(UTF_8);
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a put replaces the whole previous
            // entry for that key.
            out = new FileOutputStream(fileFor(key));
            out.write(header);
            out.write(value);
            out.flush();
        } catch (IOException e) {
            LogUtil.logException(ACache.class, e);
        } finally {
            close(out);
        }
    }

    private synchronized byte[] read(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        byte[] all;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The value's length is not stored anywhere but in the file size, so the whole file is
            // read in 4 KB chunks.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            all = bytes.toByteArray();
        } catch (IOException e) {
            LogUtil.logException(ACache.class, e);
            return null;
        } finally {
            close(in);
        }

        // Finds where the header ends. In the 11-byte file "1000,-1\nabc", the newline is at index
        // 7.
        int newline = -1;
        for (int i = 0; i < all.length; i++) {
            if (all[i] == '\n') {
                newline = i;
                break;
            }
        }
        // A file with no newline has no valid header, so it is removed and reads as missing.
        if (newline < 0) {
            file.delete();
            return null;
        }
        String[] header = new String(all, 0, newline, UTF_8).split(",");
        try {
            long savedAt = Long.parseLong(header[0]);
            int saveTime = Integer.parseInt(header[1]);
            // The product is computed in long. In int, a saveTime of 3,000,000 seconds would give
            // 3,000,000,000, past Integer.MAX_VALUE, and wrap negative. Example: saved at
            // 1,000,000 ms with saveTime 60, reads up to 1,060,000 ms succeed and any later read
            // deletes the file. A saveTime of -1 skips the check.
            if (saveTime >= 0 && DateUtil.getCurrentTimeMillis() > savedAt + saveTime * 1000L) {
                file.delete();
                return null;
            }
        } catch (RuntimeException e) {
            file.delete();
            return null;
        }
        // For "1000,-1\nabc" this gives 11 - 7 - 1 = 3 bytes, "abc".
        byte[] value = new byte[all.length - newline - 1];
        System.arraycopy(all, newline + 1, value, 0, value.length);
        return value;
    }

    /**
     * Close errors are ignored. By the time the stream is closed, the caller has finished reading
     * or writing it.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
