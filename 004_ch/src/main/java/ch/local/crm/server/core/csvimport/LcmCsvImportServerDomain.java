/*
 * Registers this installation's import entities with the server domain on top of the base CSV
 * import domain, and adds the query builder parts for external selections. Each init method calls
 * its super method first, then adds its own registrations.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.server.core.csvimport.externalselection.LcmExternalSelectionBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXCaseFrameImportLog;
import ch.local.crm.server.persistence.orm.BsiXCompanyStructureImportLog;
import ch.local.crm.server.persistence.orm.BsiXImportCompany;
import ch.local.crm.server.persistence.orm.BsiXImportData;
import ch.local.crm.server.persistence.orm.BsiXImportMeta;
import ch.local.crm.server.persistence.orm.BsiXImportPerson;
import ch.local.crm.shared.core.csvimport.LcmCsvImportDomainSupport;

import com.drasavo.crm.server.core.csvimport.BsiImportMeta;
import com.drasavo.crm.server.core.csvimport.CsvImportServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.csvimport.ICsvImportDomain;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmCsvImportServerDomain extends CsvImportServerDomain implements ILcmCsvImportServerDomain {

  /**
   * The public constructor supplies LcmCsvImportDomainSupport; the protected one lets subclasses
   * pass a different domain support.
   */
  public LcmCsvImportServerDomain() {
    this(new LcmCsvImportDomainSupport());
  }

  protected LcmCsvImportServerDomain(ICsvImportDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // The meta entity is partitioned by its own partitionUid and is also registered under the
    // BsiImportMeta type.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXImportMeta.class)
        .addRegistrationType(BsiImportMeta.class)
        .accessCheckDefault().partitionByProperty("partitionUid")
        .rowLevelConstraint(new BsiImportMetaRowLevelConstraint())
        .build());

    // Import data, company and person rows are partitioned through their joinImportMeta relation,
    // so each row takes its partition from its import meta. Each of them also gets its own
    // row-level constraint.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXImportData.class)
        .accessCheckDefault().partitionByManyToOne("joinImportMeta", "partitionUid")
        .rowLevelConstraint(new BsiImportDataRowLevelConstraint())
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXImportCompany.class)
        .partitionByManyToOne("joinImportMeta", "partitionUid")
        .rowLevelConstraint(new BsiImportCompanyRowLevelConstraint())
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXImportPerson.class)
        .partitionByManyToOne("joinImportMeta", "partitionUid")
        .rowLevelConstraint(new BsiImportPersonRowLevelConstraint())
        .build());

    // The two log entities are registered without partition or row-level constraint, with only the
    // default access check.
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCompanyStructureImportLog.class)
        .noPartition()
        .addRegistrationType(BsiXCompanyStructureImportLog.class)
        .noRowLevelConstraint()
        .accessCheckDefault()
        .build());

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXCaseFrameImportLog.class)
        .noPartition()
        .noRowLevelConstraint()
        .accessCheckDefault()
        .build());
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();
    // Registers every nested class declared in LcmExternalSelectionBuilderParts as a builder part,
    // so a nested class added there is registered as well.
    ServerDomainRegistry.registerBuilderParts(LcmExternalSelectionBuilderParts.class.getDeclaredClasses());
  }

}
