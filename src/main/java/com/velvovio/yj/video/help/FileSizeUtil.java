/*
 * Measures a file, or a folder by adding up every file beneath it, and converts the byte count to
 * B, KB, MB or GB using powers of 1024. getFileOrFilesSize returns a rounded number in the unit
 * the caller chooses. getAutoFileOrFilesSize chooses the unit itself and returns text with the
 * unit appended. Both catch any exception from measuring; the first then formats 0 and the second
 * returns an empty string.
 */
package com.velvovio.yj.video.help;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件大小转换工具
 */
public class FileSizeUtil {

    private static final String TAG = FileSizeUtil.class.getSimpleName();

    //B单位
    public static final int SIZE_TYPE_B = 1;
    //KB单位
    public static final int SIZE_TYPE_KB = 2;
    //MB单位
    public static final int SIZE_TYPE_MB = 3;
    //GB单位
    public static final int SIZE_TYPE_GB = 4;

    /**
     * 获取文件大小
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // A path that does not exist is treated as a file and measures 0 through getFileSize.
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "getFileOrFilesSize: 获取文件大小失败!");
        }
        return formatFileSize(blockSize, sizeType);
    }

    /**
     * 获取指定文件大小
     */
    private static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            // The size is taken from available() on a freshly opened stream.
            size = fis.available();
            fis.close();
        } else {
            Log.i(TAG, "getFileSize: 获取文件大小不存在!");
        }
        return size;
    }

    /**
     * 获取指定文件夹大小
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        File flist[] = f.listFiles();
        // Each child directory recurses and adds its total; an exception from any child stops the
        // sum and reaches the public caller.
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    private static String formatFileSize(long fileS) {
        // Uses the default locale's symbols, unlike the two-argument overload, so the decimal
        // separator can differ. For example, 1536 bytes gives 1536 / 1024 = 1.5, printed as
        // "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero gets its own case because the "#.00" pattern would print it as ".00".
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 转换文件大小(小数点两位)
     */
    private static double formatFileSize(long fileS, int sizeType) {
        // Rounds to two decimals by formatting with a point in any locale, then parses back. For
        // example, 1572864 bytes with SIZE_TYPE_MB gives 1.5. Any other sizeType returns 0.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double fileSizeDou = 0;
        switch (sizeType) {
            case SIZE_TYPE_B:
                fileSizeDou = Double.valueOf(df.format((double) fileS));
                break;
            case SIZE_TYPE_KB:
                fileSizeDou = Double.valueOf(df.format((double) fileS / 1024));
                break;
            case SIZE_TYPE_MB:
                fileSizeDou = Double.valueOf(df.format((double) fileS / 1048576));
                break;
            case SIZE_TYPE_GB:
                fileSizeDou = Double.valueOf(df.format((double) fileS / 1073741824));
                break;
        }
        return fileSizeDou;
    }

    /**
     * 自动提供合适的单位显示
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "getAutoFileOrFilesSize: 获取文件大小失败!");
            // A failed measurement gives an empty string rather than "0B".
            return "";
        }
        return formatFileSize(blockSize);
    }

}
