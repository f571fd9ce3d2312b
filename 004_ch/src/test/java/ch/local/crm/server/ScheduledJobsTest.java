package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.local.crm.server.auszahlungen.LcmAuszahlungenXmlExportJob;
import ch.local.crm.server.document.LcmSyncDocumentDomainIndexesJob;
import ch.local.crm.server.interfaces.LcmDeltaImportJob;
import ch.local.crm.server.interfaces.LcmInterfacesServerDomain;
import ch.local.crm.server.interfaces.restsync.ILcmRestSyncItemsBaseService;
import ch.local.crm.server.interfaces.restsync.LcmRestSyncItemsBaseService;
import ch.local.crm.server.interfaces.restsync.LcmRestSyncItemsJob;
import ch.local.crm.server.invoice.LcmExportInvoiceCopyOrderJob;
import ch.local.crm.server.precomputedcustomerdata.LcmComputePrecomputedUserCustomerDataJob;
import ch.local.crm.server.webservice.cleanup.SoapWebserviceLogCleanupJob;
import ch.local.crm.shared.address.ILcmAddressProcessService;
import ch.local.crm.shared.address.LcmStreetFormData;
import ch.local.crm.shared.auszahlungen.LcmAuszahlungenStatusCodeType;
import ch.local.crm.shared.auszahlungen.LcmIbanStatusCodeType;
import ch.local.crm.shared.document.LcmSyncDocumentDomainIndexMaxDurationParameter;
import ch.local.crm.shared.interfaces.restsync.LcmRestSyncStatusCodeType;
import ch.local.crm.shared.invoice.LcmInvoiceCopyOrderStatusCodeType;
import ch.local.crm.shared.mview.ILcmMaterializedViewProcessService;
import ch.local.crm.shared.mview.MaterializedViewKey;
import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataProcessService;
import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataProcessService.ColumnCalculationStatus;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataCodeFormData;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.fasterxml.jackson.databind.JsonNode;

import outside.OutsideServers;

/**
 * Starts the server in-process and runs its registered jobs through the scheduler, as an operator's "run now" does; a
 * run's outcome is read from the job log the scheduler writes (table BSI_JOB_LOG).
 */
public class ScheduledJobsTest {
  private static File s_files;
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    s_files = Files.createTempDirectory("jobtest").toFile();
    Map<String, String> settings = TestServer.outsideServers();
    settings.put("org.eclipse.scout.rt.server.services.common.file.RemoteFileService#rootPath", s_files.getPath());
    // the job files' folder, given for the scheduler service the server registers
    settings.put("ch.local.crm.server.core.scheduler.LcmSchedulerBaseService#jobFileFolder", s_files.getPath());
    s_server = TestServer.start("jobtest", settings);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * Runs the job now and waits for its end; returns the entries the run wrote to the job log as "severity message".
   */
  private static List<String> run(JobKey job) throws Exception {
    return s_server.runJob(job.unwrap(), () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(job));
  }

  /**
   * Runs the job now and asserts that its run wrote no error entry; returns its log.
   */
  private static List<String> runWithoutError(long jobId) throws Exception {
    List<String> log = run(JobKey.create(jobId));
    assertTrue(log.toString(), !log.isEmpty() && !hasError(log));
    return log;
  }

  /** Severity of an error entry (IStatus.ERROR). */
  private static boolean hasError(List<String> log) {
    return log.stream().anyMatch(e -> e.startsWith("4 "));
  }

