// Stand-in for the framework's LongHolder: holder of a Long.
package org.eclipse.scout.commons.holders;

public class LongHolder extends Holder<Long> {
  private static final long serialVersionUID = 1L;

  public LongHolder() {
    super(Long.class);
  }

  public LongHolder(Long value) {
    super(Long.class, value);
  }
}
