// Stand-in for PhotoView 2.x's PhotoViewAttacher (not served): the served 1.2.4 attacher under the
// 2.x package name.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
