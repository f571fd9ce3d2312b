/*
 * Declares the extended user's added properties, with the same column, type, discriminator and
 * index annotations that BsiXUser repeats on its implementation. MetaEntity ties it to IBsiUser as
 * its super type and to JPA and CoreBinds as its wrapper and binds classes. Of the four
 * properties, only the address-change flag has a setter here, so the other three are read-only
 * through this interface.
 */
package ch.local.crm.server.user;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

@DiscriminatorValue(value = "2000")
@DatabaseIndexes({@DatabaseIndex(name = "BSI_USERX3", columnNames = "UPPER(USERNAME)")})
@MetaEntity(
    superClass = IBsiUser.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiXUser extends IBsiUser {

  @Type(type = "Uid_117807")
  @Column(name = "X_ITEM_SUMMARY_SCHEMA_UID", nullable = false)
  Uid getItemSummarySchemaUid();

  @Column(name = "X_SOEC_EMPLOYEE_NO", nullable = true)
  String getEmpNumber();

  @Column(name = "X_SOEC_EMPLOYEE_KEY", nullable = true)
  String getEmpKey();

  @Column(name = "X_IS_ADDRESS_CHANGE_NOTIFIED", nullable = false, precision = 1, scale = 0)
  boolean isAddressChangeNotified();

  void setAddressChangeNotified(boolean addressChangeNotified);
}
