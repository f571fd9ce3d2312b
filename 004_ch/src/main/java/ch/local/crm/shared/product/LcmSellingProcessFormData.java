package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * The start of a selling process for a customer: the listing products the customer has now.
 */
public class LcmSellingProcessFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Typed as IDomainRootKey so that company and person keys both fit; users have to tell them
   * apart by their type.
   */
  private IDomainRootKey m_customerKey;
  private LcmListingProductTablePageData m_listingProductsTablePageData;

  /**
   * The customer: a company or a person key.
   */
  public IDomainRootKey getCustomerKey() {
    return m_customerKey;
  }

  public void setCustomerKey(IDomainRootKey customerKey) {
    m_customerKey = customerKey;
  }

  public LcmListingProductTablePageData getListingProductsTablePageData() {
    return m_listingProductsTablePageData;
  }

  public void setListingProductsTablePageData(LcmListingProductTablePageData listingProductsTablePageData) {
    m_listingProductsTablePageData = listingProductsTablePageData;
  }
}
