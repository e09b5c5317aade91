/*
 * Foreground service that runs a video-to-audio conversion and shows its progress in an ongoing
 * notification. Clients bind through JithinUtils and call start on the binder, which reaches
 * extract. extract stores the job parameters and publishes the output path in a static field, then
 * startConvertion launches a ConversionTask and a ProgressCountDownTimer that repaints the
 * notification through updateNotification. The notification's close button sends the close action
 * back to onStartCommand, which clears the stored converting flag and stops the service.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.ExtractAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.MainActivity;

import java.io.File;

import mp3.converter.video.converter.natives.VideoToMp3;

public class VideoToAudioService extends Service
{
    /**
     * Static so VideoToAudioBinder can report it without holding a service reference.
     */
    static boolean processing = false;
    /**
     * Used both as the close button's intent action and as the action matched in onStartCommand,
     * so the two must stay equal.
     */
    static String closeAction = "videoplayerclose";
    /**
     * Notification id passed to startForeground, so each update replaces the same notification.
     */
    public static final int PLAYBACKSERVICE_STATUS = 108;
    /**
     * Static and written by extract, so it keeps the last job's path until the next extract.
     */
    static String currentOutputPath;
    String inputPath, outputPath, format, bitrate, songTitle;
    int duration;
    String startTime;
    VideoToMp3 converter;
    private ConversionTask converterTask;
    private CountDownTimer progressTimer;
    int startId = -1;
    boolean running = false;
    /**
     * Created once per service and returned from every onBind, so all clients share one binder.
     */
    private final IBinder binder = new VideoToAudioBinder(this);

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId)
    {
        this.startId = startId;

        if (intent != null)
        {
            final String action = intent.getAction();
            final String command = intent.getStringExtra("command");
            System.out.println("onStartCommand " + action + " / " + command);

            // A null intent is skipped, so only an intent carrying the close action does any work
            // here.
            if (closeAction.equals(action))
            {
                SharedPreferences preferences = getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Cleared before closing, so the stored flag no longer reports a running
                // conversion.
                editor.putBoolean("v2a_converting", false);
                editor.commit();
                ExtractAudio.closeActivity();
                stopForeground(true);
                stopSelf();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, redelivering a
        // null intent.
        return START_STICKY;
    }

    @Override
    public void onRebind(Intent intent)
    {

    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        // Returning true makes the system call onRebind when a client binds again, and onRebind
        // does nothing here.
        return true;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public void onDestroy()
    {
        // A task that has not finished is cancelled with interruption, and the timer is stopped,
        // before the service leaves the foreground.
        if (converterTask != null && converterTask.getStatus() != AsyncTask.Status.FINISHED)
        {
            converterTask.cancel(true);
            converterTask = null;
        }
        if (progressTimer != null)
        {
            progressTimer.cancel();
        }

        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Rebuilds the custom notification and reposts it through startForeground on each call.
     * Progress -1 blanks the percentage field, and any other value is shown with a percent sign,
     * so 37 becomes "37 %".
     */
    static void updateNotification(VideoToAudioService service, String songTitle, int progress)
    {
        try
        {
            String pkg = service.getPackageName();

            final int appId = PLAYBACKSERVICE_STATUS;
            RemoteViews views = new RemoteViews(pkg, R.layout.notification_row);
            views.setTextViewText(R.id.tvSongName, songTitle);
            if (progress == -1)
            {
                views.setTextViewText(R.id.tvProgress, "");
            }
            else
            {
                views.setTextViewText(R.id.tvProgress, String.valueOf(progress) + " %");
            }

            // On API 16 and up, the close icon sends the close action straight to this service.
            if (Build.VERSION.SDK_INT >= 16)
            {
                ComponentName thisWidget = new ComponentName(service, VideoToAudioService.class);
                Intent intent = new Intent(closeAction);
                intent.setComponent(thisWidget);
                PendingIntent pendingDismiss = PendingIntent.getService(service, 0, intent, 0);
                views.setOnClickPendingIntent(R.id.ivClose, pendingDismiss);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(service)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker(service.getString(R.string.app_name)).setAutoCancel(false)
                    .setOngoing(true);
            Intent ii = new Intent(service, MainActivity.class);
            Bundle mbundle = new Bundle();
            mbundle.putBoolean("is_notification", true);
            ii.putExtras(mbundle);
            // FLAG_UPDATE_CURRENT lets the is_notification extra replace the extras of any earlier
            // pending intent with request code 0.
            PendingIntent pending = PendingIntent.getActivity(service, 0, ii, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification status;

            if (Build.VERSION.SDK_INT >= 16)
            {
                views.setOnClickPendingIntent(R.id.notification_imgSong, pending);
                if (Build.VERSION.SDK_INT >= 21)
                {
                    builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                }
                status = builder.build();
                // The custom layout is set directly on the built notification, replacing the
                // standard content view.
                status.contentView = views;
            }
            else
            {
                // Below API 16 the custom layout is not used; the notification shows the plain
                // title and text and opens MainActivity when tapped.
                builder.setContentTitle(service.getString(R.string.app_name))
                        .setContentText(service.getString(R.string.app_name))
                        .setContentInfo(service.getString(R.string.app_name)).setContentIntent(pending);
                status = builder.build();
            }
            // Calling startForeground again with the same id updates the visible notification.
            service.startForeground(appId, status);
        }
        catch (NoSuchMethodError ex)
        {
            // Notification APIs missing on the device raise NoSuchMethodError, which is printed
            // here rather than thrown.
            ex.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void scanMedia(Context c, File audioFile)
    {
        try
        {
            Uri uri = Uri.fromFile(audioFile);
            // The media scanner broadcast asks the system to index the new file; any failure is
            // only printed.
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            c.sendBroadcast(scanFileIntent);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * The bitrate that ConversionTask reads for a mode and quality level (0 low .. 2 high): cbr
     * 64k, 128k, 320k; vbr q7, q4, q0 on ffmpeg's quality scale.
     */
    public static String bitrate(String mode, int qualityLevel)
    {
        // qualityLevel must be 0, 1 or 2, or the array index throws. Any mode other than cbr gets
        // the vbr values, so bitrate("vbr", 1) gives q4.
        return "cbr".equals(mode) ? new String[]{"64k", "128k", "320k"}[qualityLevel]
                : new String[]{"q7", "q4", "q0"}[qualityLevel];
    }

    public void extract(String inputPath, String outputPath, String format, String bitrate, String songTitle, String startTime, int duration)
    {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        // Also written to the static field so getOutputPath can report it to clients.
        currentOutputPath = outputPath;
        this.format = format;
        this.bitrate = bitrate;
        this.songTitle = songTitle;
        this.startTime = startTime;
        this.duration = duration;
        startConvertion(duration);
    }

    public void startConvertion(int duration)
    {
        try
        {
            // ffmpeg is loaded first, then video-to-mp3, before any task is created; loading a
            // library that is already loaded again has no effect.
            System.loadLibrary("ffmpeg");
            System.loadLibrary("video-to-mp3");
        }
        catch (Exception ex)
        {
        }

        // The toast only warns; the code carries on and replaces the current job.
        if (processing)
        {
            Toast.makeText(getApplicationContext(), getString(R.string.process_already_running), Toast.LENGTH_LONG).show();
        }

        // An unfinished earlier task is cancelled with interruption before the new one takes its
        // place.
        if (converterTask != null && converterTask
                .getStatus() != AsyncTask.Status.FINISHED)
        {
            converterTask.cancel(true);
            System.gc();
        }
        converterTask = new ConversionTask(this, duration);

        // From API 11 on, executeOnExecutor with the thread pool lets the task run alongside other
        // AsyncTasks instead of queuing behind them on the serial executor.
        if (Build.VERSION.SDK_INT >= 11)
            converterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            converterTask.execute();

        // The timer runs for a quarter of duration and ticks every hundredth of that span, so the
        // tick count approximates a percentage. For example, duration 40000 gives a 10000 total
        // with 100 ms ticks, and integer division makes any duration under 400 produce a zero
        // interval.
        int time = duration / 4;
        if (progressTimer != null)
        {
            // The earlier timer is cancelled so that only the new timer keeps updating the
            // notification.
            progressTimer.cancel();
        }
        progressTimer = new ProgressCountDownTimer(this, time, time / 100);
        progressTimer.start();
    }
}
