package ch.local.crm.shared.common.validation;

import org.eclipse.scout.rt.shared.validate.DefaultValidator.FormDataCheckContext;

/**
 * A failed check of a form field.
 */
public class FieldValidationError extends AbstractValidationError {
  private static final long serialVersionUID = 1L;

  /**
   * Not final and set by neither constructor, so it is null until setFieldValue is called; it is
   * serialized with the error.
   */
  private String m_fieldValue;

  public FieldValidationError(String message, String errorType, String property) {
    super(message, errorType, property);
  }

  /**
   * A failed check of the validator; the check context is not kept (it is not serializable).
   */
  public FieldValidationError(String message, String checkId, String fieldName, FormDataCheckContext context) {
    // The check id becomes the error type and the field name the property.
    super(message, checkId, fieldName);
  }

  /**
   * The (text) value that failed the check, null if not recorded.
   */
  public String getFieldValue() {
    return m_fieldValue;
  }

  public void setFieldValue(String fieldValue) {
    m_fieldValue = fieldValue;
  }
}
