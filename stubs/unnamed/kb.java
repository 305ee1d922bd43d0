/*
 * Stand-in for appcompat's ActionBar.OnNavigationListener, in its short name.
 */
package unnamed;

public interface kb {
    boolean onNavigationItemSelected(int itemPosition, long itemId);
}
