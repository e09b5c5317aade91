/*
 * Initialises the global ImageLoader once at process start with shared display options, so later
 * displayImage calls find it ready.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class MyApplication  extends Application {

    /**
     * These options are built when the class loads. Views are cleared before each load, and each
     * load waits 100 ms. Bitmaps are cached in memory only and decoded as RGB_565 at two bytes a
     * pixel, so a 1000×1000 image takes about 2 MB instead of 4 MB.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .delayBeforeLoading(100)
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .considerExifParams(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565).handler(new Handler())
            .build();
    @Override
    public void onCreate() {
        super.onCreate();


        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .threadPriority(4)
                .build();

        ImageLoader.getInstance().init(config);
    }
}
