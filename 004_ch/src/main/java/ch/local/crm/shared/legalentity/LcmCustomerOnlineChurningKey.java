package ch.local.crm.shared.legalentity;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Key of the online churning state of a customer.
 */
public class LcmCustomerOnlineChurningKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmCustomerOnlineChurningKey(Long extCustomerTypeId, Long joinNr) {
    super(extCustomerTypeId, joinNr);
  }

  /**
   * The customer: external type 108224 is a company, every other one a person.
   */
  public ILegalEntityKey getLegalEntityKey() {
    // Reading the type into a Long first lets the null check run before any unboxing comparison.
    Long typeId = getExtCustomerTypeId();
    // Example: (108224, 7) yields CompanyKey 7; any other type, or none, yields PersonKey 7.
    return typeId != null && typeId == 108224L ? CompanyKey.create(getJoinNr()) : PersonKey.create(getJoinNr());
  }

  public Long getExtCustomerTypeId() {
    return (Long) getValue(0);
  }

  public Long getJoinNr() {
    return (Long) getValue(1);
  }
}
