/*
 * Extends the base interfaces server domain with local registrations for six postal-data imports:
 * street, house number, house number alternative, zip, street alternative and geolocation. Each
 * import first has its three entity classes (its S1, S2 and Bad classes) registered as JPA
 * entities. Those classes are then bound, together with a processor class, to a
 * LcmSourceSystemCodeType.PostCode UID. Finally an InterfacesJob with a fixed id is registered for
 * that same UID. Each overridden initialize hook calls its super version first, so these
 * registrations follow the inherited ones. Further jobs for delta imports, index rebuilds, REST
 * sync, reporting and exports are registered alongside.
 */
package ch.local.crm.server.interfaces;

import ch.local.crm.server.core.company.LcmUpdateCustomerCategorieJob;
import ch.local.crm.server.interfaces.geolocation.BsiXBadGeolocation;
import ch.local.crm.server.interfaces.geolocation.BsiXS1Geolocation;
import ch.local.crm.server.interfaces.geolocation.BsiXS2Geolocation;
import ch.local.crm.server.interfaces.geolocation.ImportGeolocationInterfaceProcessor;
import ch.local.crm.server.interfaces.housenumber.BsiXBadHousenumber;
import ch.local.crm.server.interfaces.housenumber.BsiXS1Housenumber;
import ch.local.crm.server.interfaces.housenumber.BsiXS2Housenumber;
import ch.local.crm.server.interfaces.housenumber.ImportHousenumberInterfaceProcessor;
import ch.local.crm.server.interfaces.housenumberalternative.BsiXBadHousenumberAlt;
import ch.local.crm.server.interfaces.housenumberalternative.BsiXS1HousenumberAlt;
import ch.local.crm.server.interfaces.housenumberalternative.BsiXS2HousenumberAlt;
import ch.local.crm.server.interfaces.housenumberalternative.ImportHousenumberAlternativeInterfaceProcessor;
import ch.local.crm.server.interfaces.restsync.LcmRestSyncItemsJob;
import ch.local.crm.server.interfaces.samba.LcmReportMissingSambaAddressesJob;
import ch.local.crm.server.interfaces.street.BsiXBadStreet;
import ch.local.crm.server.interfaces.street.BsiXS1Street;
import ch.local.crm.server.interfaces.street.BsiXS2Street;
import ch.local.crm.server.interfaces.street.ImportStreetInterfaceProcessor;
import ch.local.crm.server.interfaces.streetalternative.BsiXBadStreetAlt;
import ch.local.crm.server.interfaces.streetalternative.BsiXS1StreetAlt;
import ch.local.crm.server.interfaces.streetalternative.BsiXS2StreetAlt;
import ch.local.crm.server.interfaces.streetalternative.ImportStreetAlternativeInterfaceProcessor;
import ch.local.crm.server.interfaces.zip.BsiXBadZip;
import ch.local.crm.server.interfaces.zip.BsiXS1Zip;
import ch.local.crm.server.interfaces.zip.BsiXS2Zip;
import ch.local.crm.server.interfaces.zip.ImportZipInterfaceProcessor;
import ch.local.crm.server.invoice.LcmExportInvoiceCopyOrderJob;
import ch.local.crm.server.live.correction.report.LcmCleanupInconsistentCustomerNoJob;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping;
import ch.local.crm.server.persistence.orm.BsiXRestSyncItem;
import ch.local.crm.shared.core.csvimport.LcmSourceSystemCodeType;
import ch.local.crm.shared.interfaces.ILcmInterfacesDomain;
import ch.local.crm.shared.interfaces.LcmInterfacesDomainSupport;

import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.interfaces.InterfacesServerDomain;
import com.drasavo.crm.server.core.interfaces.fileimport.InterfacesJob;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000)
public class LcmInterfacesServerDomain extends InterfacesServerDomain implements ILcmInterfacesServerDomain {

