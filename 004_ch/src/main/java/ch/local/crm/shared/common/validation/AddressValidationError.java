package ch.local.crm.shared.common.validation;

/**
 * A failed check of an address, with the address bean it concerns (kept if it is serializable).
 */
public class AddressValidationError extends AbstractValidationError {
  private static final long serialVersionUID = 1L;
  /**
   * Transient, so the address is not serialized; on a deserialized copy getAddress returns null.
   */
  private final transient Object m_address;

  public AddressValidationError(String message, String errorType, String property, Object address) {
    super(message, errorType, property);
    m_address = address;
  }

  public Object getAddress() {
    return m_address;
  }
}
