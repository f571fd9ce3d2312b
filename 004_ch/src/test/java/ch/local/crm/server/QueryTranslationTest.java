package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.local.crm.server.interfaces.LcmDeltaImportJob;
import ch.local.crm.shared.budgeting.AbstractLcmBudgetingPeriodReferenceDateTablePageData;
import ch.local.crm.shared.budgeting.AllLcmBudgetingPeriodReferenceDateTablePageParam;
import ch.local.crm.shared.budgeting.ILcmBudgetingPeriodCodeProcessService;
import ch.local.crm.shared.budgeting.ILcmBudgetingPeriodReferenceDatePageService;
import ch.local.crm.shared.budgeting.ILcmUpdateBudgetingPeriodReferenceGrowthProcessService;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeFormData;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeFormParam;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeType;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceDateSearchFormData;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceGrowthKey;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesKey;
import ch.local.crm.shared.budgeting.LcmUpdateBudgetingPeriodReferenceGrowthFormData;
import ch.local.crm.shared.company.ILcmCompanyLookupService;
import ch.local.crm.shared.complaint.ILcmComplaintProcessService;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.master.ILcmMasterSwitchHistoryPageService;
import ch.local.crm.shared.external.master.LcmMasterSwitchHistoryTablePageData;
import ch.local.crm.shared.external.master.LcmMasterSwitchHistoryTablePageParam;
import ch.local.crm.shared.external.master.LcmMasterSwitchLoggingCodeType;
import ch.local.crm.shared.external.join.ILcmExtJoinLookupService;
import ch.local.crm.shared.external.join.LcmExtJoinLookupCall;
import ch.local.crm.shared.external.selection.ILcmExternalSelectionLookupService;
import ch.local.crm.shared.external.selection.LcmExternalSelectionLookupCall;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.legalentity.ILcmCustomerExternalDataProcessService;
import ch.local.crm.shared.legalentity.ILcmLegalEntityProcessService;
import ch.local.crm.shared.legalentity.LcmCustomerClassificationBean;
import ch.local.crm.shared.legalentity.LcmCustomerExternalDataFormData;
import ch.local.crm.shared.legalentity.LcmCustomerExternalDataFormParam;
import ch.local.crm.shared.sales.ILcmFieldSalesProcessService;
import ch.local.crm.shared.sales.ILcmSalesUserLookupService;
import ch.local.crm.shared.sales.ILcmStructureSalesCodePageService;
import ch.local.crm.shared.sales.LcmCompaniesResponsibilityFormData;
import ch.local.crm.shared.sales.LcmFieldSalesUserLookupCall;
import ch.local.crm.shared.sales.LcmStructureSalesPageParam;
import ch.local.crm.shared.sales.LcmStructureSalesTablePageData;
import ch.local.crm.shared.services.ILcmCompanyPersonLookupService;
import ch.local.crm.shared.services.LcmCompanyPersonLookupCall;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Jobs whose queries were written for Oracle and need the SQL-92 translation and binding to do what Oracle did, each on
 * seeded rows of a customer (company 77 with its external customer 501).
 */
