// Stand-in for a library's child item type: ChildrenProvider only names it.
package unnamed;

public interface ChildItem {}
