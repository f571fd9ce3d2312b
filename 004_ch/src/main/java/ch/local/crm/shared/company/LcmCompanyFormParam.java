package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.CompanyFormParam;

/**
 * Which company the company form of this project loads.
 */
public class LcmCompanyFormParam extends CompanyFormParam {
  /**
   * Declares no state of its own; everything is inherited from CompanyFormParam.
   */
  private static final long serialVersionUID = 1L;
}
