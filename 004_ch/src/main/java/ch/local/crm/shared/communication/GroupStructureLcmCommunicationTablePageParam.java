/*
 * Communication page parameter that adds to AbstractCommunicationTablePageParam the key of the
 * group company whose companies' communications are listed.
 */
package ch.local.crm.shared.communication;

import com.drasavo.crm.shared.core.communication.AbstractCommunicationTablePageParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the page with the communications of the companies of a company group.
 */
public class GroupStructureLcmCommunicationTablePageParam extends AbstractCommunicationTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * Null until setGroupCompanyKey runs; neither constructor sets it, and nothing here checks or
   * defaults it.
   */
  private CompanyKey m_groupCompanyKey;

  public GroupStructureLcmCommunicationTablePageParam() {
  }

  /**
   * Only forwards partitionUid to the parent; the group key must still be set separately.
   */
  public GroupStructureLcmCommunicationTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public CompanyKey getGroupCompanyKey() {
    return m_groupCompanyKey;
  }

  public void setGroupCompanyKey(CompanyKey groupCompanyKey) {
    m_groupCompanyKey = groupCompanyKey;
  }
}
