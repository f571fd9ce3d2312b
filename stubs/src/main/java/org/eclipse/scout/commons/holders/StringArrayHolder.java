// Stand-in for the framework's StringArrayHolder: holder of a String[].
package org.eclipse.scout.commons.holders;

public class StringArrayHolder extends Holder<String[]> {
  private static final long serialVersionUID = 1L;

  public StringArrayHolder() {
    super(String[].class);
  }
}
