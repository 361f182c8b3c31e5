package models;

public final class FilterItem {
    public final String id;
    public final String name;
    // What the parental lock checks; the category name.
    public final String source;

    public FilterItem(String id, String name) {
        this.id = id;
        this.name = name;
        this.source = name;
    }
}