  /**
   * Fixed ids for the per-interface InterfacesJob registrations in initializeJobs; each job is
   * registered under its value, so changing a constant changes the id that job carries.
   */
  public static final long STREET_IMPORT_JOB_ID = 141382;
  public static final long HOUSENUMBER_IMPORT_JOB_ID = 141503;
  public static final long HOUSENUMBER_ALTERNATIVE_IMPORT_JOB_ID = 141719;
  public static final long ZIP_IMPORT_JOB_ID = 142008;
  public static final long STREET_ALTERNATIVE_IMPORT_JOB_ID = 142228;
  public static final long LOCATION_ADDRESS_IMPORTER = 143297;
  /**
   * Despite the different naming, this serves as the job id of the geolocation InterfacesJob,
   * exactly like the *_IMPORT_JOB_ID constants serve the other interface jobs.
   */
  public static final long GEOLOCATION_IMPORTER = 144849;

  /**
   * Default wiring supplies an LcmInterfacesDomainSupport, which satisfies the
   * ILcmInterfacesDomain type that getDomainSupport casts to.
   */
  public LcmInterfacesServerDomain() {
    this(new LcmInterfacesDomainSupport());
  }

  /**
   * Lets subclasses pass their own support object; requiring ILcmInterfacesDomain here is what the
   * cast in getDomainSupport depends on.
   */
  protected LcmInterfacesServerDomain(ILcmInterfacesDomain domainSupport) {
    super(domainSupport);
  }

  /**
   * Narrows the inherited return type so callers get the local domain interface without casting
   * themselves.
   */
  @Override
  protected ILcmInterfacesDomain getDomainSupport() {
    return (ILcmInterfacesDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    // Base entities are registered first; the local ones below are added on top.
    super.initializeJPAEntities();

    // The interface config mapping entity is not passed to any processor registration below.
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXIntfConfigMapping.class).build());

