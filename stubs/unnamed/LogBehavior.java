// Stand-in for an SDK's log categories: only the one AppIndexRequestCallback logs under (Logger.log takes it).
package unnamed;

public enum LogBehavior {
    APP_EVENTS
}
