package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.io.File;

/**
 * Tells where the cut video of the "file_path" extra was saved and offers to play it; a file that
 * was not written gets the failure text and no play button.
 */
public class ShowDialogueVideo extends Activity {

	String filePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_dialogue_video);
		filePath = getIntent().getStringExtra("file_path");
		boolean saved = filePath != null && new File(filePath).isFile();
		((TextView) findViewById(R.id.messageText)).setText(
				saved ? getString(R.string.cutter_saved, filePath) : getString(R.string.cutter_failed));
		findViewById(R.id.playButton).setEnabled(saved);
		findViewById(R.id.playButton).setOnClickListener(new PlayVideoListener(this));
		findViewById(R.id.closeButton).setOnClickListener(new FinishVideoListener(this));
	}
}
