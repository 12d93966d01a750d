package com.ellelio.utils.file;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names for new files.
 */
public class FileNameUtils {
    /** A new .jpg path in the folder, named by the current time. */
    public static String createImageFilename(String folder) {
        return folder + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }
}
