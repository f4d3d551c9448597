/*
 * Indexed list of type arguments with a size; elements are typed as Object.
 */
package unnamed;

public interface TypeArgumentList extends TypeArgumentListModel {
    Object get(int index);

    int size();
}
