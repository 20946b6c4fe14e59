/*
 * Gson model of the department directory reply. datas.SectionList.list holds departments, each
 * with a name, phone, head count, id, creation time and a stafflist of employees. Three fields
 * have no @SerializedName and hold local state: isSelect on a department, and select and
 * sortLetters on a staff member.
 */
package com.welvolix.property.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupEntity {

    /**
     * datas : {"SectionList":{"list":[{"sectionname":"管理客服中心","sectionphone":"","sectionnum":"5","sectionid":"demo","stafflist":[{"staffid":"demo","staffname":"演示员工账号","staffphone":"","staffwork":"","staffpicurl":""}],"createtime":"1466493230"}]}}
     * msgs :
     * status : 1
     */
    @SerializedName("datas")
    public DatasIndexEntity datas;
    @SerializedName("msgs")
    public String msgs;
    @SerializedName("status")
    public int status;

    /**
     * Each nested level matches one JSON object: datas, then SectionList, then list.
     */
    public static class DatasIndexEntity {
        /**
         * list : [{"sectionname":"管理客服中心","sectionphone":"","sectionnum":"5","sectionid":"demo","stafflist":[{"staffid":"demo","staffname":"演示员工账号","staffphone":"","staffwork":"","staffpicurl":""}],"createtime":"1466493230"}]
         */
        @SerializedName("SectionList")
        public SectionListIndexEntity SectionList;

        public static class SectionListIndexEntity {
            /**
             * sectionname : 管理客服中心
             * sectionphone :
             * sectionnum : 5
             * sectionid : demo
             * stafflist : [{"staffid":"demo","staffname":"演示员工账号","staffphone":"","staffwork":"","staffpicurl":""}]
             * createtime : 1466493230
             */
            @SerializedName("list")
            public List<ListIndexEntity> list;

            /**
             * Both this class and StafflistIndexEntity are Serializable, so a department can be
             * serialized together with its staff. sectionnum and createtime stay Strings, e.g. the
             * sample head count arrives as "5", not 5.
             */
            public static class ListIndexEntity  implements Serializable {
                /**
                 * 部门名称
                 */
                @SerializedName("sectionname")
                public String sectionname;
                /**
                 * 部门电话
                 */
                @SerializedName("sectionphone")
                public String sectionphone;
                /**
                 * 部门人数
                 */
                @SerializedName("sectionnum")
                public String sectionnum;
                /**
                 * 部门ID
                 */
                @SerializedName("sectionid")
                public String sectionid;
                /**
                 * 员工列表
                 */
                @SerializedName("stafflist")
                public List<StafflistIndexEntity> stafflist;
                /**
                 * 创建时间
                 */
                @SerializedName("createtime")
                public String createtime;
                /**
                 * Not annotated and absent from the sample reply, so after parsing it holds false
                 * until setIsSelect changes it.
                 */
                public boolean isSelect;


                /**
                 * The getter and setter read and write the same public field, so direct assignment
                 * works too.
                 */
                public boolean isSelect() {
                    return isSelect;
                }

                public void setIsSelect(boolean isSelect) {
                    this.isSelect = isSelect;
                }

                /**
                 * Serializable, which serializing a department that holds a list of these
                 * requires.
                 */
                public static class StafflistIndexEntity  implements Serializable {
                    /**
                     * 员工ID
                     */
                    @SerializedName("staffid")
                    public String staffid;
                    /**
                     * 员工姓名
                     */
                    @SerializedName("staffname")
                    public String staffname;
                    /**
                     * 员工电话
                     */
                    @SerializedName("staffphone")
                    public String staffphone;
                    /**
                     * 员工职位
                     */
                    @SerializedName("staffwork")
                    public String staffwork;
                    /**
                     * 员工头像图片地址
                     */
                    @SerializedName("staffpicurl")
                    public String staffpicurl;

                    /**
                     * Private with no annotation, so outside code sets it only through
                     * setSortLetters; it stays null until then.
                     */
                    private String sortLetters;  //显示数据拼音的首字母
                    /**
                     * Public, with isSelect and setSelect as its accessors; it starts false.
                     */
                    public boolean select;  //是否选择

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
}
