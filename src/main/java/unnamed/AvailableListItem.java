/*
 * Holds one available list that the sidebar can show: row id, display name, list key, thumbnail
 * URL, hidden flag and sort order, all as nullable wrapper types. As a SidebarMenuItem its title
 * is its name, which SidebarMenuAdapter puts into each row.
 */
package unnamed;

public class AvailableListItem implements SidebarMenuItem {

    private Long listRowId;
    private String name;
    private String listKey;
    private String thumbnailUrl;
    private Boolean hidden;
    private Integer sortOrder;

    /**
     * Leaves every field null; AvailableListMapper.bindAvailableList creates items this way when
     * given none, then sets name, list key and hidden to false.
     */
    public AvailableListItem() {
    }

    public AvailableListItem(Long listRowId, String name, String listKey, String thumbnailUrl, Boolean hidden, Integer sortOrder) {
        this.listRowId = listRowId;
        this.name = name;
        this.listKey = listKey;
        this.thumbnailUrl = thumbnailUrl;
        this.hidden = hidden;
        this.sortOrder = sortOrder;
    }

    public Long getListRowId() {
        return listRowId;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setListRowId(Long listRowId) {
        this.listRowId = listRowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setListKey(String listKey) {
        this.listKey = listKey;
    }

    public String getListKey() {
        return listKey;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * May return null, so unboxing it straight into a boolean throws NullPointerException.
     */
    public Boolean getHidden() {
        return hidden;
    }

    /**
     * Null until set; unboxing a null for sorting or comparison throws NullPointerException.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    /**
     * Returns the name unchanged, so a null name gives a null title for SidebarMenuAdapter to pass
     * to setText.
     */
    @Override
    public String getTitle() {
        return name;
    }

}
