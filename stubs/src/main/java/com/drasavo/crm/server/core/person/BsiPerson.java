// Stand-in for the host platform's BsiPerson entity: a person.
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_PERSON")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPerson extends AbstractPersistenceEntityWithSingleKey<PersonKey> implements IBsiPerson {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "PERSON_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_PERSON_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public PersonKey getKey() {
    return (PersonKey) getPropertyImpl(BsiPerson_.key);
  }

  @Override
  public void setKey(PersonKey key) {
    setPropertyImpl(BsiPerson_.key, key);
  }

  @Override
  @Column(name = "LAST_NAME", length = 250)
  public String getLastName() {
    return (String) getPropertyImpl(BsiPerson_.lastName);
  }

  @Override
  public void setLastName(String lastName) {
    setPropertyImpl(BsiPerson_.lastName, lastName);
  }

  @Override
  @Column(name = "FIRST_NAME", length = 250)
  public String getFirstName() {
    return (String) getPropertyImpl(BsiPerson_.firstName);
  }

  @Override
  public void setFirstName(String firstName) {
    setPropertyImpl(BsiPerson_.firstName, firstName);
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID")
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiPerson_.languageUid);
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl(BsiPerson_.languageUid, languageUid);
  }
}
