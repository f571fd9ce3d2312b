/*
 * Prepares a selling process form by loading the customer's current products into its listing
 * product table through the product page service.
 */
package ch.local.crm.server.product;

import ch.local.crm.shared.product.ILcmProductPageService;
import ch.local.crm.shared.product.ILcmSellingProcessService;
import ch.local.crm.shared.product.LcmListingProductTablePageData;
import ch.local.crm.shared.product.LcmListingProductTablePageParam;
import ch.local.crm.shared.product.LcmProductSearchFormData;
import ch.local.crm.shared.product.LcmProductStatusCodeType;
import ch.local.crm.shared.product.LcmSellingProcessFormData;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmSellingProcessService extends AbstractService implements ILcmSellingProcessService {

  public LcmSellingProcessFormData prepareCreate(LcmSellingProcessFormData formData) throws ProcessingException {

    LcmListingProductTablePageParam pageParam = DomainRegistry.newPageParam(LcmListingProductTablePageParam.class, PartitionUid.get());

    // A company customer filters by company. Any other key, including null, takes the person
    // branch, where a key that is not a person key throws a ClassCastException.
    if (formData.getCustomerKey() instanceof CompanyKey) {
      pageParam.setCompanyKey((CompanyKey) formData.getCustomerKey());
    }
    else {
      pageParam.setPersonKey((PersonKey) formData.getCustomerKey());
    }

    LcmProductSearchFormData searchFormData = new LcmProductSearchFormData();
    // The status filter holds one value, the current status, so only current products are listed.
    Uid[] uid = new Uid[] {LcmProductStatusCodeType.CurrentCode.UID};
    searchFormData.getStatus().setValue(uid);

    // No custom columns are passed, and the result is cast to the listing page data type.
    LcmListingProductTablePageData pageData = (LcmListingProductTablePageData) SERVICES.getService(ILcmProductPageService.class).getLcmListingProductTableData(pageParam, searchFormData, null);

    formData.setListingProductsTablePageData(pageData);

    // The same instance that was passed in is returned, now carrying the page data.
    return formData;
  }

}
