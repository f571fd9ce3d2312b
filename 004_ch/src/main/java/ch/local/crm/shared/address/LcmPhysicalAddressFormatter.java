package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.AddressFormatter;
import com.drasavo.crm.shared.core.address.AddressRecipientBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;

/**
 * Formats postal addresses; the recipient line can be replaced (e.g. by a contact person's name).
 */
public class LcmPhysicalAddressFormatter extends AddressFormatter {

  private AddressRecipientBean m_recipient;
  /**
   * Needed because a null recipient means "no recipient line", not "use the address". There is no
   * reset, so an override lasts for the life of the formatter.
   */
  private boolean m_recipientOverridden;

  /**
   * The recipient line is taken from this bean instead of the address (null: no recipient line).
   */
  public void overrideRecipient(AddressRecipientBean recipient) {
    m_recipient = recipient;
    m_recipientOverridden = true;
  }

  @Override
  protected String getRecipient(PhysicalAddressBean addressBean) {
    if (m_recipientOverridden) {
      // Returns null for a null override, so that line is left out; the address's own recipient is
      // not used.
      return m_recipient != null ? m_recipient.getName() : null;
    }
    return super.getRecipient(addressBean);
  }
}
