package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Cross-process contract for the conversion service. Any call may throw RemoteException when the
 * binder is in another process.
 */
public abstract interface VideoToAudioInterface
  extends IInterface
{
  public abstract String getOutputPath()
    throws RemoteException;
  
  public abstract boolean isProcessing()
    throws RemoteException;
  
  /**
   * Arguments in order: input path, output path, format, bitrate, title, start time, duration.
   */
  public abstract void start(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt1, int paramInt2)
    throws RemoteException;
  
  public abstract void stop()
    throws RemoteException;

  /**
   * Server side of VideoToAudioInterface. The descriptor string and transaction codes 1 to 4 must
   * match VideoToAudioInterfaceProxy exactly.
   */
  public static abstract class Stub
    extends Binder
    implements VideoToAudioInterface
  {
    public Stub()
    {
      attachInterface(this, "convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
    }
    
    /**
     * Returns the local object when the binder is in the same process, a proxy otherwise, and null
     * for a null binder.
     */
    public static VideoToAudioInterface asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      IInterface localIInterface = paramIBinder.queryLocalInterface("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
      if ((localIInterface != null) && ((localIInterface instanceof VideoToAudioInterface))) {
        return (VideoToAudioInterface)localIInterface;
      }
      return new VideoToAudioInterfaceProxy(paramIBinder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      switch (paramInt1)
      {
      default: 
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      // Binder's interface-descriptor query: the answer is the interface name.
      case 1598968902: 
        paramParcel2.writeString("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
        return true;
      case 1: 
        // Rejects calls whose parcel does not start with this interface's token.
        paramParcel1.enforceInterface("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
        // Reads five strings then two ints, the order in which the proxy writes them.
        start(paramParcel1.readString(), paramParcel1.readString(), paramParcel1.readString(), paramParcel1.readString(), paramParcel1.readString(), paramParcel1.readInt(), paramParcel1.readInt());
        paramParcel2.writeNoException();
        return true;
      case 2: 
        paramParcel1.enforceInterface("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
        stop();
        paramParcel2.writeNoException();
        return true;
      case 3: 
        paramParcel1.enforceInterface("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
        boolean bool = isProcessing();
        paramParcel2.writeNoException();
        int i;
        // A boolean travels as an int: 1 for true, 0 for false.
        if (bool) {
          i = 1;
        } else {
          i = 0;
        }
        paramParcel2.writeInt(i);
        return true;
      case 4: 
        paramParcel1.enforceInterface("convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface");
        String str = getOutputPath();
        paramParcel2.writeNoException();
        paramParcel2.writeString(str);
        return true;
      }
    }
  }
}
