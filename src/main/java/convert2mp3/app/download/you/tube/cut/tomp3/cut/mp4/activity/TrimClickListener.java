/*
 * Starts a trim of the selected range. It pauses the player and refuses to go on while a
 * conversion is flagged or the selection is invalid. Otherwise it sends the input file, output
 * file, range and a reply messenger to the cut service and shows a progress dialog.
 * TrimCompletionHandler reacts to the service's reply.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Messenger;
import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.FileUtils;

final class TrimClickListener implements View.OnClickListener {

	TrimVideo video;

	TrimClickListener (TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void onClick(View v) {
		// Playback is paused before any check, so even a refused request leaves the video paused
		// at a saved position.
		video.playing = false;
		video.playPauseButton.setImageResource(R.drawable.play_button);
		video.pausedPosition=video.videoView.getCurrentPosition();
		video.videoView.pause();
		SharedPreferences prefs = video.getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE);
		// A true "v2a_converting" flag in the "all_media_converter_rating" preferences blocks the
		// trim and only shows a message.
		if ( prefs.getBoolean("v2a_converting", false)){
			android.support.v4.app.FragmentManager fm = video.getSupportFragmentManager();
	        MessageDialogueFragment fragment = new MessageDialogueFragment(video.getString(R.string.converting_in_progress), true);
	        fragment.show(fm, "fragment_msg");
	        return;
        }	
		// An invalid selection likewise stops here with a message, before any intent is built.
		if (!video.trimState.isValid()) {
			android.support.v4.app.FragmentManager fm = video.getSupportFragmentManager();
	        MessageDialogueFragment fragment = new MessageDialogueFragment(video.getString(R.string.invalid_selection), true);
	        fragment.show(fm, "fragment_msg");
	        return;
	    }
				
		Intent intent = video.getCutIntent();
		String filename= video.trimState.getFilename();
		
		intent.putExtra("inputFileName",filename);
                

        intent.putExtra("outputFileName",FileUtils.getTargetFileNameTrim(video,filename));
        // The output path is kept on the activity because the completion handler opens that file
        // once the service replies.
        video.outputFilePath = FileUtils.getTargetFileNameTrim(video,filename);
        // Start and duration come from playback positions in milliseconds and are sent divided by
        // 1000, so a 12000 ms start is sent as 12.
        intent.putExtra("start", video.trimState.getStart()/1000);
        intent.putExtra("duration", video.trimState.getDuration()/1000);
        intent.putExtra("type", "trim");
        // The messenger lets the service report back to completionHandler once the cut ends.
        Messenger messenger = new Messenger(video.completionHandler);
        intent.putExtra("messenger", messenger);
        video.startService(intent);
        android.support.v4.app.FragmentManager fm = video.getSupportFragmentManager();
	    ProgressDialogueFragment progress = new ProgressDialogueFragment();
	    progress.show(fm, "fragment_prog");

	}

}
