/*
 * CategoriesActivity implements this and appends whatever onFilterResults delivers.
 */
package loading;

import java.util.ArrayList;

public interface Observer {
    void filterPlaylist();
    void onFilterResults(ArrayList items, boolean success);
}
