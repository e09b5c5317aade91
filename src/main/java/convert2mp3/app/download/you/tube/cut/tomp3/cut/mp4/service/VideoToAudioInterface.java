/*
 * Binder contract for controlling the conversion service across processes, written in the shape of
 * AIDL-generated code. Stub is the service-side base: it registers itself under the interface
 * descriptor string and unpacks incoming transactions into calls on the abstract methods.
 * asInterface is the client entry point, returning the local object when the binder lives in the
 * same process and otherwise a VideoToAudioInterfaceProxy that marshals each call. Transaction
 * codes 1 to 4 map to start, stop, isProcessing and getOutputPath.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface VideoToAudioInterface
  extends IInterface
{
  public abstract String getOutputPath()
    throws RemoteException;
  
  public abstract boolean isProcessing()
    throws RemoteException;
  
  public abstract void start(String inputPath, String outputPath, String format, String bitrate, String songTitle, int startTime, int duration)
    throws RemoteException;
  
  public abstract void stop()
    throws RemoteException;

  public static abstract class Stub
    extends Binder
    implements VideoToAudioInterface
  {
    public Stub()
    {
      // Registering the descriptor lets queryLocalInterface return this object to same-process
      // callers, so they skip parcel marshalling.
      attachInterface(this, "convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
    }
    
    public static VideoToAudioInterface asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
      // In the same process the Stub itself is returned, so calls run directly on the caller's
      // thread.
      if (local instanceof VideoToAudioInterface) {
        return (VideoToAudioInterface) local;
      }
      return new VideoToAudioInterfaceProxy(binder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default: 
        // Codes not listed here go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
      // INTERFACE_TRANSACTION is the framework's descriptor query, answered with the same
      // descriptor string.
      case IBinder.INTERFACE_TRANSACTION: 
        reply.writeString("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
        return true;
      case 1: 
        data.enforceInterface("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
        // Arguments are read in the exact order the proxy writes them: five strings, then
        // startTime and duration.
        start(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readInt());
        reply.writeNoException();
        return true;
      case 2: 
        data.enforceInterface("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
        stop();
        reply.writeNoException();
        return true;
      case 3: 
        data.enforceInterface("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
        boolean processing = isProcessing();
        reply.writeNoException();
        // The boolean travels as an int, 1 for true and 0 for false, which the proxy turns back
        // with a nonzero test.
        reply.writeInt(processing ? 1 : 0);
        return true;
      case 4: 
        data.enforceInterface("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
        String outputPath = getOutputPath();
        reply.writeNoException();
        reply.writeString(outputPath);
        return true;
      }
    }
  }
}
