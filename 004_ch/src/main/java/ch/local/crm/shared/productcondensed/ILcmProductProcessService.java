/*
 * Service contract for single products: it loads the product form, calculates VAT, purges products
 * and prepares the cancellation options form for a set of product keys.
 */
package ch.local.crm.shared.productcondensed;

import ch.local.crm.shared.product.LcmCancellationOptionFormData;
import ch.local.crm.shared.product.LcmProductFormParam;
import ch.local.crm.shared.product.LcmProductKey;
import java.util.Date;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductProcessService.
 */
public interface ILcmProductProcessService extends IService {

  AbstractFormData load(LcmProductFormParam param) throws ProcessingException;

  /**
   * Takes no arguments and returns nothing, so the implementation alone decides which products are
   * covered.
   */
  void calculateVat() throws ProcessingException;

  /**
   * The purge date and the keys of the products to purge arrive together in one call.
   */
  void purgeProduct(Date evtPurge, List<LcmProductKey> productKeys) throws ProcessingException;

  LcmCancellationOptionFormData loadCancellationOptionFormData(LcmProductKey[] productKeys) throws ProcessingException;
}
