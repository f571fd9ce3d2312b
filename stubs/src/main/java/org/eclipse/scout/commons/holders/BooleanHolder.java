// Stand-in for the framework's BooleanHolder: holder of a Boolean.
package org.eclipse.scout.commons.holders;

public class BooleanHolder extends Holder<Boolean> {
  private static final long serialVersionUID = 1L;

  public BooleanHolder() {
    super(Boolean.class);
  }

  public BooleanHolder(Boolean value) {
    super(Boolean.class, value);
  }
}
