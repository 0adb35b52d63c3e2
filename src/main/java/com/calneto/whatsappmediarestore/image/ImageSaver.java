/*
 * Writes one bitmap as a PNG file and reads it back, at directoryName/fileName inside either the
 * app's private storage or the external storage root. Callers set the folder and file name through
 * the chaining setters before calling saveBitmap or loadBitmap, because both build the path from
 * the current fields at call time.
 */
package com.calneto.whatsappmediarestore.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.calneto.whatsappmediarestore.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    private Context context;
    private String directoryName = "images";
    private String fileName = "image.png";
    private boolean useExternalStorage;

    public ImageSaver(Context context){
        this.context = context;
    }

    /**
     * Context.getDir creates the private directory if it is missing. For external storage mkdirs
     * is tried, and a failure is only logged, so the returned path can point into a missing folder
     * and the later stream open fails inside the caller's catch.
     */
    private File getImageFile() {
        File directory = useExternalStorage ?
                getExternalStorageFile(directoryName) :
                context.getDir(directoryName, Context.MODE_PRIVATE);
        if (!directory.exists() && !directory.mkdirs()) {
            LogUtil.logWarning("ImageSaver", "Error creating directory " + directory);
        }

        return new File(directory, fileName);
    }

    private File getExternalStorageFile(String directoryName) {
         return new File(Environment.getExternalStorageDirectory(), directoryName);
    }

    /**
     * Returns null when the file is missing, cannot be read or does not decode; the finally block
     * still closes the stream after the result is produced.
     */
    public Bitmap loadBitmap() {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(getImageFile());
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public ImageSaver setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    public void saveBitmap(Bitmap bitmap) {
        FileOutputStream outputStream = null;
        try {
            // createNewFile returns false when the file already exists, so an existing image is
            // kept and nothing is written.
            if (getImageFile().createNewFile()) {
                outputStream = new FileOutputStream(getImageFile());
                // The quality value 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public ImageSaver setFileName(String fileName){
        this.fileName = fileName;
        return this;
    }
}
