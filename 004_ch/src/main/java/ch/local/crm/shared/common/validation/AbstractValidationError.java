/*
 * Base for validation errors whose message, error type and property are fixed once by the
 * protected constructor and only read afterwards.
 */
package ch.local.crm.shared.common.validation;

public abstract class AbstractValidationError implements IValidationError {
  private static final long serialVersionUID = 1L;
  private final String m_message;
  private final String m_errorType;
  private final String m_property;

  protected AbstractValidationError(String message, String errorType, String property) {
    m_message = message;
    m_errorType = errorType;
    m_property = property;
  }

  @Override
  public String getMessage() {
    return m_message;
  }

  @Override
  public String getErrorType() {
    return m_errorType;
  }

  @Override
  public String getProperty() {
    return m_property;
  }

  @Override
  public String toString() {
    // For example, type REQUIRED_PROPERTY_VALUE, property name and message Missing on a
    // FieldValidationError give "FieldValidationError[REQUIRED_PROPERTY_VALUE name: Missing]"; any
    // null part prints as null.
    return getClass().getSimpleName() + "[" + m_errorType + " " + m_property + ": " + m_message + "]";
  }
}
