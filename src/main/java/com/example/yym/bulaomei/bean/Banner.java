/*
 * Mutable holder for one banner entry, a link string and an images string, both null until set;
 * the banner tests fill only the link.
 */
package com.example.yym.bulaomei.bean;

public class Banner {
    private String link;
    private String images;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
