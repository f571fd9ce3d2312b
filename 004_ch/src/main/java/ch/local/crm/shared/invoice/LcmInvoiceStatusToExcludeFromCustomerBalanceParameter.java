package ch.local.crm.shared.invoice;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The invoice states whose invoices do not count in the customer balance.
 */
public class LcmInvoiceStatusToExcludeFromCustomerBalanceParameter extends AbstractSqlParameter<Uid[]> {

  @Override
  protected Uid[] getConfiguredDefaultValue() {
    // When nothing is configured, only deleted invoices are left out of the balance.
    return new Uid[]{LcmInvoiceStatusCodeType.InvoiceDeletedCode.UID};
  }
}
