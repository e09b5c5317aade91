/*
 * Handles the cut service's reply. It stores the reply's "text" in the trim state and adds the
 * output file via addVideo. It then opens ShowDialogueVideo with the file path and this process
 * id, stops the service and closes the trim screen.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class TrimCompletionHandler extends Handler {

	TrimVideo video;
	
	TrimCompletionHandler(TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void handleMessage(Message msg) {
		String result = msg.getData().getString("text");
		video.trimState.setMessageText(result);
		// outputFilePath must already have been set when the trim was started.
		File videoFile = new File(video.outputFilePath);
		video.addVideo(videoFile);
		int pid = android.os.Process.myPid();
		Intent intent = new Intent(video, ShowDialogueVideo.class);
     	intent.putExtra("file_path", video.outputFilePath);
     	intent.putExtra("pid", pid);
     	video.startActivity(intent);
    	// getCutIntent is passed again to name the service to stop.
    	video.stopService(video.getCutIntent());
     	video.finish();
	}

	
}
