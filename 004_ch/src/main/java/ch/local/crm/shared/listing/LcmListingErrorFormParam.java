package ch.local.crm.shared.listing;

import java.io.Serializable;
import java.util.List;

/**
 * The listings a batch action on listings could not change, each with the reason.
 */
public class LcmListingErrorFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set. setErrors keeps the list given, not a copy.
   */
  private List<ErrorMessage> m_errors;

  public List<ErrorMessage> getErrors() {
    return m_errors;
  }

  public void setErrors(List<ErrorMessage> errors) {
    m_errors = errors;
  }

  /**
   * One listing (by its address, or its key when it could not be loaded) and why it failed.
   */
  public static class ErrorMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String m_listing;
    private final String m_message;

    /**
     * Both fields are final, so a message can't change after it is made. Neither value is checked,
     * so either may be null.
     */
    public ErrorMessage(String listing, String message) {
      m_listing = listing;
      m_message = message;
    }

    public String getListing() {
      return m_listing;
    }

    public String getMessage() {
      return m_message;
    }
  }
}
