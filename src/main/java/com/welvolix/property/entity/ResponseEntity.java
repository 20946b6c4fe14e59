/*
 * Serializable holder for one received letter: a responseType number, the receive id, title,
 * creation time, sender name, body and a list of attachments typed as InboxDetailEntity attachment
 * entries. Java serialization of an instance only succeeds if the list implementation and its
 * element type are serializable too, since the list is written out with the rest of the object.
 */
package com.welvolix.property.entity;

import java.io.Serializable;
import java.util.List;

public class ResponseEntity implements Serializable{
    /**
     * A plain int code with no named constants here; its values and their meaning are fixed by
     * whatever code sets it.
     */
    private int responseType;
    private String letterReceiveId;
    private String lettersendtitle;
    private String createtime;
    private String staffname;
    private String lettersendcontent;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it directly
     * as well as through the accessors; the setter stores the list reference without copying it.
     */
    List<InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity> letterfujian;
    
    
    public List<InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity> getLetterfujian() {
        return letterfujian;
    }
    public void setLetterfujian(
            List<InboxDetailEntity.DatasIndexEntity.InboxDetailsIndexEntity.ContentIndexEntity.LetterfujianIndexEntity> letterfujian) {
        this.letterfujian = letterfujian;
    }
    public int getResponseType() {
        return responseType;
    }
    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }
    public String getLetterReceiveId() {
        return letterReceiveId;
    }
    public void setLetterReceiveId(String letterReceiveId) {
        this.letterReceiveId = letterReceiveId;
    }
    public String getLettersendtitle() {
        return lettersendtitle;
    }
    public void setLettersendtitle(String lettersendtitle) {
        this.lettersendtitle = lettersendtitle;
    }
    public String getCreatetime() {
        return createtime;
    }
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getStaffname() {
        return staffname;
    }
    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }
    public String getLettersendcontent() {
        return lettersendcontent;
    }
    public void setLettersendcontent(String lettersendcontent) {
        this.lettersendcontent = lettersendcontent;
    }
    
    
}
