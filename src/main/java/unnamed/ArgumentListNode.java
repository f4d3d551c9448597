/*
 * Mutable list of arbitrary objects that also serves as a TypeArgumentList.
 */
package unnamed;

import java.util.ArrayList;

public class ArgumentListNode extends ArrayList<Object> implements TypeArgumentList {
}
