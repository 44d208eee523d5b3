/*
 * Answers the store's metadata questions about UploadInfo from static constants: each getter
 * returns one of them. The entity id and the id property's id must match the UploadInfo entry of
 * the model, or the store would not map this class to its stored entity.
 */
package com.bokecc.vod.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for UploadInfo, registered in MyObjectBox.builder(); the id and entity id agree with
 * the UploadInfo entry of MyObjectBox.getModel(). The app opens no box of UploadInfo, so it has no cursor
 * and only the id property is listed.
 */
public final class UploadInfo_ implements EntityInfo<UploadInfo> {

  public static final String __DB_NAME = "UploadInfo";

  /**
   * Must equal the UploadInfo entity id in MyObjectBox.getModel().
   */
  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "UploadInfo";

  public static final Class<UploadInfo> __ENTITY_CLASS = UploadInfo.class;

  public static final CursorFactory<UploadInfo> __CURSOR_FACTORY = null;

  @Internal
  static final UploadInfoIdGetter __ID_GETTER = new UploadInfoIdGetter();

  /**
   * Declared before id because that property's constructor takes this instance; placed after it,
   * it would still be null when the property is built.
   */
  public final static UploadInfo_ __INSTANCE = new UploadInfo_();

  /**
   * Arguments: this entity, ordinal 0, property id 1, type long, field name "id", marked as the
   * id, stored name "id".
   */
  public final static Property<UploadInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  @SuppressWarnings("unchecked")
  public final static Property<UploadInfo>[] __ALL_PROPERTIES = new Property[]{
      id
  };

  /**
   * The one listed property is also the id property.
   */
  public final static Property<UploadInfo> __ID_PROPERTY = id;

  @Override
  public Class<UploadInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Property<UploadInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<UploadInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<UploadInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<UploadInfo> getCursorFactory() {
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
  static final class UploadInfoIdGetter implements IdGetter<UploadInfo> {
    @Override
    public long getId(UploadInfo object) {
      return object.getId();
    }
  }

}
