package com.bokecc.vod.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Entity of the store model (MyObjectBox): the last played position of a video. The app stores none, so
 * only the id is declared here.
 */
@Entity
public class VideoPosition {

    /**
     * 0 until ObjectBox assigns one on put.
     */
    @Id
    long id;

    public long getId() {
        return id;
    }
}
