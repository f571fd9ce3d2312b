/*
 * Server service contract for a company's product data. It lists current listing and advertisement
 * products filtered by an int product type, and condensed products. It returns advertisement
 * products for a collection of condensed product keys. It also loads product and
 * cancellation-option forms and runs a VAT calculation.
 */
package ch.local.crm.server.product;

import ch.local.crm.shared.product.LcmCancellationOptionFormData;
import ch.local.crm.shared.product.LcmProductFormData;
import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;

import java.util.Collection;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmProductBaseService extends IServerService {

  /**
   * Of the list methods, only this one declares ProcessingException; the advertisement and
   * condensed lookups declare none.
   */
  List<LcmListingProduct> getCurrentListingProductsForCompany(CompanyKey companyId, int productType) throws ProcessingException;

  List<LcmAdvertismentProduct> getCurrentAdProductsForCompany(CompanyKey companyId, int productType);

  List<LcmCondensedProduct> getCondensedProductsForCompany(CompanyKey companyId);

  List<LcmAdvertismentProduct> getOnlineProductsForCondensedProduct(Collection<ExtProductCondensedKey> condensedProductKeys);

  LcmProductFormData load(LcmProductFormData formData) throws ProcessingException;

  void calculateVat() throws ProcessingException;

  LcmCancellationOptionFormData loadCancellationOptionForm(LcmCancellationOptionFormData formData) throws ProcessingException;
}
