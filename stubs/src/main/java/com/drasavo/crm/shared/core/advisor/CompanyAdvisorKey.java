// Stand-in for the host platform's CompanyAdvisorKey: the key of an advisor of a company.
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Key of an advisor of a company.
 */
public class CompanyAdvisorKey extends AbstractCompositeDomainKey implements IAdvisorKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private CompanyAdvisorKey(CompanyKey companyKey, UserKey advisorKey, Uid typeUid) {
    super(companyKey, advisorKey, typeUid);
  }

  public static CompanyAdvisorKey createEx(CompanyKey companyKey, UserKey advisorKey, Uid typeUid) {
    return new CompanyAdvisorKey(companyKey, advisorKey, typeUid);
  }

  public CompanyKey getCompanyKey() {
    return (CompanyKey) getValue(0);
  }

  public UserKey getAdvisorKey() {
    return (UserKey) getValue(1);
  }

  public Uid getTypeUid() {
    return (Uid) getValue(2);
  }

  @Override
  public ILegalEntityKey getLegalEntityKey() {
    return getCompanyKey();
  }

  @Override
  public UserKey getAdvisorUserKey() {
    return getAdvisorKey();
  }

  @Override
  public Uid getAdvisorUid() {
    return getTypeUid();
  }
}
