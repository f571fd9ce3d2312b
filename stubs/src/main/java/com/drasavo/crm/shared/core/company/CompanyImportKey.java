// Stand-in for the host platform's CompanyImportKey: the key of an import of a company.
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of an import of a company.
 */
public class CompanyImportKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private CompanyImportKey(CompanyKey companyKey, ImportMetaKey importMetaKey) {
    super(companyKey, importMetaKey);
  }

  public static CompanyImportKey createEx(CompanyKey companyKey, ImportMetaKey importMetaKey) {
    return new CompanyImportKey(companyKey, importMetaKey);
  }

  public CompanyKey getCompanyKey() {
    return (CompanyKey) getValue(0);
  }

  public ImportMetaKey getImportMetaKey() {
    return (ImportMetaKey) getValue(1);
  }
}
