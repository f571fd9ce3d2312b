// Stand-in for the host platform's BsiCompanyImport entity: a company created or updated by a CSV import (company and import).
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.shared.core.company.CompanyImportKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_COMPANY_IMPORT")
@Entity
public class BsiCompanyImport extends AbstractPersistenceEntityWithCompositeKey<CompanyImportKey> {
  private static final long serialVersionUID = 1L;

  @Id
  @Columns(columns = {@Column(name = "COMPANY_NR", nullable = false), @Column(name = "IMPORT_META_NR", nullable = false)})
  public CompanyImportKey getCompositeKey() {
    return (CompanyImportKey) getPropertyImpl("compositeKey");
  }

  public void setCompositeKey(CompanyImportKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }
}
