/*
 * Extends the person server domain with extra JPA entities, a replaced set of query builder parts
 * and a row-level evaluator for the update permission. The extension person entity is partitioned
 * and carries a row-level constraint. The person-type entity is partitioned by its join person
 * key, and the first-name entity has no partition. The constraint class builds an SQL condition
 * from the caller's permission level for each person key.
 */
package ch.local.crm.server.person;

import ch.local.crm.server.domain.LcmRowLevelUtility;
import ch.local.crm.server.persistence.orm.BsiXFirstname;
import ch.local.crm.server.persistence.orm.BsiXPerson;
import ch.local.crm.server.persistence.orm.BsiXPersonType;
import ch.local.crm.shared.legalentity.codetype.LcmAdvisoryStatusCodeType;
import ch.local.crm.shared.person.LcmPersonDomainSupport;
import ch.local.crm.shared.person.UpdateLcmKAMPersonPermission;

import com.drasavo.crm.server.core.domain.IRowLevelPermissionEvaluator;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.server.core.person.PersonServerDomain;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.person.IPersonDomain;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;

@Priority(2000)
public class LcmPersonServerDomain extends PersonServerDomain implements ILcmPersonServerDomain {

  public LcmPersonServerDomain() {
    // The default constructor supplies LcmPersonDomainSupport; the protected one lets subclasses
    // pass other domain support.
    this(new LcmPersonDomainSupport());
  }

  protected LcmPersonServerDomain(IPersonDomain domainSupport) {
    super(domainSupport);
  }

  /* *** JPA STUFF *** **/

  @Override
  protected void initializeJPAEntities() {
    // Base registrations run first, so these entities are added to them.
    super.initializeJPAEntities();

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXPerson.class)
        .addRegistrationType(BsiPerson.class)
        .accessCheckDefault()
        .partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiXPersonRowLevelConstraint())
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXPersonType.class)
        .accessCheckDefault()
        .partitionByPersonKey("joinPerson")
        .noRowLevelConstraint()
        .build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXFirstname.class)
        .accessCheckDefault()
        .noPartition()
        .noRowLevelConstraint()
        .build());
  }

  /* *** QUERIES *** **/

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();

    // Five base builder parts are removed before the replacements are registered.
    ServerDomainRegistry.unregisterBuilderParts(PersonBuilderParts.AddressFormPart.class);
    ServerDomainRegistry.unregisterBuilderParts(PersonBuilderParts.PersonCompanyNameFieldPart.class);
    ServerDomainRegistry.unregisterBuilderParts(PersonBuilderParts.PersonEntityPart.class);
    ServerDomainRegistry.unregisterBuilderParts(PersonBuilderParts.PersonKeywordsFieldPart.class);
    ServerDomainRegistry.unregisterBuilderParts(PersonBuilderParts.PersonNameFieldPart.class);
    // getDeclaredClasses returns every nested class of LcmPersonBuilderParts, so each one is
    // registered as a builder part.
    ServerDomainRegistry.registerBuilderParts(LcmPersonBuilderParts.class.getDeclaredClasses());
  }

  /* *** ROW LEVEL PERMISSIONS *** **/
  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();

    ServerDomainRegistry.registerRowLevelPermissionCheck(UpdateLcmKAMPersonPermission.class, new IRowLevelPermissionEvaluator<UpdateLcmKAMPersonPermission>() {
      @Override
      public Boolean evaluate(UpdateLcmKAMPersonPermission permission) throws ProcessingException {

        // level 100 grants access to all persons
        int permissionLevel = CoreAccess.getLevel(UpdateLcmKAMPersonPermission.class, PartitionUid.get()).getValue();
        // A level of 100 grants the permission without loading the person.
        if (permissionLevel == 100) {
          return true;
        }

        // Below level 100 the extension row for the key is loaded and must exist.
        BsiXPerson person = JPA.get(BsiXPerson.class, permission.getPersonKey());

        // Compared by value with equals.
        if (LcmAdvisoryStatusCodeType.AdvisedByKamFieldsalesCode.UID.equals(person.getAdvisoryStatusUid())) {
          return false;
        }

        return true;
      }
    });

  }

  /* *** CLASSES *** **/

  public static class BsiXPersonRowLevelConstraint extends BsiPersonRowLevelConstraint {

    // permission levels: 100 all, 30 own organisational unit, 10 own person
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAliasUnused, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      // A row is allowed when its key is 0, or equals the bind :callingUser.userNr. It is also
      // allowed when the CASE on the permission level yields 1. Level 100 always yields 1, level
      // 30 needs the own-unit condition, and level 10 needs the own-person condition. Any other
      // level yields 0, so the row is hidden unless one of the first two tests holds.
      return QL.or(
          QL.eq(keyAttribute, 0L),
          QL.eq(keyAttribute, ":callingUser.userNr"),
          QL.eq(1L, QL.caseWhen(RowLevelUtility.helper().permissionLevelByPersonKey(keyAttribute, partitionUidAttribute, permissionName))
              .when(100L, 1L)
              .when(30L, QL.caseWhen().when(LcmRowLevelUtility.helper().ownOuPersonCondition(keyAttribute), 1L).otherwise(0L))
              .when(10L, QL.caseWhen().when(RowLevelUtility.helper().ownPersonCondition(keyAttribute), 1L).otherwise(0L))
              .otherwise(0L)));
    }
  }

}
