package com.ixvera.tiktok.tiktok;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the videos of the pages near the one on screen into the app's cache, one at a time,
 * so that they play from the device once reached. Each task is keyed by its URL and remembers the
 * page it belongs to. While the user drags the pager, downloading stops; when the pager settles
 * it goes on with the pages ahead in the direction of the scroll.
 */
public class PreloadManager {

    private static PreloadManager sInstance;

    private final File cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "video-preload");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, PreloadTask> tasks = new LinkedHashMap<>();
    private boolean paused;

    private PreloadManager(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public synchronized void addPreloadTask(String url, int position) {
        if (TextUtils.isEmpty(url) || tasks.containsKey(url)) {
            return;
        }
        PreloadTask task = new PreloadTask(url, position);
        tasks.put(url, task);
        if (!paused) {
            task.run(executor);
        }
    }

    public synchronized void removePreloadTask(String url) {
        PreloadTask task = tasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (PreloadTask task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();
    }

    /** The user drags away from position: downloading stops. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        paused = true;
        for (PreloadTask task : new ArrayList<>(tasks.values())) {
            task.cancel();
        }
    }

    /** The pager settled on position: download the pages ahead (above it if scrolling back). */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        paused = false;
        for (PreloadTask task : tasks.values()) {
            if (isReverseScroll ? task.position < position : task.position > position) {
                task.run(executor);
            }
        }
    }

    /** The cached file once the whole video is here, else the URL itself. */
    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = cacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return new File(cacheDir, Integer.toHexString(url.hashCode()));
        }
    }

    private final class PreloadTask implements Runnable {
        final String url;
        final int position;
        volatile boolean cancelled;
        boolean queued;

        PreloadTask(String url, int position) {
            this.url = url;
            this.position = position;
        }

        void run(ExecutorService executor) {
            cancelled = false;
            if (!queued && !cacheFile(url).exists()) {
                queued = true;
                executor.execute(this);
            }
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            File target = cacheFile(url);
            File part = new File(target.getPath() + ".part");
            try {
                if (!cancelled && !target.exists() && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
                    boolean complete = false;
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[16 * 1024];
                        int n = 0;
                        while (!cancelled && (n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        complete = n == -1;
                    } finally {
                        connection.disconnect();
                    }
                    if (complete) {
                        part.renameTo(target);
                    }
                }
            } catch (Exception e) {
                // Unreachable or not a web address: the video plays from its URL.
            } finally {
                part.delete();
                synchronized (PreloadManager.this) {
                    queued = false;
                }
            }
        }
    }
}
