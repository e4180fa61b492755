/*
 * Exposes a collection of ChildItem values, or of its subtypes, held by the implementer.
 */
package unnamed;

import java.util.Collection;

public interface ChildrenProvider {

    Collection<? extends ChildItem> getChildren();
}
