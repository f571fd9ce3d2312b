package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ch.local.crm.server.persistence.orm.BsiXComplaint;
import ch.local.crm.server.precomputedcustomerdata.LcmComputePrecomputedSystemCustomerDataJob;
import ch.local.crm.server.persistence.orm.BsiXLead;
import ch.local.crm.server.persistence.orm.BsiXOfferDirectory;
import ch.local.crm.server.persistence.orm.BsiXOfferDirectoryLocation;
import ch.local.crm.server.persistence.orm.BsiXServiceOverviewDirectory;
import ch.local.crm.server.persistence.orm.BsiXServiceOverviewDirectoryLocation;
import ch.local.crm.server.persistence.orm.BsiXNovisCreateOffer_aliased;
import ch.local.crm.server.persistence.orm.BsiXNovisInvoiceActionHistory;
import ch.local.crm.server.persistence.orm.BsiXNovisOfferReplace_aliased;
import ch.local.crm.server.sales.ILcmStructureSalesCodeBaseService;
import ch.local.crm.shared.address.ILcmCityLookupService;
import ch.local.crm.shared.address.LcmCityLookupCall;
import ch.local.crm.shared.backofficeassignment.BackOfficeAssignmentFormData;
import ch.local.crm.shared.backofficeassignment.IBackOfficeAssignmentProcessService;
import ch.local.crm.shared.company.LcmCompanyStatusCodeType;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.lead.LcmLeadKey;
import ch.local.crm.shared.novis.LcmNovisInvoiceActionHistoryKey;
import ch.local.crm.shared.sales.LcmFieldSalesFunctionCodeType;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * The schema, seed and database functions the server's SQL relies on, on a file database (the server is started again
 * on it twice).
 */
public class SchemaTest {
  private static File s_folder;
  private static String s_url;
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    s_folder = Files.createTempDirectory("schematest").toFile();
    s_url = "jdbc:h2:" + new File(s_folder, "crm").getPath() + ";MODE=Oracle;NON_KEYWORDS=VALUE";
    s_server = TestServer.start(s_url, Collections.<String, String> emptyMap());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /** A column default of @MetaDefaultValue (sysdate) fills the rows plain SQL inserts without the column. */
  @Test
  public void metaDefaultValuesAreColumnDefaults() throws Exception {
    s_server.sql("INSERT INTO BSI_X_NOVIS_LCM_ACTION_STATUS (LCM_ACTION_STATUS_NR, NOVIS_TYPE) VALUES (1, 'X')");
    assertNotNull(s_server.string("SELECT EVT_STATUS FROM BSI_X_NOVIS_LCM_ACTION_STATUS WHERE LCM_ACTION_STATUS_NR = 1"));
  }

  /**
   * A dynamic root key that is not set is written as 0 in both of its NOT NULL columns and read back as not set; QL's
   * NULL_KEY matches it.
   */
  @Test
  public void unsetKeysAreWrittenAsZeroAndReadAsNotSet() throws Exception {
    LcmComplaintKey key = TestServer.inTransaction(() -> {
      BsiXComplaint c = ServerDomainRegistry.newJPAEntity(BsiXComplaint.class);
      c.setSubject("no customer");
      return JPA.persist(c).getKey();
    });
    assertEquals("0 0", s_server.string("SELECT EXT_JOIN_TYPE_UID || ' ' || EXT_JOIN_NR FROM BSI_X_COMPLAINT WHERE COMPLAINT_NR = " + key.unwrap()));
    assertNull(TestServer.inTransaction(() -> JPA.get(BsiXComplaint.class, key).getExtJoinKey()));
    long unset = TestServer.inTransaction(() -> JPA.createSuperUserSQL92Query(Long.class, QL.select(QL.count("1")).from("BsiXComplaint")
        .where(QL.eq("key", key.unwrap()), QL.eq("extJoinKey.typeId", QL.NULL_KEY))).uniqueResult());
    assertEquals(1, unset);
  }

