package ch.local.crm.shared.common.validation;

import java.io.Serializable;

/**
 * A validation failure: a message, the kind of error (a ValidationErrorType name or a check id) and
 * the property it concerns.
 */
public interface IValidationError extends Serializable {

  /**
   * Errors are Serializable, so every non-transient field of an implementation must be
   * serializable too.
   */
  String getMessage();

  String getErrorType();

  String getProperty();
}
