package com.calneto.whatsappmediarestore.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.calneto.whatsappmediarestore.database.AppDatabase;
import com.calneto.whatsappmediarestore.database.model.MediaItem;
import com.calneto.whatsappmediarestore.database.model.MediaRecord;
import com.calneto.whatsappmediarestore.database.model.TransferTask;
import com.calneto.whatsappmediarestore.image.ImageSaver;
import com.calneto.whatsappmediarestore.managers.PreferenceManager;
import com.calneto.whatsappmediarestore.utils.AppConstants;
import com.thetamobile.recover.media.status.downloader.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Records the messages of the apps in SelectedApps while "master_control" is on: each message in
 * Notification, the chat's picture in the "images" folder, a media message's file in
 * deletedImagesDirectory/.nomedia and media, and a deletion in deleted_messages, with a
 * notification that opens the deleted message or media file.
 */
public class NotificationService extends NotificationListenerService {

    private static final String CHANNEL_ID = "deleted_messages";

    private static final String DELETED_TEXT = "This message was deleted";

    /**
     * A media message's text starts with its emoji; its file is in the folder of the same index
     * under WhatsApp/Media: 0 photo, 1 video, 2 voice message, 3 audio.
     */
    private static final String[] MEDIA_PREFIXES = {"📷", "🎥", "🎤", "🎵"};
    private static final String[] MEDIA_FOLDERS = {"WhatsApp Images", "WhatsApp Video", "WhatsApp Voice Notes", "WhatsApp Audio"};

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.deleted_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /**
     * Runs on the main thread, so the database work goes to an AsyncTask. Group summaries only
     * repeat their chats' messages.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0
                || extras.getCharSequence(Notification.EXTRA_TITLE) == null
                || extras.getCharSequence(Notification.EXTRA_TEXT) == null) return;
        if (PreferenceManager.getInstance().getBoolean("master_control", true)) {
            new CaptureTask(this).execute(sbn);
        }
    }

    private static class CaptureTask extends AsyncTask<StatusBarNotification, Void, Void> {
        private Context context;

        private CaptureTask(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(StatusBarNotification... sbns) {
            StatusBarNotification sbn = sbns[0];
            if (AppDatabase.getInstance().selectedAppsDao().countEnabled(sbn.getPackageName()) == 0) return null;
            Notification notification = sbn.getNotification();
            String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
            String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            // when is the time of the chat's newest message, kept when the app reposts it
            Date time = new Date(notification.when);
            String postdate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(time);
            String posttime = new SimpleDateFormat("H:mm", Locale.ENGLISH).format(time);
            List<TransferTask> messages = chatMessages(sbn.getPackageName(), title);

            if (text.equals(DELETED_TEXT)) {
                onDeleted(title, messages, postdate + " " + posttime);
                return null;
            }
            for (TransferTask message : messages) {
                if (text.equals(message.getBody()) && posttime.equals(message.getPosttime()) && postdate.equals(message.getPostdate())) return null;
            }
            TransferTask message = new TransferTask(title, text, sbn.getPackageName(), 0, posttime, postdate);
            message.setIsGroup(notification.extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION) ? 1 : 0);
            AppDatabase.getInstance().notificationDao().insert(message);

            Bitmap avatar = largeIcon(notification);
            if (avatar != null) {
                new ImageSaver(context).setDirectoryName("images")
                        .setFileName(title.replace(" ", "_").toLowerCase() + ".png").saveBitmap(avatar);
            }
            int type = mediaType(text);
            if (type >= 0) keepMedia(title, type, postdate + " " + posttime);
            return null;
        }

        /**
         * The chat's messages, oldest first. The search takes the title as a LIKE pattern, of any
         * date, with no limit (-1), and may also match other chats' bodies.
         */
        private List<TransferTask> chatMessages(String packageName, String title) {
            List<TransferTask> messages = new ArrayList<>();
            for (TransferTask message : AppDatabase.getInstance().notificationDao().queryFiltered(title, "%", "id", 0, "-1")) {
                if (title.equals(message.getTitle()) && packageName.equals(message.getPkgName())) messages.add(message);
            }
            return messages;
        }

