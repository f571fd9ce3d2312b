// Stand-in for the host platform's BsiImportPerson entity: a person created or matched by a CSV import.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.shared.core.person.PersonImportKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_IMPORT_PERSON")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiImportPerson extends AbstractPersistenceEntityWithCompositeKey<PersonImportKey> implements IBsiImportPerson {
  private static final long serialVersionUID = 1L;

  @Id
  @Columns(columns = {@Column(name = "PERSON_NR", nullable = false), @Column(name = "IMPORT_META_NR", nullable = false)})
  public PersonImportKey getCompositeKey() {
    return (PersonImportKey) getPropertyImpl(BsiImportPerson_.compositeKey);
  }

  public void setCompositeKey(PersonImportKey compositeKey) {
    setPropertyImpl(BsiImportPerson_.compositeKey, compositeKey);
  }
}
