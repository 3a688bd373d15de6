/*
 * Static helpers for ringtone files: formatting a millisecond duration as a clock string, building
 * an .mp3 file name from a title and type, and resolving the storage folder under external
 * storage. downloadRingtoneFromUrl uses getRingtoneDirectory to place the file, and skips the
 * network when a file of that name already exists there.
 */
package com.brivaza.crayringtones2018.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.brivaza.crayringtones2018.global.Constant;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

public class ZRingtoneUtil {
     // Converting time duration to hh:mm:ss, mm:ss or 00:ss format
     @SuppressLint("DefaultLocale")
    public static String msToHMSWithLeadingZero(int ms) {
         String finalTimerString;

         // Minutes and seconds are taken modulo 60, so larger units do not carry over: 3,725,000
         // ms gives 1 h, 2 min, 5 s and prints "01:02:05"; 65,000 ms prints "01:05"; 5,000 ms
         // prints "00:05".
         long minutes = TimeUnit.MILLISECONDS.toMinutes(ms) % TimeUnit.HOURS.toMinutes(1);
         long seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % TimeUnit.MINUTES.toSeconds(1);

         // Hours are not wrapped, and %02d only pads, so 100 hours prints as "100:...".
         if (TimeUnit.MILLISECONDS.toHours(ms) > 0) {
             finalTimerString = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(ms), minutes, seconds);
         } else {
             if (minutes > 0) {
                 finalTimerString = String.format("%02d:%02d", minutes, seconds);
             } else {
                 finalTimerString = String.format("00:%02d", seconds);
             }
         }
         return finalTimerString;
     }

    /**
     * Returns the file in the ringtone folder, downloading it first if absent, or null on any
     * failure.
     */
    public static File downloadRingtoneFromUrl(String downloadUrl, String fileName, Context context){
        File file;

        try {
            File folder = new File(getRingtoneDirectory(context));
            if (! folder.isDirectory())
                folder.mkdirs();


            file = new File(getRingtoneDirectory(context), fileName);
            // Rejects a fileName that resolves outside the folder, such as "../x.mp3". The
            // trailing separator keeps a sibling folder whose name shares the prefix from
            // matching.
            if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                return null;
            }
            // An existing file is returned without a download, which relies on failed downloads
            // deleting their partial file below.
            if (! file.exists()) {

                // download the file
                URL url = new URL(downloadUrl);
                URLConnection ucon = url.openConnection();
                // Both timeouts are in milliseconds: 10 s waiting for data, 30 s to connect.
                ucon.setReadTimeout(10000);
                ucon.setConnectTimeout(30000);

                //Define InputStreams to read from the URLConnection.
                // uses 5KB download buffer; both streams are closed however the download ends
                try (BufferedInputStream bufInStream = new BufferedInputStream(ucon.getInputStream(), 1024 * 5);
                     FileOutputStream outStream = new FileOutputStream(file)) {
                    byte[] buff = new byte[5 * 1024];

                    //Read bytes (and store them) until there is nothing more to read(-1)
                    int len;
                    while ((len = bufInStream.read(buff)) != -1)
                    {
                        // Only len bytes are written, so a short final read does not copy leftover
                        // bytes from the previous chunk.
                        outStream.write(buff,0,len);
                    }

                    //clean up
                    outStream.flush();
                } catch (Exception e) {
                    // A download cut short leaves no partial file, which later calls would take
                    // for the whole ringtone.
                    file.delete();
                    // Rethrown to the outer catch, which logs it and returns null.
                    throw e;
                }
            }

            return file;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void sendMediaScanRequest(Context context, String filePath) {
        // Asks the media scanner to index the file at filePath so it appears to media apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    public static String getRingtoneDirectory(Context context) {
        String appDir = "";
        if (TextUtils.isEmpty(appDir)) {
            // RINGTONE_PATH is appended directly to the storage root, so any separator between
            // them must come from the constant.
            appDir = Environment.getExternalStorageDirectory().toString() + Constant.RINGTONE_PATH;
        } else {
            if (!appDir.endsWith("/")) {
                appDir = appDir + "/";
            }
        }

        return appDir;
    }

    public static String getFileName(String ringtoneTitle, int ringtoneType){
        // Trims the title and swaps spaces for hyphens; for example "My Song ", 2 gives
        // "My-Song-alarm.mp3". Type values other than 1 and 2 get no suffix, and a null title
        // throws.
        String formattedRingtoneTitle = ringtoneTitle.trim().replace(" ", "-");
        // 1: notification, 2: alarm
        switch (ringtoneType){
            case 1:
                formattedRingtoneTitle+="-noti";
                break;
            case 2:
                formattedRingtoneTitle+="-alarm";
                break;
        }

        return formattedRingtoneTitle+".mp3";
    }

}
