/*
 * Empty interface that extends ConstructorModel.
 */
package unnamed;

public interface ConstructorNode extends ConstructorModel {
}
