/*
 * Maps a target key to its loaded label and icon.
 */
package unnamed;

import java.util.HashMap;

public class InfoCache extends HashMap<String, TargetInfo> {
}
