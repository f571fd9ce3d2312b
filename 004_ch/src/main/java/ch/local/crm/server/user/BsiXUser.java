/*
 * Extends the user entity with four extra persisted properties, each read and written through the
 * inherited getPropertyImpl/setPropertyImpl under a string key equal to the matching constant in
 * BsiXUser_. The JPA column mappings sit on the getters. The discriminator value "2000" marks rows
 * of this subtype, and an index on the upper-cased user name is declared alongside.
 */
package ch.local.crm.server.user;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

import org.hibernate.annotations.Type;

@DiscriminatorValue(value = "2000")
@DatabaseIndexes({@DatabaseIndex(name = "BSI_USERX3", columnNames = "UPPER(USERNAME)")})
@Entity
public class BsiXUser extends BsiUser implements IBsiXUser {
  private static final long serialVersionUID = 1L;

  @Override
  @Column(name = "X_IS_ADDRESS_CHANGE_NOTIFIED", nullable = false, precision = 1, scale = 0)
  public boolean isAddressChangeNotified() {
    // A property that was never stored comes back as null, and it is reported as false so the
    // primitive return never unboxes null.
    Boolean value = (Boolean) getPropertyImpl("addressChangeNotified");
    return value != null ? value : false;
  }

  @Override
  public void setAddressChangeNotified(boolean addressChangeNotified) {
    setPropertyImpl("addressChangeNotified", addressChangeNotified);
  }

  @Override
  @Column(name = "X_SOEC_EMPLOYEE_KEY", nullable = true)
  public String getEmpKey() {
    return (String) getPropertyImpl("empKey");
  }

  // IBsiXUser declares no setter for this property, so code that holds only the interface cannot
  // change it; the same holds for the other two non-boolean setters.
  public void setEmpKey(String empKey) {
    setPropertyImpl("empKey", empKey);
  }

  @Override
  @Column(name = "X_SOEC_EMPLOYEE_NO", nullable = true)
  public String getEmpNumber() {
    return (String) getPropertyImpl("empNumber");
  }

  public void setEmpNumber(String empNumber) {
    setPropertyImpl("empNumber", empNumber);
  }

  @Override
  @Type(type = "Uid_117807")
  @Column(name = "X_ITEM_SUMMARY_SCHEMA_UID", nullable = false)
  public Uid getItemSummarySchemaUid() {
    return (Uid) getPropertyImpl("itemSummarySchemaUid");
  }

  public void setItemSummarySchemaUid(Uid itemSummarySchemaUid) {
    setPropertyImpl("itemSummarySchemaUid", itemSummarySchemaUid);
  }

}
