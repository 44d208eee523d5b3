// Stand-in for PhotoView 2.x's PhotoView (com.github.chrisbanes:PhotoView, not served): the served
// 1.2.4 zoomable ImageView under the 2.x package name.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns a new wrapper per call; PhotoView 2.x returns one attacher.
     */
    public PhotoViewAttacher getAttacher() {
        return new PhotoViewAttacher((uk.co.senab.photoview.PhotoViewAttacher) getIPhotoViewImplementation());
    }
}
