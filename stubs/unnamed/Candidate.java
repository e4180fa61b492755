// Stand-in for a lifecycle-tracked candidate: only the Event values LifecycleEventSet adds.
package unnamed;

public interface Candidate {

    enum Event { START, RESUME, PAUSE, STOP }
}
