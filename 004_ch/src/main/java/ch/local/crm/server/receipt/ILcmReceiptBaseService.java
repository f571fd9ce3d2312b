/*
 * Server service contract for receipts. load takes a receipt form parameter and a form data
 * object, and store takes form data. getCustomerBalance returns one amount for a given company
 * key.
 */
package ch.local.crm.server.receipt;

import ch.local.crm.shared.receipt.LcmReceiptFormParam;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;

import java.math.BigDecimal;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmReceiptBaseService extends IServerService {

  public void load(LcmReceiptFormParam receiptFormParam, AbstractFormData formData) throws ProcessingException;

  public void store(AbstractFormData formData) throws ProcessingException;

  public BigDecimal getCustomerBalance(CompanyKey key) throws ProcessingException;
}
