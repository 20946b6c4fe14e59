/*
 * Plain holder for one banner: a jump target, a title and a picture URL, the same three fields
 * that BannerIndexEntity in IndexEntity reads from JSON. The fields are public, so the getters and
 * setters are optional.
 */
package com.welvolix.property.entity;

public class BannerEntity {
    /**
     * bannergoto : a://b/c
     * bannertitle : 横幅标题2
     * bannerurl : http://test.jpg
     */

    public String bannergoto;
    public String bannertitle;
    public String bannerurl;

    public String getBannergoto() {
        return bannergoto;
    }

    public void setBannergoto(String bannergoto) {
        this.bannergoto = bannergoto;
    }

    public String getBannertitle() {
        return bannertitle;
    }

    public void setBannertitle(String bannertitle) {
        this.bannertitle = bannertitle;
    }

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }
}
