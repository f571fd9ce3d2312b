// Stand-in for the host platform's CoreValidator: the platform's validator of service call arguments (the framework's default validation).
package com.drasavo.crm.server.core;

import org.eclipse.scout.rt.shared.validate.DefaultValidator;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;

public class CoreValidator extends DefaultValidator {

  public CoreValidator(IValidationStrategy strategy) {
    super(strategy);
  }
}
