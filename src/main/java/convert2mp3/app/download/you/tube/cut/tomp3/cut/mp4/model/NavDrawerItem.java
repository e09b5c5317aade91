/*
 * Pairs a title with a showNotify flag; the no-argument constructor leaves the title null and the
 * flag false until the setters are called.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.model;

public class NavDrawerItem {

    public NavDrawerItem() {
        super();
    }

    public NavDrawerItem(boolean b, String s) {
        showNotify = b;
        title = s;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowNotify() {
        return showNotify;
    }

    public void setShowNotify(boolean b) {
        showNotify = b;
    }

    public void setTitle(String s) {
        title = s;
    }

    private boolean showNotify;
    private String title;
}
