package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.content.ContextWrapper;

/**
 * Handle returned by bindToService; its wrapper is the key into the connection map.
 */
public class JithinUtils$ServiceToken {
  ContextWrapper wrapper;
  
  JithinUtils$ServiceToken(ContextWrapper paramContextWrapper) {
    this.wrapper = paramContextWrapper;
  }
}