  /**
   * A uid read by plain SQL from a NOT NULL column that holds 0 is not set: the back-office assignment of a customer
   * without language shows German. Its hierarchical query inside a WITH leaves no view in the database.
   */
  @Test
  public void unsetUidReadByPlainSqlIsNotSet() throws Exception {
    s_server.sql("INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME) VALUES (108224, 601, 'C-601', 0, 0, 'Ohne Sprache AG')",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, IS_MASTER, OLD_JOIN_NR) VALUES (108224, 601, 601, 1, 0)");
    BackOfficeAssignmentFormData form = new BackOfficeAssignmentFormData();
    form.getCompanyPerson().setValue(CompanyKey.create(601L));
    form = (BackOfficeAssignmentFormData) s_server.call(IBackOfficeAssignmentProcessService.class, "prepareCreate", new Class<?>[]{BackOfficeAssignmentFormData.class}, form);
    assertNull(form.getCompanyPersonIdTable().getCustomerLanguage(0));
    java.lang.reflect.Field shown = BackOfficeAssignmentFormData.class.getDeclaredField("m_companyPersonTableData");
    shown.setAccessible(true);
    assertEquals("German", ((Object[][]) shown.get(form))[1][8]);
    // its hierarchical query inside a WITH (the listing product types) leaves no view the database can't open again
    assertEquals(0, s_server.count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.VIEWS WHERE TABLE_NAME LIKE 'CB%'"));
  }

  /** A city lookup by text matches over the columns of the city's text index: zip code and name. */
  @Test
  public void cityLookupByTextMatchesZipCodeAndName() throws Exception {
    s_server.sql("INSERT INTO BSI_CITY (CITY_NR, DTYPE, ZIP_CODE, CITY) VALUES (602, 2000, '8001', 'Zuerich')",
        "INSERT INTO BSI_CITY (CITY_NR, DTYPE, ZIP_CODE, CITY) VALUES (603, 2000, '3001', 'Bern')");
    LcmCityLookupCall call = new LcmCityLookupCall();
    call.setText("8001 Zuer");
    LookupRow[] rows = (LookupRow[]) s_server.call(ILcmCityLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, call);
    assertEquals(1, rows.length);
    assertEquals("8001 Zuerich", rows[0].getText());
  }

  /** A lead without case and action (key 0) loads: its eager joins on them find none. */
  @Test
  public void leadWithoutCaseLoads() throws Exception {
    LcmLeadKey key = TestServer.inTransaction(() -> JPA.persist(ServerDomainRegistry.newJPAEntity(BsiXLead.class)).getKey());
    assertEquals("0 0", s_server.string("SELECT CASE_NR || ' ' || ACTION_NR FROM BSI_X_LEAD WHERE LEAD_NR = " + key.unwrap()));
    assertNull(TestServer.inTransaction(() -> JPA.get(BsiXLead.class, key).getCaseKey()));
  }

  /**
   * Recalculating the sales structure refreshes its materialized view: each code with its region, district, users and
   * field sales function.
   */
  @Test
  public void salesStructureViewIsRefreshed() throws Exception {
    s_server.sql("INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, VALUE_UID, IS_ACTIVE) VALUES (992101, 128562, 0, 131698, 1)",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, VALUE_UID, IS_ACTIVE) VALUES (992102, 128562, 992101, 131698, 1)",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, VALUE_UID, IS_ACTIVE) VALUES (992103, 128562, 992102, 131698, 1)",
        "INSERT INTO BSI_X_UC_STRUCTURE_SALES (STRUCTURE_SALES_UID, USER_NR) VALUES (992101, 1)",
        "INSERT INTO BSI_X_UC_STRUCTURE_SALES (STRUCTURE_SALES_UID, USER_NR) VALUES (992102, 6)",
        "INSERT INTO BSI_X_UC_STRUCTURE_SALES (STRUCTURE_SALES_UID, USER_NR) VALUES (992103, 8)");
    Uid function = TestServer.inTransaction(() -> {
      ILcmStructureSalesCodeBaseService service = SERVICES.getService(ILcmStructureSalesCodeBaseService.class);
      service.recalculateSalesStructure();
      return service.getFieldSalesFunctionForCode(Uid.create(992103L));
    });
    assertEquals(LcmFieldSalesFunctionCodeType.FieldSalesCustomerConsultantCode.ID, function.unwrap());
    assertEquals("992101 992102 1 6 8", s_server.string("SELECT REGION_STRUCTURE_SALES_UID || ' ' || DISTRICT_STRUCTURE_SALES_UID || ' ' || DIRECTOR_NR || ' ' || LEADER_NR || ' ' || USER_NR "
        + "FROM BSI_X_STRUCTURE_SALES WHERE STRUCTURE_SALES_UID = 992103"));
    assertEquals("992101 0 1", s_server.string("SELECT REGION_STRUCTURE_SALES_UID || ' ' || DISTRICT_STRUCTURE_SALES_UID || ' ' || NVL(LEADER_NR, 1) "
        + "FROM BSI_X_STRUCTURE_SALES WHERE STRUCTURE_SALES_UID = 992101"));
  }

