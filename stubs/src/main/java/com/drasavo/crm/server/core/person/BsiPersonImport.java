// Stand-in for the host platform's BsiPersonImport entity: a person created or updated by a CSV import (person and import).
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.shared.core.person.PersonImportKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_PERSON_IMPORT")
@Entity
public class BsiPersonImport extends AbstractPersistenceEntityWithCompositeKey<PersonImportKey> {
  private static final long serialVersionUID = 1L;

  @Id
  @Columns(columns = {@Column(name = "PERSON_NR", nullable = false), @Column(name = "IMPORT_META_NR", nullable = false)})
  public PersonImportKey getCompositeKey() {
    return (PersonImportKey) getPropertyImpl("compositeKey");
  }

  public void setCompositeKey(PersonImportKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }
}
