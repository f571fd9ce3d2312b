package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;

/**
 * The mandator (company code of the billing system) a receipt is booked in; its codes are kept in the code table,
 * their ext keys are the billing system's company codes.
 */
public class LcmMandatorCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Fixed id of this code type. No codes are declared here, so all of them come from the code
   * table.
   */
  public static final Long ID = 121663L;
}
