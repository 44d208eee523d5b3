/*
 * Writes one DownloadInfo into the native store: put hands its values over in five collect calls,
 * each taking a fixed mix of value kinds as id and value pairs, the first flagged as the start of
 * the put and the last as its completion, which returns the id. Property ids are read once from
 * DownloadInfo_ into static fields, and the Factory lets the store build a cursor for each
 * transaction.
 */
package com.bokecc.vod.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

// Written by hand in the shape ObjectBox's generator gives; keep it in step with DownloadInfo_.

/**
 * ObjectBox generated Cursor implementation for "DownloadInfo".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class DownloadInfoCursor extends Cursor<DownloadInfo> {
    /**
     * Makes a cursor bound to one transaction and its native cursor handle.
     */
    @Internal
    static final class Factory implements CursorFactory<DownloadInfo> {
        @Override
        public Cursor<DownloadInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DownloadInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the id field of an entity; getId below answers with it.
     */
    private static final DownloadInfo_.DownloadInfoIdGetter ID_GETTER = DownloadInfo_.__ID_GETTER;


    /**
     * Copied from DownloadInfo_ when the class loads, so each put uses the ids without a lookup;
     * they must match the properties of DownloadInfo_.
     */
    private final static int __ID_videoId = DownloadInfo_.videoId.id;
    private final static int __ID_title = DownloadInfo_.title.id;
    private final static int __ID_format = DownloadInfo_.format.id;
    private final static int __ID_downloadMode = DownloadInfo_.downloadMode.id;
    private final static int __ID_videoCover = DownloadInfo_.videoCover.id;
    private final static int __ID_start = DownloadInfo_.start.id;
    private final static int __ID_end = DownloadInfo_.end.id;
    private final static int __ID_status = DownloadInfo_.status.id;
    private final static int __ID_createTime = DownloadInfo_.createTime.id;
    private final static int __ID_definition = DownloadInfo_.definition.id;
    private final static int __ID_proTitle = DownloadInfo_.proTitle.id;
    private final static int __ID_stuId = DownloadInfo_.stuId.id;
    private final static int __ID_proId = DownloadInfo_.proId.id;
    private final static int __ID_subject = DownloadInfo_.subject.id;
    private final static int __ID_subjectId = DownloadInfo_.subjectId.id;
    private final static int __ID_videoTime = DownloadInfo_.videoTime.id;
    private final static int __ID_course = DownloadInfo_.course.id;
    private final static int __ID_courseId = DownloadInfo_.courseId.id;
    private final static int __ID_schedule = DownloadInfo_.schedule.id;
    private final static int __ID_currentTime = DownloadInfo_.currentTime.id;

    public DownloadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // DownloadInfo_.__INSTANCE gives the base cursor the entity's metadata.
        super(tx, cursor, DownloadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DownloadInfo entity) {
        String videoId = entity.getVideoId();
        // A null string gets id 0, which leaves its slot unwritten instead of storing a value: a
        // null videoCover gives __id6 = 0.
        int __id2 = videoId != null ? __ID_videoId : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String format = entity.getFormat();
        int __id4 = format != null ? __ID_format : 0;
        String videoCover = entity.getVideoCover();
        int __id6 = videoCover != null ? __ID_videoCover : 0;

        // PUT_FLAG_FIRST opens the put; the calls in between pass 0 and the last one passes
        // PUT_FLAG_COMPLETE.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, videoId, __id3, title,
                __id4, format, __id6, videoCover);

        String proTitle = entity.getProTitle();
        int __id12 = proTitle != null ? __ID_proTitle : 0;
        String stuId = entity.getStuId();
        int __id13 = stuId != null ? __ID_stuId : 0;
        String proId = entity.getProId();
        int __id14 = proId != null ? __ID_proId : 0;
        String subject = entity.getSubject();
        int __id15 = subject != null ? __ID_subject : 0;

        collect400000(cursor, 0, 0,
                __id12, proTitle, __id13, stuId,
                __id14, proId, __id15, subject);

        String subjectId = entity.getSubjectId();
        int __id16 = subjectId != null ? __ID_subjectId : 0;
        String videoTime = entity.getVideoTime();
        int __id19 = videoTime != null ? __ID_videoTime : 0;
        String course = entity.getCourse();
        int __id17 = course != null ? __ID_course : 0;
        String courseId = entity.getCourseId();
        int __id18 = courseId != null ? __ID_courseId : 0;

        collect400000(cursor, 0, 0,
                __id16, subjectId, __id19, videoTime,
                __id17, course, __id18, courseId);

        String schedule = entity.getSchedule();
        int __id20 = schedule != null ? __ID_schedule : 0;
        // A null date gets id 0 and value 0, and the ternary below keeps getTime from being called
        // on it; otherwise the date is stored as epoch milliseconds.
        java.util.Date createTime = entity.getCreateTime();
        int __id10 = createTime != null ? __ID_createTime : 0;

        // schedule is the only string here and the three pairs after it have id 0, so they write
        // nothing; then come the longs start, end and createTime and the ints downloadMode, status
        // and definition, whose ids are always given because primitives cannot be null.
        collect313311(cursor, 0, 0,
                __id20, schedule, 0, null,
                0, null, 0, null,
                __ID_start, entity.getStart(), __ID_end, entity.getEnd(),
                __id10, __id10 != 0 ? createTime.getTime() : 0, __ID_downloadMode, entity.getDownloadMode(),
                __ID_status, entity.getStatus(), __ID_definition, entity.getDefinition(),
                0, 0, 0, 0);

        // The entity's own id goes in: 0 for a new record, so the store gives it one, or its known
        // id, so the record is replaced.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_currentTime, entity.getCurrentTime(), 0, 0,
                0, 0, 0, 0);

        // Written back so that later saves of the same object, such as each progress report,
        // replace its record instead of adding another.
        entity.setId(__assignedId);

        return __assignedId;
    }

}
