/*
 * Helpers that read text assets, measure, delete and prune files and folders, and resolve a file
 * name or path from a path string or a content URI. Several methods catch and print exceptions and
 * return a default such as an empty string, 0 or a partial count instead of throwing. Deletion
 * recurses through folders, removing children before their parent.
 */
package com.ellelio.utils.file;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    /**
     * Reads the whole asset as UTF-8 with line breaks dropped, so "a\nb" gives "ab"; on an
     * IOException it returns whatever was read so far, possibly "".
     */
    public static String ReadAssetsFile(Context context, String fileName) {
        String result = "";
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "utf-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    result += line;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the underlying stream in finally releases the asset even when reading fails.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 获取文件大小，文件不存在时创建该文件
     */
    @SuppressWarnings("resource")
    public static long getFileSizes(File f) throws Exception {
        // Size comes from available(), the bytes readable without blocking; a missing file is
        // created and reported as 0, so afterwards the file always exists unless creation fails.
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(f);
                size = fis.available();
                fis.close();
            } else {
                f.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除文件夹内容及文件夹本身
     */
    public static void deleteFile(File file) {
        // Return values of delete are not checked, so a failed delete is silent; a path that is
        // neither a file nor a directory, such as a missing one, is left alone.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles gives null when the folder cannot be read; the folder is then deleted as
            // if empty.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (File childFile : childFiles) {
                deleteFile(childFile);
            }
            // Runs after the children so the folder is empty when deleted.
            file.delete();
        }
    }

    /**
     * 开子线程删除文件夹内容及文件夹本身，然后重新创建该文件夹
     */
    public static void theraDeleteFolder(final File file) {
        // Returns at once; the caller may see the folder missing or partly deleted until the
        // thread ends, after which mkdirs recreates it empty.
        new Thread() {
            @Override
            public void run() {
                FileUtils.deleteFile(file);
                file.mkdirs();

            }
        }.start();

    }

    /**
     * 根据路径获取文件名称
     */
    public static String getFileName(String path) {
        // Takes the last "/"-separated segment: "a/b/c.txt" gives "c.txt"; split drops trailing
        // empty strings, so "a/b/" gives "b".
        String[] urls = path.split("/");
        return urls[urls.length - 1];
    }

    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        // Without a cursor, the uri's own path is used.
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                // getColumnIndex returns -1 when the provider has no data column.
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // No row or no data column (a document provider's uri): the uri's path, as without a cursor.
                return cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : contentUri.getPath();
            } finally {
                // Closed in finally so the cursor is released even if getString throws.
                cursor.close();
            }
        }
    }

    public static String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content uris are queried for a display name; other schemes go straight to the path
        // fallback below.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // A missing DISPLAY_NAME column gives index -1; the resulting exception is
                    // caught, result stays null and the fallback runs.
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Fallback: the last segment of the uri path, so "/storage/x/photo.jpg" gives "photo.jpg".
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * 删除目录中修改时间早于cutTime的文件，返回删除的数量
     */
    public static int clearCacheFolder(File file, long cutTime) {
        // Counts every deleted entry, files and folders alike.
        int deletedFolders = 0;
        try {
            if (file != null && file.isDirectory()) {
                File[] files = file.listFiles();
                for (File file1 : files) {
                    // Children are pruned before the folder's own age is checked, so its delete
                    // can succeed only once it is empty; a folder still holding newer entries
                    // fails to delete and is not counted.
                    if (file1.isDirectory()) {
                        deletedFolders += clearCacheFolder(file1, cutTime);
                    }

                    // cutTime is in the same milliseconds-since-epoch as lastModified; cutTime =
                    // now - 86400000 removes entries older than one day.
                    if (file1.lastModified() < cutTime) {
                        if (file1.delete()) {
                            deletedFolders++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the walk, and the count so far is returned.
            e.printStackTrace();
        }
        return deletedFolders;
    }

    /**
     * Same result as ReadAssetsFile, but decoding uses the default charset instead of naming UTF-8
     * and lines are appended to a StringBuilder.
     */
    public static String getAssetsFile(Context context, String fileName) {
        StringBuilder sbStr = new StringBuilder();
        AssetManager am = null;
        BufferedReader br = null;
        try {
            am = context.getAssets();
            br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String next = null;
            while (null != (next = br.readLine())) {
                sbStr.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    // Closing the reader also closes the asset stream it wraps.
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sbStr.toString();
    }

}
