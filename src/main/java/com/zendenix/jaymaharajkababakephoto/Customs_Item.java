package com.zendenix.jaymaharajkababakephoto;

/**
 * One wallpaper of the grid: the address of its image.
 */
public class Customs_Item {
    private final String image;

    public Customs_Item(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
