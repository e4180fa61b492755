// Stand-in for an app-events indexer: only the log tag AppIndexRequestCallback asks for.
package unnamed;

public final class AppIndexer {

    public static String getTag() {
        return AppIndexer.class.getSimpleName();
    }
}
