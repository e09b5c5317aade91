/*
 * Sends each interface call over a remote binder. Each call takes a request parcel and a reply
 * parcel from the pool and writes the interface token and any arguments. It then runs a
 * synchronous transact, rethrows any exception the service wrote, reads the result and recycles
 * both parcels in finally.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of VideoToAudioInterface. Transaction codes and parcel order must match
 * VideoToAudioInterface.Stub.onTransact.
 */
final class VideoToAudioInterfaceProxy
        implements VideoToAudioInterface
{

    private IBinder remote;

    VideoToAudioInterfaceProxy(IBinder paramIBinder)
    {
        this.remote = paramIBinder;
    }

    public final IBinder asBinder()
    {
        return this.remote;
    }

    public final String getOutputPath()
            throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            // The token is checked by enforceInterface on the service side, and a mismatched
            // descriptor makes the call fail there.
            localParcel1.writeInterfaceToken("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
            // Flag 0 makes this a blocking two-way call that waits for the reply parcel.
            this.remote.transact(4, localParcel1, localParcel2, 0);
            // readException must come before reading the result, because the service writes its
            // exception status ahead of the return value.
            localParcel2.readException();
            String str = localParcel2.readString();
            return str;
        }
        finally
        {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    public final boolean isProcessing()
            throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        boolean bool = false;
        try
        {
            localParcel1.writeInterfaceToken("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
            this.remote.transact(3, localParcel1, localParcel2, 0);
            localParcel2.readException();
            int i = localParcel2.readInt();
            // Any nonzero int counts as true, which matches the 1 or 0 the stub writes.
            if (i != 0) {
                bool = true;
            }
            return bool;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    public final void start(String inputPath, String outputPath, String format, String bitrate, String songTitle, int startTime, int duration)
            throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
            // The strings go first in parameter order, then the two ints; reordering any write
            // changes which value each argument receives on the service side.
            localParcel1.writeString(inputPath);
            localParcel1.writeString(outputPath);
            localParcel1.writeString(format);
            localParcel1.writeString(bitrate);
            localParcel1.writeString(songTitle);
            localParcel1.writeInt(startTime);
            localParcel1.writeInt(duration);
            this.remote.transact(1, localParcel1, localParcel2, 0);
            localParcel2.readException();
            return;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    public final void stop()
            throws RemoteException
    {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
            localParcel1.writeInterfaceToken("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
            this.remote.transact(2, localParcel1, localParcel2, 0);
            // stop sends no arguments and reads no result, but it still checks the reply for a
            // remote exception.
            localParcel2.readException();
            return;
        }
        finally
        {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }
}
