/*
 * Serializable pair of an int type code and a list of StaffEntity list entries, which are
 * Serializable themselves. The setter stores the given list reference without copying, so later
 * changes to that list are seen here.
 */
package com.welvolix.property.entity;

import java.io.Serializable;
import java.util.List;

public class SelectPersonEntity implements Serializable{
    public int type;
    List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mDatas;

    public List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> getmDatas() {
        return mDatas;
    }

    public void setmDatas(
            List<StaffEntity.DatasIndexEntity.StaffListIndexEntity.ListIndexEntity> mDatas) {
        this.mDatas = mDatas;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    
}
