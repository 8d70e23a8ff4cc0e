/*
 * Lists the regular files directly inside one folder whose names end in ".mp4", ignoring case.
 * Subfolders are not searched, and a path that is missing or is not a directory gives an empty
 * list instead of an error.
 */
package com.raldeto.maiysdk.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class VideoFetcherUtil {


    /**
     * 获取所有视频
     *
     * @param folderPath 文件夹路径
     * @return list
     */
    public static List<File> getAllVideos(String folderPath) {

        File folder = new File(folderPath);

        if (!folder.exists() || !folder.isDirectory())
            return new ArrayList<>();


        // Entries are compared with a leading dot added, so adding "mkv" here would also accept
        // ".mkv" files.
        final String[] extensions = {"mp4"};

        File[] files = folder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                for (String extension : extensions) {
                    // The name is lower-cased first, so "Clip.MP4" is accepted.
                    if (name.toLowerCase().endsWith("." + extension)) {
                        return true;
                    }
                }
                return false;
            }
        });

        ArrayList<File> fileList = new ArrayList<>();
        // listFiles can return null, for example on an I/O error, which is treated as an empty
        // folder.
        if (files != null) {
            for (File file : files) {
                // Drops directories whose names happen to end in ".mp4".
                if (file.isFile()) {
                    fileList.add(file);
                }
            }
        }
        return fileList;
    }

}
