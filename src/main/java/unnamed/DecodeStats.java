/*
 * Empty marker interface.
 */
package unnamed;

public interface DecodeStats {}
