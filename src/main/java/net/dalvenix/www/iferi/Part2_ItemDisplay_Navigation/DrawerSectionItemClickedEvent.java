/*
 * Holds the section string given at construction in a public, mutable field for whoever receives
 * the event.
 */
package net.dalvenix.www.iferi.Part2_ItemDisplay_Navigation;

public class DrawerSectionItemClickedEvent {

    public String section;

    public DrawerSectionItemClickedEvent(String section) {
        this.section = section;
    }

}
