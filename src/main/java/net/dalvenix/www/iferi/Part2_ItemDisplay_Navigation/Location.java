/*
 * Plain holder for one named point with its latitude and longitude as doubles.
 */
package net.dalvenix.www.iferi.Part2_ItemDisplay_Navigation;

// one entry of /Position.json
public class Location {

    public String name;
    public double latitude;
    public double longitude;

}
