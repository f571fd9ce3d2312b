package ch.local.crm.shared.common.validation;

/**
 * A failed check of an advisor's data.
 */
public class AdvisorValidationError extends AbstractValidationError {
  private static final long serialVersionUID = 1L;

  /**
   * Adds no state; it differs from the other errors only by its type.
   */
  public AdvisorValidationError(String message, String errorType, String property) {
    super(message, errorType, property);
  }
}
