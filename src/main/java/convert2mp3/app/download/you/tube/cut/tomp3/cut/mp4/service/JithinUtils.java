/*
 * Binds activities to VideoToAudioService and holds the shared client handle sService.
 * bindToService starts the service and binds through a ServiceConnectionWrapper that fills
 * sService once connected. It records that connection under its ContextWrapper, and the returned
 * ServiceToken is the key unbindFromService needs to find and release it. sService is cleared once
 * the last recorded connection is released.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.HashMap;

public class JithinUtils {

    public static VideoToAudioInterface sService = null;
    private static HashMap<Context, ServiceConnectionWrapper> connections = new HashMap<Context, ServiceConnectionWrapper>();

    public static ServiceToken bindToService(Activity context, ServiceConnection callback) {
        // A child activity binds through its parent, so the binding uses the outer activity's
        // context.
        Activity realActivity = context.getParent();
        if (realActivity == null) {
            realActivity = context;
        }
        ContextWrapper wrapper = new ContextWrapper(realActivity);
        // Starting the service before binding keeps it running after clients unbind; bind flag 0
        // alone would not create it.
        wrapper.startService(new Intent(wrapper, VideoToAudioService.class));
        ServiceConnectionWrapper serviceCon = new ServiceConnectionWrapper(callback);
        if (wrapper.bindService(new Intent().setClass(wrapper, VideoToAudioService.class),
                serviceCon, 0)) {
            connections.put(wrapper, serviceCon);
            return new ServiceToken(wrapper);
        }
        // Null means the bind failed and nothing was recorded; unbindFromService accepts a null
        // token and just returns.
        return null;
    }

    public static void unbindFromService(ServiceToken token) {
        if (token == null) {
            return;
        }
        ContextWrapper cw = token.wrapper;
        ServiceConnectionWrapper wrapper = connections.remove(cw);
        if (wrapper == null) {
            return;
        }
        cw.unbindService(wrapper);
        // Only the release of the last remaining connection clears sService, since other bound
        // contexts may still call through it.
        if (connections.isEmpty()) {
            sService = null;
        }
    }

    public static class ServiceToken {
        ContextWrapper wrapper;

        ServiceToken(ContextWrapper wrapper) {
            this.wrapper = wrapper;
        }
    }
}
