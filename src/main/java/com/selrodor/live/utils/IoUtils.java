/*
 * Reads and writes text files in the app's files directory and downloads URLs to files, guarding
 * each path with a read-write lock kept in a shared map. Several readers of one path may run
 * together, while a writer excludes them. lockFor creates a lock on first use, and
 * removeLockIfUnused drops it once no thread holds or waits for it. Locks are keyed by
 * File.getPath, so two spellings of the same file get separate locks. Failures are logged and
 * reported as null or false rather than thrown.
 */
package com.selrodor.live.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class IoUtils {

    private static final Map<String, ReadWriteLock> locks = new ConcurrentHashMap<>(0);

    public static void closeQuietly(@Nullable Closeable closable) {
        if (closable != null) {
            try {
                closable.close();
            } catch (IOException e) {
                // do nothing
            }
        }
    }

    /**
     * Synchronized on the class like lockFor, so a lock cannot be removed while it is being looked
     * up or created. A lock is kept while any thread holds it or is queued for it.
     */
    private static synchronized void removeLockIfUnused(@NonNull File file) {
        String key = file.getPath();
        if (!locks.containsKey(key)) {
            return;
        }
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) locks.get(key);
        if (lock.getReadLockCount() == 0 && !lock.isWriteLocked() && !lock.hasQueuedThreads()) {
            locks.remove(key);
        }
    }

    /**
     * Read string from file in internal storage
     * @param context
     * @param fileName
     * @return string from file or null if not exist
     */
    @Nullable
    public static String readFile(@NonNull Context context, @NonNull String fileName) {
        File file = new File(context.getFilesDir().getPath() + "/" + fileName);
        // A missing file returns null before any lock is created.
        if (!file.exists()) {
            return null;
        }
        ReadWriteLock fileLock = lockFor(file);
        String strResult;
        FileInputStream inputStream = null;
        try {
            fileLock.readLock().lock();
            inputStream = new FileInputStream(file);
            StringBuilder buffer = new StringBuilder();
            // at least one byte, so that reading an empty file reaches end of stream
            byte[] bytes = new byte[Math.max(inputStream.available(), 1)];
            int res;
            // Reads until end of stream. For example, a 10-byte file fills the buffer once with 10
            // bytes, and the next read returns -1.
            while ((res = inputStream.read(bytes)) != -1) {
                buffer.append(new String(bytes, 0, res));
            }
            strResult = buffer.toString();
        } catch (IOException e) {
            Log.e("IoUtils", "Error in Reading: " + e.getLocalizedMessage());
            return null;
        } finally {
            closeQuietly(inputStream);
            fileLock.readLock().unlock();
            removeLockIfUnused(file);
        }

        return strResult;
    }

    public static boolean downloadFile(@NonNull String url, @NonNull File file) {
        // An existing target counts as already downloaded, so a file is never fetched twice.
        if (file.exists()) {
            return true;
        }
        ReadWriteLock fileLock = lockFor(file);
        BufferedInputStream in = null;
        FileOutputStream fout = null;
        // Data goes to a .part file that is renamed only after a full copy, so the target never
        // exists half-written. On any error the partial file is deleted and false is returned.
        File tmp = new File(file.getPath() + ".part");
        try {
            fileLock.writeLock().lock();
            in = new BufferedInputStream(new URL(url).openStream());
            fout = new FileOutputStream(tmp);

            final byte data[] = new byte[1024];
            int count;
            while ((count = in.read(data, 0, 1024)) != -1) {
                fout.write(data, 0, count);
            }
            // Closed before renaming so all bytes are written out; the second close in finally
            // then has nothing to do.
            fout.close();
            if (!tmp.renameTo(file)) {
                throw new IOException("Fail to rename " + tmp.getPath());
            }
        } catch (Exception e) {
            Log.e("IoUtils", "Fail to download MP3: " + url, e);
            closeQuietly(fout);
            tmp.delete();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(fout);
            fileLock.writeLock().unlock();
            removeLockIfUnused(file);
        }
        return true;
    }

    @Nullable
    public static String readStream(@NonNull InputStream is) {
        BufferedReader reader;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            // readLine drops line breaks and they are not added back, so two lines "a" and "b"
            // become "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            Log.w("IoUtils", "Fail to read string", e);
            return null;
        } finally {
            // The stream passed in is closed on both success and failure.
            IoUtils.closeQuietly(is);
        }
        return sb.toString();
    }

    public static boolean writeFile(@NonNull Context context, @NonNull String data, @NonNull String fileName) {

        FileWriter writer = null;
        File file = new File(context.getFilesDir().getPath() + "/" + fileName);
        ReadWriteLock fileLock = lockFor(file);
        // FileWriter without append truncates the file, so its contents are replaced with data.
        // The write lock keeps readFile from seeing it half-written.
        fileLock.writeLock().lock();

        try {
            writer = new FileWriter(file);
            writer.write(data);
            writer.flush();
        } catch (Exception e) {
            Log.e("IoUtils", "Fail to write string to file: " + fileName, e);
            return false;
        } finally {
            IoUtils.closeQuietly(writer);
            fileLock.writeLock().unlock();
            removeLockIfUnused(file);
        }
        return true;
    }

    private static synchronized ReadWriteLock lockFor(@NonNull File file) {
        String key = file.getPath();
        if (!locks.containsKey(key)) {
            locks.put(key, new ReentrantReadWriteLock());
        }
        return locks.get(key);
    }
}
