package ch.local.crm.shared.advisor;

import java.security.BasicPermission;

/**
 * Changing the field sales advisor of many companies at once.
 */
public class BulkUpdateLcmCompanyFieldsalesAdvisorPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public BulkUpdateLcmCompanyFieldsalesAdvisorPermission() {
    // Fixed name with no target, so one grant covers any set of companies.
    super("BulkUpdateLcmCompanyFieldsalesAdvisorPermission");
  }
}
