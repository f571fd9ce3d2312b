/*
 * Adds a group company key to the partition UID held by the base class. Neither constructor sets
 * that key, so the parameter names no group until setGroupCompanyKey is called.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the page with the complaints of the companies of a company group.
 */
public class GroupStructureLcmComplaintTablePageParam extends AbstractLcmComplaintTablePageParam {
  private static final long serialVersionUID = 1L;
  private CompanyKey m_groupCompanyKey;

  public GroupStructureLcmComplaintTablePageParam() {
  }

  public GroupStructureLcmComplaintTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public CompanyKey getGroupCompanyKey() {
    return m_groupCompanyKey;
  }

  public void setGroupCompanyKey(CompanyKey groupCompanyKey) {
    m_groupCompanyKey = groupCompanyKey;
  }
}
