package ch.local.crm.shared.common.validation;

import org.eclipse.scout.rt.shared.validate.DefaultValidator.FormDataCheckContext;

/**
 * A failed check of a form field.
 */
public class FieldValidationError extends AbstractValidationError {
  private static final long serialVersionUID = 1L;

  public FieldValidationError(String message, String errorType, String property) {
    super(message, errorType, property);
  }

  /**
   * A failed check of the validator; the check context is not kept (it is not serializable).
   */
  public FieldValidationError(String message, String checkId, String fieldName, FormDataCheckContext context) {
    super(message, checkId, fieldName);
  }
}
