// Stand-in for the framework's IValidationStrategy: how strictly input data is checked (PROCESS: all checks, QUERY: no mandatory checks, NO_CHECK: none).
package org.eclipse.scout.rt.shared.validate;

public interface IValidationStrategy {

  class PROCESS implements IValidationStrategy {
  }

  class QUERY implements IValidationStrategy {
  }

  class NO_CHECK implements IValidationStrategy {
  }
}
