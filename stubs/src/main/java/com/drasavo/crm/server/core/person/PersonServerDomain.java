// Stand-in for the host platform's PersonServerDomain: registers the entities of the person domain (persons, their changes and interests, the employees).
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.shared.core.person.UpdatePersonPermission;
import com.drasavo.crm.shared.core.person.ReadPersonPermission;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.employee.BsiEmployee;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest;
import com.drasavo.crm.shared.core.person.IPersonDomain;
import com.drasavo.crm.shared.core.person.PersonDomainSupport;
import com.drasavo.crm.shared.core.person.PersonFormData;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

public class PersonServerDomain extends AbstractServerDomain implements IPersonServerDomain {

  public PersonServerDomain() {
    this(new PersonDomainSupport());
  }

  protected PersonServerDomain(IPersonDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IPersonDomain getDomainSupport() {
    return (IPersonDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPerson>(BsiPerson.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPersonChange>(BsiPersonChange.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiPersonInterest>(BsiPersonInterest.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmployee>(BsiEmployee.class).noRowLevelConstraint().build());
  }

  @Override
  public PersonFormData createPersonFormData() {
    return getDomainSupport().createPersonFormData();
  }

  @Override
  public String formatPersonLastFirstNameColumn(CoreBinds binds, BsiPerson_aliased person) {
    return binds.printf("%s%s", person.lastName, QL.unlessEmptyString(person.firstName, binds.printf(", %s", person.firstName)));
  }

  /**
   * Row level constraint of the persons: key 0 is always visible; level 100 sees all persons, level
   * 10 only the own ones, other levels none.
   */
  public static class BsiPersonRowLevelConstraint extends AbstractRowLevelConstraint {
    public BsiPersonRowLevelConstraint() {
      super(BsiPerson.class, ReadPersonPermission.class, UpdatePersonPermission.class, UpdatePersonPermission.class);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return QL.or(
          QL.eq(keyAttribute, 0L),
          QL.eq(1L, QL.caseWhen(RowLevelUtility.helper().permissionLevelByPersonKey(keyAttribute, partitionUidAttribute, permissionName))
              .when(100L, 1L)
              .when(10L, QL.caseWhen().when(RowLevelUtility.helper().ownPersonCondition(keyAttribute), 1L).otherwise(0L))
              .otherwise(0L)));
    }
  }
}
