package unnamed;

import com.evmevo.android.fact.model.api.ApiAvailableList;

/**
 * A mapper class that bind AvailableList API model to AvailableListItem entity
 */
public class AvailableListMapper {
    /**
     * Maps data from a {@link ApiAvailableList.List} to an existing AvailableListItem entity
     *
     * @param apiItem data from API
     * @param item    what to be binded to
     *
     * @return the binded {@link AvailableListItem}
     */
    public static AvailableListItem bindAvailableList(ApiAvailableList.List apiItem, AvailableListItem item) {
        // A null item means a new entity is created and returned.
        if (item == null) {
            item = new AvailableListItem();
        }
        item.setName(apiItem.name);
        item.setListKey(apiItem.list_key);
        // Every bind marks the item visible again. Thumbnail, sort order and row id keep their
        // previous values.
        item.setHidden(false);

        return item;
    }
}
