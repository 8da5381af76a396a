/*
 * Plain holder for one exhibit's name, description and image name.
 */
package net.dalvenix.www.iferi.Part2_ItemDisplay_Navigation;

// one entry of /Exhibits.json
public class Products {

    public String name;
    public String description;
    public String image;

}