  /**
   * Every job the server domains register runs once on the (nearly) empty database and ends without an error entry.
   */
  @Test
  public void everyRegisteredJobRunsToItsEndWithoutError() throws Exception {
    List<String> failures = new ArrayList<String>();
    for (IJob job : ServerDomainRegistry.getJobs()) {
      List<String> log = run(job.getJobKey());
      if (log.isEmpty() || !log.get(log.size() - 1).equals("1 Job finished") || hasError(log)) {
        failures.add(job.getName() + ": " + (log.isEmpty() ? "no end" : log.get(log.size() - 1).split("\n")[0]));
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }

  /**
   * A user column an administrator creates (the company's complex number) is computed by its job when no time limit is
   * set (LcmPrecomputedCustomerDataColumnMaxDurationParameter without value): the job does not stop before the column.
   */
  @Test
  public void userColumnIsComputedWithoutTimeLimit() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, X_COMPLEX_NO) VALUES (43, 2000, 'Beispiel AG', 'K-43')");
    CustomColumnUnit unit = new CustomColumnUnit();
    unit.setAttributeExternalId("CompanyEntity/ComplexNumberAttribute");
    unit.setAlias("complexNo");
    LcmPrecomputedCustomerDataCodeFormData column = new LcmPrecomputedCustomerDataCodeFormData();
    column.setCodeTypeId(LcmPrecomputedCustomerDataColumnCodeType.ID);
    column.getNames().put(LanguageCodeType.GermanCode.UID, "Komplexnummer");
    column.setCustomColumnDescriptor(new CustomColumnDescriptor());
    column.getCustomColumnDescriptor().getColumns().add(unit);
    s_server.call(ILcmPrecomputedCustomerDataProcessService.class, "create", new Class<?>[]{LcmPrecomputedCustomerDataCodeFormData.class}, column);
    List<String> log = runWithoutError(LcmComputePrecomputedUserCustomerDataJob.JOB_ID);
    assertTrue(log.toString(), log.contains("1 " + ColumnCalculationStatus.OK.getLogMessage()));
    assertEquals("K-43", s_server.string("SELECT Y_COMPLEXNUMBERATTRIBUTE FROM BSI_X_PRECOMP_CUST_DATA WHERE COMPANY_NR = 43"));
  }

  /**
   * The SOAP log cleanup archives and deletes only the entries older than the months kept (default 3), by their
   * out-time, else their in-time; the archive is kept in the job files' folder of the settings.
   */
  @Test
  public void webserviceLogCleanupMovesOnlyOldEntries() throws Exception {
    s_server.sql("DELETE FROM BSI_X_WEBSERVICE_LOG",
        "INSERT INTO BSI_X_WEBSERVICE_LOG (LOG_NR, DTYPE, TYPE, EVT_IN, EVT_OUT, XML_IN) VALUES (9001, 2000, 'IN', SYSDATE - 200, NULL, '<old>\n</old>')",
        "INSERT INTO BSI_X_WEBSERVICE_LOG (LOG_NR, DTYPE, TYPE, EVT_IN, EVT_OUT) VALUES (9002, 2000, 'IN', SYSDATE - 200, SYSDATE - 1)",
        "INSERT INTO BSI_X_WEBSERVICE_LOG (LOG_NR, DTYPE, TYPE, EVT_IN) VALUES (9003, 2000, 'IN', SYSDATE)");
    List<String> log = runWithoutError(SoapWebserviceLogCleanupJob.JOB_ID);
    assertTrue(log.toString(), log.contains("1 Moved 1 entries from db to archivable log file"));
    assertEquals(0, s_server.count("SELECT COUNT(*) FROM BSI_X_WEBSERVICE_LOG WHERE LOG_NR = 9001"));
    assertEquals(2, s_server.count("SELECT COUNT(*) FROM BSI_X_WEBSERVICE_LOG WHERE LOG_NR IN (9002, 9003)"));
    assertTrue(new File(s_files, "jobfiles").isDirectory());
  }

  /**
   * The invoice copy order export writes the created orders to a CSV file (header, one row each, trailer) and marks
   * them transmitted, so the next run leaves them out.
   */
  @Test
  public void invoiceCopyOrderExportWritesCreatedOrdersOnce() throws Exception {
    long created = LcmInvoiceCopyOrderStatusCodeType.InvoiceCopyOrderCreatedCode.ID;
    long transmitted = LcmInvoiceCopyOrderStatusCodeType.InvoiceCopyOrderTransmittedCode.ID;
    s_server.sql("INSERT INTO BSI_X_INVOICE_COPY_ORDER (INVOICE_COPY_ORDER_NR, DTYPE, CREATOR_USER_NR, USER_EMAIL, EVT_CREATE, INVOICE_NO, JOIN_NO, STATUS_UID)"
        + " VALUES (7001, 2000, 13, 'a@example.ch', TIMESTAMP '2026-03-05 06:15:00', 'R-1', 'J-1', " + created + ")");
    for (File f : s_files.listFiles((d, n) -> n.startsWith("LCM_ABACUS_RG-Nachdrucke_"))) {
      f.delete();
    }
    runWithoutError(LcmExportInvoiceCopyOrderJob.JOB_ID);
    File[] csv = s_files.listFiles((d, n) -> n.startsWith("LCM_ABACUS_RG-Nachdrucke_"));
    assertEquals(1, csv.length);
    List<String> lines = Files.readAllLines(csv[0].toPath(), StandardCharsets.UTF_8);
    assertEquals("KndNr,RechnungsNr,Datum der Bestellung,eMail", lines.get(0));
    assertEquals("J-1,R-1,05.03.2026_061500,a@example.ch", lines.get(1));
    assertTrue(lines.toString(), lines.get(lines.size() - 1).endsWith(" 1"));
    assertEquals(transmitted, s_server.count("SELECT STATUS_UID FROM BSI_X_INVOICE_COPY_ORDER WHERE INVOICE_COPY_ORDER_NR = 7001"));
  }

