/*
 * Form data for an account statement of a customer. The period bounds are field data fetched by
 * class, while the statement key and the company key are plain properties, not fields.
 */
package ch.local.crm.shared.receipt.accountstatement;

import com.drasavo.crm.shared.core.company.CompanyKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * An account statement of a customer for a period.
 */
public class LcmAccountStatementFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Identifies the statement. LcmAccountStatementFormParam carries the same key type when a
   * statement is loaded.
   */
  private LcmAccountStatementKey m_accountStatementKey;
  /**
   * A CompanyKey, whereas LcmReceiptFormData's Company field holds an ILcmExtJoinKey.
   */
  private CompanyKey m_companyKey;

  public PeriodEndDate getPeriodEndDate() {
    return getFieldByClass(PeriodEndDate.class);
  }

  public PeriodStartDate getPeriodStartDate() {
    return getFieldByClass(PeriodStartDate.class);
  }

  public LcmAccountStatementKey getAccountStatementKey() {
    return m_accountStatementKey;
  }

  public void setAccountStatementKey(LcmAccountStatementKey accountStatementKey) {
    m_accountStatementKey = accountStatementKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  /**
   * Both period bounds are separate Date fields, so either may be unset, and nothing here orders
   * them.
   */
  public static class PeriodEndDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class PeriodStartDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
