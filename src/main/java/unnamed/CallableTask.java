/*
 * Joins PrioritizedTask with Callable so that prioritized work can return a value.
 */
package unnamed;

import java.util.concurrent.Callable;

public abstract class CallableTask<V> extends PrioritizedTask implements Callable<V> {}
