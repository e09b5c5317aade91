package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import mp3.converter.video.converter.natives.VideoToMp3;

import java.io.File;

/**
 * Cuts "duration" seconds from "start" of "inputFileName" into "outputFileName" on a worker thread
 * and answers through the "messenger" extra with a bundle whose "text" tells how it went.
 */
public class VideoCutService extends IntentService {

    public VideoCutService() {
        super("VideoCutService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null)
            return;
        String input = intent.getStringExtra("inputFileName");
        String output = intent.getStringExtra("outputFileName");
        int start = intent.getIntExtra("start", 0);
        int duration = intent.getIntExtra("duration", 0);
        // The range is re-encoded (the output container's default codecs), so the cut starts and
        // ends on the requested second rather than on the nearest key frame.
        boolean done = "trim".equals(intent.getStringExtra("type")) && input != null && output != null
                && duration > 0 && new VideoToMp3().run(new String[]{"-ss", String.valueOf(start),
                "-i", input, "-t", String.valueOf(duration), output});
        if (!done && output != null)
            new File(output).delete();

        Messenger messenger = intent.getParcelableExtra("messenger");
        if (messenger == null)
            return;
        Message message = Message.obtain();
        Bundle data = new Bundle();
        data.putString("text", getString(done ? R.string.cutter_done : R.string.cutter_failed));
        message.setData(data);
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
