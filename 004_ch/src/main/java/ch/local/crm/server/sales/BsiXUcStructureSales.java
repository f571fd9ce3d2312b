/*
 * Maps the writable BSI_X_UC_STRUCTURE_SALES table, which links a STRUCTURE_SALES_UID key to a
 * user. It stores values through the property store of the superclass, like the other entities
 * here. The static find method is the finder declared by @MetaFinder on IBsiXUcStructureSales. It
 * builds a QL select on the entity name, adds a user filter when one is given, and runs the query
 * as SQL92 through JPA.
 */
package ch.local.crm.server.sales;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_STRUCTURE_SALES")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"userKey"}))
@Entity
public class BsiXUcStructureSales extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXUcStructureSales {
  private static final long serialVersionUID = 1L;

  @Id
  @Type(type = "Uid_128562")
  @Column(name = "STRUCTURE_SALES_UID", nullable = false)
  @Override
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(final Uid key) {
    setPropertyImpl("key", key);
  }

  // USER_NR may be null, so a row can exist without a user.
  @Column(name = "USER_NR")
  @Override
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(final UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  // Returns the rows whose userKey equals the filter. A null filter returns an empty list, not
  // every row.
  public static List<BsiXUcStructureSales> find(final UserKey userKeyFilter) {
    LcmBinds binds = new LcmBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiXUcStructureSales").toContribution();
    if (userKeyFilter != null) {
      // The value returned by binds.setUserKey is the right side of the condition. The same binds
      // object fills in the parameters later, so both steps must use this one instance.
      contrib.where(QL.eq("userKey", binds.setUserKey(userKeyFilter)));
    }
    // With no where part there is no filter at all. Returning early here stops the method from
    // loading the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    else {
      // Creates the query typed to BsiXUcStructureSales from the rendered QL text, binds the
      // collected parameters, and lists the results.
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcStructureSales.class, contrib.toString()))
                  .list();
    }
  }
}
