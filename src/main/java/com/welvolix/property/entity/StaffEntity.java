/*
 * Models a Gson-mapped JSON reply listing staff, with the entries at datas.StaffList.list. Each
 * entry holds strings from the reply plus two local fields, a sortLetters string and a select
 * flag, which start as null and false. Entries are Serializable, which lets a list of them be
 * carried inside SelectPersonEntity.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StaffEntity {
    @SerializedName("status")
    public int status;
    @SerializedName("msgs")
    public String msgs;

    @SerializedName("datas")
    public DatasIndexEntity datas;

    public static class DatasIndexEntity {
        @SerializedName("StaffList")
        public StaffListIndexEntity StaffList;

        public static class StaffListIndexEntity {
            @SerializedName("list")
            public List<ListIndexEntity> list;

            /**
             * Serializable so an entry can be written out whole; every field here is a String or a
             * boolean, so nothing blocks that.
             */
            public static class ListIndexEntity implements Serializable{
                @SerializedName("staffid")
                public String staffid;
                @SerializedName("staffpicurl")
                public String staffpicurl;
                @SerializedName("staffname")
                public String staffname;
                @SerializedName("staffwork")
                public String staffwork;
                @SerializedName("staffphone")
                public String staffphone;
                @SerializedName("staffstatus")
                public String staffstatus;
                // 以下为本地使用的字段，不来自接口
                private String sortLetters;
                /**
                 * Public and also behind isSelect and setSelect, so both reach one value, which
                 * stays false until set.
                 */
                public boolean select;
                public boolean isSelect() {
                    return select;
                }
                public void setSelect(boolean select) {
                    this.select = select;
                }
                public String getSortLetters() {
                    return sortLetters;
                }
                public void setSortLetters(String sortLetters) {
                    this.sortLetters = sortLetters;
                }
            }
        }
    }
}