  /**
   * Activating a materialized view (its process service) defines its refresh job; the scheduler makes that job through
   * the job type's factory and runs it, which refreshes the view and records the time.
   */
  @Test
  public void activatedMaterializedViewIsRefreshedByItsJob() throws Exception {
    s_server.sql("INSERT INTO BSI_X_MATERIALIZED_VIEW (MATERIALIZED_VIEW_NR, DTYPE, IS_ACTIVE, IS_ATOMIC, IS_BUILT_IN, MATERIALIZED_VIEW_NAME, SERIES_PATTERN_NR)"
        + " VALUES (131500, 2000, 0, 1, 0, 'BSI_X_MV_TEST', 0)");
    IStatus activated = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("activate", m -> {
      SERVICES.getService(ILcmMaterializedViewProcessService.class).setActive(true, MaterializedViewKey.create(131500L));
      return Status.OK_STATUS;
    }).runNow(null);
    assertNull(String.valueOf(activated.getException()), activated.getException());
    List<String> log = runWithoutError(s_server.count("SELECT JOB_NR FROM BSI_JOB WHERE ITEM_KEY_NR = 131500"));
    assertTrue(log.toString(), log.contains("1 Start refresh of 'BSI_X_MV_TEST'"));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_X_MATERIALIZED_VIEW WHERE MATERIALIZED_VIEW_NR = 131500 AND IS_ACTIVE = 1 AND EVT_RUN IS NOT NULL"));
  }

