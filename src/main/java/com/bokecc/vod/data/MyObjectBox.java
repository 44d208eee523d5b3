/*
 * Builds the ObjectBox store setup for three persisted entities: DownloadInfo, UploadInfo and
 * VideoPosition. builder wraps the binary model from getModel in a BoxStoreBuilder and registers
 * each entity's EntityInfo instance. getModel declares each entity's id, unique id, property
 * names, type codes, property ids and flags. These ids must match the ones in the EntityInfo
 * classes such as DownloadInfo_. The returned builder is not built here; callers build it
 * themselves.
 */
package com.bokecc.vod.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

  /**
   * Each call builds a fresh model and a new builder, so callers never share builder state.
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    // Each registered EntityInfo corresponds by name and id to an entity that getModel declares.
    builder.entity(DownloadInfo_.__INSTANCE);
    builder.entity(UploadInfo_.__INSTANCE);
    builder.entity(VideoPosition_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last entity id and uid repeat those of VideoPosition, entity 3, the highest one declared
    // below; the index and relation counters are zero because no entity here declares an index or
    // relation.
    modelBuilder.lastEntityId(3, 3612295460369021516L);
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);

    // DownloadInfo
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadInfo");
    // Property id 21 belongs to currentTime, the highest one; videoTime (19) is listed before
    // course (17) and courseId (18), matching DownloadInfo_, where videoTime has position 16 but
    // id 19.
    entityBuilder.id(1, 2666283604920315668L).lastPropertyId(21, 4892651951482199958L);
    entityBuilder.flags(1);
    // Type codes follow the Java types in DownloadInfo_: long fields use 6, String fields 9, int
    // fields 5 and the Date field 10. Flag 1 sits only on the key, and flag 4 appears on each
    // primitive field other than the key.
    entityBuilder.property("id", 6).id(1, 2926175952810089944L).flags(1);
    entityBuilder.property("videoId", 9).id(2, 5412120264456362392L);
    entityBuilder.property("title", 9).id(3, 7149770670478741622L);
    entityBuilder.property("format", 9).id(4, 3429866339228758010L);
    entityBuilder.property("downloadMode", 5).id(5, 7410919123792329603L).flags(4);
    entityBuilder.property("videoCover", 9).id(6, 8082451262764636467L);
    entityBuilder.property("start", 6).id(7, 6673089536908258612L).flags(4);
    entityBuilder.property("end", 6).id(8, 3304050707916363428L).flags(4);
    entityBuilder.property("status", 5).id(9, 3544290198828776567L).flags(4);
    // The only Date column in this model, stored under code 10.
    entityBuilder.property("createTime", 10).id(10, 12782054943650801L);
    entityBuilder.property("definition", 5).id(11, 7583590631347975999L).flags(4);
    entityBuilder.property("proTitle", 9).id(12, 1444573715192781482L);
    entityBuilder.property("stuId", 9).id(13, 5818344859368912599L);
    entityBuilder.property("proId", 9).id(14, 3701466994005728737L);
    entityBuilder.property("subject", 9).id(15, 2849892344334782156L);
    entityBuilder.property("subjectId", 9).id(16, 144398059943862659L);
    entityBuilder.property("videoTime", 9).id(19, 833311717515376058L);
    entityBuilder.property("course", 9).id(17, 226673902723908613L);
    entityBuilder.property("courseId", 9).id(18, 4340334386208035139L);
    entityBuilder.property("schedule", 9).id(20, 8469756300013437009L);
    entityBuilder.property("currentTime", 5).id(21, 4892651951482199958L).flags(4);
    entityBuilder.entityDone();

    // UploadInfo
    entityBuilder = modelBuilder.entity("UploadInfo");
    // Properties are numbered 1 to 32 with no gaps, so lastPropertyId is 32, with the same id and
    // uid as text below.
    entityBuilder.id(2, 6189252049071048680L).lastPropertyId(32, 6014953946255161170L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 2145798603855125137L).flags(1);
    entityBuilder.property("uploadId", 9).id(2, 1820038130016175318L);
    entityBuilder.property("start", 6).id(3, 1814401644004558869L).flags(4);
    entityBuilder.property("end", 6).id(4, 7363165465443179885L).flags(4);
    entityBuilder.property("status", 5).id(5, 3281604025428809019L).flags(4);
    entityBuilder.property("progress", 5).id(6, 8279711725009563444L).flags(4);
    entityBuilder.property("title", 9).id(7, 480316648332708270L);
    entityBuilder.property("tag", 9).id(8, 9180643616120043609L);
    entityBuilder.property("desc", 9).id(9, 1036246807977541756L);
    entityBuilder.property("filePath", 9).id(10, 7724028270667362081L);
    entityBuilder.property("videoCoverPath", 9).id(11, 8716129472090081130L);
    entityBuilder.property("categoryId", 9).id(12, 4253443425879656490L);
    entityBuilder.property("uploadOrResume", 9).id(13, 9130652823766304299L);
    entityBuilder.property("videoId", 9).id(14, 4191011688287837613L);
    entityBuilder.property("server", 9).id(15, 5033103211452649371L);
    entityBuilder.property("servicetype", 9).id(16, 4398104931016394724L);
    entityBuilder.property("creationTime", 9).id(17, 9190526992533152008L);
    entityBuilder.property("priority", 9).id(18, 1239212422516813390L);
    entityBuilder.property("fileName", 9).id(19, 7536905464125721033L);
    entityBuilder.property("encodetype", 9).id(20, 6329938396446878809L);
    entityBuilder.property("md5", 9).id(21, 1376417218481056458L);
    entityBuilder.property("fileByteSize", 9).id(22, 3398121443540712113L);
    // The only property with type code 1 in this model.
    entityBuilder.property("isCrop", 1).id(23, 2264710805249089602L).flags(4);
    entityBuilder.property("expectWidth", 5).id(24, 8148895568108743599L).flags(4);
    entityBuilder.property("corner", 5).id(25, 961612489817633092L).flags(4);
    entityBuilder.property("offsetx", 5).id(26, 5475298128158070768L).flags(4);
    entityBuilder.property("offsety", 5).id(27, 6705800659442326823L).flags(4);
    entityBuilder.property("fontfamily", 5).id(28, 7544025754001590022L).flags(4);
    entityBuilder.property("fontsize", 5).id(29, 8573999652263694748L).flags(4);
    entityBuilder.property("fontcolor", 9).id(30, 983740045728150706L);
    entityBuilder.property("fontalpha", 5).id(31, 3586368268867210912L).flags(4);
    entityBuilder.property("text", 9).id(32, 6014953946255161170L);
    entityBuilder.entityDone();

    // VideoPosition
    entityBuilder = modelBuilder.entity("VideoPosition");
    // Its id 3 and uid are the ones passed to lastEntityId above; a fourth entity would need both
    // updated there.
    entityBuilder.id(3, 3612295460369021516L).lastPropertyId(3, 5774246315364051490L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 5249908440576938268L).flags(1);
    entityBuilder.property("videoId", 9).id(2, 1708525015114702645L);
    entityBuilder.property("position", 5).id(3, 5774246315364051490L).flags(4);
    entityBuilder.entityDone();

    // Serialises the declarations into the byte array that builder hands to BoxStoreBuilder.
    return modelBuilder.build();
  }
}
