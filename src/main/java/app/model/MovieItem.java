/*
 * A single title, shown by ItemAdapter as a type-2 row.
 */
package app.model;

public final class MovieItem {
    public final String title;

    public MovieItem(String title) {
        this.title = title;
    }
}