  /**
   * The REST sync posts each customer waiting in the sync items (a company, type 318594) to the REST target with its
   * complex number, after an OAuth2 token, and marks the item done.
   */
  @Test
  public void restSyncPostsWaitingCustomers() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, X_COMPLEX_NO) VALUES (42, 2000, 'Muster AG', 'K-42')",
        "INSERT INTO BSI_X_REST_SYNC_ITEM (DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, ROOT_ITEM_TYPE_ID, ROOT_ITEM_KEY0_NR, SYNC_STATUS_UID) VALUES (2000, 318594, 42, 318594, 42, "
            + LcmRestSyncStatusCodeType.NewCode.ID + ")");
    runWithoutError(LcmRestSyncItemsJob.JOB_ID);
    List<JsonNode> posted = OutsideServers.getRestSyncServer().getDocuments("/customers");
    assertEquals(1, posted.size());
    assertTrue(posted.toString(), posted.toString().contains("K-42"));
    assertEquals((long) LcmRestSyncStatusCodeType.DoneCode.ID, s_server.count("SELECT SYNC_STATUS_UID FROM BSI_X_REST_SYNC_ITEM WHERE ITEM_KEY0_NR = 42"));
  }

  /**
   * A customer the REST target does not take (it answers 404 for a path it does not serve) is not marked done: the run
   * logs the error and the item stays out of the done ones.
   */
  @Test
  public void restSyncDoesNotMarkACustomerDoneTheTargetRefused() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, X_COMPLEX_NO) VALUES (4201, 2000, 'Abgelehnt AG', 'K-4201')",
        "INSERT INTO BSI_X_REST_SYNC_ITEM (DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, ROOT_ITEM_TYPE_ID, ROOT_ITEM_KEY0_NR, SYNC_STATUS_UID) VALUES (2000, 318594, 4201, 318594, 4201, "
            + LcmRestSyncStatusCodeType.NewCode.ID + ")");
    LcmRestSyncItemsBaseService service = (LcmRestSyncItemsBaseService) SERVICES.getService(ILcmRestSyncItemsBaseService.class);
    String suffix = service.getCustomerUrlSuffix();
    service.setCustomerUrlSuffix("-unknown");
    try {
      assertTrue(hasError(run(JobKey.create(LcmRestSyncItemsJob.JOB_ID))));
    }
    finally {
      service.setCustomerUrlSuffix(suffix);
    }
    assertEquals((long) LcmRestSyncStatusCodeType.SyncingCode.ID, s_server.count("SELECT SYNC_STATUS_UID FROM BSI_X_REST_SYNC_ITEM WHERE ITEM_KEY0_NR = 4201"));
  }

  private static final String S1_ZIP = "INSERT INTO BSI_X_S1_ZIP (LOAD_NR, LOAD_ROW_NR, ONRPNO, PLZ_TYP, ORTBEZ27, POSTLEITZAHL, KANTON, SPRACHCODE, GILT_AB_DAT) VALUES (0, ";

  /**
   * The zip import (post directory) takes the new stage-1 rows into the cities, with the language and zip type their codes
   * map to; post-internal zip codes (type 80) are dropped.
   */
  @Test
  public void zipImportTakesCitiesButNotPostInternalZipCodes() throws Exception {
    s_server.sql(S1_ZIP + "1, '4711', '20', 'Zuerich', '8000', 'ZH', '1', '19880101')", S1_ZIP + "2, '4712', '80', 'Zuerich Post', '8010', 'ZH', '1', '19880101')");
    runWithoutError(LcmInterfacesServerDomain.ZIP_IMPORT_JOB_ID);
    assertEquals("Zuerich 8000 ZH 246 300222", s_server.string("SELECT CITY || ' ' || ZIP_CODE || ' ' || STATE || ' ' || X_LANGUAGE_UID || ' ' || X_ZIP_CODE_TYPE_UID FROM BSI_CITY WHERE X_ONRP_NO = '4711'"));
    assertEquals(0, s_server.count("SELECT COUNT(*) FROM BSI_CITY WHERE X_ONRP_NO = '4712'"));
  }

  /**
   * A city is keyed by its post office number (ONRP, source mapping 142000/108593): a later load of the same number,
   * here by the delta import (every registered interface), updates that city.
   */
  @Test
  public void zipImportUpdatesTheCityOfAKnownPostOfficeNumber() throws Exception {
    s_server.sql(S1_ZIP + "3, '4721', '20', 'Biel', '2500', 'BE', '1', '19880101')");
    runWithoutError(LcmInterfacesServerDomain.ZIP_IMPORT_JOB_ID);
    s_server.sql(S1_ZIP + "4, '4721', '20', 'Biel/Bienne', '2500', 'BE', '1', '19880101')");
    runWithoutError(LcmDeltaImportJob.JOB_ID);
    assertEquals("Biel/Bienne", s_server.string("SELECT LISTAGG(CITY, ',') FROM BSI_CITY WHERE X_ONRP_NO = '4721'"));
  }

  /**
   * The street import takes the new stage-1 streets of a post office's city, each with a new street number.
   */
  @Test
  public void streetImportTakesNewStreetsOfACity() throws Exception {
    s_server.sql("INSERT INTO BSI_CITY (CITY_NR, DTYPE, CITY, X_ONRP_NO) VALUES (77, 2000, 'Bern', '4799')",
        "INSERT INTO BSI_X_S1_STREET (LOAD_NR, LOAD_ROW_NR, ONRP, STRID, STR_LOK_TYP, STRBEZ_COFF, STRBEZ_SPC, STRBEZ2L) VALUES (0, 1, '4799', '10001', '1', 'J', '1', 'Bahnhofstrasse')");
    runWithoutError(LcmInterfacesServerDomain.STREET_IMPORT_JOB_ID);
    assertEquals("77 1", s_server.string("SELECT CITY_NR || ' ' || OFFICAL FROM BSI_X_STREET WHERE STREET_NAME = 'Bahnhofstrasse' AND STREET_NO IS NOT NULL"));
  }

  /**
   * A street a user creates and the streets the import adds draw their street numbers (BSI_X_STREET.STREET_NO, unique)
   * from one sequence: no imported street gets the number of the user's street.
   */
  @Test
  public void streetImportGivesNoStreetTheNumberOfAUserCreatedStreet() throws Exception {
    s_server.sql("INSERT INTO BSI_CITY (CITY_NR, DTYPE, CITY, X_ONRP_NO) VALUES (78, 2000, 'Thun', '4798')",
        "INSERT INTO BSI_X_S1_STREET (LOAD_NR, LOAD_ROW_NR, ONRP, STRID, STR_LOK_TYP, STRBEZ_COFF, STRBEZ_SPC, STRBEZ2L) VALUES (0, 2, '4798', '10002', '1', 'J', '1', 'Seestrasse')");
    LcmStreetFormData street = new LcmStreetFormData();
    street.getName().setValue("Hofweg");
    street.getLcmZipCodeCity().setValue(CityKey.create(78L));
    street.getLanguage().setValue(LanguageCodeType.GermanCode.UID);
    street.getType().setValue(Uid.create(-2L));
    street = (LcmStreetFormData) s_server.call(ILcmAddressProcessService.class, "createStreet", new Class<?>[]{AbstractFormData.class}, street);
    String streetNo = s_server.string("SELECT STREET_NO FROM BSI_X_STREET WHERE STREET_NR = " + street.getStreetKey().getValue().unwrap());
    runWithoutError(LcmInterfacesServerDomain.STREET_IMPORT_JOB_ID);
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_X_STREET WHERE STREET_NAME = 'Seestrasse' AND STREET_NO IS NOT NULL"));
    assertEquals("Hofweg", s_server.string("SELECT LISTAGG(STREET_NAME, ',') FROM BSI_X_STREET WHERE STREET_NO = '" + streetNo + "'"));
  }

  /**
   * The document index sync hands the index procedure the whole time budget of its parameter (here 1): a recording
   * procedure in place of the schema's one keeps the value it is called with.
   */
  @Test
  public void documentIndexSyncGetsTheWholeTimeBudget() throws Exception {
    s_server.sql("CREATE TABLE SYNC_INDEX_CALL (MAX_DURATION NUMBER)", "DROP ALIAS BSI_INDEX.SYNC_INDEX",
        "CREATE ALIAS BSI_INDEX.SYNC_INDEX AS $$ void syncIndex(java.sql.Connection c, String indexName, Long maxDuration) throws java.sql.SQLException {"
            + " c.createStatement().execute(\"INSERT INTO SYNC_INDEX_CALL VALUES (\" + maxDuration + \")\"); } $$");
    s_server.storeParameter(PARAMETERS.get(LcmSyncDocumentDomainIndexMaxDurationParameter.class), 1L);
    runWithoutError(LcmSyncDocumentDomainIndexesJob.JOB_ID);
    assertEquals("1", s_server.string("SELECT LISTAGG(NVL(TO_CHAR(MAX_DURATION), 'NULL'), ',') FROM SYNC_INDEX_CALL"));
  }

  /**
   * The payout export takes a payout whose IBAN names an account owner of two characters (as a third-party owner) and
   * marks it exported.
   */
  @Test
  public void payoutExportTakesAnAccountOwnerOfTwoCharacters() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, COMPANY_NO, LANGUAGE_UID) VALUES (4501, 2000, 'Zahl AG', '4501', 246)",
        "INSERT INTO BSI_X_BANK_INFORMATION (BANKINFORMATION_NR, DTYPE, COMPANY_NR, X_ACCT_OWNER) VALUES (4502, 2000, 4501, 'Li')",
        "INSERT INTO BSI_X_IBAN (IBAN_NO, BANKINFORMATION_NR, DTYPE, STATUS_UID) VALUES ('CH9300762011623852957', 4502, 2000, " + LcmIbanStatusCodeType.ActualIbanCode.ID + ")",
        "INSERT INTO BSI_X_AUSZAHLUNGEN (AUSZAHLUNGS_NR, DTYPE, AUSZAHLUNGS_NO, CREATED_BY_USER, CUSTOMER_NR, EXT_JOIN_TYPE_UID, EXT_JOIN_NR, INVOICE_NR, JOIN_NO, STATUS_UID)"
            + " VALUES (4503, 2000, 45030, 13, 4501, 108224, 0, 1, 4501, " + LcmAuszahlungenStatusCodeType.RefundEntryReadCode.ID + ")");
    runWithoutError(LcmAuszahlungenXmlExportJob.JOB_ID);
    assertEquals((long) LcmAuszahlungenStatusCodeType.RefundXMLExportToAbacusCode.ID, s_server.count("SELECT STATUS_UID FROM BSI_X_AUSZAHLUNGEN WHERE AUSZAHLUNGS_NR = 4503"));
  }
}
