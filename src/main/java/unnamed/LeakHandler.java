/*
 * Empty marker for leak handling.
 */
package unnamed;

public interface LeakHandler {}
