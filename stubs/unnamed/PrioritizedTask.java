// Stand-in for a task queue's ranked task: CallableTask only extends it.
package unnamed;

public abstract class PrioritizedTask {}
