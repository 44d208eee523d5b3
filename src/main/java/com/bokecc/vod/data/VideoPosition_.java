/*
 * Answers the store's metadata questions about VideoPosition from static constants: each getter
 * returns one of them. The entity id and the id property's id must match the VideoPosition entry
 * of the model, or the store would not map this class to its stored entity.
 */
package com.bokecc.vod.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for VideoPosition, registered in MyObjectBox.builder(); the id and entity id agree with
 * the VideoPosition entry of MyObjectBox.getModel(). The app opens no box of VideoPosition, so it has no cursor
 * and only the id property is listed.
 */
public final class VideoPosition_ implements EntityInfo<VideoPosition> {

  public static final String __DB_NAME = "VideoPosition";

  /**
   * Must equal the VideoPosition entity id in MyObjectBox.getModel(); UploadInfo_ holds 2, so each
   * entity keeps its own number.
   */
  public static final int __ENTITY_ID = 3;

  public static final String __ENTITY_NAME = "VideoPosition";

  public static final Class<VideoPosition> __ENTITY_CLASS = VideoPosition.class;

  public static final CursorFactory<VideoPosition> __CURSOR_FACTORY = null;

  @Internal
  static final VideoPositionIdGetter __ID_GETTER = new VideoPositionIdGetter();

  /**
   * Declared before id because that property's constructor takes this instance; placed after it,
   * it would still be null when the property is built.
   */
  public final static VideoPosition_ __INSTANCE = new VideoPosition_();

  /**
   * Arguments: this entity, ordinal 0, property id 1, type long, field name "id", marked as the
   * id, stored name "id".
   */
  public final static Property<VideoPosition> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  @SuppressWarnings("unchecked")
  public final static Property<VideoPosition>[] __ALL_PROPERTIES = new Property[]{
      id
  };

  /**
   * The one listed property is also the id property.
   */
  public final static Property<VideoPosition> __ID_PROPERTY = id;

  @Override
  public Class<VideoPosition> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<VideoPosition>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<VideoPosition> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<VideoPosition> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<VideoPosition> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  static final class VideoPositionIdGetter implements IdGetter<VideoPosition> {
    @Override
    public long getId(VideoPosition object) {
      return object.getId();
    }
  }

}
