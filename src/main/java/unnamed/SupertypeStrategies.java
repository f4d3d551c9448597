/*
 * Shared strategy that maps any supertype to its lower bound if the supertype is flexible,
 * ignoring the check state.
 */
package unnamed;

public final class SupertypeStrategies {
    public static final SupertypePolicy lowerIfFlexible = (state, type) -> FlexibleBounds.lowerIfFlexible(type);
}
