// Stand-in for Cube's obfuscated load-more container interface (LoadMoreContainer in the plain
// build): it is a LoadMoreContainer, and a(handler) hands on to setLoadMoreUIHandler.
package in.srain.cube.views.loadmore;

public interface a_2 extends LoadMoreContainer {

    default void a(LoadMoreUIHandler handler) {
        setLoadMoreUIHandler(handler);
    }
}
