package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a company on a tour.
 */
public class LcmTourMappingKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmTourMappingKey(CompanyKey companyKey, LcmTourKey tourKey) {
    // The argument order is the column order. getCompanyKey reads value 0 and getTourKey reads
    // value 1, so swapping the arguments breaks both getters.
    super(companyKey, tourKey);
  }

  public CompanyKey getCompanyKey() {
    return (CompanyKey) getValue(0);
  }

  public LcmTourKey getTourKey() {
    return (LcmTourKey) getValue(1);
  }
}
