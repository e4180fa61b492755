// Stand-in for the fragment library's shared elements by name: FragmentTransitionRunnable only passes it on.
package unnamed;

public class SharedElementMap {}
