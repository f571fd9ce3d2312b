/*
 * Serializable value holder pairing a company key with its company number and complex number,
 * returned by the company-key lookups of the company base service.
 */
package ch.local.crm.server.company;

import com.drasavo.crm.shared.core.company.CompanyKey;

import java.io.Serializable;

public class LcmCompanyIdentification implements Serializable {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_companyKey;
  private String m_companyNo;
  private String m_complexNo;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public String getCompanyNo() {
    return m_companyNo;
  }

  public void setCompanyNo(String companyNo) {
    m_companyNo = companyNo;
  }

  public String getComplexNo() {
    return m_complexNo;
  }

  public void setComplexNo(String complexNo) {
    this.m_complexNo = complexNo;
  }

}
