/*
 * Case data extended with the company it is about, the user who closed it, the follow-up reason,
 * the complaint it created and a deletable flag, all kept as plain fields with getters and
 * setters.
 */
package ch.local.crm.shared.process;

import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * A case with the company it is about, who closed it, the reason for its follow-up, the complaint it created and
 * whether it may be deleted.
 */
public class LcmCaseData extends CaseData {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set, so a case that is not about a company keeps it null.
   */
  private CompanyKey m_companyKey;
  private UserKey m_closeUserKey;
  private Uid m_followUpReasonUid;
  private LcmComplaintKey m_complaintKey;
  /**
   * Starts true, so a new case counts as deletable until setDeletable(false) is called.
   */
  private boolean m_deletable = true;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public UserKey getCloseUserKey() {
    return m_closeUserKey;
  }

  public void setCloseUserKey(UserKey closeUserKey) {
    m_closeUserKey = closeUserKey;
  }

  public Uid getFollowUpReasonUid() {
    return m_followUpReasonUid;
  }

  public void setFollowUpReasonUid(Uid followUpReasonUid) {
    m_followUpReasonUid = followUpReasonUid;
  }

  public LcmComplaintKey getComplaintKey() {
    return m_complaintKey;
  }

  public void setComplaintKey(LcmComplaintKey complaintKey) {
    m_complaintKey = complaintKey;
  }

  public boolean isDeletable() {
    return m_deletable;
  }

  public void setDeletable(boolean deletable) {
    m_deletable = deletable;
  }
}
