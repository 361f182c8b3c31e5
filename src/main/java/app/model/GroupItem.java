/*
 * Id and name of a choice group; MovieAdapter highlights by id.
 */
package app.model;

public final class GroupItem {
    public final Integer id;
    public final String name;

    public GroupItem(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
