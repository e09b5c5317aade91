/*
 * Plain data holder for one media bucket that can sit in a ListItem list: its id, name, item
 * count, a data string and the date taken.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4;

import com.alretra.nativeaddemo.data.ListItem;

public class GalleryPhotoAlbum implements ListItem {

    private long _id;
    private String bucketName;
    private int totalCount;
    private String data;
    private String dateTaken;


    @Override
    public int getType() {
        // Returns 0 for every instance, whatever its fields hold.
        return 0;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    /**
     * The bucket id lives in the _id field, and getBucketId and setBucketId are its only
     * accessors.
     */
    public long getBucketId() {
        return _id;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setBucketId(long bucketId) {
        this._id = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
