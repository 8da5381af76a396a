/*
 * Plain holder for one gallery entry's title and image, filled from parsed JSON.
 */
package net.dalvenix.www.iferi.Part2_ItemDisplay_Navigation;

// one entry of /Gallery.json
public class GalleryImage {

    public String title;
    public String image;

}
