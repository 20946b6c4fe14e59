package com.welvolix.property.entity;

/**
 * One partner of a letter as the partner list shows it: type 0 the sender, 1 a recipient,
 * 2 a copy (the type also groups the rows under typeName), with name, picture and read state.
 */
public class MailJoinInnerEntity {
    /**
     * 0 is the sender, 1 a recipient and 2 a copy. This class does not check the range.
     */
    private int type;
    private String typeName;
    private String name;
    private String picUrl;
    /**
     * The read state is kept as a string, and no allowed values are fixed here.
     */
    private String letterreceivestatus;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLetterreceivestatus() {
        return letterreceivestatus;
    }

    public void setLetterreceivestatus(String letterreceivestatus) {
        this.letterreceivestatus = letterreceivestatus;
    }
}
