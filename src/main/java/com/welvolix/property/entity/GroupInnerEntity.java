/*
 * Serializable wrapper for a package-private staff list, with no accessors.
 */
package com.welvolix.property.entity;

import java.io.Serializable;
import java.util.List;

public class GroupInnerEntity implements Serializable {
    List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mResultDatas;
}
