// Stand-in for the UCrop library's UCropActivity (com.yalantis:ucrop; the served versions are
// pre-AndroidX). It shows no crop screen: on start it decodes the source image, crops its centre to
// the aspect ratio asked (with no ratio asked, or a free ratio, the whole image is kept), writes it
// to the destination file Uri in the compression format asked (JPEG by default), and returns RESULT_OK
// with the output Uri, or UCrop.RESULT_ERROR when the image can't be read or written.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    public static final int ALL = 3;

    private static final int COMPRESSION_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IllegalArgumentException("Can't decode " + input);

            Bitmap cropped = source;
            float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
            float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
            if (intent.getBooleanExtra(UCrop.Options.EXTRA_FIXED_ASPECT_RATIO, true) && ratioX > 0 && ratioY > 0) {
                int width = source.getWidth();
                int height = source.getHeight();
                if (width * ratioY > height * ratioX) {
                    width = Math.round(height * ratioX / ratioY);
                } else {
                    height = Math.round(width * ratioY / ratioX);
                }
                cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            }

            String formatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            Bitmap.CompressFormat format = formatName != null ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                if (!cropped.compress(format, COMPRESSION_QUALITY, out)) throw new IllegalStateException("Can't write " + output);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            Log.e("UCropActivity", "crop failed", e);
            setResult(UCrop.RESULT_ERROR);
        }
        finish();
    }
}
