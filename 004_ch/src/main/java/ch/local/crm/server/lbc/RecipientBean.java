/*
 * Holds the three parts of one recipient together: its legal entity key, its electronic address
 * and its postal recipient address. All three are set once, in the constructor, and are only read
 * afterwards through getters.
 */
package ch.local.crm.server.lbc;

import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;

public class RecipientBean {
   private final ILegalEntityKey m_recipientKey;
   private final ElectronicAddressBean m_recipientElectronicAddressBean;
   private final RecipientAddressBean m_recpientAddressBean;

   /**
    * The constructor stores its arguments as given, without null checks, so any of them may come
    * back null from its getter.
    */
   public RecipientBean(ILegalEntityKey recipientKey, ElectronicAddressBean recpientElectronicAddressBean, RecipientAddressBean recpientAddressBean) {
      m_recipientKey = recipientKey;
      m_recipientElectronicAddressBean = recpientElectronicAddressBean;
      m_recpientAddressBean = recpientAddressBean;
   }

   public ILegalEntityKey getRecipientKey() {
      return m_recipientKey;
   }

   public RecipientAddressBean getRecipientAddressBean() {
      return m_recpientAddressBean;
   }

   public ElectronicAddressBean getRecipientElectronicAddressBean() {
      return m_recipientElectronicAddressBean;
   }
}
