// Stand-in for the framework's StringHolder: holder of a String.
package org.eclipse.scout.commons.holders;

public class StringHolder extends Holder<String> {
  private static final long serialVersionUID = 1L;

  public StringHolder() {
    super(String.class);
  }
}
