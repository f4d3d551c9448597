/*
 * Subtype of SupertypeStrategy that adds no members, so it can still be a lambda target.
 */
package unnamed;

public interface SupertypePolicy extends SupertypeStrategy {
}
