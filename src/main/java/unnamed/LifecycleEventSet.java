/*
 * A hash set that starts out holding the START, RESUME, PAUSE and STOP events of Candidate.Event.
 */
package unnamed;

import java.util.HashSet;

public final class LifecycleEventSet extends HashSet<Candidate.Event> {
    public LifecycleEventSet() {
        this.add(Candidate.Event.START);
        this.add(Candidate.Event.RESUME);
        this.add(Candidate.Event.PAUSE);
        this.add(Candidate.Event.STOP);
    }
}
