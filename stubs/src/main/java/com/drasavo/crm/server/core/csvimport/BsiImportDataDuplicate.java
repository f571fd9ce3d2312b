// Stand-in for the host platform's BsiImportDataDuplicate entity: a line of a CSV import that repeats an earlier line of the same import (held back from the automatic transfer).
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.shared.core.csvimport.ImportDataKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Table(name = "BSI_IMPORT_DATA_DUPLICATE")
@Entity
public class BsiImportDataDuplicate extends AbstractPersistenceEntityWithSingleKey<ImportDataKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  public ImportDataKey getKey() {
    return (ImportDataKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ImportDataKey key) {
    setPropertyImpl("key", key);
  }
}
