// Stand-in for the host platform's BsiImportData entity: one row of an imported CSV file.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_IMPORT_DATA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiImportData extends AbstractPersistenceEntityWithSingleKey<ImportDataKey> implements IBsiImportData {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_IMPORT_DATA_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ImportDataKey getKey() {
    return (ImportDataKey) getPropertyImpl(BsiImportData_.key);
  }

  @Override
  public void setKey(ImportDataKey key) {
    setPropertyImpl(BsiImportData_.key, key);
  }

  @Override
  @Column(name = "IMPORT_META_NR")
  public ImportMetaKey getImportMetaKey() {
    return (ImportMetaKey) getPropertyImpl(BsiImportData_.importMetaKey);
  }

  @Override
  public void setImportMetaKey(ImportMetaKey importMetaKey) {
    setPropertyImpl(BsiImportData_.importMetaKey, importMetaKey);
  }
}
