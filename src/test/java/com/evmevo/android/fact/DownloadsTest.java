/*
 * Runs QueuedDownloader on in-memory responses and records every DownloadListener callback as
 * text, then checks the file contents, the order of callbacks and any files left behind. Each
 * download gets its own downloader, whose executor is shut down and awaited, so every callback has
 * landed before the assertions run. It also checks ImageDecoder's scaling, its EXIF rotation and
 * that it leaves the image file closed; native graphics mode gives real JPEG encoding and
 * decoding.
 */
package com.evmevo.android.fact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.DownloadListener;
import unnamed.HttpResponse;
import unnamed.ImageDecoder;
import unnamed.QueuedDownloader;

/** Downloads through QueuedDownloader, and ImageDecoder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * The list is synchronized because callbacks arrive on the downloader's executor thread while
     * the test thread reads it.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    /** The caller's response over a byte array. */
    static class Body implements HttpResponse {
        /**
         * code and length are reported as given, whatever the real body size, so a test can
         * declare more bytes than it sends.
         */
        final int code;
        final int length;
        final byte[] bytes;
        /**
         * writeTo sets this flag, so a test can tell whether the downloader read the body at all.
         */
        boolean written;

        Body(int code, int length, String body) {
            this.code = code;
            this.length = length;
            this.bytes = body.getBytes();
        }

        public int getResponseCode() { return code; }
        public int getContentLength() { return length; }
        public void writeTo(OutputStream out) throws java.io.IOException {
            written = true;
            out.write(bytes);
        }
        public void abort() { }
    }

    private void download(File file, HttpResponse response) throws Exception {
        QueuedDownloader downloader = new QueuedDownloader(1, 1, new DownloadListener() {
            public void onStart(long id) { log.add(id + " start"); }
            public void onProgress(long id, long position) { log.add(id + " at " + position); }
            public void onRangeProgress(long id, long position, long total) { log.add(id + " " + position + "/" + total); }
            public void onError(long id, String reason) { log.add(id + " error " + reason); }
            // Lists the folder at finish time, showing which files exist once the download has
            // completed.
            public void onFinish(long id) { log.add(id + " finish " + Arrays.toString(dir.getRoot().list())); }
            public void onIncomplete(long id, long length, long total) { log.add(id + " incomplete " + length + "/" + total); }
        });
        // The id 1 prefixes every log entry, and the URL ends with the target file's name.
        downloader.enqueue(1, "http://host/" + file.getName(), response, file.getPath(), 0);
        // Shutting down lets the queued task finish; if awaitTermination returns false after 10 s,
        // the test fails.
        downloader.getExecutor().shutdown();
        assertTrue(downloader.getExecutor().awaitTermination(10, TimeUnit.SECONDS));
    }

    @Test
    public void fileArrivesWithProgressAndIsNotFetchedAgain() throws Exception {
        File file = new File(dir.getRoot(), "a.txt");
        download(file, new Body(200, 11, "hello world"));
        assertEquals("hello world", new String(Files.readAllBytes(file.toPath())));
        // One range progress of 11 out of 11 bytes comes before finish, and the folder then holds
        // only a.txt.
        assertEquals(Arrays.asList("1 start", "1 11/11", "1 finish [a.txt]"), log);

        log.clear();
        Body again = new Body(200, 3, "new");
        download(file, again);
        // With the file already present, the new body is never written and the old contents stay;
        // the log stops at progress 0 with no finish.
        assertFalse(again.written);
        assertEquals("hello world", new String(Files.readAllBytes(file.toPath())));
        assertEquals(Arrays.asList("1 start", "1 at 0"), log);
    }

    @Test
    public void shortBodyAndHttpErrorLeaveNoFile() throws Exception {
        download(new File(dir.getRoot(), "a.txt"), new Body(200, 20, "hello world"));
        // Declaring 20 bytes but sending 11 is reported as incomplete 11/20.
        assertTrue(log.toString(), log.contains("1 incomplete 11/20"));
        Body missing = new Body(404, 0, "");
        download(new File(dir.getRoot(), "b.txt"), missing);
        // A 404 is reported with its code, and the body is never read.
        assertTrue(log.toString(), log.contains("1 error HttpCode:404"));
        assertFalse(missing.written);
        // Neither failed download leaves a.txt or b.txt in the folder.
        assertEquals(0, dir.getRoot().list().length);
    }

    @Test
    public void scaledBitmapIsTurnedByItsExifOrientation() throws Exception {
        File jpeg = dir.newFile("p.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A 400x200 image requested at 100 comes back 100x50: both sides are divided by 4, so the
        // aspect ratio is kept.
        Bitmap plain = ImageDecoder.loadScaledBitmap(jpeg.getPath(), 100);
        assertEquals("100x50", plain.getWidth() + "x" + plain.getHeight());

        ExifInterface exif = new ExifInterface(jpeg.getPath());
        // Orientation 90 swaps the sides, so the same request now gives 50x100.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap turned = ImageDecoder.loadScaledBitmap(jpeg.getPath(), 100);
        assertEquals("50x100", turned.getWidth() + "x" + turned.getHeight());

        int open = 0;
        // Each entry under /proc/self/fd is an open descriptor of this process; one that resolves
        // to the image means a stream stayed open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            open += fd.getCanonicalPath().equals(jpeg.getCanonicalPath()) ? 1 : 0;
        }
        assertEquals("streams left open on the image", 0, open);
    }
}