  /**
   * The company status job refreshes the churning customers' materialized view first: a company whose Samba customer
   * had print materials two months ago or an online product that ended two months ago churns, one whose last print
   * materials are 13 months back (12 months by default) is none.
   */
  @Test
  public void churningCustomersViewIsRefreshed() throws Exception {
    String product = "INSERT INTO BSI_X_EXT_PRODUCT (PRODUCT_NR, JOIN_TYPE_UID, JOIN_NR, BILLTO_JOIN_TYPE_UID, BILLTO_JOIN_NR, CONFIRMED_ONLINE, FREE, LINKED, REGULA_HEADING, "
        + "TYPE_UID, EVT_PRODUCT_START, EVT_PRODUCT_END, EVT_LAST_PRINT_MATERIALS) VALUES (";
    for (int c = 0; c < 3; c++) {
      s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME) VALUES (" + (611 + c) + ", 2000, 'Kunde " + c + "')",
          "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME) VALUES (108224, " + (621 + c) + ", 'C-" + c + "', 108187, 246, 'Kunde')",
          "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, IS_MASTER, OLD_JOIN_NR) VALUES (108224, " + (621 + c) + ", " + (611 + c) + ", 1, 0)");
    }
    s_server.sql(product + "631, 108224, 621, 0, 0, 0, 0, 0, 0, 10858003, ADD_MONTHS(SYSDATE, -24), ADD_MONTHS(SYSDATE, -1), ADD_MONTHS(SYSDATE, -2))",
        product + "632, 108224, 622, 0, 0, 0, 0, 0, 0, 10858004, ADD_MONTHS(SYSDATE, -24), ADD_MONTHS(SYSDATE, -2), NULL)",
        product + "633, 108224, 623, 0, 0, 0, 0, 0, 0, 10858003, ADD_MONTHS(SYSDATE, -24), ADD_MONTHS(SYSDATE, -1), ADD_MONTHS(SYSDATE, -13))");
    s_server.runJob(LcmComputePrecomputedSystemCustomerDataJob.JOB_ID, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(JobKey.create(LcmComputePrecomputedSystemCustomerDataJob.JOB_ID)));
    long churning = LcmCompanyStatusCodeType.ChurningCustomerCode.ID;
    assertEquals(churning + " " + churning + " " + LcmCompanyStatusCodeType.NoCustomerCode.ID,
        s_server.string("SELECT LISTAGG(COMPANY_STATUS_UID, ' ') WITHIN GROUP (ORDER BY COMPANY_NR) FROM BSI_X_PRECOMP_CUST_DATA WHERE COMPANY_NR BETWEEN 611 AND 613"));
  }

  /** Started again twice on its database, the server keeps its rows and seeds nothing twice. */
  @Test
  public void serverStartsAgainOnItsDatabase() throws Exception {
    s_server.sql("INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT) VALUES (991099, 991090, 0, 'Kept')");
    for (int start = 2; start <= 3; start++) {
      s_server.sql("SHUTDOWN");
      s_server.stop();
      s_server = TestServer.start(s_url, Collections.<String, String> emptyMap());
    }
    assertEquals("Kept", s_server.string("SELECT TEXT FROM BSI_UC WHERE UC_UID = 991099"));
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_USER WHERE USERNAME = 'admin'"));
  }

  /** The uids the entities of the SQL-92 query give, each with its code type, sorted. */
  private static <T> String uids(Class<T> entity, String sql92, Function<T, Uid> uid) throws Exception {
    return TestServer.inTransaction(() -> JPA.createSuperUserSQL92Query(entity, sql92).list().stream().map(uid)
        .map(u -> u.unwrap() + "/" + u.getCodeTypeId()).sorted().collect(Collectors.joining(" ")));
  }

  /**
   * An offer and a service overview that list two directory locations each load both locations and both directories,
   * the directories as directory codes.
   */
  @Test
  public void directoriesOfOfferAndServiceOverviewLoadEachRow() throws Exception {
    String location = "INSERT INTO BSI_X_NOVIS_DIRECTORY_LOC (NOVIS_DIRECTORY_LOC_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, DIRECTORY_LOCATION_NAME, BOOK_NO, BOOK_NAME, BOOK_CIRCULATION) VALUES (";
    s_server.sql(location + "641, 2000, 129220, 651, '261', '1', 'Zuerich', 1)", location + "642, 2000, 129220, 651, '230', '2', 'Winterthur', 1)",
        location + "643, 2000, 129221, 652, '261', '1', 'Zuerich', 1)", location + "644, 2000, 129221, 652, '230', '2', 'Winterthur', 1)",
        "INSERT INTO BSI_X_UC_DIRECTORY (DIRECTORY_UID, DTYPE, DIRECTORY_NO) VALUES (995631, 2000, 1), (995632, 2000, 2)");
    assertEquals("995621/108577 995622/108577", uids(BsiXOfferDirectoryLocation.class, "SELECT * FROM BsiXOfferDirectoryLocation WHERE key = 651", BsiXOfferDirectoryLocation::getDirectoryLocationUid));
    assertEquals("995631/108523 995632/108523", uids(BsiXOfferDirectory.class, "SELECT * FROM BsiXOfferDirectory WHERE key = 651", BsiXOfferDirectory::getDirectoryUid));
    assertEquals("995621/108577 995622/108577", uids(BsiXServiceOverviewDirectoryLocation.class, "SELECT * FROM BsiXServiceOverviewDirectoryLocation WHERE key = 652", BsiXServiceOverviewDirectoryLocation::getDirectoryLocationUid));
    assertEquals("995631/108523 995632/108523", uids(BsiXServiceOverviewDirectory.class, "SELECT * FROM BsiXServiceOverviewDirectory WHERE key = 652", BsiXServiceOverviewDirectory::getDirectoryUid));
  }

  /** The offer-replaces join of a Novis offer leads to the contracts the offer replaces. */
  @Test
  public void novisOfferJoinsTheContractsItReplaces() throws Exception {
    s_server.sql("INSERT INTO BSI_X_NOVIS_CREATE_OFFER (CREATE_OFFER_NR, DTYPE, NOVIS_ORDER_NO, NOVIS_ACTION_NO, CUSTOMER_NO, ENTRY_NO, PRICE, USERNAME, IS_OFFER_ACCEPTED, PRODUCT, "
        + "CREDIT_POINTS_SECTOR, CREDIT_POINTS_DIR_LOC, ADDRESS, CASE_NO, URL) VALUES (641, 2000, 'O-1', 'A-1', 'C-1', 'E-1', 10, 'admin', 0, 'P', 0, 0, 'Gasse 1', 'F-1', 'u')",
        "INSERT INTO BSI_X_NOVIS_OFFER_REPLACE (NOVIS_OFFER_REPLACE_NR, DTYPE, CREATE_OFFER_NR, CONTRACT_REF_NO) VALUES (642, 2000, 641, 'V-1'), (643, 2000, 641, 'V-2')");
    BsiXNovisCreateOffer_aliased o = new BsiXNovisCreateOffer_aliased("o");
    BsiXNovisOfferReplace_aliased r = new BsiXNovisOfferReplace_aliased("r");
    Object[] refs = TestServer.inTransaction(() -> JPA.createSuperUserSQL92Query(String.class, QL.select(r.contractRefNo).from(o.TABLE)
        .joinImplicit(o.joinNovisOfferReplaces, r.ALIAS).where(QL.eq(o.key, 641L)).orderBy(r.contractRefNo)).list().toArray());
    assertEquals("[V-1, V-2]", Arrays.toString(refs));
  }

  /** A Novis invoice history row without action value (an overdue block) loads as such and keeps it. */
  @Test
  public void novisInvoiceHistoryWithoutActionValueLoads() throws Exception {
    s_server.sql("INSERT INTO BSI_X_NOVIS_INVOICE_HISTORY (NOVIS_INVOICE_HISTORY_NR, DTYPE, ACTION_TYPE_ID, ACTION_NR, JOIN_TYPE_UID, JOIN_NR, INVOICE_NR, "
        + "OVERDUE_BLOCK_REASON_UID, USER_NR, USERNAME) VALUES (651, 2000, 0, 0, 0, 0, 0, 0, 1, 'admin')");
    assertNull(TestServer.inTransaction(() -> JPA.get(BsiXNovisInvoiceActionHistory.class, LcmNovisInvoiceActionHistoryKey.create(651L)).getActionValue()));
    assertNull(s_server.string("SELECT ACTION_VALUE FROM BSI_X_NOVIS_INVOICE_HISTORY WHERE NOVIS_INVOICE_HISTORY_NR = 651"));
  }
}
