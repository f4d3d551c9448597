/*
 * Supplies a default as a boxed Boolean, so null is possible alongside true and false.
 */
package unnamed;

public interface TristateFlag {
    Boolean getDefaultValue();
}
