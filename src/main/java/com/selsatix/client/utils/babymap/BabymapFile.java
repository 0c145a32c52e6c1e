/*
 * Fixed directory layout under a "babymap" folder on external storage, with cache, upload image
 * and save subfolders. The public getters create a folder on demand and return it whether or not
 * creation worked. Recursive helpers measure and delete directory trees.
 */
package com.selsatix.client.utils.babymap;

import android.os.Environment;

import java.io.File;

/**
 * Babymap文件操作类
 */
public class BabymapFile {

    /**
     * Paths are fixed once, when the class loads.
     */
    private static final String APP_PATH = Environment.getExternalStorageDirectory() + "/babymap";
    private static final String CACHE_PATH = APP_PATH + "/cache";
    private static final String CACHE_IMAGE_PATH = CACHE_PATH + "/image";

    private static final String UPLOAD_PATH = APP_PATH + "/upload";
    private static final String UPLOAD_IMAGE_PATH = UPLOAD_PATH + "/image";


    private static final String SAVE_PATH = APP_PATH + "/save";

    /**
     * 创建应用程序所使用的文件夹
     */
    private static void createAppDirectory() {
        File cacheImageDir = new File(CACHE_IMAGE_PATH);
        if (!cacheImageDir.exists()) {
            cacheImageDir.mkdirs();
        }

        File uploadImageDir = new File(UPLOAD_IMAGE_PATH);
        if (!uploadImageDir.exists()) {
            uploadImageDir.mkdirs();
        }

        File saveDir = new File(SAVE_PATH);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
    }

    /**
     * 获得上传的图片文件夹
     *
     * @return
     */
    public static File getUploadImageDirectory() {
        File uploadImageDir = new File(UPLOAD_IMAGE_PATH);
        if (!uploadImageDir.exists()) {
            // The result of mkdirs is ignored, so the returned directory may not exist, for
            // example when storage is unavailable.
            uploadImageDir.mkdirs();
        }
        return uploadImageDir;
    }

    /**
     * 获得应用程序的缓存文件夹
     *
     * @return
     */
    public static File getCacheDirectory() {
        File cacheDir = new File(CACHE_PATH);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 获得应用程序的根目录
     *
     * @return
     */
    public static File getRootDirectory() {
        File rootDir = new File(APP_PATH);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir;
    }

    /**
     * 计算文件目录和内容的总大小
     *
     * @param filePath
     * @return
     */
    public static long getDirectorySize(String filePath) {
        long size = 0;
        try {
            File file = new File(filePath);
            // listFiles gives null for a plain file or an unreadable path; the resulting exception
            // is caught and the size becomes 0, so a plain file reports 0 rather than its length.
            File flist[] = file.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    // A failing subfolder returns 0 from its own catch, so only the top-level
                    // failure zeroes the whole total.
                    size = size + getDirectorySize(flist[i].getAbsolutePath());
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            size = 0;
        }
        return size;
    }

    /**
     * 删除文件，可以是单个文件或文件夹
     *
     * @param dir
     * @return
     */
    public static boolean deleteDirectory(File dir) {
        // Deletes depth-first: children go before their folder, and the first child that fails
        // stops the walk with false, leaving earlier deletions done.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

}