public class QueryTranslationTest {
  /**
   * One server serves the whole class and its database is shared. Rows a test inserts stay for the
   * tests run after it, and JUnit fixes no order, so each test uses key numbers of its own and
   * asserts only what holds whichever tests ran first.
   */
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    // An empty settings map: no test here needs an outside server.
    s_server = TestServer.start("querytranslation", Collections.<String, String> emptyMap());
    // The customer every test reads. Company 77 is joined to external customer 501 as its master
    // (IS_MASTER 1). The address type 2470 is the one the external lookup below asks for, and that
    // address gives the city in its text.
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, COMPANY_NO, X_COMPLEX_NO) VALUES (77, 2000, 'Muster AG', 'A77', 'K-77')",
        "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME) VALUES (108224, 501, 'C-501', "
            + LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.ID + ", 246, 'Muster AG')",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, IS_MASTER, OLD_JOIN_NR) VALUES (108224, 501, 77, 1, 0)",
        "INSERT INTO BSI_X_EXT_ADDRESS (JOIN_TYPE_UID, JOIN_NR, TYPE_UID, ADDRESS_NR, STREET, ZIP_CODE, CITY) VALUES (108224, 501, 2470, 1, 'Gasse 1', '8001', 'Zuerich')");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * The company-or-person lookup answers a company with its company key and a person with its person key, by text and
   * by key: each row of the union it reads keeps the key of its own part.
   */
  @Test
  public void companyOrPersonLookupKeysEachRowByItsKind() throws Exception {
    // The person shares the text "Muster" with company 77, so one text search returns one row from
    // each part of the union.
    s_server.sql("INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, DISPLAY_NAME, LAST_NAME) VALUES (902, 2000, 'Muster Hans', 'Muster')");
    LcmCompanyPersonLookupCall call = new LcmCompanyPersonLookupCall();
    call.setText("Muster");
    LookupRow[] rows = (LookupRow[]) s_server.call(ILcmCompanyPersonLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, call);
    // The string carries each key's type as well as its number, so a person row keyed as a company
    // fails here even with the right number.
    assertEquals("[CompanyKey[77] Muster AG, PersonKey[902] Muster Hans]", Arrays.toString(Arrays.stream(rows).map(r -> r.getKey() + " " + r.getText()).toArray()));
    for (Object key : new Object[]{CompanyKey.create(77L), PersonKey.create(902L)}) {
      call = new LcmCompanyPersonLookupCall();
      call.setKey(key);
      // Each kind of key must come back unchanged as the first row's key; equality compares type
      // and number.
      assertEquals(key, ((LookupRow[]) s_server.call(ILcmCompanyPersonLookupService.class, "getDataByKey", new Class<?>[]{LookupCall.class}, call))[0].getKey());
    }
  }

  /**
   * The external data of a customer lists its external customers: the type part of its key (given by the key type as
   * an Integer) is bound as the number its column takes.
   */
  @Test
  public void externalDataOfACustomerListsItsExternalCustomers() throws Exception {
    LcmCustomerExternalDataFormParam param = new LcmCustomerExternalDataFormParam();
    param.setLegalEntityKey(CompanyKey.create(77L));
    LcmCustomerExternalDataFormData form = (LcmCustomerExternalDataFormData) s_server.call(ILcmCustomerExternalDataProcessService.class, "load",
        new Class<?>[]{LcmCustomerExternalDataFormParam.class}, param);
    // The rows are read through reflection from the declared field m_rows. Renaming that field
    // fails here at run time with NoSuchFieldException, not at compile time.
    Field rows = LcmCustomerExternalDataFormData.CustomerTable.class.getDeclaredField("m_rows");
    rows.setAccessible(true);
    // Exactly one row: the join number and name of the seeded external customer. An empty list
    // means the key's type part did not match the stored EXT_JOIN_TYPE_UID.
    assertEquals("[[C-501, Muster AG]]", Arrays.deepToString(((List<?>) rows.get(form.getCustomerTable())).toArray()));
  }

  /**
   * Looking a company up by text and by key appends its number; the company variety a CASE of bound uids selects comes
   * back as a uid. The external customer lookup finds the customer by text and by key. The external selection lookup
   * answers all active selections by all.
   */
  @Test
  public void lookupsAnswerWithTheSeededCustomer() throws Exception {
    LookupCall call = new LookupCall();
    // The trailing "*" is the wildcard. The text is the display name followed by COMPANY_NO in
    // brackets.
    call.setText("Muster*");
    LookupRow[] rows = (LookupRow[]) s_server.call(ILcmCompanyLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, call);
    assertEquals("Muster AG (A77)", rows[0].getText());
    call = new LookupCall();
    call.setKey(CompanyKey.create(77L));
    rows = (LookupRow[]) s_server.call(ILcmCompanyLookupService.class, "getDataByKey", new Class<?>[]{LookupCall.class}, call);
    assertEquals("Muster AG (A77)", rows[0].getText());
    LcmExtJoinLookupCall ext = new LcmExtJoinLookupCall();
    ext.setText("*");
    // Without address type 2470 the seeded address is not found, and the city drops out of the
    // text.
    ext.setAddressType(2470);
    rows = (LookupRow[]) s_server.call(ILcmExtJoinLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, ext);
    assertEquals("Muster AG, Zuerich (C-501)", rows[0].getText());
    ext = new LcmExtJoinLookupCall();
    ext.setKey(LcmExtCompanyKey.create(501L));
    rows = (LookupRow[]) s_server.call(ILcmExtJoinLookupService.class, "getDataByKey", new Class<?>[]{LookupCall.class}, ext);
    // By key, exactly one row, even though the customer also has an address.
    assertEquals(1, rows.length);
    // Selection 802 is inactive (ACTIVE 0) and must not be answered.
    s_server.sql("INSERT INTO BSI_X_SELECTION (SELECTION_NR, DTYPE, ACTIVE, CODE_NAME) VALUES (801, 2000, 1, 'Gewerbe'), (802, 2000, 0, 'Alt'), (803, 2000, 1, 'Aerzte')");
    rows = (LookupRow[]) s_server.call(ILcmExternalSelectionLookupService.class, "getDataByAll", new Class<?>[]{LookupCall.class}, new LcmExternalSelectionLookupCall());
    // The texts are sorted so the check does not depend on the order the query returns them in.
    assertEquals("[Aerzte, Gewerbe]", Arrays.toString(Arrays.stream(rows).map(LookupRow::getText).sorted().toArray()));
  }

  /**
   * The classification history of a customer without contracts says it is no customer: its key, read from a derived
   * table that selects the key over two columns, comes back as the company's key, and the request date bound into
   * TRUNC and the status uids bound into CASE results get the types of their values.
   */
  @Test
  public void classificationHistoryOfACustomerWithoutContracts() throws Exception {
    // The result map is keyed by the key read back. get(CompanyKey 77) finds the bean only if that
    // key keeps its company type.
    Collection<Object> keys = new ArrayList<Object>(Arrays.asList(CompanyKey.create(77L)));
    Map<?, ?> history = (Map<?, ?>) s_server.call(ILcmLegalEntityProcessService.class, "getCustomerClassificationHistory",
        new Class<?>[]{Date.class, Collection.class}, new Date(), keys);
    LcmCustomerClassificationBean bean = (LcmCustomerClassificationBean) history.get(CompanyKey.create(77L));
    // No contracts are seeded for company 77, so its status must be the no-customer code.
    assertEquals(ch.local.crm.shared.company.LcmCompanyStatusCodeType.NoCustomerCode.UID, bean.getCustomerStatusUid());
  }

  /**
   * The contract overview web service lists the open Samba invoice of the last year only ("sysdate - 365d").
   */
  @Test
  public void contractOverviewListsTheInvoicesOfTheLastYear() throws Exception {
    // The shared column list. Each invoice appends its number, then rest, then the rest of its
    // values.
    String invoice = "INSERT INTO BSI_X_EXT_INVOICE (DTYPE, INVOICE_NR, IS_ACCUMULATIVE_INVOICE, ACCUMULATIVE_INVOICE_NR, AMOUNT_INCL_VAT, BILLTO_JOIN_TYPE_UID,"
        + " BILLTO_JOIN_NR, CONTRACT_NR, JOIN_TYPE_UID, JOIN_NR, EVT_ACCOUNTING, EVT_DATE, EVT_STATUS, INVOICE_NO, ORIGIN_UID, ORIGINAL_INVOICE_NR, PAID_AMOUNT,"
        + " STATUS_UID, TYPE_UID) VALUES (2000, ";
    long paid = ch.local.crm.shared.invoice.LcmInvoiceStatusCodeType.InvoicePaidCode.ID;
    // rest ends with "SYSDATE - ", so the next number is the age of EVT_DATE in days: 30 for
    // R-NEW, 400 for R-OLD. With a 365-day window only R-NEW qualifies.
    String rest = ", 0, 0, 100, 108224, 501, 0, 108224, 501, SYSDATE, SYSDATE - ";
    s_server.sql(invoice + 8001 + rest + "30, SYSDATE, 'R-NEW', " + LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.ID + ", 0, 100, " + paid + ", 0)",
        invoice + 8002 + rest + "400, SYSDATE, 'R-OLD', " + LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.ID + ", 0, 100, " + paid + ", 0)");
    // The request finds the customer by complex number K-77, seeded on company 77. All four
    // history windows are 365 days.
    String answer = s_server.soap("LcmContractWebService", "http://ws.services.crm.local.ch/LcmContractWebService/",
        "<ns:getLcmContractOverviewXMLRequest><ComplexNo>K-77</ComplexNo><Language>DE</Language><AdvertisingProductsBackInHistory>365</AdvertisingProductsBackInHistory>"
            + "<ListingProductsBackInHistory>365</ListingProductsBackInHistory><SambaInvoicesBackInHistory>365</SambaInvoicesBackInHistory>"
            + "<DsmpInvoicesBackInHistory>365</DsmpInvoicesBackInHistory></ns:getLcmContractOverviewXMLRequest>");
    // The whole answer is the message, so a failure shows the XML that came back.
    assertTrue(answer, answer.contains("R-NEW") && !answer.contains("R-OLD"));
  }

  /**
   * The geolocation import leaves out the stage-1 row of a house number whose coordinates are unchanged and keeps that of
   * a changed one, also where the coordinate hash is beyond the range of an INTEGER: its pre-processing compares the
   * stored hash with the new one as numbers, as Oracle does.
   */
  @Test
  public void geolocationImportLeavesOutUnchangedCoordinates() throws Exception {
    // 2682088822 is above Integer.MAX_VALUE (2147483647) and equals the new hash of house 30501,
    // so that stage-1 row must be dropped. House 7002 stores 1, which differs from 3853565968, so
    // row 30502 stays. Houses are tied to HAUSKEY through EXT_NO of the source mappings.
    s_server.sql("INSERT INTO BSI_X_HOUSENUMBER (HOUSENUMBER_NR, DTYPE, HOUSE_NO, COORD_HASH) VALUES (7001, 2000, '12a', 2682088822)",
        "INSERT INTO BSI_X_HOUSENUMBER (HOUSENUMBER_NR, DTYPE, HOUSE_NO, COORD_HASH) VALUES (7002, 2000, '14', 1)",
        "INSERT INTO BSI_SOURCE_MAPPING (SOURCE_MAPPING_NR, DTYPE, ATTRIBUTE_MAPPING_NR, ATTRIBUTE_VALUE_NR, EXT_NO, SYSTEM_UID) VALUES (7001, 0, 141493, 7001, '30501', 141498)",
        "INSERT INTO BSI_SOURCE_MAPPING (SOURCE_MAPPING_NR, DTYPE, ATTRIBUTE_MAPPING_NR, ATTRIBUTE_VALUE_NR, EXT_NO, SYSTEM_UID) VALUES (7002, 0, 141493, 7002, '30502', 141498)",
        // their ORA_HASH: 2682088822 and 3853565968
        "INSERT INTO BSI_X_S1_GEOLOCATION (LOAD_NR, LOAD_ROW_NR, HAUSKEY, RECHTS_KOORD, HOCH_KOORD, HOEHE_KOORD) VALUES (0, 1, '30501', '2614000', '1178000', '560')",
        "INSERT INTO BSI_X_S1_GEOLOCATION (LOAD_NR, LOAD_ROW_NR, HAUSKEY, RECHTS_KOORD, HOCH_KOORD, HOEHE_KOORD) VALUES (0, 2, '30502', '2614001', '1178000', '560')");
    // runJob schedules the job as an immediate run and returns its log entries as "severity
    // message". "1 Job finished" as the last entry means the run reached its end.
    List<String> log = s_server.runJob(LcmDeltaImportJob.JOB_ID, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(JobKey.create(LcmDeltaImportJob.JOB_ID)));
    assertEquals(log.toString(), "1 Job finished", log.get(log.size() - 1));
    // Only 30502 may remain in the stage-1 table after the import.
    assertEquals("30502", s_server.string("SELECT LISTAGG(HAUSKEY, ',') FROM BSI_X_S1_GEOLOCATION"));
  }

  /**
   * The cases of a complaint name who ended their current step: the case step is joined over the case's key property
   * (a to-one path that no association maps).
   */
  @Test
  public void casesOfAComplaintNameWhoEndedTheCurrentStep() throws Exception {
    // Step 6001 is both the case's current step and a step ended by person 901. Complaint 4001
    // links only to case 5001.
    s_server.sql("INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, DISPLAY_NAME, LAST_NAME) VALUES (901, 2000, 'Meier', 'Meier')",
        "INSERT INTO BSI_CASE (CASE_NR, DTYPE, CASE_NO, PERSON_NR, CURRENT_CASE_STEP_NR, EVT_START, PROCESS_UID) VALUES (5001, 2000, 'F-5001', 901, 6001, SYSDATE, 0)",
        "INSERT INTO BSI_CASE_STEP (CASE_STEP_NR, DTYPE, CASE_NR, EVT_END, END_USER_NR, RESPONSIBLE_UID) VALUES (6001, 2000, 5001, SYSDATE, 901, 0)",
        "INSERT INTO BSI_X_CASE_COMPLAINT (DTYPE, CASE_NR, COMPLAINT_NR) VALUES (2000, 5001, 4001)");
    List<?> cases = (List<?>) s_server.call(ILcmComplaintProcessService.class, "getCasesForComplaint", new Class<?>[]{LcmComplaintKey.class}, LcmComplaintKey.create(4001L));
    assertEquals(1, cases.size());
    // Index 1 is the case number and index 5 the name of the user who ended the step. Reordering
    // the service's select list breaks these indices.
    assertEquals("F-5001 Meier", ((Object[]) cases.get(0))[1] + " " + ((Object[]) cases.get(0))[5]);
  }

  /**
   * Giving companies a new field sales structure inserts the field sales advisor of a company without one, as the
   * project's company advisor (the entity the server domains register for BsiCompanyAdvisor, with its SPOC flag).
   */
  @Test
  public void newFieldSalesAdvisorIsInsertedForACompanyWithoutOne() throws Exception {
    LcmCompaniesResponsibilityFormData form = new LcmCompaniesResponsibilityFormData();
    form.setCompanyKeys(new CompanyKey[]{CompanyKey.create(77L)});
    // No advisor row for company 77 is seeded, so storing must insert one rather than update.
    form.getResponsibleStructureSales().setValue(Uid.create(990777L));
    s_server.call(ILcmFieldSalesProcessService.class, "storeCompaniesResponsibilityForm", new Class<?>[]{AbstractFormData.class}, form);
    // Expects user 8 as advisor under ADVISOR_UID 116101 with SPOC flag 0.
    assertEquals("8 0", s_server.string("SELECT ADVISOR_USER_NR || ' ' || X_IS_SPOC FROM BSI_COMPANY_ADVISOR WHERE COMPANY_NR = 77 AND ADVISOR_UID = 116101"));
  }

  /**
   * The structure-sales page without a parent lists the top level regions, among them one created as a root code
   * (stored with the schema's none parent, 0): a uid that is none, compared with a uid column, meets the column's none.
   */
  @Test
  public void structureSalesPageListsTheTopLevelRegions() throws Exception {
    // A root code with user 8, stored with parent 0 rather than NULL.
    s_server.createSalesRegion("Region Ost", 8L);
    LcmStructureSalesTablePageData page = (LcmStructureSalesTablePageData) s_server.call(ILcmStructureSalesCodePageService.class, "getStructureSalesCodeTableData",
        new Class<?>[]{LcmStructureSalesPageParam.class, AbstractFormData.class, List.class}, new LcmStructureSalesPageParam(PartitionUid.get()), null, null);
    // Exactly one top-level row. The region appears only if a none parent uid meets the stored 0.
    assertEquals(1, page.getRowCount());
    assertEquals("Region Ost", page.getRows()[0].getDescription());
    // the sales-user lookup around the region's user walks the sales tree from the user's own node
    LcmFieldSalesUserLookupCall call = new LcmFieldSalesUserLookupCall();
    call.setFocusedResponsibleUserKey(UserKey.create(8L));
    LookupRow[] rows = (LookupRow[]) s_server.call(ILcmSalesUserLookupService.class, "getDataByText", new Class<?>[]{LookupCall.class}, call);
    assertEquals(1, rows.length);
    // The text is the user's name followed by the role in brackets.
    assertEquals("Zalmerex (Regionaldirektor)", rows[0].getText());
    // the lookup of a chosen user: with a sales structure row, else the person (a bound user key selected as the key)
    List<String> texts = new ArrayList<String>();
    // User 8 has a sales structure row (the region above). User 6 has none, so its lookup falls
    // back to the person.
    for (long user : new long[]{8L, 6L}) {
      call = new LcmFieldSalesUserLookupCall();
      call.setKey(UserKey.create(user));
      rows = (LookupRow[]) s_server.call(ILcmSalesUserLookupService.class, "getDataByKey", new Class<?>[]{LookupCall.class}, call);
      texts.add(rows[0].getKey() + " " + rows[0].getText());
    }
    assertEquals("[UserKey[8] Zalmerex (Regionaldirektor), UserKey[6] Interface]", texts.toString());
  }

  /**
   * Creating a budgeting period with the reference-date row its form starts with (here dated tomorrow) stores the growth
   * rows of the reference and the change of the whole (no product type, no field sales: 0 in their key columns). The
   * reference-date page reads the growth of the whole and of a product type (sales uid 0 not set in both of its
   * queries); a changed growth value of a field sales node is stored (its walk down the sales tree runs in the INSERT
   * with its binds).
   */
  @Test
  public void budgetingPeriodIsCreatedWithItsReferenceDate() throws Exception {
    LcmBudgetingPeriodCodeFormParam param = new LcmBudgetingPeriodCodeFormParam(PartitionUid.get());
    param.setCodeTypeId(LcmBudgetingPeriodCodeType.ID);
    LcmBudgetingPeriodCodeFormData form = (LcmBudgetingPeriodCodeFormData) s_server.call(ILcmBudgetingPeriodCodeProcessService.class, "prepareCreate",
        new Class<?>[]{LcmBudgetingPeriodCodeFormParam.class}, param);
    // 86400000 ms is 24 hours, so the reference date is one day ahead of now.
    Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);
    // Row 0 is the reference-date row the form from prepareCreate starts with.
    form.getReferenceDateTable().getRows()[0].setReferenceDate(tomorrow);
    form.getReferenceDateTable().getRows()[0].setGrowthTarget(new BigDecimal("5"));
    form = (LcmBudgetingPeriodCodeFormData) s_server.call(ILcmBudgetingPeriodCodeProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, form);
    // The four columns are joined into one string. The row is keyed by the uid the new period was
    // created with.
    String change = "SELECT PRODUCT_TYPE_UID || ' ' || SALES_UID || ' ' || GROWTH_IN_PERCENT || ' ' || CHANGE_TYPE FROM BSI_X_BUDG_PER_REF_GR_CHANGE WHERE BUDGETING_PERIOD_UID = "
        + form.getCodeUid().unwrap();
    // Product type 0 and sales 0 (the whole), growth 5, change type 1.
    assertEquals("0 0 5 1", s_server.string(change));
    LcmBudgetingPeriodReferenceKey reference = LcmBudgetingPeriodReferenceKey.createEx(form.getCodeUid(), tomorrow);
    AllLcmBudgetingPeriodReferenceDateTablePageParam byDate = new AllLcmBudgetingPeriodReferenceDateTablePageParam();
    byDate.setBudgetingPeriodReferenceKey(reference);
    AbstractLcmBudgetingPeriodReferenceDateTablePageData dates = (AbstractLcmBudgetingPeriodReferenceDateTablePageData) s_server.call(ILcmBudgetingPeriodReferenceDatePageService.class,
        "getAllLcmBudgetingPeriodReferenceDateTablePageData", new Class<?>[]{AllLcmBudgetingPeriodReferenceDateTablePageParam.class, Set.class, AbstractFormData.class, List.class},
        byDate, new HashSet<Uid>(Arrays.asList(null, Uid.create(995611L))), new LcmBudgetingPeriodReferenceDateSearchFormData(), new ArrayList<Object>());
    // compareTo rather than equals, so 5 and 5.00 both pass; BigDecimal.equals also compares
    // scale.
    assertEquals(0, new BigDecimal("5").compareTo(dates.getRows()[0].getProductTypeGrowthValue().get(null).getGrowthInPercent()));
    assertEquals(0, new BigDecimal("5").compareTo(dates.getRows()[0].getProductTypeGrowthValue().get(Uid.create(995611L)).getGrowthInPercent()));
    LcmUpdateBudgetingPeriodReferenceGrowthFormData growth = new LcmUpdateBudgetingPeriodReferenceGrowthFormData();
    // A key with no product type and sales node 990777.
    growth.setBudgetingPeriodReferenceGrowthKey(LcmBudgetingPeriodReferenceGrowthKey.createEx(reference, LcmProductTypeSalesKey.createEx(null, Uid.create(990777L))));
    growth.getNewValue().setValue(new BigDecimal("7"));
    // Option 3 comes back as CHANGE_TYPE 3 in the row checked below.
    growth.getOptions().setValue(3);
    s_server.call(ILcmUpdateBudgetingPeriodReferenceGrowthProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, growth);
    // SALES_UID <> 0 leaves out the row of the whole checked above.
    assertEquals("0 990777 7 3", s_server.string(change + " AND SALES_UID <> 0"));
  }

  /**
   * The master switch history of an external customer that was added to another customer's join places the detach of
   * the old master it generates one second before the add (a date minus 1/24/60/60 days, as on Oracle).
   */
  @Test
  public void masterSwitchHistoryPlacesItsGeneratedRowsASecondApart() throws Exception {
    // A single Add row at 10:00:00 for external customer 501 with old master 502. The detach row
    // is generated by the page service, not stored.
    s_server.sql("INSERT INTO BSI_X_MASTER_SWITCH_HISTORY (DTYPE, EVT_SWITCH, EXT_JOIN_NR, IS_MASTER, LOGGING_TYPE_UID, NEW_IS_MASTER, NEW_JOIN_NR, NEW_JOIN_TYPE_UID, OLD_JOIN_NR,"
        + " OLD_JOIN_TYPE_UID, OLD_MASTER_EXT_JOIN_NR, USER_NR) VALUES (2000, TIMESTAMP '2024-05-01 10:00:00', 501, 0, " + LcmMasterSwitchLoggingCodeType.AddCode.ID
        + ", 0, 77, 108224, 78, 108224, 502, 1)");
    LcmMasterSwitchHistoryTablePageParam param = new LcmMasterSwitchHistoryTablePageParam();
    param.setLcmExtJoinKey(LcmExtCompanyKey.create(501L));
    LcmMasterSwitchHistoryTablePageData page = (LcmMasterSwitchHistoryTablePageData) s_server.call(ILcmMasterSwitchHistoryPageService.class, "getLcmMasterSwitchHistoryTableData",
        new Class<?>[]{LcmMasterSwitchHistoryTablePageParam.class, AbstractFormData.class, List.class}, param, null, null);
    List<String> rows = new ArrayList<String>();
    for (Object r : page.getRows()) {
      LcmMasterSwitchHistoryTablePageData.LcmMasterSwitchHistoryTableRowData row = (LcmMasterSwitchHistoryTablePageData.LcmMasterSwitchHistoryTableRowData) r;
      // Only the time of day is compared; HH is the 24-hour clock.
      rows.add(new java.text.SimpleDateFormat("HH:mm:ss").format(row.getTimestamp()) + " " + row.getGenerated());
    }
    // Sorted so the check does not depend on page order. 1/24/60/60 of a day is one second, so the
    // generated row shows 09:59:59.
    Collections.sort(rows);
    assertEquals("[09:59:59 true, 10:00:00 false]", rows.toString());
  }


}
