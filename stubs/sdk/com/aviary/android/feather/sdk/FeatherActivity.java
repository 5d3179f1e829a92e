/* Stand-in for the photo-editor SDK, which is not served here: called members only. */
package com.aviary.android.feather.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Applies no tools: reads the image at the data Uri (a content or file Uri, or a bare path), writes
 * it to the "output" Uri in "output-format" at "output-quality", and returns RESULT_OK with the
 * output Uri and "bitmap-changed" false; RESULT_CANCELED when that fails.
 */
public class FeatherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getData();
        Uri output = request.getParcelableExtra("output");
        try {
            InputStream in = source.getScheme() == null ? new FileInputStream(source.getPath())
                    : getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            OutputStream out = getContentResolver().openOutputStream(output);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(request.getStringExtra("output-format"));
            boolean written = bitmap.compress(format, request.getIntExtra("output-quality", 90), out);
            out.close();
            if (!written) throw new java.io.IOException("could not write " + output);
            Intent result = new Intent();
            result.setData(output);
            result.putExtra("bitmap-changed", false);
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
