// Stand-in for the framework's IHolder: a mutable reference to one value (in/out parameters, bind variables).
package org.eclipse.scout.commons.holders;

public interface IHolder<T> {

  T getValue();

  void setValue(T value);

  Class<T> getHolderType();
}
