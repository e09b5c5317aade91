/*
 * Names three media kinds as constants: image, video and audio.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util;

public enum MediaType {
    IMAGE, VIDEO, AUDIO
}
