/*
 * Scroll listener for a RecyclerView with a linear layout that calls onLoadMore with the next page
 * number when the user nears the end of the list. It waits for the item count to grow before it
 * asks again, so each load requests one page.
 */
package ir.galretra.driver.view.viewcomponent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    int firstVisibleItem, totalItemCount, visibleCount;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so nothing is requested until the first page of items has arrived and raised
     * the item count above zero.
     */
    private boolean loading = true;
    private int visibleThreshold = 1;
    /**
     * Starts at 1, so the first onLoadMore call receives 2.
     */
    private int currentPage = 1;

    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // A grown item count means the previous page has finished loading.
        if (loading) {
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }
        // Example: 20 items, 5 attached children and firstVisibleItem 14 give 15 <= 15, so the
        // next page is requested.
        if (!loading && (totalItemCount - visibleCount) <= (firstVisibleItem + visibleThreshold)) {
            currentPage++;

            onLoadMore(currentPage);

            loading = true;
        }
    }


    public abstract void onLoadMore(int page);
}
