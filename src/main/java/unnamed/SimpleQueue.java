/*
 * A minimal queue contract of offering, polling, emptiness checks and clearing.
 */
package unnamed;

public interface SimpleQueue<T> {
    boolean offer(T value);
    T poll();
    boolean isEmpty();
    void clear();
}
