/*
 * Tests the server-ringtone screen and the local set screen under Robolectric, with shadows for
 * what a device supplies: a Visualizer capture range, per-source player media info, a MediaStore
 * provider that keeps inserted rows, and a RingtoneManager that refuses settings writes. The cases
 * cover the favourite toggle, the share intent, downloads that finish or break off, and setting
 * notification, ring and alarm defaults. They also cover a failed download, a refused settings
 * write and the play/pause toggle.
 */
package com.brivaza.crayringtones2018.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.content.Intent;
import android.media.RingtoneManager;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.Server;
import com.brivaza.crayringtones2018.favorite.DatabaseHandler;
import com.brivaza.crayringtones2018.global.Constant;
import com.brivaza.crayringtones2018.utils.ZRingtoneUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A server ringtone's screen, and setting a downloaded one (RingtoneDownloadSetActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RingtoneDownloadActivityTest.DeviceVisualizer.class)
public class RingtoneDownloadActivityTest {

    /**
     * Served by the server that startServer starts on port 8443.
     */
    private static final String URL = "https://localhost:8443/ring/audio/bell.mp3";

    /** The device's part: the capture sizes that its Visualizer reports. */
    @Implements(Visualizer.class)
    public static class DeviceVisualizer extends ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[]{128, 1024};
        }
    }

    /** The device's part when the app may not write system settings: setting a default throws. */
    @Implements(RingtoneManager.class)
    public static class SettingsNotWritable {
        @Implementation
        protected static void setActualDefaultRingtoneUri(Context context, int type, Uri uri) {
            // Only the test that names this shadow in its own @Config sees it; the others keep
            // Robolectric's default behaviour.
            throw new SecurityException("not allowed to modify system settings");
        }
    }

    /**
     * The device's MediaStore, as its provider keeps audio rows: a delete that matches nothing
     * answers 0 (Robolectric's fake provider throws instead).
     */
    public static class DeviceMediaProvider extends ContentProvider {
        /**
         * rows and uris stay index-aligned: insert appends to both, and delete removes the same
         * index from both.
         */
        final List<ContentValues> rows = new ArrayList<>();
        final List<Uri> uris = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The id is the row count after the add, so the first insert gets id 1 and the second
            // gets 2.
            uris.add(ContentUris.withAppendedId(uri, rows.size()));
            return uris.get(uris.size() - 1);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            int deleted = 0;
            // Walking backwards means removing index i does not shift the rows that are still to
            // be checked.
            for (int i = rows.size() - 1; i >= 0; i--) {
                // The selection string is ignored; only selectionArgs[0] is compared, against each
                // row's DATA path.
                if (rows.get(i).getAsString(MediaStore.MediaColumns.DATA).equals(selectionArgs[0])) {
                    rows.remove(i);
                    uris.remove(i);
                    deleted++;
                }
            }
            return deleted;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // This provider never returns a cursor, so code under test gets null from any query.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private DeviceMediaProvider mediaStore;

    @Before
    public void startServer() throws Exception {
        Server.start();
        // A fresh provider is registered under the MediaStore authority before each test, so one
        // test's rows never reach the next.
        mediaStore = Robolectric.setupContentProvider(DeviceMediaProvider.class, MediaStore.AUTHORITY);
    }

    /** The device's part: the player's media info for a source, as a device would report it. */
    private static void mediaInfo(String source) {
        // Registers a 30000 ms duration with no preparation delay; the shadow player needs info
        // registered for each source it is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    private static RingtoneDownloadActivity open(String url) {
        mediaInfo(url);
        // The id 125 and title Morning Bell are fixed. The download tests derive the expected file
        // name from this title.
        Intent intent = new Intent().putExtra(Constant.BUNDLE_RINGTONE_ID, "125")
                .putExtra(Constant.BUNDLE_RINGTONE_URL, url)
                .putExtra(Constant.BUNDLE_RINGTONE_TITLE, "Morning Bell");
        return Robolectric.buildActivity(RingtoneDownloadActivity.class, intent).setup().get();
    }

    private static int icon(Activity activity, int id) {
        // Reads which drawable resource the image was last set from, to tell icon states apart.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static File ringtoneFolder() {
        return new File(ZRingtoneUtil.getRingtoneDirectory(RuntimeEnvironment.getApplication()));
    }

    private static byte[] served(String name) throws Exception {
        // The exact bytes the server sends for audio/name, read from its data folder, to compare
        // with what was saved.
        return Files.readAllBytes(new File(System.getProperty("ring.data"), "audio/" + name).toPath());
    }

    /** Picks a type in the set dialog and waits for the work and its toast. */
    private static void setAs(Activity activity, int choice) throws Exception {
        // Waits for either the success or the failure toast, so a failure shows up as an assertion
        // on the text rather than as a timeout.
        activity.findViewById(R.id.img_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        Server.idleUntil(() -> activity.getString(R.string.txt_setup_successful).equals(ShadowToast.getTextOfLatestToast())
                || activity.getString(R.string.txt_setup_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The one MediaStore row, checked for its file, and the default that points at it. */
    private void assertDefaultIs(int type, String flag, File file) {
        // Exactly one row must exist, so a second insert for the same file would fail this check.
        assertEquals(1, mediaStore.rows.size());
        assertEquals(file.getAbsolutePath(), mediaStore.rows.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(mediaStore.rows.get(0).getAsBoolean(flag));
        // The system default has to be the very URI that insert returned for that row.
        assertEquals(mediaStore.uris.get(0), RingtoneManager.getActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void theFavouriteTogglesInTheDatabaseAndItsIcon() {
        RingtoneDownloadActivity activity = open(URL);
        DatabaseHandler db = new DatabaseHandler(activity);
        // The icon starts off because the database has no row with id 125.
        assertEquals(R.drawable.ic_fav_off, icon(activity, R.id.img_fav));

        activity.findViewById(R.id.img_fav).performClick();
        assertEquals("Morning Bell", db.getFavRow("125").get(0).getRingTitle());
        assertEquals(URL, db.getFavRow("125").get(0).getRingDownloadUrl());
        assertEquals(R.drawable.ic_fav, icon(activity, R.id.img_fav));

        activity.findViewById(R.id.img_fav).performClick();
        // The second tap removes the row by id, leaving none.
        assertEquals(0, db.getFavRow("125").size());
        assertEquals(R.drawable.ic_fav_off, icon(activity, R.id.img_fav));
    }

    @Test
    public void shareSendsTheTitleAndTheUrl() {
        RingtoneDownloadActivity activity = open(URL);
        activity.findViewById(R.id.img_share).performClick();
        // The started activity is the chooser; the send intent sits inside its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text is the title, a space, then the URL.
        assertEquals("Morning Bell " + URL, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadSavesTheServersFileInTheRingtoneFolder() throws Exception {
        RingtoneDownloadActivity activity = open(URL);
        activity.findViewById(R.id.img_download).performClick();
        // Type 0 is the name under which the download button saves the file.
        final File saved = new File(ringtoneFolder(), ZRingtoneUtil.getFileName("Morning Bell", 0));
        // The toast is posted from the io thread and has to name this exact path.
        Server.idleUntil(() -> ("Saved to " + saved.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(served("bell.mp3"), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aDownloadCutShortLeavesNoFileBehind() throws Exception {
        // Port 0 lets the system pick a free port for this one-shot server.
        try (ServerSocket server = new ServerSocket(0)) {
            // Sends the first part of the file, then the connection drops.
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                    // Reads the request headers up to the blank line before answering.
                    while (!request.readLine().isEmpty()) {
                    }
                    // The response announces chunked encoding and sends one chunk of hex 400,
                    // which is 1024 bytes. It then closes without the final zero-length chunk, so
                    // the client sees the body end early.
                    socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n"
                            + "x".repeat(1024) + "\r\n").getBytes(StandardCharsets.US_ASCII));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }).start();
            RingtoneDownloadActivity activity = open("http://localhost:" + server.getLocalPort() + "/audio/bell.mp3");
            activity.findViewById(R.id.img_download).performClick();
            Server.idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        }
        // After the failure, no file exists under the download name, whether partial or complete.
        assertFalse(new File(ringtoneFolder(), ZRingtoneUtil.getFileName("Morning Bell", 0)).exists());
    }

    @Test
    public void setAsNotificationDownloadsItAndMakesItTheDefault() throws Exception {
        RingtoneDownloadActivity activity = open(URL);
        // Idles the looper first so the work started at launch has run before the set dialog
        // opens.
        Server.settle();
        setAs(activity, R.id.layout_set_notification);

        assertEquals(activity.getString(R.string.txt_setup_successful), ShadowToast.getTextOfLatestToast());
        // For a notification the saved name is the title with its space turned into a dash, plus
        // -noti: Morning Bell gives Morning-Bell-noti.mp3.
        File file = new File(ringtoneFolder(), "Morning-Bell-noti.mp3");
        assertArrayEquals(served("bell.mp3"), Files.readAllBytes(file.toPath()));
        assertDefaultIs(RingtoneManager.TYPE_NOTIFICATION, MediaStore.Audio.Media.IS_NOTIFICATION, file);
    }

    @Test
    public void aFailedDownloadSetsNothingAndSaysSo() throws Exception {
        // missing.mp3 is not in the server's data, so the download fails.
        RingtoneDownloadActivity activity = open("https://localhost:8443/ring/audio/missing.mp3");
        setAs(activity, R.id.layout_set_ring);

        assertEquals(activity.getString(R.string.txt_setup_failed), ShadowToast.getTextOfLatestToast());
        // Nothing is inserted, and the ringtone default stays unset.
        assertEquals(0, mediaStore.rows.size());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    @Config(shadows = SettingsNotWritable.class)
    public void aDefaultThatMayNotBeWrittenClosesTheDialogAndSaysSo() throws Exception {
        RingtoneDownloadActivity activity = open(URL);
        Server.settle();
        setAs(activity, R.id.layout_set_ring);

        assertEquals(activity.getString(R.string.txt_setup_failed), ShadowToast.getTextOfLatestToast());
        // The progress dialog must be gone even though writing the default threw.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void playStartsAndPausesThePreview() throws Exception {
        final RingtoneDownloadActivity activity = open(URL);
        // Taps do nothing until the player has prepared the stream.
        Server.idleUntil(() -> {
            activity.findViewById(R.id.img_play).performClick();
            return icon(activity, R.id.img_play) == R.drawable.ic_pause;
        });
        // A second tap pauses the preview and brings back the play icon.
        activity.findViewById(R.id.img_play).performClick();
        assertEquals(R.drawable.ic_play, icon(activity, R.id.img_play));
    }

    @Test
    public void aDownloadedRingtoneSetAsAlarmBecomesTheDefaultAlarm() throws Exception {
        // A file already in the ringtone folder, opened with no id, goes to
        // RingtoneDownloadSetActivity, where nothing is downloaded.
        File file = new File(ringtoneFolder(), "Door-Bell.mp3");
        assertTrue(ringtoneFolder().mkdirs());
        Files.write(file.toPath(), served("chime.mp3"));
        // The player's source is the file path, so media info is registered for that path.
        mediaInfo(file.getPath());
        Intent intent = new Intent().putExtra(Constant.BUNDLE_RINGTONE_URL, file.getPath())
                .putExtra(Constant.BUNDLE_RINGTONE_TITLE, "Door-Bell");
        RingtoneDownloadSetActivity activity = Robolectric.buildActivity(RingtoneDownloadSetActivity.class, intent).setup().get();
        Server.settle();
        setAs(activity, R.id.layout_set_alarm);

        assertEquals(activity.getString(R.string.txt_setup_successful), ShadowToast.getTextOfLatestToast());
        // The existing file itself becomes the default alarm.
        assertDefaultIs(RingtoneManager.TYPE_ALARM, MediaStore.Audio.Media.IS_ALARM, file);
    }
}
