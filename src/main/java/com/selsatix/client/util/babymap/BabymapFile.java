/*
 * Builds paths under the external storage root and manages folders there: createAppDirectory makes
 * the cache image, upload image and save folders, getDirectorySize sums file lengths recursively,
 * and deleteDirectory removes a tree bottom-up.
 */
package com.selsatix.client.util.babymap;

import android.os.Environment;

import java.io.File;

public class BabymapFile {
	
	public static final String APP_PATH = Environment.getExternalStorageDirectory() + "/babymap";
	
	public static final String CACHE_PATH = APP_PATH + "/cache";
	public static final String CACHE_IMAGE_PATH = CACHE_PATH + "/image";
	
	public static final String UPLOAD_PATH = APP_PATH + "/upload";
	public static final String UPLOAD_IMAGE_PATH = UPLOAD_PATH + "/image";
	
	public static final String SAVE_PATH = APP_PATH + "/save";
	

	
	/**
	 * 创建应用所需文件夹
	 */
	public static void createAppDirectory(){
		File dir;
		// mkdirs also creates missing parents, so /babymap, /cache and /upload come into being
		// through their image subfolders.
		dir = new File(CACHE_IMAGE_PATH);
		
		if(!dir.exists())
			dir.mkdirs();
		
		dir = new File(UPLOAD_IMAGE_PATH);
		if(!dir.exists())
			dir.mkdirs();
		
		dir = new File(SAVE_PATH);
		
		if(!dir.exists())
			dir.mkdirs();
	}


	 /**
	 * 统计文件夹大小
	 * @param filePath 文件夹路径 
	 * @return 文件夹大小 单位byte，出错时返回0
	 */
	public static long getDirectorySize(String filePath) {
		long size = 0;
		try {
			File directory = new File(filePath);
			File[] flist = directory.listFiles();
			// A path that is not a directory makes listFiles return null; the exception that
			// follows is caught below and the result is 0. A failing subdirectory adds 0 through
			// its own catch, and the outer sum carries on.
			for (int i = 0; i < flist.length; i++)
				if (flist[i].isDirectory()) // 若为路径
					size = size + getDirectorySize(flist[i].getAbsolutePath()); // 递归
				else
					size = size + flist[i].length();
		} catch (Exception e) {
			e.printStackTrace();
			size = 0;
		}
		return size;
	}
	

	 /**
	  * 递归删除文件目录
	 * @param dir 目录
	 * @return 删除成功返回true 失败返回false
	 */
	public static boolean deleteDirectory(File dir) {                                 
		 if (dir.isDirectory()) {           
			 String[] children = dir.list();                
			 for (int i = 0; i < children.length; i++) {
				 // Children go first because delete only removes empty directories. The first
				 // failure stops the walk, and anything already deleted stays deleted.
				 boolean success = deleteDirectory(new File(dir, children[i]));
				 if (!success) {                   
					 return false;                
				 }           
			 }        
		 }           
		 return dir.delete();      
	}
}
