/*
 * Links argument lists to ArgumentListRef without adding members.
 */
package unnamed;

public interface TypeArgumentListModel extends ArgumentListRef {
}
