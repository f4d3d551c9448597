/*
 * Predicate over names; ALL accepts every input, including null, because its lambda ignores the
 * argument.
 */
package unnamed;

public interface NameFilters {
    NameFilters ALL = name -> true;

    boolean accepts(String name);
}
