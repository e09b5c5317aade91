package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class ShareClickListener implements View.OnClickListener {

  final PlayVideoActivity activity;

  ShareClickListener(PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent share = new Intent();
    share.setAction(Intent.ACTION_SEND);

    String url = "";
    // Paths that already start with a file or content scheme are shared as given. Only
    // all-lowercase or all-uppercase scheme prefixes are recognised.
    if (activity.videoPath.startsWith("file")
        || activity.videoPath.startsWith("content") || activity.videoPath.startsWith("FILE")
        || activity.videoPath.startsWith("CONTENT")) {
      url = activity.videoPath;
    } else {
      url = "file://" + activity.videoPath;
    }
    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));

    share.setType("video/*");
    activity.startActivity(Intent.createChooser(
        share, activity.getResources().getString(
            R.string.send_to)));
  }
}
