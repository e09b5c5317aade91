package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util;

import android.content.Context;
import android.os.Environment;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FileUtils {

    /**
     * Names of the files in folder, sorted; empty when the folder is missing.
     */
    public static ArrayList<String> getFileList(String folder) {
        ArrayList<String> names = new ArrayList<String>();
        for (File file : listFiles(folder)) {
            names.add(file.getName());
        }
        return names;
    }

    /**
     * Paths in the same order as getFileList, so entry i of both names one file.
     */
    public static ArrayList<String> getFilePathList(String folder) {
        ArrayList<String> paths = new ArrayList<String>();
        for (File file : listFiles(folder)) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static ArrayList<File> listFiles(String folder) {
        ArrayList<File> files = new ArrayList<File>();
        File[] all = new File(folder).listFiles();
        if (all != null) {
            Arrays.sort(all);
            for (File file : all) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    public static String getAppFolder(Context context) {
        return Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.folder_name);
    }

    /**
     * A free path in subFolder of the app folder, named after the input: "clip.mp4" with extension
     * "mp3" gives "clip.mp3", or "clip_1.mp3" when that is taken.
     */
    public static String getTargetFileName(Context context, String inputPath, String subFolder, String extension) {
        File folder = new File(getAppFolder(context), subFolder);
        folder.mkdirs();
        String name = new File(inputPath).getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        File target = new File(folder, base + "." + extension);
        for (int i = 1; target.exists(); i++) {
            target = new File(folder, base + "_" + i + "." + extension);
        }
        return target.getAbsolutePath();
    }

    public static String getTargetFileNameTrim(Context context, String inputPath) {
        int dot = inputPath.lastIndexOf('.');
        String extension = dot > inputPath.lastIndexOf('/') ? inputPath.substring(dot + 1) : "mp4";
        return getTargetFileName(context, inputPath, context.getString(R.string.video_folder), extension);
    }
}
