/*
 * A row supplies only the title it shows.
 */
package unnamed;

/**
 * A row of the lists drop-down.
 */
public interface SidebarMenuItem {
    String getTitle();
}
