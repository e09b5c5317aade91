package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

/**
 * A message with an OK button. The arguments keep the message and whether a touch outside or back
 * may close it, so a recreated fragment shows the same.
 */
public class MessageDialogueFragment extends DialogFragment {

	public MessageDialogueFragment() {
	}

	public MessageDialogueFragment(String message, boolean cancelable) {
		Bundle args = new Bundle();
		args.putString("message", message);
		args.putBoolean("cancelable", cancelable);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message_dialogue, container, false);
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		setCancelable(args.getBoolean("cancelable", true));
		((TextView) view.findViewById(R.id.messageText)).setText(args.getString("message"));
		view.findViewById(R.id.okButton).setOnClickListener(new DismissMessageListener(this));
		return view;
	}
}
