// Stand-in for the framework's LongArrayHolder: holder of a Long[] (e.g. a column selected INTO an array).
package org.eclipse.scout.commons.holders;

public class LongArrayHolder extends Holder<Long[]> {
  private static final long serialVersionUID = 1L;

  public LongArrayHolder() {
    super(Long[].class);
  }
}
