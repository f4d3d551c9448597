/*
 * Key matcher used to choose which cache entries to remove.
 */
package unnamed;

public interface EntryPredicate extends KeyMatcher {}
