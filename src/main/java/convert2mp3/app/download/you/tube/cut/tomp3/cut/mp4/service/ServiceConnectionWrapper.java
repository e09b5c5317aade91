/*
 * Service connection that keeps JithinUtils.sService in step with the bind state and passes each
 * event on to the caller's optional callback.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceConnectionWrapper
        implements ServiceConnection
{
    ServiceConnection connection;

    ServiceConnectionWrapper(ServiceConnection paramServiceConnection)
    {
        this.connection = paramServiceConnection;
    }

    @Override
    public final void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
    {
        // Set before the callback runs, so the callback can already call through sService.
        JithinUtils.sService = VideoToAudioInterface.Stub.asInterface(paramIBinder);
        if (this.connection != null) {
            this.connection.onServiceConnected(paramComponentName, paramIBinder);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName paramComponentName)
    {
        if (this.connection != null) {
            this.connection.onServiceDisconnected(paramComponentName);
        }
        // Cleared after the callback, so the callback still sees the old handle while handling the
        // disconnect.
        JithinUtils.sService = null;
    }
}