    // Each import below repeats this pattern: its S1, S2 and Bad classes are registered here,
    // passed again to registerInterfacesProcessor, and the import's UID is given to an
    // InterfacesJob in initializeJobs.
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS1Street.class).build());

    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS2Street.class).build());

    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXBadStreet.class).build());

    /** Housenumber */

    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS1Housenumber.class).build());
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS2Housenumber.class).build());
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXBadHousenumber.class).build());

    /** Housenumber Alternative */

    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS1HousenumberAlt.class).build());
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS2HousenumberAlt.class).build());
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXBadHousenumberAlt.class).build());

    /** Zip */

    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS1Zip.class).build());
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS2Zip.class).build());
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXBadZip.class).build());

    /** Street alternative */

    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS1StreetAlt.class).build());
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS2StreetAlt.class).build());
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXBadStreetAlt.class).build());

    /** Geolocation */

    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS1Geolocation.class).build());
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXS2Geolocation.class).build());
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXBadGeolocation.class).build());

    // Only this REST sync entity calls noPartition() and noRowLevelConstraint() on its builder;
    // every other entity here is built with the builder's defaults.
    ServerDomainRegistry
        .registerJPAEntity(
            new JPAEntityRegistrationBuilder(BsiXRestSyncItem.class).noPartition().noRowLevelConstraint().build());
  }

  /**
   * Each call binds one PostCode source-system UID to a processor class and to that import's
   * entity classes, always in the order S1, S2, Bad, matching the triples registered in
   * initializeJPAEntities.
   */
  @Override
  protected void initializeInterfacesProcessor() {
    // Inherited processors are registered before the local ones.
    super.initializeInterfacesProcessor();

    //street
    ServerDomainRegistry
        .registerInterfacesProcessor(
            LcmSourceSystemCodeType.PostCode.ImportStreetInterfaceCode.UID,
            ImportStreetInterfaceProcessor.class,
            BsiXS1Street.class,
            BsiXS2Street.class,
            BsiXBadStreet.class);

    //housenumber
    ServerDomainRegistry
        .registerInterfacesProcessor(
            LcmSourceSystemCodeType.PostCode.ImportHousenumberInterfaceCode.UID,
            ImportHousenumberInterfaceProcessor.class,
            BsiXS1Housenumber.class,
            BsiXS2Housenumber.class,
            BsiXBadHousenumber.class);

    //housenumber alternative
    ServerDomainRegistry
        .registerInterfacesProcessor(
            LcmSourceSystemCodeType.PostCode.ImportHousenumberAlternativeInterfaceCode.UID,
            ImportHousenumberAlternativeInterfaceProcessor.class,
            BsiXS1HousenumberAlt.class,
            BsiXS2HousenumberAlt.class,
            BsiXBadHousenumberAlt.class);

    //zip 
    ServerDomainRegistry
        .registerInterfacesProcessor(
            LcmSourceSystemCodeType.PostCode.ImportZipInterfaceCode.UID,
            ImportZipInterfaceProcessor.class,
            BsiXS1Zip.class,
            BsiXS2Zip.class,
            BsiXBadZip.class);

    //street alternative
    ServerDomainRegistry
        .registerInterfacesProcessor(
            LcmSourceSystemCodeType.PostCode.ImportStreetAlternativeInterfaceCode.UID,
            ImportStreetAlternativeInterfaceProcessor.class,
            BsiXS1StreetAlt.class,
            BsiXS2StreetAlt.class,
            BsiXBadStreetAlt.class);

    //geolocation
    ServerDomainRegistry
        .registerInterfacesProcessor(
            LcmSourceSystemCodeType.PostCode.ImportGeolocationInterfaceCode.UID,
            ImportGeolocationInterfaceProcessor.class,
            BsiXS1Geolocation.class,
            BsiXS2Geolocation.class,
            BsiXBadGeolocation.class);

  }

  /**
   * Registers this domain's jobs after the inherited ones; the four jobs right after the super
   * call take no constructor arguments, while the six InterfacesJob instances get their ids from
   * this class's constants.
   */
  @Override
  protected void initializeJobs() {
    super.initializeJobs();

    ServerDomainRegistry.registerJob(new LcmDeltaImportJob());
    ServerDomainRegistry.registerJob(new LcmCleanupInconsistentCustomerNoJob());
    ServerDomainRegistry.registerJob(new LcmRebuildInvalidIndexesJob());
    ServerDomainRegistry.registerJob(new LcmDeltaImportSpecificInterfacesJob());

    // Arguments are the job id, its display name and the PostCode UID that
    // initializeInterfacesProcessor bound to ImportStreetInterfaceProcessor; the fourth argument
    // is null here and in each of the other five interface jobs.
    ServerDomainRegistry.registerJob(
        new InterfacesJob(
            STREET_IMPORT_JOB_ID,
            "Street Import",
            LcmSourceSystemCodeType.PostCode.ImportStreetInterfaceCode.UID,
            null));

    ServerDomainRegistry.registerJob(
        new InterfacesJob(
            HOUSENUMBER_IMPORT_JOB_ID,
            "Housenumber Import",
            LcmSourceSystemCodeType.PostCode.ImportHousenumberInterfaceCode.UID,
            null));

    ServerDomainRegistry.registerJob(
        new InterfacesJob(
            HOUSENUMBER_ALTERNATIVE_IMPORT_JOB_ID,
            "Housenumber Alternative Import",
            LcmSourceSystemCodeType.PostCode.ImportHousenumberAlternativeInterfaceCode.UID,
            null));

    ServerDomainRegistry.registerJob(
        new InterfacesJob(
            ZIP_IMPORT_JOB_ID,
            "Zip Import",
            LcmSourceSystemCodeType.PostCode.ImportZipInterfaceCode.UID,
            null));

    // The display name reads Streetname rather than Street; only the id and UID tie this job to
    // the street alternative processor.
    ServerDomainRegistry.registerJob(
        new InterfacesJob(
            STREET_ALTERNATIVE_IMPORT_JOB_ID,
            "Streetname Alternative Import",
            LcmSourceSystemCodeType.PostCode.ImportStreetAlternativeInterfaceCode.UID,
            null));

    // Uses GEOLOCATION_IMPORTER as its id, with the geolocation UID that was bound to
    // ImportGeolocationInterfaceProcessor.
    ServerDomainRegistry.registerJob(
        new InterfacesJob(
            GEOLOCATION_IMPORTER,
            "Geolocation Importer",
            LcmSourceSystemCodeType.PostCode.ImportGeolocationInterfaceCode.UID,
            null));

    // The remaining jobs come from other packages (REST sync, Samba reporting, company and
    // invoice) and are registered after the interface jobs.
    ServerDomainRegistry.registerJob(new LcmRestSyncItemsJob());

    ServerDomainRegistry.registerJob(new LcmReportMissingSambaAddressesJob());

    ServerDomainRegistry.registerJob(new LcmUpdateCustomerCategorieJob());

    ServerDomainRegistry.registerJob(new LcmExportInvoiceCopyOrderJob());
  }

}
