/*
 * Service contract for single receipts: it loads and stores the receipt form and reads a company's
 * balance.
 */
package ch.local.crm.shared.receipt;

import com.drasavo.crm.shared.core.company.CompanyKey;
import java.math.BigDecimal;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmReceiptProcessService.
 */
public interface ILcmReceiptProcessService extends IService {

  AbstractFormData load(LcmReceiptFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * The balance is a BigDecimal, which keeps decimal amounts exact.
   */
  BigDecimal getCustomerBalance(CompanyKey key) throws ProcessingException;
}
