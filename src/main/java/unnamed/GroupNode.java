/*
 * Node in a circular doubly linked list of key groups; a new node links to itself.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupNode {
    public final Object key;
    public ArrayList values;
    public GroupNode prev = this;
    public GroupNode next = this;

    public GroupNode(Object key) {
        this.key = key;
    }
}
