// Stand-in for PhotoView 2.x's PhotoViewAttacher (not served): the zoom attacher of the served 1.2.4
// view, as its PhotoView hands it out.
package com.github.chrisbanes.photoview;

public class PhotoViewAttacher {

    private final uk.co.senab.photoview.PhotoViewAttacher attacher;

    /**
     * Wraps a 1.2.4 attacher; 2.x takes an ImageView.
     */
    PhotoViewAttacher(uk.co.senab.photoview.PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    public void update() {
        attacher.update();
    }
}
