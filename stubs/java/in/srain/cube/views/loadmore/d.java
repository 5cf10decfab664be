// Stand-in for Cube's obfuscated load-more handler interface (LoadMoreHandler in the plain build):
// it is a LoadMoreHandler whose onLoadMore hands the real container on to a(a_2).
package in.srain.cube.views.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface d extends LoadMoreHandler {

    void a(a_2 container);

    @Override
    default void onLoadMore(final LoadMoreContainer container) {
        if (container instanceof a_2) {
            a((a_2) container);
            return;
        }
        a(new a_2() {
            public void setShowLoadingForFirstPage(boolean show) { container.setShowLoadingForFirstPage(show); }
            public void setAutoLoadMore(boolean auto) { container.setAutoLoadMore(auto); }
            public void setOnScrollListener(AbsListView.OnScrollListener l) { container.setOnScrollListener(l); }
            public void setLoadMoreView(View view) { container.setLoadMoreView(view); }
            public void setLoadMoreUIHandler(LoadMoreUIHandler handler) { container.setLoadMoreUIHandler(handler); }
            public void setLoadMoreHandler(LoadMoreHandler handler) { container.setLoadMoreHandler(handler); }
            public void loadMoreFinish(boolean emptyResult, boolean hasMore) { container.loadMoreFinish(emptyResult, hasMore); }
        });
    }
}
