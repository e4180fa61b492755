// Stand-in for a dispatcher driven by a Handler: only the two calls DispatchCallback makes.
package unnamed;

public interface TaskDispatcher {

    void submitPending();

    void complete(Runnable task);
}