        /**
         * The deleted message is the chat's newest, whose text the app replaced. When that one is
         * already marked (or the chat has none) the notice is a repost and changes nothing. A
         * media message leads to its kept file.
         */
        private void onDeleted(String title, List<TransferTask> messages, String deletedTime) {
            TransferTask deleted = messages.isEmpty() ? null : messages.get(messages.size() - 1);
            if (deleted == null || deleted.isDeleted()) return;
            deleted.setDeleted(true);
            AppDatabase.getInstance().notificationDao().update(deleted);
            AppDatabase.getInstance().deletedMessageDao().insert(new MediaItem(0, title, deletedTime, 0));
            MediaRecord media = mediaType(deleted.getBody()) >= 0 ? AppDatabase.getInstance().mediaDao().getLatestByUsername(title) : null;

            Intent intent = new Intent();
            String text;
            if (media == null) {
                intent.setClassName(context, "com.calneto.whatsappmediarestore.views.activities.ChatActivity");
                intent.putExtra("delete_message_username", title);
                text = context.getString(R.string.deleted_message_text, title);
            } else {
                intent.setClassName(context, "com.calneto.whatsappmediarestore.views.activities.ScreenshotActivity");
                intent.putExtra("media_file_name", media.getMimeType());
                intent.putExtra("deleted_file_time", deletedTime);
                intent.putExtra("deleted_file_username", title);
                text = context.getString(R.string.deleted_media_text, title);
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(context, title.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification_deleted)
                    .setContentTitle(context.getString(R.string.deleted_notification_title))
                    .setContentText(text)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            ((NotificationManager) context.getSystemService(NOTIFICATION_SERVICE)).notify(title.hashCode(), notification);
        }

        /**
         * Copies the newest file of the media type's folder into deletedImagesDirectory/.nomedia
         * and records it for the chat, keyed by its file name.
         */
        private void keepMedia(String title, int type, String postTime) {
            File newest = newestFile(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/" + MEDIA_FOLDERS[type]));
            if (newest == null) return;
            File folder = new File(AppConstants.deletedImagesDirectory + "/.nomedia");
            File kept = new File(folder, newest.getName());
            try {
                FileUtils.copyFile(newest, kept);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            MediaRecord media = new MediaRecord();
            media.setLabel(newest.getName());
            media.setSource(title);
            media.setName(newest.getName());
            media.setPath(folder.getAbsolutePath());
            media.setMimeType(newest.getName());
            media.setUri(Uri.fromFile(kept));
            media.setFavorite(type == 0);
            media.setSent(type == 1);
            media.setSelected(type >= 2);
            media.setNote(postTime);
            AppDatabase.getInstance().mediaDao().insert(media);
        }

        /**
         * The newest file under the folder and its subfolders, leaving out "Sent" (the user's own
         * media); null when there is none.
         */
        private File newestFile(File folder) {
            File newest = null;
            File[] files = folder.listFiles();
            if (files == null) return null;
            for (File file : files) {
                File candidate = file.isDirectory() ? (file.getName().equals("Sent") ? null : newestFile(file)) : file;
                if (candidate != null && (newest == null || candidate.lastModified() > newest.lastModified())) newest = candidate;
            }
            return newest;
        }

        private static int mediaType(String text) {
            for (int i = 0; i < MEDIA_PREFIXES.length; i++) {
                if (text.startsWith(MEDIA_PREFIXES[i])) return i;
            }
            return -1;
        }

        /**
         * The chat's picture; an Icon from API 23 on.
         */
        private Bitmap largeIcon(Notification notification) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return notification.largeIcon;
            Icon icon = notification.getLargeIcon();
            Drawable drawable = icon == null ? null : icon.loadDrawable(context);
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        }
    }
}
