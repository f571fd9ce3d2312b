/*
 * Maps table BSI_X_FIRSTNAME to an entity keyed by the first name, with a required gender string
 * beside it. Both values are kept in the base class's property store. Rows of this class carry
 * discriminator 2000 in the shared DTYPE column.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.person.LcmFirstnameKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Table(name = "BSI_X_FIRSTNAME")

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXFirstname extends AbstractPersistenceEntityWithSingleKey<LcmFirstnameKey> implements IBsiXFirstname {

  private static final long serialVersionUID = 1L;
  public BsiXFirstname(){
  }

  /**
   * The FIRST_NAME column is the primary key, so each first name can appear in only one row.
   */
  @Override
  @Id
  @Column(name = "FIRST_NAME", nullable= false)
  public LcmFirstnameKey getFirstname() {
    return (LcmFirstnameKey)getPropertyImpl("firstname");
  }

  @Override
  public void setFirstname(LcmFirstnameKey firstname) {
    setPropertyImpl("firstname", firstname);
  }

  @Override
  @Column(name = "GENDER", nullable= false)
  public String getGender() {
    return (String)getPropertyImpl("gender");
  }

  @Override
  public void setGender(String gender) {
    setPropertyImpl("gender", gender);
  }
}
