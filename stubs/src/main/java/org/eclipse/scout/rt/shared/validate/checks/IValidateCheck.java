// Stand-in for the framework's IValidateCheck: one check of a value; a failed check throws (usually a ProcessingException).
package org.eclipse.scout.rt.shared.validate.checks;

public interface IValidateCheck {

  String getCheckId();

  boolean accept(Object obj);

  void check(Object obj) throws Exception;
}
