package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.io.File;

/**
 * Shown after a conversion with the new file in extra "file_path": open it, share it, or close.
 */
public class ShowDialogueAudio extends Activity {

    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_dialogue_audio);
        filePath = getIntent().getStringExtra("file_path");
        ((TextView) findViewById(R.id.audioFileName)).setText(new File(filePath).getName());
        findViewById(R.id.openAudioButton).setOnClickListener(new OpenAudioListener(this));
        findViewById(R.id.shareAudioButton).setOnClickListener(new ReturnToMainListener(this));
        findViewById(R.id.closeAudioButton).setOnClickListener(new FinishAudioListener(this));
    }

    void shareAudio(String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        // createChooser makes the system show the picker titled send_to every time, rather than
        // reusing a default app.
        startActivity(Intent.createChooser(share, getString(R.string.send_to)));
    }
}
