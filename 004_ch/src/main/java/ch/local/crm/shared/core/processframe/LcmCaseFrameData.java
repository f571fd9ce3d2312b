/*
 * Extends the case frame data with three mutable fields, each with a plain getter and setter:
 * origin code, identified company and complaint key. None is set on construction, so each reads
 * null until a caller sets it.
 */
package ch.local.crm.shared.core.processframe;

import ch.local.crm.shared.complaint.LcmComplaintKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;

/**
 * The case frame data with the origin, the identified company and a complaint to assign.
 */
public class LcmCaseFrameData extends CaseFrameData {
  private static final long serialVersionUID = 1L;

  private Uid m_originUid;
  private CompanyKey m_identifiedCompanyKey;
  private LcmComplaintKey m_complaintKey;

  public Uid getOriginUid() {
    return m_originUid;
  }

  public void setOriginUid(Uid originUid) {
    m_originUid = originUid;
  }

  public CompanyKey getIdentifiedCompanyKey() {
    return m_identifiedCompanyKey;
  }

  public void setIdentifiedCompanyKey(CompanyKey identifiedCompanyKey) {
    m_identifiedCompanyKey = identifiedCompanyKey;
  }

  public LcmComplaintKey getComplaintKey() {
    return m_complaintKey;
  }

  /**
   * The setter does no check and overwrites any earlier key, so passing null clears the complaint.
   */
  public void setComplaintKey(LcmComplaintKey complaintKey) {
    m_complaintKey = complaintKey;
  }
}
