/*
 * Service holding landing page URL parts for the process. It keeps a prefix for each of DE, FR, IT
 * and EN, one suffix shared by all languages, and two URL parameter prefixes. All values arrive
 * through setters, and none of them is checked. No method here joins prefix, suffix and parameters
 * into a whole URL.
 */
package ch.local.crm.server.product;

import ch.local.crm.shared.product.ILcmAmaProcessService;

import org.eclipse.scout.service.AbstractService;

public class LcmAmaProcessService
    extends AbstractService
    implements ILcmAmaProcessService {

  private String m_LandingPageUrlPrefixDE;
  private String m_LandingPageUrlPrefixFR;
  private String m_LandingPageUrlPrefixIT;
  private String m_LandingPageUrlPrefixEN;
  /**
   * A single suffix serves all four language prefixes.
   */
  private String m_LandingPageUrlSuffix;
  private String m_CaseNoUrlParameter;
  private String m_ProcessUrlParameter;

  public String getLandingPageUrlPrefixDE() {
    return m_LandingPageUrlPrefixDE;
  }

  public void setLandingPageUrlPrefixDE(String landingPageUrlDE) {
    this.m_LandingPageUrlPrefixDE = landingPageUrlDE;
  }

  public String getLandingPageUrlPrefixFR() {
    return m_LandingPageUrlPrefixFR;
  }

  public void setLandingPageUrlPrefixFR(String landingPageUrlFR) {
    this.m_LandingPageUrlPrefixFR = landingPageUrlFR;
  }

  public String getLandingPageUrlPrefixEN() {
    return m_LandingPageUrlPrefixEN;
  }

  public void setLandingPageUrlPrefixEN(String landingPageUrlEN) {
    this.m_LandingPageUrlPrefixEN = landingPageUrlEN;
  }

  public String getLandingPageUrlSuffix() {
    return m_LandingPageUrlSuffix;
  }

  public void setLandingPageUrlSuffix(String landingPageUrlSuffice) {
    this.m_LandingPageUrlSuffix = landingPageUrlSuffice;
  }

  public String getLandingPageUrlPrefixIT() {
    return m_LandingPageUrlPrefixIT;
  }

  public void setLandingPageUrlPrefixIT(String m_LandingPageUrlPrefixIT) {
    this.m_LandingPageUrlPrefixIT = m_LandingPageUrlPrefixIT;
  }

  /**
   * Appends the case number to the stored prefix. For example, prefix "caseNo=" and "123" give
   * "caseNo=123". An unset prefix gives "null123" by Java string concatenation, and a null case
   * number gives "caseNo=null".
   */
  public String getCaseNoUrlParameter(String caseNo) {
    return m_CaseNoUrlParameter + caseNo;
  }

  public void setCaseNoUrlParameter(String caseNoUrlParameter) {
    m_CaseNoUrlParameter = caseNoUrlParameter;
  }

  /**
   * Works like getCaseNoUrlParameter: the stored prefix followed by the given process text, with
   * null shown as "null".
   */
  public String getProcessUrlParameter(String process) {
    return m_ProcessUrlParameter + process;
  }

  public void setProcessUrlParameter(String processUrlParameter) {
    m_ProcessUrlParameter = processUrlParameter;
  }

}
