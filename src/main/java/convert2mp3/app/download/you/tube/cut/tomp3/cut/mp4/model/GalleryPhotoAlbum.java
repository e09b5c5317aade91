/*
 * Plain holder for one album's bucket id, name, data string, date-taken string and item count,
 * exposed through the ListItem interface. Each field keeps its default of 0 or null until its
 * setter is called, and getType reports 0 for every instance.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.model;

import com.alretra.nativeaddemo.data.ListItem;

public class GalleryPhotoAlbum implements ListItem {

    public long getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getData() {
        return data;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public int getType() {
        return 0;
    }

    public void setBucketId(long l) {
        bucketId = l;
    }

    public void setBucketName(String s){
        bucketName = s;
    }

    public void setData(String data2){
        data = data2;
    }

    public void setDateTaken(String s) {
        dateTaken = s;
    }

    public void setTotalCount(int i) {
        totalCount = i;
    }

    private long bucketId;
    private String bucketName;
    private String data;
    private String dateTaken;
    private int totalCount;
}
