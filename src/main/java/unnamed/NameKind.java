/*
 * Three name kinds: class, package and local.
 */
package unnamed;

public enum NameKind {
    CLASS, PACKAGE, LOCAL
}
