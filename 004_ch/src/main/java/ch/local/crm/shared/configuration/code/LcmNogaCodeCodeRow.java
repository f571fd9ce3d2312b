/*
 * Extends the code row with NOGA data as plain mutable properties. LcmNogaCodeCodeType reads these
 * rows through ILcmNogaCodeCodeProcessService and keeps only the key and the super sector of each
 * row.
 */
package ch.local.crm.shared.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

/**
 * A NOGA code row with its NOGA number, super sector, validity and last change.
 */
public class LcmNogaCodeCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  private String m_nogaCode;
  /**
   * LcmNogaCodeCodeType maps the row key to this value, so a null here gives the built code a null
   * super sector.
   */
  private Uid m_superSector;
  private Date m_validFrom;
  private Date m_validTo;
  /**
   * The setters store values as given, without checks, so any of these fields may be null.
   */
  private UserKey m_lastModifiedBy;
  private Date m_lastModified;

  public String getNogaCode() {
    return m_nogaCode;
  }

  public void setNogaCode(String nogaCode) {
    m_nogaCode = nogaCode;
  }

  public Uid getSuperSector() {
    return m_superSector;
  }

  public void setSuperSector(Uid superSector) {
    m_superSector = superSector;
  }

  public Date getValidFrom() {
    return m_validFrom;
  }

  public void setValidFrom(Date validFrom) {
    m_validFrom = validFrom;
  }

  public Date getValidTo() {
    return m_validTo;
  }

  public void setValidTo(Date validTo) {
    m_validTo = validTo;
  }

  public UserKey getLastModifiedBy() {
    return m_lastModifiedBy;
  }

  public void setLastModifiedBy(UserKey lastModifiedBy) {
    m_lastModifiedBy = lastModifiedBy;
  }

  public Date getLastModified() {
    return m_lastModified;
  }

  public void setLastModified(Date lastModified) {
    m_lastModified = lastModified;
  }
}
