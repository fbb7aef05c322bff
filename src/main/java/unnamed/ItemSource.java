/*
 * Interface for paged loading: fetch a page by number and report whether more pages remain.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    List loadPage(Integer num);

    boolean hasMore();
}
