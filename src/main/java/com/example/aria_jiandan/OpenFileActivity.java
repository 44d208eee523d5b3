/*
 * Turns the "file" extra into a path under external storage's JiangYi folder. It either toasts
 * that the file is missing or hands a content URI to whichever app views that type. It ends by
 * finishing, so no screen of its own stays open.
 */
package com.example.aria_jiandan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a downloaded handout in an app that shows files of its type. Extra "file": its path
 * under the JiangYi folder of external storage.
 */
public class OpenFileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(Environment.getExternalStorageDirectory() + "/JiangYi/" + getIntent().getStringExtra("file"));
        if (!file.exists()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
        } else {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
            // The authority must match a FileProvider declared for this package, and the file must
            // lie in its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, type != null ? type : "*/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
