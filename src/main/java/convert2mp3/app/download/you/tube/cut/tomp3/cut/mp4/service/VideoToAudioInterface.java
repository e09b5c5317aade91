package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.os.IInterface;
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
}
