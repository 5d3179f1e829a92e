package com.aviary.launcher3d.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class FileUtils {
    
    /**
     * Return a File instance of the given <code>filename</code> on the external path.
     * If the external could not be accessed, then a File instance on the local system is
     * returned instead.
     *
     * @throws IOException if the folder could not be created or opened
     */
    public static File buildFile (Context context, String path, String filename) throws IOException {
        // Resolves to the app-specific external files dir when storage is mounted, otherwise the
        // internal files dir.
        File lFile = buildFolder(context, path);
        // mkdirs() returns false when the folder already exists, so isDirectory() tells an
        // existing folder apart from a failed create.
        if ( !lFile.mkdirs() && !lFile.isDirectory() ) {
            throw new IOException( "Failure create/open [" + lFile + "]" );
        }
        return new File(lFile, filename);
    }
    
    /**
     * Return a File instance of the given <code>filename</code> inside the given <code>path</code>.
     */
    public static File buildFile (String path, String filename) throws IOException {
        // Nothing is created or checked on disk here.
        return new File( path, filename );
    }
    
    /**
     * Return a File representing the folder of the given dataPath, on external storage if the
     * externalStorageState is MOUNTED, otherwise on internal storage.
     *
     * @return File
     */
    private static File buildFolder(Context context, String dataPath) {
        File lPath = null;
        
        // Switches storage only on MEDIA_MOUNTED, so a read-only mount falls back to internal
        // storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            lPath = context.getExternalFilesDir(null);
        }
        else {
            lPath = context.getFilesDir();
        }

        return new File(lPath, dataPath);
    }
    
    public static void deletePhoto(String photoUri) throws URISyntaxException {
        // Only the URI path is used, so scheme and host are ignored. Escaped characters are
        // decoded before the file is opened.
        URI uri = new URI(photoUri);
        String path = uri.getPath();
        File f = new File(path);
        // The result of delete() is ignored, so a missing file passes silently.
        f.delete();
    }
}
