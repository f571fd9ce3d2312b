// Stand-in for the host platform's CompanySegmentationKey: the key of a segmentation of a company.
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a segmentation of a company.
 */
public class CompanySegmentationKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private CompanySegmentationKey(CompanyKey companyKey, Uid segmentationUid) {
    super(companyKey, segmentationUid);
  }

  public static CompanySegmentationKey createEx(CompanyKey companyKey, Uid segmentationUid) {
    return new CompanySegmentationKey(companyKey, segmentationUid);
  }

  public CompanyKey getCompanyKey() {
    return (CompanyKey) getValue(0);
  }

  public Uid getSegmentationUid() {
    return (Uid) getValue(1);
  }
}
