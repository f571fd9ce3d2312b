// Stand-in for the host platform's BsiPersonToken entity: the name tokens of a person for the token search (here a view of the names of BSI_PERSON).
package com.drasavo.crm.server.core.tokensearch;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Immutable;

@Immutable
@Table(name = "BSI_PERSON_TOKEN")
@DatabaseView(columns = {"ITEM_KEY_NR", "LAST_NAME", "FIRST_NAME", "DISPLAY_NAME"}, sqlSelect = "SELECT person_nr, last_name, first_name, display_name FROM bsi_person")
@Entity
public class BsiPersonToken extends AbstractPersistenceEntityWithSingleKey<PersonKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ITEM_KEY_NR", nullable = false)
  public PersonKey getKey() {
    return (PersonKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(PersonKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * The person (same column as the key).
   */
  @Column(name = "ITEM_KEY_NR", insertable = false, updatable = false)
  public PersonKey getItemKey() {
    return getKey();
  }

  @SuppressWarnings("unused")
  private void setItemKey(PersonKey itemKey) {
  }

  @Column(name = "LAST_NAME")
  public String getLastName() {
    return (String) getPropertyImpl("lastName");
  }

  public void setLastName(String lastName) {
    setPropertyImpl("lastName", lastName);
  }

  @Column(name = "FIRST_NAME")
  public String getFirstName() {
    return (String) getPropertyImpl("firstName");
  }

  public void setFirstName(String firstName) {
    setPropertyImpl("firstName", firstName);
  }

  @Column(name = "DISPLAY_NAME")
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }
}
