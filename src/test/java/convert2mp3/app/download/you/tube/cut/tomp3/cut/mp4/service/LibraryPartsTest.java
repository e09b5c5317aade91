/*
 * Robolectric tests for three service-side paths. The first checks that calls on
 * VideoToAudioInterface cross a real Parcel through the proxy and reach VideoToAudioService. The
 * second checks that JithinUtils starts and binds the service, holds the proxy in its static
 * sService and clears it on unbind. The third checks that both cursor adapters show a row's title
 * and format its duration as minutes and seconds.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.TodoCursorAdapter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.TodoCursorAdapterPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The service interface over its binder, JithinUtils, the video cursor adapters. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void jithinUtilsBindsAProxyWhoseCallsReachTheServiceAndUnbinds() throws Exception {
        // This is the service's own binder, as returned from onBind.
        final Binder local = (Binder) Robolectric.buildService(VideoToAudioService.class).create().get()
                .onBind(new Intent());
        // A plain Binder with no attached interface finds nothing in queryLocalInterface.
        // asInterface must then build a proxy, so each call is marshalled and forwarded through
        // transact.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // From here on, Robolectric hands this forwarding binder to any bindService aimed at the
        // service's component.
        app.setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), VideoToAudioService.class), remote);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JithinUtils.ServiceToken token = JithinUtils.bindToService(activity, null);
        // Idling delivers onServiceConnected, which sets JithinUtils.sService.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoToAudioService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        VideoToAudioInterface service = JithinUtils.sService;
        assertTrue(service instanceof VideoToAudioInterfaceProxy);
        // The service's static state is shared by all tests. The finally block puts it back to
        // null and false so later tests start clean. With no output path, the call answers "try
        // again".
        VideoToAudioService.currentOutputPath = null;
        assertEquals("try again", service.getOutputPath());
        VideoToAudioService.currentOutputPath = "/out/song.mp3";
        VideoToAudioService.processing = true;
        try {
            assertEquals("/out/song.mp3", service.getOutputPath());
            assertTrue(service.isProcessing());
            // Stop is checked only to cross the proxy without throwing.
            service.stop();
        } finally {
            VideoToAudioService.currentOutputPath = null;
            VideoToAudioService.processing = false;
        }
        JithinUtils.unbindFromService(token);
        assertNull(JithinUtils.sService);
        // Exactly one connection was released, the one bindToService made.
        assertEquals(1, app.getUnboundServiceConnections().size());
    }

    @Test
    public void startCrossesTheProxyWithItsArgumentsInOrder() throws Exception {
        final String[] received = new String[1];
        // queryLocalInterface returning null stops asInterface from handing back the stub itself,
        // so even in-process the arguments go through a Parcel.
        VideoToAudioInterface.Stub stub = new VideoToAudioInterface.Stub() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            public void start(String in, String out, String format, String bitrate, String title, int start, int duration) {
                received[0] = in + "|" + out + "|" + format + "|" + bitrate + "|" + title + "|" + start + "|" + duration;
            }

            @Override
            public void stop() {
            }

            @Override
            public boolean isProcessing() {
                return false;
            }

            @Override
            public String getOutputPath() {
                return null;
            }
        };
        VideoToAudioInterface proxy = VideoToAudioInterface.Stub.asInterface(stub);
        assertTrue(proxy instanceof VideoToAudioInterfaceProxy);
        // The arguments are five distinct strings and two distinct ints, so a swapped or mistyped
        // argument would change the joined result.
        proxy.start("in.mp4", "out.mp3", "mp3", "q4", "song", 3, 9000);
        assertEquals("in.mp4|out.mp3|mp3|q4|song|3|9000", received[0]);
    }

    @Test
    public void cursorAdaptersBindAVideoRowAndThePopupButtonLongClicksIt() {
        // The duration column holds milliseconds as text. For example, 65000 ms is 65 s, or 1 min
        // 5 s, shown as "01:05".
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "title", "duration"});
        cursor.addRow(new Object[] {7, "clip", "65000"});
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View row = new TodoCursorAdapter(activity, cursor, 0).getView(0, null, parent);
        assertEquals("clip", ((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("01:05", ((TextView) row.findViewById(R.id.itemTime)).getText().toString());
        View popupRow = new TodoCursorAdapterPopup(activity, cursor, 0).getView(0, null, parent);
        assertEquals("01:05", ((TextView) popupRow.findViewById(R.id.itemTime)).getText().toString());
        final boolean[] longClicked = {false};
        // The popup row's action button must trigger the row's long-click listener. The flag
        // records that it did.
        popupRow.setOnLongClickListener(v -> longClicked[0] = true);
        popupRow.findViewById(R.id.actionButton).performClick();
        assertTrue(longClicked[0]);
        cursor.close();
    }
}
