/*
 * Drives server operations end to end, the way the desktop client calls them, and checks each
 * answer or the table rows it leaves. startServer boots one TestServer for the whole class with
 * two settings and seeds three customers: companies 42, 43 and 45 with external rows 1, 2 and 3
 * and customer numbers 100000001 to 100000003. Each test seeds its own rows through SQL or insert,
 * calls operations, and asserts on answers or on tables read back with SQL. send posts a real
 * tunnel request over HTTP so that exceptions and client notifications can be read from the
 * response, while s_server.call is used where only the answer matters. seedProducts and
 * seedReceipts insert only when their rows are absent, so several tests can share them, and most
 * tests keep to their own key ranges.
 */
package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ch.local.crm.server.product.LcmAmaProcessService;
import ch.local.crm.server.sales.LcmCityModifyResponsibleTaskJob;
import ch.local.crm.shared.advisor.ILcmAdvisorProcessService;
import ch.local.crm.shared.advisor.LcmAdvisorCodeType;
import ch.local.crm.shared.backofficeassignment.IBackOfficeAssignmentProcessService;
import ch.local.crm.shared.budgeting.AbstractLcmBudgetingPeriodProductTypeTablePageData;
import ch.local.crm.shared.budgeting.AbstractLcmBudgetingPeriodReferenceDateTablePageData;
import ch.local.crm.shared.budgeting.AllLcmBudgetingPeriodProductTypeTablePageParam;
import ch.local.crm.shared.budgeting.AllLcmBudgetingPeriodReferenceDateTablePageParam;
import ch.local.crm.shared.budgeting.ILcmBudgetingPeriodProductTypePageService;
import ch.local.crm.shared.budgeting.ILcmBudgetingPeriodReferenceDatePageService;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodCodeType;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodProductTypeSearchFormData;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceDateSearchFormData;
import ch.local.crm.shared.budgeting.LcmBudgetingPeriodReferenceKey;
import ch.local.crm.shared.budgeting.LcmProductTypeSalesGrowthBean;
import ch.local.crm.shared.collection.ILcmCollectionProcessService;
import ch.local.crm.shared.collection.LcmCollectionFormData;
import ch.local.crm.shared.collection.LcmCollectionFormParam;
import ch.local.crm.shared.collection.LcmCollectionKey;
import ch.local.crm.shared.collection.LcmCollectionStatusCodeType;
import ch.local.crm.shared.collection.LcmLockStatusCodeType;
import ch.local.crm.shared.company.ILcmCompanyDuplicateProcessService;
import ch.local.crm.shared.company.LcmBulkUpdateCustomerCategoryFormData;
import ch.local.crm.shared.company.LcmExistingCompanySuggestTableFieldData;
import ch.local.crm.shared.company.LcmUpdateOfficeWorkSpocAdvisorFormData;
import ch.local.crm.shared.contract.ILcmContractLookupService;
import ch.local.crm.shared.contract.LcmContractLookupCall;
import ch.local.crm.shared.core.company.ILcmCompanyProcessService;
import ch.local.crm.shared.core.configuration.code.LcmChangeCodeType;
import ch.local.crm.shared.core.csvimport.ILcmCSVImportProcessService;
import ch.local.crm.shared.core.csvimport.LcmCsvImportFormData;
import ch.local.crm.shared.core.csvimport.LcmImportTypeCodeType;
import ch.local.crm.shared.core.csvimport.LcmSourceSystemCodeType;
import ch.local.crm.shared.core.report.ILcmDocumentSupportService;
import ch.local.crm.shared.correspondence.ILcmCorrespondenceProcessService;
import ch.local.crm.shared.correspondence.LcmCorrespondenceFormData;
import ch.local.crm.shared.correspondence.LcmLetterChannelCodeType;
import ch.local.crm.shared.cti.services.ILcmPcTelMappingPageService;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.master.ILcmMasterSwitchHistoryPageService;
import ch.local.crm.shared.external.master.LcmMasterSwitchHistoryTablePageData;
import ch.local.crm.shared.external.master.LcmMasterSwitchHistoryTablePageData.LcmMasterSwitchHistoryTableRowData;
import ch.local.crm.shared.external.master.LcmMasterSwitchHistoryTablePageParam;
import ch.local.crm.shared.external.master.LcmMasterSwitchLoggingCodeType;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.invoice.detail.ILcmInvoiceDetailLookupService;
import ch.local.crm.shared.invoice.detail.LcmInvoiceDetailLookupCall;
import ch.local.crm.shared.itemsummary.LcmShowItemSummaryClientNotification;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;
import ch.local.crm.shared.legalentity.ILcmLegalEntityProcessService;
import ch.local.crm.shared.live.correction.ILcmLiveCorrectionProcessService;
import ch.local.crm.shared.live.correction.LcmLiveCorrectionChangeMasterFormData;
import ch.local.crm.shared.live.correction.LcmLiveCorrectionDigOutFormData;
import ch.local.crm.shared.live.correction.LcmLiveCorrectionEnabledParameter;
import ch.local.crm.shared.live.correction.LcmLiveCorrectionMergeFormData;
import ch.local.crm.shared.lbc.LcmOfferStatusCodeType;
import ch.local.crm.shared.listing.ILcmListingService;
import ch.local.crm.shared.marketing.channel.LcmBulkUpdateLegalEntityChannelFormData;
import ch.local.crm.shared.novis.ILcmFetchLbcDataProcessService;
import ch.local.crm.shared.person.ILcmPersonProcessService;
import ch.local.crm.shared.product.CompanyLcmProductTablePageParam;
import ch.local.crm.shared.product.LcmCancellationOptionFormData;
import ch.local.crm.shared.product.ILcmAmaProcessService;
import ch.local.crm.shared.product.ILcmProductLookupService;
import ch.local.crm.shared.product.LcmProductLookupCall;
import ch.local.crm.shared.product.ILcmProductPageService;
import ch.local.crm.shared.product.ILcmProductTypeCodePageService;
import ch.local.crm.shared.product.ILcmProductTypeCodeProcessService;
import ch.local.crm.shared.product.LcmProductFormData;
import ch.local.crm.shared.product.LcmProductFormParam;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.product.ILcmSellingProcessService;
import ch.local.crm.shared.product.LcmProductSearchFormData;
import ch.local.crm.shared.product.LcmProductStatusCodeType;
import ch.local.crm.shared.product.LcmSellingProcessFormData;
import ch.local.crm.shared.product.LcmProductTypeCodeFormData;
import ch.local.crm.shared.product.LcmProductTypeCodeFormParam;
import ch.local.crm.shared.product.LcmProductTypeCodeTablePageParam;
import ch.local.crm.shared.product.LcmProductTypeCodeType;
import ch.local.crm.shared.productcondensed.CompanyLcmProductCondensedTablePageParam;
import ch.local.crm.shared.productcondensed.ILcmProductCondensedPageService;
import ch.local.crm.shared.productcondensed.ILcmProductCondensedProcessService;
import ch.local.crm.shared.productcondensed.ILcmProductProcessService;
import ch.local.crm.shared.productcondensed.LcmProductCondensedKey;
import ch.local.crm.shared.receipt.CompanyLcmReceiptTablePageParam;
import ch.local.crm.shared.receipt.ILcmReceiptPageService;
import ch.local.crm.shared.receipt.ILcmReceiptProcessService;
import ch.local.crm.shared.receipt.LcmInvoiceLcmReceiptTablePageParam;
import ch.local.crm.shared.receipt.LcmReceiptSearchFormData;
import ch.local.crm.shared.sales.ILcmFieldSalesProcessService;
import ch.local.crm.shared.sales.ILcmStructureSalesCodeProcessService;
import ch.local.crm.shared.sales.LcmCityResponsibilityFormData;
import ch.local.crm.shared.sales.LcmCityResponsibilityFormParam;
import ch.local.crm.shared.sales.LcmSingleCompanyResponsibilityFormData;
import ch.local.crm.shared.sales.LcmSingleCompanyResponsibilityFormParam;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.equinox.launcher.TunnelClient;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.StringArrayHolder;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.rt.shared.services.common.ping.IPingService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.eclipse.scout.service.SERVICES;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.company.CompanyDuplicateFormParam;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.csvimport.ICSVImportProcessService;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.cti.ISoftPhoneBaseService;
import com.drasavo.crm.shared.core.cti.ISoftPhoneBaseService.PhoneBookEntry;
import com.drasavo.crm.shared.core.cti.SoftPhoneFormData;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.report.TemplateSelectionFormData;
import com.drasavo.crm.shared.core.report.TemplateSelectionFormParam;
import com.drasavo.crm.shared.core.report.TemplateTypeCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The operations the desktop client called, each through the service tunnel with the data its forms send.
 */
public class TunnelOperationsTest {
  /**
   * Shared by every test of the class: set by startServer before any test runs and stopped by
   * stopServer after the last one, so helpers and tests all reach the same database.
   */
  private static TestServer s_server;

  /**
   * Both settings are keyed by the service class name plus "#property"; amaLandingPageParameters
   * expects them as the prefixes its answers begin with ("&case=" plus "C-17" gives "&case=C-17").
   * The seeded mapping rows link external row 1 to company 42, 2 to 43 and 3 to 45, each as the
   * master of its company, and later tests depend on them: 100000001 is expected to find company
   * 42, and invoices, products and receipts placed on JOIN_NR 1, 2 or 3 belong to those three
   * companies.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    Map<String, String> settings = new HashMap<String, String>();
    settings.put(LcmAmaProcessService.class.getName() + "#caseNoUrlParameter", "&case=");
    settings.put(LcmAmaProcessService.class.getName() + "#processUrlParameter", "&process=");
    s_server = TestServer.start("tunnelops", settings);
    // three customers (companies 42, 43 and 45) with their DSMP customer numbers
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, IS_ACTIVE) VALUES (42, 2000, 'Muster AG', 1), (43, 2000, 'Beispiel GmbH', 1), (45, 2000, 'Verkauf AG', 1)",
        "INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_NR, DTYPE, EXT_JOIN_TYPE_UID, JOIN_NO, INTERFACE_UID, ACTIVE) VALUES (1, 2000, 108224, '100000001', "
            + LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.ID + ", 1), (2, 2000, 108224, '100000002', "
            + LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.ID + ", 1), (3, 2000, 108224, '100000003', "
            + LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.ID + ", 1)",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (DTYPE, EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, OLD_JOIN_NR, JOIN_NO, IS_MASTER) VALUES (2000, 108224, 1, 42, 42, '100000001', 1), "
            + "(2000, 108224, 2, 43, 43, '100000002', 1), (2000, 108224, 3, 45, 45, '100000003', 1)");
  }

  /**
   * Runs once after the last test of the class; the static server is not restarted between tests.
   */
  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * Builds a ServiceTunnelRequest from the service interface's name, the operation name, the
   * declared parameter types (which choose the overload) and the arguments, then posts it to base
   * + "/process" with the admin credentials. The full response comes back, so callers read
   * getException or getClientNotifications from it instead of receiving a thrown exception.
   */
  private static ServiceTunnelResponse send(Class<?> service, String operation, Class<?>[] types, Object... args) throws Exception {
    return TunnelClient.call(new URL(s_server.base + "/process"), "admin", "admin", new ServiceTunnelRequest(service.getName(), operation, types, args));
  }

  /** The exception the operation answered with (the test fails if it answers without one). */
  private static Throwable refused(Class<?> service, String operation, Class<?>[] types, Object... args) throws Exception {
    Throwable t = send(service, operation, types, args).getException();
    // The message names the operation, so a failing assertion shows which call unexpectedly
    // succeeded.
    assertTrue(operation + " answered without an exception", t != null);
    return t;
  }

  /**
   * Varargs packs the given classes into the array that send and s_server.call expect; with no
   * arguments it gives the empty array used for operations that take no parameters, such as
   * calculateVat or startProcessSambaLockingJob.
   */
  private static Class<?>[] types(Class<?>... types) {
    return types;
  }

  /**
   * Inserts rows (values lists "(...)"), the other NOT NULL columns of the table set to 0, '-' or now as the code's
   * rows leave them.
   */
  private static void insert(String table, String columns, String... rows) throws Exception {
    // Spaces are removed before splitting, so "PRODUCT_NR, DTYPE" yields "PRODUCT_NR" and "DTYPE".
    // The names must be spelled in the same case as INFORMATION_SCHEMA reports them; otherwise a
    // column would be counted as missing and added a second time.
    Set<String> given = new HashSet<String>(Arrays.asList(columns.replace(" ", "").split(",")));
    StringBuilder cols = new StringBuilder(columns), vals = new StringBuilder();
    // Only the columns that are NOT NULL and have no default need a filler; nullable columns and
    // columns with a default are left for the database to fill. The table name is used as given,
    // so it must match the schema's spelling.
    try (ResultSet rs = s_server.db().createStatement().executeQuery("SELECT COLUMN_NAME, DATA_TYPE FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = '" + table
        + "' AND IS_NULLABLE = 'NO' AND COLUMN_DEFAULT IS NULL")) {
      while (rs.next()) {
        // Set.add answers false for a column the caller already listed, so only missing columns
        // are appended, and each of them only once.
        if (given.add(rs.getString(1))) {
          cols.append(", ").append(rs.getString(1));
          // The column's data type picks the filler: a type containing "CHAR" gets '-', one
          // containing "TIME" gets CURRENT_TIMESTAMP, and any other type gets 0. The same filler
          // list is later appended to every row, so all rows share these values.
          vals.append(rs.getString(2).contains("CHAR") ? ", '-'" : rs.getString(2).contains("TIME") ? ", CURRENT_TIMESTAMP" : ", 0");
        }
      }
    }
    for (String row : rows) {
      // Each row has its own closing parenthesis cut off at the last ')' and the fillers appended
      // before a new one. For example, columns "PRODUCT_NR, DTYPE", a row "(7201, 2000)" and one
      // missing VARCHAR column NAME give INSERT INTO t (PRODUCT_NR, DTYPE, NAME) VALUES (7201,
      // 2000, '-'). Rows are inserted one statement at a time.
      s_server.sql("INSERT INTO " + table + " (" + cols + ") VALUES " + row.substring(0, row.lastIndexOf(')')) + vals + ")");
    }
  }

  /**
   * The item summary page of a customer shows it on the clients: each client gets the notification once, with its next
   * tunnel call; an unknown customer queues nothing.
   */
  @Test
  public void itemSummaryIsShownOnTheClient() throws Exception {
    // Both page requests answer 200, even the one for the unknown customer 999. The notification
    // queue checked below must therefore hold exactly one entry, the one for 100000002.
    assertEquals(200, get("/itemsummary?user=admin&customer=100000002"));
    assertEquals(200, get("/itemsummary?user=admin&customer=999"));
    // one client: its calls keep their HTTP session
    CookieHandler.setDefault(new CookieManager());
    try {
      List<String> customers = new ArrayList<String>();
      // Any tunnel call returns the queued notifications; a plain ping is enough. Each one is cast
      // to LcmShowItemSummaryClientNotification, so a notification of any other type fails the
      // test with a ClassCastException.
      for (IClientNotification n : send(IPingService.class, "ping", types(String.class), "x").getClientNotifications()) {
        customers.add(((LcmShowItemSummaryClientNotification) n).getCustomerNo() + "/" + ((LcmShowItemSummaryClientNotification) n).getUserName());
      }
      // Exactly one notification is expected: customer 100000002 for user admin. Nothing arrives
      // for customer 999.
      assertEquals(Collections.singletonList("100000002/admin"), customers);
      // The second call on the same session receives nothing, which shows that a notification is
      // delivered only once.
      assertTrue(send(IPingService.class, "ping", types(String.class), "x").getClientNotifications().isEmpty());
    }
    finally {
      // Clears the process-wide cookie handler so that later HTTP calls in this JVM do not share
      // this session.
      CookieHandler.setDefault(null);
    }
  }

  /**
   * Sends a GET with a Basic authorization header built from "admin:admin" and returns only the
   * status code; the response body is never read.
   */
  private static int get(String path) throws Exception {
    HttpURLConnection con = (HttpURLConnection) new URL(s_server.base + path).openConnection();
    con.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:admin".getBytes("UTF-8")));
    return con.getResponseCode();
  }

  /**
   * The soft phone's phone book lists a company's phone numbers (no fax), among the persons formatted; a person search
   * needs three characters.
   */
  @Test
  public void softPhoneBookListsTheNumbersOfACompany() throws Exception {
    // Company 42 gets a default phone, a mobile and a fax, all under the item type used for
    // companies in this file. The fax is there to be filtered out.
    s_server.sql("INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, IS_DEFAULT_ADDRESS) VALUES "
        + "(7001, 0, 318594, 42, " + AddressChannelCodeType.PhoneCode.ID + ", '+41 31 111 11 11', 1), (7002, 0, 318594, 42, " + AddressChannelCodeType.MobileCode.ID
        + ", '+41 79 222 22 22', 0), (7003, 0, 318594, 42, " + AddressChannelCodeType.FaxCode.ID + ", '+41 31 333 33 33', 0)");
    SoftPhoneFormData.PhoneBookBox box = new SoftPhoneFormData().getPhoneBookBox();
    box.setCompanyKey(CompanyKey.create(42L));
    // Person numbers are expected in national form ("+41 31 ..." becomes "031 ..."). Company
    // numbers are expected as stored. Both lists leave out the fax, and only the first number
    // carries the default mark.
    assertEquals(new HashSet<String>(Arrays.asList("031 111 11 11 default", "079 222 22 22")), phoneBook("getPersonPhoneNumbers", box));
    assertEquals(new HashSet<String>(Arrays.asList("+41 31 111 11 11 default", "+41 79 222 22 22")), phoneBook("getCompanyPhoneNumbers", box));

    // A fresh box carries no company, so the search depends on the person text alone. "Mü" has two
    // characters, one short of the three required, so the answer is empty.
    box = new SoftPhoneFormData().getPhoneBookBox();
    box.getPerson().setValue("Mü");
    assertTrue(phoneBook("getPersonPhoneNumbers", box).isEmpty());
  }

  /**
   * Calls the phone book operation directly and renders each PhoneBookEntry as its phone, with "
   * default" appended when isDefault is set. The result is a set, so assertions do not depend on
   * the order of entries.
   */
  private static Set<String> phoneBook(String operation, SoftPhoneFormData.PhoneBookBox box) throws Exception {
    Set<String> phones = new HashSet<String>();
    for (Object e : (List<?>) s_server.call(ISoftPhoneBaseService.class, operation, types(SoftPhoneFormData.PhoneBookBox.class), box)) {
      phones.add(((PhoneBookEntry) e).getPhone() + (((PhoneBookEntry) e).isDefault() ? " default" : ""));
    }
    return phones;
  }

  /**
   * An internal phone number and an agent belong to one PC mapping each: another agent's phone or another phone's agent
   * is refused.
   */
  @Test
  public void pcPhoneMappingsStayUnique() throws Exception {
    // PC1 maps agent 501 to internal phone 3101, and PC2 maps agent 502 to 3102. Every check below
    // passes the phone first and the agent second.
    s_server.sql("INSERT INTO BSI_X_CTI_PC_TEL_MAP (PC_TEL_MAP_NR, DTYPE, PC_NAME, AGENT_NO, PHONE_INTERNAL) VALUES (1, 2000, 'PC1', '501', '3101'), (2, 2000, 'PC2', '502', '3102')");
    Class<?>[] t = types(String.class, String.class);
    // Each pair matches a stored mapping, so neither check vetoes; a veto would be thrown by
    // s_server.call and fail the test.
    s_server.call(ILcmPcTelMappingPageService.class, "checkUniqueInternalPhone", t, "3101", "501");
    s_server.call(ILcmPcTelMappingPageService.class, "checkUniqueAgent", t, "3102", "502");
    // Phone 3101 already belongs to agent 501, so claiming it for agent 502 is vetoed.
    assertTrue(refused(ILcmPcTelMappingPageService.class, "checkUniqueInternalPhone", t, "3101", "502") instanceof VetoException);
    // Agent 502 already has phone 3102, so pairing agent 502 with phone 3101 is vetoed.
    assertTrue(refused(ILcmPcTelMappingPageService.class, "checkUniqueAgent", t, "3101", "502") instanceof VetoException);
  }

  /** A person is active while its row says so; an unknown or missing person is not. */
  @Test
  public void personIsActive() throws Exception {
    // Person 801 is active and 802 is inactive. No row exists for 803, used below.
    s_server.sql("INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, IS_ACTIVE) VALUES (801, 2000, 'Aktiv', 1), (802, 2000, 'Passiv', 0)");
    Class<?>[] t = types(PersonKey.class);
    assertEquals(true, s_server.call(ILcmPersonProcessService.class, "isPersonActive", t, PersonKey.create(801L)));
    assertEquals(false, s_server.call(ILcmPersonProcessService.class, "isPersonActive", t, PersonKey.create(802L)));
    // A missing person answers false rather than throwing.
    assertEquals(false, s_server.call(ILcmPersonProcessService.class, "isPersonActive", t, PersonKey.create(803L)));
  }

  /**
   * A legal entity's customer number and letter channel; the bulk update grants a marketing channel to the selected
   * customers and revokes it.
   */
  @Test
  public void legalEntityOperations() throws Exception {
    // The DSMP customer code picks which interface's customer number is looked up. Company 43
    // finds the seeded external row 2 and its number 100000002. Company 44 has no mapping, so it
    // gets null.
    Class<?> svc = ILcmLegalEntityProcessService.class;
    Uid dsmp = LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID;
    assertEquals("100000002", s_server.call(svc, "getCustomerNoForLegalEntity", types(ILegalEntityKey.class, Uid.class), CompanyKey.create(43L), dsmp));
    assertNull(s_server.call(svc, "getCustomerNoForLegalEntity", types(ILegalEntityKey.class, Uid.class), CompanyKey.create(44L), dsmp));

    // Only company 42 gets a correspondence row, with letter channel 4711. Company 43 has none, so
    // its channel is null, not a default.
    s_server.sql("INSERT INTO BSI_X_CORRESPONDENCE (DTYPE, CUSTOMER_TYPE_ID, CUSTOMER_KEY0_NR, EXT_JOIN_NR, LETTER_CHANNEL_UID) VALUES (2000, 318594, 42, 1, 4711)");
    assertEquals(Uid.create(4711L), s_server.call(svc, "getLetterChannelUid", types(ILegalEntityKey.class), CompanyKey.create(42L)));
    assertNull(s_server.call(svc, "getLetterChannelUid", types(ILegalEntityKey.class), CompanyKey.create(43L)));

    // The first store grants channel 113641 to companies 42 and 43, so two rows are expected. The
    // second store revokes it from 43 alone, which leaves only 42's row. That is why the last
    // count covers the whole table and still expects 1.
    LcmBulkUpdateLegalEntityChannelFormData form = new LcmBulkUpdateLegalEntityChannelFormData();
    form.setLegalEntityKeys(new ILegalEntityKey[]{CompanyKey.create(42L), CompanyKey.create(43L)});
    form.getLegalEntityChannel().setValue(Uid.create(113641L));
    form.getIsChannelAllowed().setValue(true);
    s_server.call(svc, "storeBulkUpdateLegalEntityChannel", types(AbstractFormData.class), form);
    assertEquals(2, s_server.count("SELECT COUNT(*) FROM BSI_LEGAL_ENTITY_CHANNEL WHERE CHANNEL_UID = 113641 AND LEGAL_ENTITY_KEY0_NR IN (42, 43)"));
    form.getIsChannelAllowed().setValue(false);
    form.setLegalEntityKeys(new ILegalEntityKey[]{CompanyKey.create(43L)});
    s_server.call(svc, "storeBulkUpdateLegalEntityChannel", types(AbstractFormData.class), form);
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_LEGAL_ENTITY_CHANNEL WHERE CHANNEL_UID = 113641"));
  }

  /**
   * The bulk update gives the selected companies a customer category; the office work SPOC of all companies is replaced,
   * then removed (other advisors stay).
   */
  @Test
  public void companyCategoryAndSpocAdvisor() throws Exception {
    // Company 49 does not exist, so only 42 and 43 take category 4712 and the count is 2, not 3.
    Class<?> svc = ILcmCompanyProcessService.class;
    LcmBulkUpdateCustomerCategoryFormData category = new LcmBulkUpdateCustomerCategoryFormData();
    category.setCompanyKeys(new CompanyKey[]{CompanyKey.create(42L), CompanyKey.create(43L), CompanyKey.create(49L)});
    category.getCustomerCategory().setValue(Uid.create(4712L));
    s_server.call(svc, "storeBulkUpdateCustomerCategory", types(AbstractFormData.class), category);
    assertEquals(2, s_server.count("SELECT COUNT(*) FROM BSI_COMPANY WHERE X_CUSTOMER_CATEGORY_UID = 4712"));

    // User 6 is the SPOC advisor of 42 and 43, and user 8 is a non-SPOC advisor of 42. Replacing 6
    // with 1 answers 2, one for each SPOC row changed. Removing 1 afterwards answers 2 again. Only
    // user 8's non-SPOC row is left, so the unordered LISTAGG yields just "8".
    s_server.sql("INSERT INTO BSI_COMPANY_ADVISOR (DTYPE, COMPANY_NR, ADVISOR_USER_NR, ADVISOR_UID, X_IS_SPOC) VALUES (2000, 42, 6, 1, 1), (2000, 43, 6, 1, 1), (2000, 42, 8, 2, 0)");
    LcmUpdateOfficeWorkSpocAdvisorFormData spoc = new LcmUpdateOfficeWorkSpocAdvisorFormData();
    spoc.getOldAdvisor().setValue(UserKey.create(6L));
    spoc.getNewAdvisor().setValue(UserKey.create(1L));
    assertEquals(2, s_server.call(svc, "updateOfficeWorkSpocAdvisor", types(AbstractFormData.class), spoc));
    spoc = new LcmUpdateOfficeWorkSpocAdvisorFormData();
    spoc.getToDeleteAdvisor().setValue(UserKey.create(1L));
    assertEquals(2, s_server.call(svc, "updateOfficeWorkSpocAdvisor", types(AbstractFormData.class), spoc));
    assertEquals("8", s_server.string("SELECT LISTAGG(ADVISOR_USER_NR, ',') FROM BSI_COMPANY_ADVISOR"));
  }

  /**
   * The budgeting pages list the sales structures with growth rows of a period: per product type with its growth at each
   * reference date, and per reference date with the growth of each product type; another product type has none.
   */
  @Test
  public void budgetingPeriodPagesListTheGrowthOfTheSales() throws Exception {
    // Seeds one budgeting period, 990601, covering 2024, with one reference date, 2024-06-30.
    // Three growth rows hang on that date: type 990701 with sales 990801 at 5.5 and 990802 at 7,
    // and type 990702 with sales 990801 at 2. Each row's SET_FROM columns repeat its own type and
    // sales.
    s_server.sql("INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, IS_ACTIVE) VALUES (990601, 0, " + LcmBudgetingPeriodCodeType.ID + ", 0, 1)",
        "INSERT INTO BSI_X_UC_BUDGETING_PERIOD (DTYPE, BUDGETING_PERIOD_UID, EVT_START, EVT_END) VALUES (2000, 990601, DATE '2024-01-01', DATE '2024-12-31')",
        "INSERT INTO BSI_X_UC_BUDGETING_PERIOD_REF (DTYPE, BUDGETING_PERIOD_UID, EVT_REFERENCE, GROWTH_PERCENT) VALUES (2000, 990601, DATE '2024-06-30', 3)",
        "INSERT INTO BSI_X_BUDG_PERIOD_REF_GROWTH (DTYPE, BUDGETING_PERIOD_UID, EVT_REFERENCE, PRODUCT_TYPE_UID, SALES_UID, GROWTH_IN_PERCENT, SET_FROM_PRODUCT_TYPE_UID, SET_FROM_SALES_UID) VALUES "
            + "(2000, 990601, DATE '2024-06-30', 990701, 990801, 5.5, 990701, 990801), (2000, 990601, DATE '2024-06-30', 990701, 990802, 7, 990701, 990802), "
            + "(2000, 990601, DATE '2024-06-30', 990702, 990801, 2, 990702, 990801)");
    // Parsed in the JVM's default time zone. It is used as a map key below, so it must equal the
    // Date the server puts into the growth maps.
    Date june = new SimpleDateFormat("yyyy-MM-dd").parse("2024-06-30");

    // The product type page is restricted to period 990601 and type 990701, so only that type's
    // two sales rows are expected.
    AllLcmBudgetingPeriodProductTypeTablePageParam byType = new AllLcmBudgetingPeriodProductTypeTablePageParam();
    byType.setBudgetingPeriodUid(Uid.create(990601L, LcmBudgetingPeriodCodeType.class));
    byType.setProductTypeUid(Uid.create(990701L));
    AbstractLcmBudgetingPeriodProductTypeTablePageData types = (AbstractLcmBudgetingPeriodProductTypeTablePageData) s_server.call(ILcmBudgetingPeriodProductTypePageService.class,
        "getAllLcmBudgetingPeriodProductTypeTablePageData", types(AllLcmBudgetingPeriodProductTypeTablePageParam.class, AbstractFormData.class, List.class), byType,
        new LcmBudgetingPeriodProductTypeSearchFormData(), new ArrayList<Object>());
    // Each row carries its sales uid and a map from reference date to growth bean. Only the June
    // entry is read, keyed by the sales uid as a string. A TreeMap sorts the keys, so the string
    // is stable: {990801=5.5, 990802=7.0}, where doubleValue turns 7 into 7.0.
    Map<Object, Object> growth = new HashMap<Object, Object>();
    for (AbstractTableRowData row : types.getRows()) {
      growth.put(String.valueOf(((Uid) row.getCustomColumnValue("salesUid")).unwrap()), ((LcmProductTypeSalesGrowthBean) ((Map<?, ?>) row.getCustomColumnValue("referenceDateGrowthValue")).get(june)).getGrowthInPercent().doubleValue());
    }
    assertEquals("{990801=5.5, 990802=7.0}", new TreeMap<Object, Object>(growth).toString());

    // The reference key combines the period and the June date. The set of product types names
    // which types become columns of each sales row.
    AllLcmBudgetingPeriodReferenceDateTablePageParam byDate = new AllLcmBudgetingPeriodReferenceDateTablePageParam();
    byDate.setBudgetingPeriodReferenceKey(LcmBudgetingPeriodReferenceKey.createEx(Uid.create(990601L), june));
    Class<?>[] t = types(AllLcmBudgetingPeriodReferenceDateTablePageParam.class, Set.class, AbstractFormData.class, List.class);
    AbstractLcmBudgetingPeriodReferenceDateTablePageData dates = (AbstractLcmBudgetingPeriodReferenceDateTablePageData) s_server.call(ILcmBudgetingPeriodReferenceDatePageService.class,
        "getAllLcmBudgetingPeriodReferenceDateTablePageData", t, byDate, new HashSet<Uid>(Arrays.asList(Uid.create(990701L), Uid.create(990702L))),
        new LcmBudgetingPeriodReferenceDateSearchFormData(), new ArrayList<Object>());
    // Growth is keyed "sales/type". Sales 990801 has both types (5.5 and 2.0), while 990802 has
    // only 990701 (7.0), so three entries are expected.
    growth.clear();
    for (AbstractLcmBudgetingPeriodReferenceDateTablePageData.AbstractLcmBudgetingPeriodReferenceDateTableRowData row : dates.getRows()) {
      for (Map.Entry<Uid, LcmProductTypeSalesGrowthBean> e : row.getProductTypeGrowthValue().entrySet()) {
        growth.put(row.getSalesUid().longValue() + "/" + e.getKey().longValue(), e.getValue().getGrowthInPercent().doubleValue());
      }
    }
    assertEquals("{990801/990701=5.5, 990801/990702=2.0, 990802/990701=7.0}", new TreeMap<Object, Object>(growth).toString());
    // Type 990703 has no growth rows, so no sales row is returned at all.
    dates = (AbstractLcmBudgetingPeriodReferenceDateTablePageData) s_server.call(ILcmBudgetingPeriodReferenceDatePageService.class, "getAllLcmBudgetingPeriodReferenceDateTablePageData", t,
        byDate, Collections.singleton(Uid.create(990703L)), new LcmBudgetingPeriodReferenceDateSearchFormData(), new ArrayList<Object>());
    assertEquals(0, dates.getRows().length);
  }

  /**
   * A collection is prepared from an invoice of a customer (its company found through the invoice), created with the
   * receipts of that and a second invoice, loaded, stored with a new status and removed; the locking job then handles the company the collection made
   * a candidate. Without invoices or a company nothing can be prepared.
   */
  @Test
  public void collectionOfTwoInvoices() throws Exception {
    // Invoice 5001 (100 with nothing paid) and invoice 5002 (250 with 50 paid) both sit on
    // external row 1, which means company 42. Receipt 6001 belongs to 5001 and receipt 6002 to
    // 5002.
    Class<?> svc = ILcmCollectionProcessService.class;
    insert("BSI_X_EXT_INVOICE", "INVOICE_NR, DTYPE, INVOICE_NO, JOIN_TYPE_UID, JOIN_NR, AMOUNT_INCL_VAT, PAID_AMOUNT, EVT_DATE",
        "(5001, 2000, 'R-5001', 108224, 1, 100, 0, DATE '2024-03-01')", "(5002, 2000, 'R-5002', 108224, 1, 250, 50, DATE '2024-04-01')");
    insert("BSI_X_EXT_RECEIPT", "RECEIPT_NR, DTYPE, RECEIPT_NO, INVOICE_NR, JOIN_TYPE_UID, JOIN_NR, AMOUNT_CARRY_OVER, AMOUNT_INCL_VAT",
        "(6001, 2000, 'B-6001', 5001, 108224, 1, 100, 100)", "(6002, 2000, 'B-6002', 5002, 108224, 1, 200, 250)");
    // prepareCreate gets only invoice 5001. It finds company 42 through the invoice's external row
    // and fills the invoice table with R-5001.
    LcmCollectionFormParam param = new LcmCollectionFormParam();
    param.setInvoiceKeys(Arrays.asList(LcmInvoiceKey.create(5001L)));
    LcmCollectionFormData form = (LcmCollectionFormData) s_server.call(svc, "prepareCreate", types(LcmCollectionFormParam.class), param);
    assertEquals(CompanyKey.create(42L), form.getCompany().getValue());
    assertEquals("R-5001", form.getInvoiceTable().getRows()[0].getInvoiceNo());
    // the second invoice added in the form
    form.getInvoiceTable().addRow().setExtInvoiceKey(LcmInvoiceKey.create(5002L));
    form.getStatus().setValue(LcmCollectionStatusCodeType.CollectionOpenCode.UID);
    // create answers the stored form with its new key. Each invoice contributes its receipt, so
    // two BSI_X_COLLECTION_RECEIPT rows are expected: 6001 and 6002.
    LcmCollectionKey key = ((LcmCollectionFormData) s_server.call(svc, "create", types(AbstractFormData.class), form)).getCollectionKey();
    assertEquals(2, s_server.count("SELECT COUNT(*) FROM BSI_X_COLLECTION_RECEIPT WHERE COLLECTION_NR = " + key.unwrap()));

    param = new LcmCollectionFormParam();
    param.setCollectionKey(key);
    // Loading by the key brings both invoices back. Storing with the completed status is then
    // checked by reading STATUS_UID back as a number.
    form = (LcmCollectionFormData) s_server.call(svc, "load", types(LcmCollectionFormParam.class), param);
    assertEquals(2, form.getInvoiceTable().getRows().length);
    form.getStatus().setValue(LcmCollectionStatusCodeType.CollectionCompletedCode.UID);
    s_server.call(svc, "store", types(AbstractFormData.class), form);
    assertEquals(LcmCollectionStatusCodeType.CollectionCompletedCode.ID.longValue(), s_server.count("SELECT STATUS_UID FROM BSI_X_COLLECTION WHERE COLLECTION_NR = " + key.unwrap()));

    // The collection is expected to have queued company 42 as a lock candidate with the New
    // status. The count is checked to be above zero before the job runs, so the zero afterwards
    // shows the job handled it.
    String candidates = "SELECT COUNT(*) FROM BSI_X_SAMBA_LOCK_CANDIDATE WHERE COMPANY_NR = 42 AND STATUS_UID = " + LcmLockStatusCodeType.NewCode.ID;
    assertTrue(s_server.count(candidates) > 0);
    s_server.call(svc, "startProcessSambaLockingJob", types());
    assertEquals(0, s_server.count(candidates));
    // The array is cast to Object so that varargs passes it as a single argument. Without the
    // cast, the LcmCollectionKey[] would itself be taken as the argument array and spread out.
    // remove answers 1, one collection removed, and the table is empty afterwards.
    assertEquals(1, s_server.call(svc, "remove", types(LcmCollectionKey[].class), (Object) new LcmCollectionKey[]{key}));
    assertEquals(0, s_server.count("SELECT COUNT(*) FROM BSI_X_COLLECTION"));

    // An empty parameter holds no invoice keys and no company, so prepareCreate is vetoed.
    assertTrue(refused(svc, "prepareCreate", types(LcmCollectionFormParam.class), new LcmCollectionFormParam()) instanceof VetoException);
  }

  /** A collection is prepared from invoices of a customer's two customer numbers: it is for that customer. */
  @Test
  public void collectionOfInvoicesOfTwoCustomerNumbers() throws Exception {
    // Company 9301 gets external rows 9311 (its master) and 9312. The two invoices sit on
    // different rows of that same customer.
    seedCustomer(9301, 9311, 9312);
    insert("BSI_X_EXT_INVOICE", "INVOICE_NR, DTYPE, INVOICE_NO, JOIN_TYPE_UID, JOIN_NR, AMOUNT_INCL_VAT, PAID_AMOUNT, EVT_DATE",
        "(5311, 2000, 'R-5311', 108224, 9311, 100, 0, DATE '2024-03-01')", "(5312, 2000, 'R-5312', 108224, 9312, 80, 0, DATE '2024-04-01')");
    insert("BSI_X_EXT_RECEIPT", "RECEIPT_NR, DTYPE, RECEIPT_NO, INVOICE_NR, JOIN_TYPE_UID, JOIN_NR, AMOUNT_CARRY_OVER, AMOUNT_INCL_VAT",
        "(6311, 2000, 'B-6311', 5311, 108224, 9311, 100, 100)", "(6312, 2000, 'B-6312', 5312, 108224, 9312, 80, 80)");
    LcmCollectionFormParam param = new LcmCollectionFormParam();
    param.setInvoiceKeys(Arrays.asList(LcmInvoiceKey.create(5311L), LcmInvoiceKey.create(5312L)));
    LcmCollectionFormData form = (LcmCollectionFormData) s_server.call(ILcmCollectionProcessService.class, "prepareCreate", types(LcmCollectionFormParam.class), param);
    // Invoices from two customer numbers of one company resolve to that company, and both invoices
    // are listed.
    assertEquals(CompanyKey.create(9301L), form.getCompany().getValue());
    assertEquals(2, form.getInvoiceTable().getRows().length);
  }

  /** Products 7101 and 7102 of customer 100000001 (company 42), 7103 of 100000002 (company 43), all print advertising. */
  private static void seedProducts() throws Exception {
    // Several tests call this. The check on product 7101 makes sure the rows are inserted only
    // once, so repeated calls neither collide on keys nor add duplicate products.
    if (s_server.count("SELECT COUNT(*) FROM BSI_X_EXT_PRODUCT WHERE PRODUCT_NR = 7101") > 0) {
      return;
    }
    // The print product type gets price 120 and VAT 8, which productsOfACustomer reads back both
    // through the VAT calculation and through prepareCreate.
    long print = LcmProductTypeCodeType.AdvertisingCode.PrintCode.ID;
    s_server.sql("INSERT INTO BSI_X_UC_PRODUCT_TYPE (DTYPE, PRODUCT_TYPE_UID, PRICE, VAT) VALUES (2000, " + print + ", 120, 8)");
    insert("BSI_X_EXT_PRODUCT", "PRODUCT_NR, DTYPE, TYPE_UID, PRICE_NETTO, JOIN_TYPE_UID, JOIN_NR, BILLTO_JOIN_TYPE_UID, BILLTO_JOIN_NR, EXT_INITIAL_PRODUCT_NO",
        "(7101, 2000, " + print + ", 100, 108224, 1, 108224, 1, 'P-7101')", "(7102, 2000, " + print + ", 50, 108224, 1, 108224, 1, 'P-7102')",
        "(7103, 2000, " + print + ", 70, 108224, 2, 108224, 2, 'P-7103')");
    // Links each product to its customer's external row: 7101 and 7102 to row 1, 7103 to row 2.
    s_server.sql("INSERT INTO BSI_X_EXT_CUSTOMER_PRODUCT (DTYPE, EXT_JOIN_NR, EXT_JOIN_TYPE_UID, PRODUCT_NR) VALUES (2000, 1, 108224, 7101), (2000, 1, 108224, 7102), (2000, 2, 108224, 7103)");
  }

  /**
   * Purging products queues one Novis purge action per customer number with its products' initial numbers; the
   * cancellation options list the editions of the selected products.
   */
  @Test
  public void productsArePurgedAndOfferCancellationOptions() throws Exception {
    // Purging all three products groups them by customer number. The query builds "joinNo: initial
    // numbers" for each action, ordered on both levels, so the answer "100000001: P-7101 P-7102,
    // 100000002: P-7103" means exactly two actions were queued.
    seedProducts();
    s_server.call(ILcmProductProcessService.class, "purgeProduct", types(Date.class, List.class), new Date(), Arrays.asList(LcmProductKey.create(7101L), LcmProductKey.create(7102L), LcmProductKey.create(7103L)));
    assertEquals("100000001: P-7101 P-7102, 100000002: P-7103", s_server.string("SELECT LISTAGG(a.JOIN_NO || ': ' || (SELECT LISTAGG(p.INITIAL_PRODUCT_NO, ' ') WITHIN GROUP (ORDER BY p.INITIAL_PRODUCT_NO) "
        + "FROM BSI_X_NOVIS_PRODUCT_TO_PURGE p WHERE p.PURGE_ENTRY_ACTION_NR = a.PURGE_ENTRY_ACTION_NR), ', ') WITHIN GROUP (ORDER BY a.JOIN_NO) FROM BSI_X_NOVIS_PURGE_PROD_ACTION a"));

    // Product 7101 has editions 2024 and 2025, and 7103 has 2025. Selecting only 7101 yields its
    // two editions as cancellation options.
    insert("BSI_X_EXT_PRODUCTPERIOD", "PRODUCTPERIOD_NR, DTYPE, PRODUCT_NR, YEAR_OF_ISSUE", "(7401, 2000, 7101, 2024)", "(7402, 2000, 7101, 2025)", "(7403, 2000, 7103, 2025)");
    LcmCancellationOptionFormData options = (LcmCancellationOptionFormData) s_server.call(ILcmProductProcessService.class, "loadCancellationOptionFormData", types(LcmProductKey[].class),
        (Object) new LcmProductKey[]{LcmProductKey.create(7101L)});
    assertEquals(2, options.getCancellationOptionTable().getRowCount());
  }

  /**
   * The products of a customer: the company's page lists its two, VAT is added to the prices from their product type's
   * rate, a product is not loaded without its key, a product type answers its price (an unknown one 0) and a new one
   * prepared from it takes its price.
   */
  @Test
  public void productsOfACustomer() throws Exception {
    // Company 42 is external row 1, which holds products 7101 and 7102.
    seedProducts();
    CompanyLcmProductTablePageParam page = new CompanyLcmProductTablePageParam();
    page.setCompanyKey(CompanyKey.create(42L));
    AbstractTablePageData products = (AbstractTablePageData) s_server.call(ILcmProductPageService.class, "getCompanyLcmProductTableData",
        types(CompanyLcmProductTablePageParam.class, AbstractFormData.class, List.class), page, new LcmProductSearchFormData(), new ArrayList<Object>());
    assertEquals(2, products.getRowCount());

    // calculateVat multiplies each net price by 1 + 8/100 from the product type: 100 becomes
    // 108.00, 50 becomes 54.00 and 70 becomes 75.60. The values are listed by PRODUCT_NR and
    // formatted with two decimals.
    s_server.call(ILcmProductProcessService.class, "calculateVat", types());
    assertEquals("108.00 54.00 75.60", s_server.string("SELECT LISTAGG(TO_CHAR(PRICE_WITH_VAT, 'FM990.00'), ' ') WITHIN GROUP (ORDER BY PRODUCT_NR) FROM BSI_X_EXT_PRODUCT"));

    // A parameter without a product key is vetoed rather than answering an empty form.
    assertTrue(refused(ILcmProductProcessService.class, "load", types(LcmProductFormParam.class), new LcmProductFormParam()) instanceof VetoException);

    // String.valueOf compares the price as text, "120". The unknown type 990712 must answer
    // BigDecimal.ZERO; BigDecimal.equals also compares scale, so it must be zero with scale 0, not
    // null.
    assertEquals("120", String.valueOf(s_server.call(ILcmProductTypeCodeProcessService.class, "getPriceForProductTypeUid", types(Uid.class), LcmProductTypeCodeType.AdvertisingCode.PrintCode.UID)));
    assertEquals(BigDecimal.ZERO, s_server.call(ILcmProductTypeCodeProcessService.class, "getPriceForProductTypeUid", types(Uid.class), Uid.create(990712L)));

    // a new product type prepared from the print type takes its price and VAT, but not its uid
    LcmProductTypeCodeFormParam template = new LcmProductTypeCodeFormParam();
    template.setTemplateCodeUid(LcmProductTypeCodeType.AdvertisingCode.PrintCode.UID);
    // The form copies the template's price and VAT. getCodeUid is expected to be null, so a store
    // would create a new code rather than overwrite the print type.
    LcmProductTypeCodeFormData type = (LcmProductTypeCodeFormData) s_server.call(ILcmProductTypeCodeProcessService.class, "prepareCreate", types(LcmProductTypeCodeFormParam.class), template);
    assertEquals("120 8 null", type.getPrice().getValue() + " " + type.getVat().getValue() + " " + type.getCodeUid());
  }

  /** A product loads by its key with its type. */
  @Test
  public void productLoadsByItsKey() throws Exception {
    // The product has type 4711. insert fills its other required columns.
    insert("BSI_X_EXT_PRODUCT", "PRODUCT_NR, DTYPE, TYPE_UID, JOIN_TYPE_UID, JOIN_NR, BILLTO_JOIN_TYPE_UID, BILLTO_JOIN_NR", "(7201, 2000, 4711, 108224, 1, 108224, 1)");
    LcmProductFormParam param = new LcmProductFormParam();
    param.setProductKey(LcmProductKey.create(7201L));
    // The product form's Name field holds the product's type uid.
    LcmProductFormData form = (LcmProductFormData) s_server.call(ILcmProductProcessService.class, "load", types(LcmProductFormParam.class), param);
    assertEquals(Uid.create(4711L), form.getName().getValue());
  }

  /** The receipts page of a company lists the receipts of its customer number (not those of another customer). */
  @Test
  public void receiptsOfACompany() throws Exception {
    // Company 43 is external row 2, which holds receipts 6102 and 6103. Company 44 has no mapping,
    // so it gets no rows rather than an error.
    seedReceipts();
    Class<?>[] t = types(CompanyLcmReceiptTablePageParam.class, AbstractFormData.class, List.class);
    CompanyLcmReceiptTablePageParam company = new CompanyLcmReceiptTablePageParam();
    company.setCompanyKey(CompanyKey.create(43L));
    assertEquals(2, ((AbstractTablePageData) s_server.call(ILcmReceiptPageService.class, "getCompanyLcmReceiptTableData", t, company, new LcmReceiptSearchFormData(), new ArrayList<Object>())).getRowCount());
    company.setCompanyKey(CompanyKey.create(44L));
    assertEquals(0, ((AbstractTablePageData) s_server.call(ILcmReceiptPageService.class, "getCompanyLcmReceiptTableData", t, company, new LcmReceiptSearchFormData(), new ArrayList<Object>())).getRowCount());
  }

  /**
   * Invoice 5101 on row 1 has receipt 6101. Invoice 5102 on row 2 has receipts 6102 and 6103. The
   * check on 5101 lets receiptsOfACompany and receiptsOfAnInvoice share the rows in any order.
   */
  private static void seedReceipts() throws Exception {
    if (s_server.count("SELECT COUNT(*) FROM BSI_X_EXT_INVOICE WHERE INVOICE_NR = 5101") == 0) {
      insert("BSI_X_EXT_INVOICE", "INVOICE_NR, DTYPE, INVOICE_NO, JOIN_TYPE_UID, JOIN_NR, AMOUNT_INCL_VAT, PAID_AMOUNT, EVT_DATE",
          "(5101, 2000, 'R-5101', 108224, 1, 80, 0, DATE '2024-05-01')", "(5102, 2000, 'R-5102', 108224, 2, 90, 0, DATE '2024-05-02')");
      insert("BSI_X_EXT_RECEIPT", "RECEIPT_NR, DTYPE, RECEIPT_NO, INVOICE_NR, JOIN_TYPE_UID, JOIN_NR, AMOUNT_INCL_VAT",
          "(6101, 2000, 'B-6101', 5101, 108224, 1, 80)", "(6102, 2000, 'B-6102', 5102, 108224, 2, 40)", "(6103, 2000, 'B-6103', 5102, 108224, 2, 50)");
    }
  }

  /** The receipts page of an invoice lists the invoice's receipts. */
  @Test
  public void receiptsOfAnInvoice() throws Exception {
    seedReceipts();
    LcmInvoiceLcmReceiptTablePageParam invoice = new LcmInvoiceLcmReceiptTablePageParam();
    // Invoice 5102 has two receipts, 6102 and 6103.
    invoice.setLcmInvoiceKey(LcmInvoiceKey.create(5102L));
    assertEquals(2, ((AbstractTablePageData) s_server.call(ILcmReceiptPageService.class, "getLcmInvoiceLcmReceiptTableData",
        types(LcmInvoiceLcmReceiptTablePageParam.class, AbstractFormData.class, List.class), invoice, new LcmReceiptSearchFormData(), new ArrayList<Object>())).getRowCount());
  }

  /** The receipts page of an invoice whose two receipts one clearing receipt settled lists the receipts it settled. */
  @Test
  public void receiptsOfAnInvoiceSettledTogether() throws Exception {
    // Receipts 6104 and 6105 belong to invoice 5103, and 6107 to invoice 5104. All three carry
    // clearing receipt 6106. No invoice rows are needed, because the page is queried by invoice
    // number alone.
    insert("BSI_X_EXT_RECEIPT", "RECEIPT_NR, DTYPE, RECEIPT_NO, INVOICE_NR, JOIN_TYPE_UID, JOIN_NR, AMOUNT_INCL_VAT, CLEARING_RECEIPT_NR",
        "(6104, 2000, 'B-6104', 5103, 108224, 9, 30, 6106)", "(6105, 2000, 'B-6105', 5103, 108224, 9, 20, 6106)", "(6107, 2000, 'B-6107', 5104, 108224, 9, 10, 6106)");
    LcmInvoiceLcmReceiptTablePageParam invoice = new LcmInvoiceLcmReceiptTablePageParam();
    // Invoice 5103 owns two receipts but is expected to show three. The page follows the shared
    // clearing receipt 6106 to 6107 of invoice 5104.
    invoice.setLcmInvoiceKey(LcmInvoiceKey.create(5103L));
    assertEquals(3, ((AbstractTablePageData) s_server.call(ILcmReceiptPageService.class, "getLcmInvoiceLcmReceiptTableData",
        types(LcmInvoiceLcmReceiptTablePageParam.class, AbstractFormData.class, List.class), invoice, new LcmReceiptSearchFormData(), new ArrayList<Object>())).getRowCount());
  }

  /**
   * A company's customer balance is what its billing system's receipts lack of their invoice's payments; a company
   * without receipts has none.
   */
  @Test
  public void customerBalanceOfACompany() throws Exception {
    // All three receipts are on row 3, company 45. Receipt 6201 carries 500 under one billing
    // origin uid; 6202 and 6203 carry payments of 200 and 100 under another.
    insert("BSI_X_EXT_RECEIPT", "RECEIPT_NR, DTYPE, RECEIPT_NO, INVOICE_NR, JOIN_TYPE_UID, JOIN_NR, AMOUNT_INCL_VAT, AMOUNT_PAYED, BILLING_SYS_ORIGIN_UID",
        "(6201, 2000, 'B-6201', 5201, 108224, 3, 500, 0, 153102)", "(6202, 2000, 'B-6202', 5201, 108224, 3, 0, 200, 152793)",
        "(6203, 2000, 'B-6203', 5201, 108224, 3, 0, 100, 152793)");
    // The expected 200 equals 500 less the 200 and 100 paid. Company 44 has no receipts, so its
    // balance is null rather than zero.
    assertEquals(200, ((BigDecimal) s_server.call(ILcmReceiptProcessService.class, "getCustomerBalance", types(CompanyKey.class), CompanyKey.create(45L))).intValue());
    assertNull(s_server.call(ILcmReceiptProcessService.class, "getCustomerBalance", types(CompanyKey.class), CompanyKey.create(44L)));
  }

  /**
   * The live correction shows a company's and a person's name with its number (nothing for an unknown one); digging a
   * customer out is refused while live correction is switched off.
   */
  @Test
  public void liveCorrectionNamesAndSwitch() throws Exception {
    Class<?> svc = ILcmLiveCorrectionProcessService.class;
    // Company 42 gets number K-42, and person 811 gets display name "Meier Eva" and number P-811.
    s_server.sql("UPDATE BSI_COMPANY SET COMPANY_NO = 'K-42' WHERE COMPANY_NR = 42",
        "INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, DISPLAY_NAME, PERSON_NO, IS_ACTIVE) VALUES (811, 2000, 'Meier', 'Meier Eva', 'P-811', 1)");
    Class<?>[] t = types(ILegalEntityKey.class);
    assertEquals("Muster AG (K-42)", s_server.call(svc, "getCompanyName", t, CompanyKey.create(42L)));
    assertEquals("Meier Eva (P-811)", s_server.call(svc, "getPersonName", t, PersonKey.create(811L)));
    // An unknown company answers an empty string, not null.
    assertEquals("", s_server.call(svc, "getCompanyName", t, CompanyKey.create(49L)));

    // The switch is stored as false and is never restored here. Tests that need live correction
    // set it to true themselves before their calls.
    s_server.storeParameter(PARAMETERS.get(LcmLiveCorrectionEnabledParameter.class), false);
    LcmLiveCorrectionDigOutFormData digOut = new LcmLiveCorrectionDigOutFormData();
    digOut.setJoinKey(CompanyKey.create(42L));
    // The dig-out is vetoed because the switch is off, even though company 42 exists.
    assertTrue(refused(svc, "digOut", types(LcmLiveCorrectionDigOutFormData.class), digOut) instanceof VetoException);
  }

  /** Whether a person is a user, and whether an external company is in an active group structure. */
  @Test
  public void liveCorrectionKnowsUsersAndGroupCustomers() throws Exception {
    Class<?> svc = ILcmLiveCorrectionProcessService.class;
    // Person 1 is expected to be a user and person 811 is not.
    assertEquals(true, s_server.call(svc, "isUser", types(ILegalEntityKey.class), PersonKey.create(1L)));
    assertEquals(false, s_server.call(svc, "isUser", types(ILegalEntityKey.class), PersonKey.create(811L)));
    // External company 1 belongs to group 2 through an active link, while 3 belongs to 9 only
    // through an inactive link. Both 1 and the group 2 answer true, and 3 answers false.
    s_server.sql("INSERT INTO BSI_X_EXT_COMPANY_EXT_COMPANY (EXT_COMPANY_NR, EXT_GROUP_COMPANY_NR, ACTIVE) VALUES (1, 2, 1), (3, 9, 0)");
    Class<?>[] t = types(LcmExtCompanyKey.class);
    assertEquals("true true false", s_server.call(svc, "hasGroupCust", t, LcmExtCompanyKey.create(1L)) + " " + s_server.call(svc, "hasGroupCust", t, LcmExtCompanyKey.create(2L))
        + " " + s_server.call(svc, "hasGroupCust", t, LcmExtCompanyKey.create(3L)));
  }

  /**
   * The template selection of a company offers the active templates made for companies, in their sort order (not those
   * for persons or inactive ones).
   */
  @Test
  public void templateSelectionOfACompany() throws Exception {
    // Four template codes with sort codes. 992111 (sort 2) and 992112 (sort 1) are active company
    // templates, and only 992111 requires sender and recipient. 992113 has another item type, and
    // 992114 is inactive.
    long type = TemplateTypeCodeType.ID;
    s_server.sql("INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, SORTCODE, IS_ACTIVE) VALUES (992111, 0, " + type + ", 0, 'Offerte', 2, 1), "
        + "(992112, 0, " + type + ", 0, 'Mahnung', 1, 1), (992113, 0, " + type + ", 0, 'Geburtstag', 3, 1), (992114, 0, " + type + ", 0, 'Alt', 4, 0)",
        "INSERT INTO BSI_UC_TEMPLATE (DTYPE, TEMPLATE_UID, DOCUMENT_TYPE_UID, ITEM_TYPE_ID, SENDER_RECIPIENT_REQUIRED) VALUES (0, 992111, " + TemplateTypeCodeType.DocumentCode.ID
            + ", 318594, 1), (0, 992112, " + TemplateTypeCodeType.DocumentCode.ID + ", 318594, 0), (0, 992113, " + TemplateTypeCodeType.DocumentCode.ID + ", 318596, 0), (0, 992114, "
            + TemplateTypeCodeType.DocumentCode.ID + ", 318594, 0)");
    TemplateSelectionFormParam param = new TemplateSelectionFormParam();
    param.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR);
    param.setEntityKey(CompanyKey.create(42L));
    TemplateSelectionFormData form = (TemplateSelectionFormData) s_server.call(ILcmDocumentSupportService.class, "loadTemplateSelectionWizardForm", types(TemplateSelectionFormParam.class), param);
    // Keying by sort code in a TreeMap orders the templates. " with recipient" marks those
    // requiring sender and recipient; Boolean.TRUE.equals treats a null value as false.
    Map<Integer, String> templates = new TreeMap<Integer, String>();
    for (TemplateSelectionFormData.TemplateItems.TemplateItem item : form.getTemplateItems().getItems()) {
      templates.put(item.getSortCode().getValue(), item.getName().getValue() + (Boolean.TRUE.equals(item.getSenderAndRecipientRequired().getValue()) ? " with recipient" : ""));
    }
    assertEquals("{1=Mahnung, 2=Offerte with recipient}", templates.toString());
  }

  /**
   * The back office finds a customer by its number (as legal entity, and a person's name and default postal address for
   * the listing), the assignment made for a case, and a customer's advisor of a kind; unknown numbers find nothing.
   */
  @Test
  public void backOfficeFindsCustomersAssignmentsAndAdvisors() throws Exception {
    Class<?> svc = IBackOfficeAssignmentProcessService.class;
    // Customer number 100000001 resolves to company 42 through the seeded mapping. An unknown
    // number answers null.
    assertEquals(CompanyKey.create(42L), s_server.call(svc, "getLegalEntityKeyForJoinNo", types(String.class), "100000001"));
    assertNull(s_server.call(svc, "getLegalEntityKeyForJoinNo", types(String.class), "999"));

    // Person 821 gets a default address at street 'Bahnhofstrasse 1' with CITY_NR 77, and two
    // advisors: user 6 of kind 5001 and user 8 of kind 5002.
    s_server.sql("INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, FIRST_NAME, TITLE, PERSON_NO, IS_ACTIVE) VALUES (821, 2000, 'Keller', 'Urs', 'Dr.', 'P-821', 1)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, IS_DEFAULT_ADDRESS, POSTAL_DISPLAY_STREET, CITY_NR) VALUES (7201, 0, 318596, 821, 113688, 1, 'Bahnhofstrasse 1', 77)",
        "INSERT INTO BSI_PERSON_ADVISOR (DTYPE, PERSON_NR, ADVISOR_USER_NR, ADVISOR_UID) VALUES (2000, 821, 6, 5001), (2000, 821, 8, 5002)");
    // The map keys are spelled exactly as the service fills them, including the capital S in
    // "Street". The value under "addressNr" is expected to be 77, the CITY_NR of the inserted
    // address.
    Map<?, ?> listing = (Map<?, ?>) s_server.call(svc, "getBackOfficeAssignmentCustomerListingContent", types(String.class), "P-821");
    assertEquals("Keller Urs Dr. Bahnhofstrasse 1 77", listing.get("name") + " " + listing.get("firstName") + " " + listing.get("title") + " " + listing.get("Street") + " " + listing.get("addressNr"));
    // For an unknown person number the map is still returned, only without a name.
    assertNull(((Map<?, ?>) s_server.call(svc, "getBackOfficeAssignmentCustomerListingContent", types(String.class), "P-999")).get("name"));

    // FORM_DATA is a one-byte binary filler. Case 4402 maps to assignment 8802, and case 4403 has
    // none, so it answers null.
    insert("BSI_X_BACK_OFFICE_ASSIGNMENT", "BACK_OFFICE_ASSIGNMENT_NR, DTYPE, CASE_NR, FORM_DATA", "(8801, 2000, 4401, X'00')", "(8802, 2000, 4402, X'00')");
    assertEquals(8802L, s_server.call(svc, "getBackOfficeAssignmentNrForCaseNr", types(long.class), 4402L));
    assertNull(s_server.call(svc, "getBackOfficeAssignmentNrForCaseNr", types(long.class), 4403L));

    Class<?>[] t = types(ILegalEntityKey.class, Uid.class);
    // Person 821's advisor of kind 5002 is user 8. Kind 5003 has no advisor and answers null.
    assertEquals(UserKey.create(8L), s_server.call(ILcmAdvisorProcessService.class, "getAdvisorKeyForLegalEntityKey", t, PersonKey.create(821L), Uid.create(5002L)));
    assertNull(s_server.call(ILcmAdvisorProcessService.class, "getAdvisorKeyForLegalEntityKey", t, PersonKey.create(821L), Uid.create(5003L)));
  }

  /**
   * A condensed product's entry numbers, and the customer each of them belongs to (none for an unknown number, nor for a
   * mapping of another interface).
   */
  @Test
  public void condensedProductNumbersAndEntries() throws Exception {
    // Condensed product 9101 sits on row 1 and 9102 on row 2. Entry numbers E-1, E-2 and E-3 are
    // mapped under the condensed product interface, while X-1 points at 9102 under another
    // interface.
    long condensed = LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.ID, other = LcmInterfaceCodeType.EMediaCode.ID;
    insert("BSI_X_EXT_PRODUCT_CONDENSED", "PRODUCT_CONDENSED_NR, DTYPE, CONTENT, JOIN_TYPE_UID, JOIN_NR", "(9101, 2000, 'Eintrag', 108224, 1)", "(9102, 2000, 'Eintrag', 108224, 2)");
    s_server.sql("INSERT INTO INTF_CONFIG_MAPPING (SS_ID, TYPE_UID, EXT_KEY, JOIN_NR) VALUES (" + condensed + ", " + condensed + ", 'E-1', 9101), (" + condensed + ", " + condensed
        + ", 'E-2', 9102), (" + condensed + ", " + condensed + ", 'E-3', 9102), (" + other + ", " + other + ", 'X-1', 9102)");
    Class<?> svc = ILcmProductCondensedProcessService.class;
    // Only the condensed-interface entries of 9102 count, E-2 and E-3, so X-1 is excluded. They
    // are compared as sets, so their order does not matter.
    StringArrayHolder numbers = (StringArrayHolder) s_server.call(svc, "getProductNo", types(LcmProductCondensedKey.class), LcmProductCondensedKey.create(9102L));
    assertEquals(new HashSet<String>(Arrays.asList("E-2", "E-3")), new HashSet<String>(Arrays.asList(numbers.getValue())));
    // E-3 leads through 9102 to row 2, that is company 43 and external company 2. X-1 belongs to
    // the other interface and finds nothing.
    assertEquals(CompanyKey.create(43L), s_server.call(svc, "getLegalEntityKeyForEntryNo", types(String.class), "E-3"));
    assertEquals(LcmExtCompanyKey.create(2L), s_server.call(svc, "getLcmExtJoinKeyForEntryNo", types(String.class), "E-3"));
    assertNull(s_server.call(svc, "getLcmExtJoinKeyForEntryNo", types(String.class), "X-1"));
  }

  /**
   * The condensed products page of a company lists its condensed products (not another's), each with the sectors and
   * directory locations of its active products (the view BSI_X_PRODUCT_CONDENSED over its external products).
   */
  @Test
  public void condensedProductsOfACompany() throws Exception {
    // Companies 46 and 47 are mapped to external rows 6 and 7. Condensed product 9111 belongs to
    // row 6, and 9112 to row 7.
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, IS_ACTIVE) VALUES (46, 2000, 'Eintrag AG', 1), (47, 2000, 'Andere AG', 1)",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (DTYPE, EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, OLD_JOIN_NR, JOIN_NO, IS_MASTER) VALUES (2000, 108224, 6, 46, 46, '100000006', 1), "
            + "(2000, 108224, 7, 47, 47, '100000007', 1)");
    insert("BSI_X_EXT_PRODUCT_CONDENSED", "PRODUCT_CONDENSED_NR, DTYPE, CONTENT, JOIN_TYPE_UID, JOIN_NR", "(9111, 2000, 'Eintrag', 108224, 6)", "(9112, 2000, 'Eintrag', 108224, 7)");
    // Products 7121 and 7122 are current, with sector 995601 and locations 995621 and 995622. 7123
    // has status 0 and its own sector and location, which must not show. All three are linked to
    // 9111.
    long current = LcmProductStatusCodeType.CurrentCode.ID;
    insert("BSI_X_EXT_PRODUCT", "PRODUCT_NR, DTYPE, STATUS_UID, SECTOR_UID, DIRECTORY_LOCATION_UID, JOIN_TYPE_UID, JOIN_NR, BILLTO_JOIN_TYPE_UID, BILLTO_JOIN_NR",
        "(7121, 2000, " + current + ", 995601, 995621, 108224, 6, 108224, 6)", "(7122, 2000, " + current + ", 995601, 995622, 108224, 6, 108224, 6)",
        "(7123, 2000, 0, 995602, 995623, 108224, 6, 108224, 6)");
    insert("BSI_X_EXT_PROD_PROD_CONDENSED", "PRODUCT_NR, PRODUCT_CONDENSED_NR", "(7121, 9111)", "(7122, 9111)", "(7123, 9111)");
    CompanyLcmProductCondensedTablePageParam page = new CompanyLcmProductCondensedTablePageParam();
    page.setCompanyKey(CompanyKey.create(46L));
    // The search form is passed as null. Only 9111 is company 46's, so one row is expected.
    AbstractTablePageData rows = (AbstractTablePageData) s_server.call(ILcmProductCondensedPageService.class, "getCompanyLcmProductCondensedTableData",
        types(CompanyLcmProductCondensedTablePageParam.class, AbstractFormData.class, List.class), page, null, new ArrayList<Object>());
    assertEquals(1, rows.getRowCount());
    String sectors = String.valueOf(rows.getRows()[0].getCustomColumnValue("activeProductSector"));
    String locations = String.valueOf(rows.getRows()[0].getCustomColumnValue("activeDirectoryLocation"));
    // The row's sector and location texts are checked as substrings of the rendered column values.
    // The message shows the actual text when the check fails.
    assertTrue(sectors, sectors.contains("Schreinerei") && !sectors.contains("Innenausbau"));
    assertTrue(locations, locations.contains("Zürich") && locations.contains("Winterthur") && !locations.contains("Bern"));
  }

  /**
   * Scheduling the offer fetch runs it in the background: new offers without a case are cancelled, one with an open case
   * stays new.
   */
  @Test
  public void scheduledOfferFetchCancelsOffersWithoutCase() throws Exception {
    // three offers already sent to Novis, two of them for cases that do not exist
    insert("BSI_X_NOVIS_CREATE_OFFER", "CREATE_OFFER_NR, DTYPE, CREATE_OFFER_NO, NOVIS_ACTION_NO, NOVIS_ORDER_NO, CASE_NO, CUSTOMER_NO",
        "(3101, 2000, 'O-3101', '31', 'N-31', 'X-31', '100000001')", "(3102, 2000, 'O-3102', '32', 'N-32', 'X-32', '100000001')",
        "(3103, 2000, 'O-3103', '33', 'N-33', 'C-33', '100000002')");
    insert("BSI_X_NOVIS_LCM_ACTION_STATUS", "LCM_ACTION_STATUS_NR, DTYPE, ACTION_NR, ORDER_NO, NOVIS_TYPE", "(3201, 2000, 31, 'N-31', '200')", "(3202, 2000, 32, 'N-32', '200')",
        "(3203, 2000, 33, 'N-33', '200')");
    insert("BSI_CASE", "CASE_NR, DTYPE, CASE_NO", "(4501, 2000, 'C-33')");
    // The job runs in the background, so the call returns before any offers are processed.
    s_server.call(ILcmFetchLbcDataProcessService.class, "scheduleFetchAndProcessOffersJob", types());
    String canceled = "SELECT COUNT(*) FROM BSI_X_OFFER WHERE STATUS_UID = " + LcmOfferStatusCodeType.CanceledCode.ID;
    // Polls every 50 ms for at most 100 rounds, about five seconds, and stops as soon as two
    // offers are cancelled. If that never happens, the loop simply ends and the assertions below
    // report what was found.
    for (int i = 0; i < 100 && s_server.count(canceled) < 2; i++) {
      Thread.sleep(50);
    }
    // The offers are expected to carry the create-offer rows' numbers: OFFER_NO O-3101 and O-3102
    // are cancelled, while OFFER_NR 3103, whose case exists, keeps the New status.
    assertEquals("O-3101,O-3102", s_server.string("SELECT LISTAGG(OFFER_NO, ',') WITHIN GROUP (ORDER BY OFFER_NO) FROM BSI_X_OFFER WHERE STATUS_UID = " + LcmOfferStatusCodeType.CanceledCode.ID));
    assertEquals(LcmOfferStatusCodeType.NewCode.ID.longValue(), s_server.count("SELECT STATUS_UID FROM BSI_X_OFFER WHERE OFFER_NR = 3103"));
  }

  /** The soft phone shows the person whose number calls in (with the person's company), none for an unknown number. */
  @Test
  public void softPhoneShowsTheCallerOfANumber() throws Exception {
    // The number is stored in the form the listing service normalizes it to. The typed "+41 31 555
    // 55 55" must reach the same form for the lookup to match.
    String number = SERVICES.getService(ILcmListingService.class).normalizeLenient("+41 31 555 55 55", "CH", false);
    // The address belongs to person 831 and names company 43, so the caller row is expected to
    // show "Huber, Lea / Beispiel GmbH".
    s_server.sql("INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, FIRST_NAME, IS_ACTIVE) VALUES (831, 2000, 'Huber', 'Lea', 1)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, COMPANY_NR) VALUES (7301, 0, 318596, 831, "
            + AddressChannelCodeType.PhoneCode.ID + ", '" + number + "', 43)");
    SoftPhoneFormData form = new SoftPhoneFormData();
    form.getPhoneNoIn().setValue("+41 31 555 55 55");
    form = (SoftPhoneFormData) s_server.call(ISoftPhoneBaseService.class, "loadActiveCall", types(SoftPhoneFormData.class, boolean.class), form, true);
    assertEquals(1, form.getActiveCallInTable().getRowCount());
    assertEquals("Huber, Lea / Beispiel GmbH", form.getActiveCallInTable().getRows()[0].getPersonName() + " / " + form.getActiveCallInTable().getRows()[0].getCompanyName());
    // A number that no address holds gives an empty caller table, not an error.
    form = new SoftPhoneFormData();
    form.getPhoneNoIn().setValue("+41 31 666 66 66");
    form = (SoftPhoneFormData) s_server.call(ISoftPhoneBaseService.class, "loadActiveCall", types(SoftPhoneFormData.class, boolean.class), form, true);
    assertEquals(0, form.getActiveCallInTable().getRowCount());
  }

  /** An employee whose start is a moment ago (e.g. just made by the LDAP sync) is found as the caller of the number. */
  @Test
  public void softPhoneFindsAnEmployeeWhoStartedAMomentAgo() throws Exception {
    // The employee row's start is five seconds before the database's local time. The expected row
    // shows that a start just passed already counts.
    String number = SERVICES.getService(ILcmListingService.class).normalizeLenient("+41 31 777 77 77", "CH", false);
    s_server.sql("INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, LAST_NAME, FIRST_NAME, IS_ACTIVE) VALUES (832, 2000, 'Neu', 'Ida', 1)",
        "INSERT INTO BSI_EMPLOYEE (EMPLOYEE_NR, DTYPE, EVT_START, IS_ACTIVE) VALUES (832, 2000, DATEADD(SECOND, -5, LOCALTIMESTAMP), 1)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE) VALUES (7302, 0, 318596, 832, "
            + AddressChannelCodeType.PhoneCode.ID + ", '" + number + "')");
    SoftPhoneFormData form = new SoftPhoneFormData();
    form.getPhoneNoIn().setValue("+41 31 777 77 77");
    form = (SoftPhoneFormData) s_server.call(ISoftPhoneBaseService.class, "loadActiveCall", types(SoftPhoneFormData.class, boolean.class), form, true);
    assertEquals(1, form.getActiveCallInTable().getRowCount());
  }

  /** The landing page parameters of a case and a process, with the prefixes the settings give. */
  @Test
  public void amaLandingPageParameters() throws Exception {
    // Each answer is the configured prefix from startServer followed by the value.
    assertEquals("&case=C-17", s_server.call(ILcmAmaProcessService.class, "getCaseNoUrlParameter", types(String.class), "C-17"));
    assertEquals("&process=LBC", s_server.call(ILcmAmaProcessService.class, "getProcessUrlParameter", types(String.class), "LBC"));
  }

  /** The product type page lists the direct product types under a parent type, not those under another one. */
  @Test
  public void productTypesOfAParentType() throws Exception {
    long type = LcmProductTypeCodeType.ID;
    // 991102 and 991103 are direct children of 991101. 991104 sits one level deeper, under 991102.
    s_server.sql("INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (991101, 0, " + type + ", 0, 'Verzeichnisse', 1), "
        + "(991102, 0, " + type + ", 991101, 'Telefonbuch', 1), (991103, 0, " + type + ", 991101, 'Branchenbuch', 1), (991104, 0, " + type + ", 991102, 'Regional', 1)");
    LcmProductTypeCodeTablePageParam param = new LcmProductTypeCodeTablePageParam();
    param.setParentUid(Uid.create(991101L));
    Class<?>[] t = types(LcmProductTypeCodeTablePageParam.class, AbstractFormData.class, List.class);
    // Only direct children count, so 991101 gives 2 rows and leaves out the grandchild 991104. The
    // childless 991103 gives 0. The search form is null in both calls.
    assertEquals(2, ((AbstractTablePageData) s_server.call(ILcmProductTypeCodePageService.class, "getProductTypeCodeTableData", t, param, null, new ArrayList<Object>())).getRowCount());
    param.setParentUid(Uid.create(991103L));
    assertEquals(0, ((AbstractTablePageData) s_server.call(ILcmProductTypeCodePageService.class, "getProductTypeCodeTableData", t, param, null, new ArrayList<Object>())).getRowCount());
  }

  /** Selling to a customer starts from the customer's current listing products (not the others, nor another's). */
  @Test
  public void sellingStartsFromTheCurrentListingProducts() throws Exception {
    // Row 3 (company 45) has current listing products 7111 and 7112, plus 7113 with status 0. The
    // current product 7114 belongs to row 2.
    long listing = LcmProductTypeCodeType.ListingCode.ID, current = LcmProductStatusCodeType.CurrentCode.ID;
    insert("BSI_X_EXT_PRODUCT", "PRODUCT_NR, DTYPE, TYPE_UID, STATUS_UID, JOIN_TYPE_UID, JOIN_NR, BILLTO_JOIN_TYPE_UID, BILLTO_JOIN_NR",
        "(7111, 2000, " + listing + ", " + current + ", 108224, 3, 108224, 3)", "(7112, 2000, " + listing + ", " + current + ", 108224, 3, 108224, 3)",
        "(7113, 2000, " + listing + ", 0, 108224, 3, 108224, 3)", "(7114, 2000, " + listing + ", " + current + ", 108224, 2, 108224, 2)");
    s_server.sql("INSERT INTO BSI_X_EXT_CUSTOMER_PRODUCT (DTYPE, EXT_JOIN_NR, EXT_JOIN_TYPE_UID, PRODUCT_NR) VALUES (2000, 3, 108224, 7111), (2000, 3, 108224, 7112), "
        + "(2000, 3, 108224, 7113), (2000, 2, 108224, 7114)");
    LcmSellingProcessFormData form = new LcmSellingProcessFormData();
    form.setCustomerKey(CompanyKey.create(45L));
    form = (LcmSellingProcessFormData) s_server.call(ILcmSellingProcessService.class, "prepareCreate", types(LcmSellingProcessFormData.class), form);
    // Only 7111 and 7112 are current listing products of company 45, so two rows are expected.
    assertEquals(2, form.getListingProductsTablePageData().getRowCount());
  }

  /**
   * Digging out an external row that is not its customer's master gives the row a new company of its own (named after
   * it, with the customer's category) whose master it is; digging out a customer's master keeps the master there and
   * moves its other rows to a new company, whose master is the first of them (live correction switched on).
   */
  @Test
  public void liveCorrectionDigsOutACustomer() throws Exception {
    // Customer 9201 holds 9211 (master), 9212 and 9213; customer 9202 holds 9221 (master), 9222
    // and 9223. Both have category 143812, and live correction is switched on first.
    seedCustomer(9201, 9211, 9212, 9213);
    seedCustomer(9202, 9221, 9222, 9223);
    s_server.sql("UPDATE BSI_COMPANY SET X_CUSTOMER_CATEGORY_UID = 143812 WHERE COMPANY_NR IN (9201, 9202)");
    s_server.storeParameter(PARAMETERS.get(LcmLiveCorrectionEnabledParameter.class), true);
    // Each triple is company, external row and master flag. 9212 is dug out of 9201 as a
    // non-master row. 9221 is dug out of 9202 as its master, with flag 1.
    for (long[] digOut : new long[][]{{9201, 9212, 0}, {9202, 9221, 1}}) {
      LcmLiveCorrectionDigOutFormData form = new LcmLiveCorrectionDigOutFormData();
      form.setJoinKey(CompanyKey.create(digOut[0]));
      form.setExtJoinKey(LcmExtCompanyKey.create(digOut[1]));
      form.setMaster(digOut[2] == 1);
      s_server.call(ILcmLiveCorrectionProcessService.class, "digOut", types(LcmLiveCorrectionDigOutFormData.class), form);
    }
    // 9201 keeps 9211 as master together with 9213, and 9212 now stands alone as master. 9202
    // keeps only its master 9221, while 9222 and 9223 moved to a new company whose master is 9222,
    // the first of them.
    assertEquals("9211:1 9213:0", customerRows(9211));
    assertEquals("9212:1", customerRows(9212));
    assertEquals("9221:1", customerRows(9221));
    assertEquals("9222:1 9223:0", customerRows(9222));
    // The new companies take the LAST_NAME of their master row ("Kunde 9212", "Kunde 9222") and
    // inherit category 143812. Only active companies holding 9212 or 9222 are listed.
    assertEquals("Kunde 9212 143812, Kunde 9222 143812", s_server.string("SELECT LISTAGG(DISPLAY_NAME || ' ' || X_CUSTOMER_CATEGORY_UID, ', ') WITHIN GROUP (ORDER BY DISPLAY_NAME) "
        + "FROM BSI_COMPANY WHERE IS_ACTIVE = 1 AND COMPANY_NR IN (SELECT JOIN_NR FROM BSI_X_EXT_JOIN_JOIN WHERE EXT_JOIN_NR IN (9212, 9222))"));
  }

  /**
   * Changing a customer's master makes the chosen external row its only master; the history of the new master shows
   * the change with the former master.
   */
  @Test
  public void liveCorrectionChangesTheMaster() throws Exception {
    // Customer 9203 has master 9231 and row 9232. Switching the master to 9232 clears 9231's flag,
    // so exactly one master remains.
    seedCustomer(9203, 9231, 9232);
    s_server.storeParameter(PARAMETERS.get(LcmLiveCorrectionEnabledParameter.class), true);
    LcmLiveCorrectionChangeMasterFormData form = new LcmLiveCorrectionChangeMasterFormData();
    form.setJoinKey(CompanyKey.create(9203L));
    form.setExtJoinKey(LcmExtCompanyKey.create(9232L));
    s_server.call(ILcmLiveCorrectionProcessService.class, "changeMaster", types(LcmLiveCorrectionChangeMasterFormData.class), form);
    assertEquals("9231:0 9232:1", customerRows(9231));
    LcmMasterSwitchHistoryTablePageParam param = new LcmMasterSwitchHistoryTablePageParam();
    param.setLcmExtJoinKey(LcmExtCompanyKey.create(9232L));
    // History is read for the new master, with both search form and list passed as null. Its
    // single row carries the SetAsMaster logging type and the former master's name, "Kunde 9231".
    LcmMasterSwitchHistoryTablePageData history = (LcmMasterSwitchHistoryTablePageData) s_server.call(ILcmMasterSwitchHistoryPageService.class,
        "getLcmMasterSwitchHistoryTableData", types(LcmMasterSwitchHistoryTablePageParam.class, AbstractFormData.class, List.class), param, null, null);
    assertEquals(1, history.getRowCount());
    LcmMasterSwitchHistoryTableRowData row = (LcmMasterSwitchHistoryTableRowData) history.getRows()[0];
    assertEquals(LcmMasterSwitchLoggingCodeType.SetAsMasterCode.UID + " Kunde 9231", row.getLoggingType() + " " + row.getName());
  }

  /**
   * A merge with the master calculation moves the source's external rows to the target, whose master stays the only
   * one (the source's master is not).
   */
  @Test
  public void liveCorrectionMergesCustomers() throws Exception {
    // Source 9204 holds 9241 (master) and 9242, and target 9205 holds 9251 (master) and 9252. The
    // join type, the two group values and the two boolean flags are passed exactly as the merge
    // form sets them.
    seedCustomer(9204, 9241, 9242);
    seedCustomer(9205, 9251, 9252);
    s_server.storeParameter(PARAMETERS.get(LcmLiveCorrectionEnabledParameter.class), true);
    LcmLiveCorrectionMergeFormData form = new LcmLiveCorrectionMergeFormData();
    form.setSourceJoinKey(CompanyKey.create(9204L));
    form.setTargetJoinKey(CompanyKey.create(9205L));
    form.setJoinTypeEntity(318594);
    form.getTargetChoiseGroup().setValue(1L);
    form.getMasterGroup().setValue(0L);
    s_server.call(ILcmLiveCorrectionProcessService.class, "merge", types(LcmLiveCorrectionMergeFormData.class, boolean.class, boolean.class), form, true, true);
    // All four rows end up under the target company, where 9251 stays the only master; 9241 loses
    // its flag.
    assertEquals("9241:0 9242:0 9251:1 9252:0", customerRows(9251));
  }

  /**
   * The doublet complex import merges the two customers of each line of its file, the line's master or, without one,
   * the master of the second customer the only master of the merged customer.
   */
  @Test
  public void doubletComplexImportMergesCustomers() throws Exception {
    // Customers 9206 and 9207 have two rows each, with masters 9261 and 9271. 9208 and 9209 have
    // one row each. Every row's customer number is "C-" plus its number, which is what the file
    // refers to.
    seedCustomer(9206, 9261, 9262);
    seedCustomer(9207, 9271, 9272);
    seedCustomer(9208, 9281);
    seedCustomer(9209, 9291);
    s_server.storeParameter(PARAMETERS.get(LcmLiveCorrectionEnabledParameter.class), true);
    LcmCsvImportFormData form = new LcmCsvImportFormData();
    form.getType().setValue(LcmImportTypeCodeType.DoubletComplexCode.UID);
    form.getSourceSystem().setValue(Uid.create(LcmSourceSystemCodeType.DoubletComplexCode.ID, LcmSourceSystemCodeType.class));
    form.getColumnDelimiter().setValue(";");
    form.getHeaderLines().setValue(1);
    form.getFileName().setValue("doublets.csv");
    // Four import columns numbered 1 to 4, matching the four fields of each line: first customer,
    // second customer, master and note.
    for (long column = 1; column <= 4; column++) {
      form.getImportColumnTable().addRow().setNumber(column);
    }
    // The file has one header line, skipped because of HeaderLines = 1. Line one merges C-9261
    // with C-9271 and names C-9262 as master. Line two merges C-9281 with C-9291 and leaves the
    // master field empty.
    RemoteFile file = new RemoteFile("doublets.csv", System.currentTimeMillis());
    file.readData(new ByteArrayInputStream("Kunde 1;Kunde 2;Master;Notiz\nC-9261;C-9271;C-9262;eins\nC-9281;C-9291;;zwei\n".getBytes(StandardCharsets.UTF_8)));
    form.setRemoteFile(file);
    // create stores the import and answers the form with its import key. importData then runs that
    // import through the core CSV service.
    form = (LcmCsvImportFormData) s_server.call(ILcmCSVImportProcessService.class, "create", types(AbstractFormData.class), form);
    s_server.call(ICSVImportProcessService.class, "importData", types(ImportMetaKey.class), form.getImportKey());
    // Line one leaves C-9262 as the only master of the four rows. Line two had no master, so 9291,
    // the master of the second customer, stays the only one.
    assertEquals("9261:0 9262:1 9271:0 9272:0", customerRows(9261));
    assertEquals("9281:0 9291:1", customerRows(9281));
  }

  /**
   * A customer (company) with its external rows, named "Kunde <number>"; the first is its master.
   */
  private static void seedCustomer(long companyNr, long... extJoinNrs) throws Exception {
    // The company is named "Firma <number>", while each external row's LAST_NAME is "Kunde
    // <number>". The dig-out and master-history tests expect that second form.
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, IS_ACTIVE) VALUES (" + companyNr + ", 2000, 'Firma " + companyNr + "', 1)");
    // IS_MASTER is 1 only for the row whose number equals the first argument. With no external
    // rows the loop never runs and extJoinNrs[0] is never read. Each row's customer number is
    // "C-<number>", and OLD_JOIN_NR is 0.
    for (long ext : extJoinNrs) {
      s_server.sql("INSERT INTO BSI_X_EXT_JOIN (EXT_JOIN_NR, DTYPE, EXT_JOIN_TYPE_UID, JOIN_NO, INTERFACE_UID, LANGUAGE_UID, LAST_NAME, ACTIVE) VALUES (" + ext + ", 2000, 108224, 'C-" + ext
          + "', " + LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.ID + ", 246, 'Kunde " + ext + "', 1)",
          "INSERT INTO BSI_X_EXT_JOIN_JOIN (DTYPE, EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, OLD_JOIN_NR, JOIN_NO, IS_MASTER) VALUES (2000, 108224, " + ext + ", " + companyNr + ", 0, 'C-" + ext
              + "', " + (ext == extJoinNrs[0] ? 1 : 0) + ")");
    }
  }

  /** The external rows of the customer the external row is in, each "number:master flag". */
  private static String customerRows(long extJoinNr) throws Exception {
    // The subquery finds the company that holds the given external row. The outer query lists all
    // of that company's rows as "number:flag", ordered by number; for example, 9231 and 9232 with
    // 9232 as master give "9231:0 9232:1".
    return s_server.string("SELECT LISTAGG(EXT_JOIN_NR || ':' || IS_MASTER, ' ') WITHIN GROUP (ORDER BY EXT_JOIN_NR) FROM BSI_X_EXT_JOIN_JOIN "
        + "WHERE JOIN_NR = (SELECT JOIN_NR FROM BSI_X_EXT_JOIN_JOIN WHERE EXT_JOIN_NR = " + extJoinNr + ")");
  }

  /** The lock of a company toggles and leaves a history entry each time. */
  @Test
  public void companyLockToggles() throws Exception {
    Class<?> svc = ILcmCompanyProcessService.class;
    // Each call flips X_IS_LOCKED, from 0 to 1 and back. The two history rows, in CHANGE_NR order,
    // are expected to be Locked and then Unlocked.
    s_server.call(svc, "handleLockChange", types(CompanyKey.class), CompanyKey.create(43L));
    assertEquals("1", s_server.string("SELECT X_IS_LOCKED FROM BSI_COMPANY WHERE COMPANY_NR = 43"));
    s_server.call(svc, "handleLockChange", types(CompanyKey.class), CompanyKey.create(43L));
    assertEquals("0", s_server.string("SELECT X_IS_LOCKED FROM BSI_COMPANY WHERE COMPANY_NR = 43"));
    assertEquals(LcmChangeCodeType.LockedCode.ID + "," + LcmChangeCodeType.UnlockedCode.ID,
        s_server.string("SELECT LISTAGG(CHANGE_UID, ',') WITHIN GROUP (ORDER BY CHANGE_NR) FROM BSI_COMPANY_CHANGE WHERE COMPANY_NR = 43"));
  }

  /** A customer's new letter channel (e-mail, with its address) is queued as a Novis letter channel action. */
  @Test
  public void letterChannelChangeIsQueued() throws Exception {
    // Company 45 (external row 3) starts with letter channel 0, so storing e-mail counts as a
    // change.
    s_server.sql("INSERT INTO BSI_X_CORRESPONDENCE (DTYPE, CUSTOMER_TYPE_ID, CUSTOMER_KEY0_NR, EXT_JOIN_NR, LETTER_CHANNEL_UID) VALUES (2000, 318594, 45, 3, 0)");
    LcmCorrespondenceFormData form = new LcmCorrespondenceFormData();
    form.getCompanyPerson().setValue(CompanyKey.create(45L));
    form.getCorrespondenceBox().getLetterChannel().setValue(LcmLetterChannelCodeType.EmailCode.UID);
    // No address row with key 7401 is inserted; the action takes the e-mail from the bean's
    // channel value.
    ElectronicAddressBean mail = new ElectronicAddressBean();
    mail.setAddressKey(AddressKey.create(7401L));
    mail.setItemKey(CompanyKey.create(45L));
    mail.setChannelValue("info@verkauf.example");
    form.getCorrespondenceBox().getLetterChannelEmail().setValue(mail);
    s_server.call(ILcmCorrespondenceProcessService.class, "store", types(AbstractFormData.class), form);
    // The queued action carries the customer number of row 3, the channel as the text EMAIL, and
    // the address.
    assertEquals("100000003 EMAIL info@verkauf.example", s_server.string("SELECT JOIN_NO || ' ' || LETTERCHANNEL || ' ' || EMAIL_ADDRESS FROM BSI_X_NOVIS_LETTER_CHAN_ACTION"));
  }

  /** The single-company responsibility form loads with the company's leads of its field sales advisor counted by status. */
  @Test
  public void singleCompanyResponsibilityCountsTheLeadsOfTheAdvisor() throws Exception {
    // User 8 is company 9401's field sales advisor and is also responsible for its qualified lead
    // 9401.
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, IS_ACTIVE) VALUES (9401, 2000, 'Lead AG', 1)",
        "INSERT INTO BSI_COMPANY_ADVISOR (DTYPE, COMPANY_NR, ADVISOR_USER_NR, ADVISOR_UID, X_IS_SPOC) VALUES (2000, 9401, 8, " + LcmAdvisorCodeType.FieldsalesCode.ID + ", 0)",
        "INSERT INTO BSI_X_LEAD (LEAD_NR, DTYPE, CUSTOMER_COMPANY_NR, RESPONSIBLE_USER_NR, STATUS_UID) VALUES (9401, 2000, 9401, 8, " + LcmLeadStatusCodeType.QualifiedLeadCode.ID + ")");
    LcmSingleCompanyResponsibilityFormParam param = new LcmSingleCompanyResponsibilityFormParam();
    param.setCompanyKey(CompanyKey.create(9401L));
    param.setAdvisorUserKey(UserKey.create(8L));
    LcmSingleCompanyResponsibilityFormData form = (LcmSingleCompanyResponsibilityFormData) s_server.call(ILcmFieldSalesProcessService.class, "loadSingleCompanyResponsibilityForm",
        types(LcmSingleCompanyResponsibilityFormParam.class), param);
    // The advisor row is removed once the form is loaded. The assertion reads only the already
    // loaded counts, a map from lead status to count with one qualified lead.
    s_server.sql("DELETE FROM BSI_COMPANY_ADVISOR WHERE COMPANY_NR = 9401");
    assertEquals(Collections.singletonMap(LcmLeadStatusCodeType.QualifiedLeadCode.UID, 1L), form.getAffectedEntityStats().getNumberAffectedLeads());
  }

  /**
   * City responsibles modified in the future: the form stores one task per city, and the job run when they are due gives
   * both cities the new field sales structure and removes the tasks.
   */
  @Test
  public void cityResponsiblesAreModifiedByTheirTasks() throws Exception {
    // Both cities start with sales structure 0. The future date lies one second in the past, so
    // both tasks are already due when the job runs.
    insert("BSI_CITY", "CITY_NR, DTYPE, CITY, X_STRUCTURE_SALES_UID", "(9301, 2000, 'Thun', 0)", "(9302, 2000, 'Spiez', 0)");
    LcmCityResponsibilityFormData form = new LcmCityResponsibilityFormData();
    form.setCityKeys(new CityKey[]{CityKey.create(9301L), CityKey.create(9302L)});
    form.getResponsibleStructureSales().setValue(Uid.create(990777L));
    form.getModifyInFutureCheckBox().setValue(true);
    form.getModifyInFutureDate().setValue(new Date(System.currentTimeMillis() - 1000L));
    s_server.call(ILcmFieldSalesProcessService.class, "storeCityResponsibilityForm", types(AbstractFormData.class), form);
    // The store is expected to write one task per city and leave the cities' structures unchanged
    // for now.
    assertEquals(2, s_server.count("SELECT COUNT(*) FROM BSI_X_CITY_MOD_RESP_TASK"));
    // runJob runs the scheduling lambda for the given job id and answers the job's log lines. The
    // last line must be "1 Job finished", and the whole log is the failure message.
    List<String> log = s_server.runJob(LcmCityModifyResponsibleTaskJob.JOB_ID, () -> SERVICES.getService(ISchedulerBaseService.class).scheduleJobNow(JobKey.create(LcmCityModifyResponsibleTaskJob.JOB_ID)));
    assertEquals(log.toString(), "1 Job finished", log.get(log.size() - 1));
    assertEquals("990777,990777", s_server.string("SELECT LISTAGG(X_STRUCTURE_SALES_UID, ',') FROM BSI_CITY WHERE CITY_NR IN (9301, 9302)"));
    // The job moved both cities to 990777 and removed both tasks. The count covers the whole task
    // table, so no other test's tasks may remain.
    assertEquals(0, s_server.count("SELECT COUNT(*) FROM BSI_X_CITY_MOD_RESP_TASK"));
  }

  /** The responsibility form of two cities with the same task to come loads that task's date and structure. */
  @Test
  public void cityResponsibilityFormShowsTheirCommonTask() throws Exception {
    // Both cities get the same task, due 2099-01-01 with structure 990777, so the form can show
    // one common task.
    insert("BSI_CITY", "CITY_NR, DTYPE, CITY, X_STRUCTURE_SALES_UID", "(9303, 2000, 'Brienz', 0)", "(9304, 2000, 'Meiringen', 0)");
    insert("BSI_X_CITY_MOD_RESP_TASK", "CITY_MOD_RESP_TASK_NR, CITY_NR, EVT_TASK, STRUCTURE_SALES_UID", "(9303, 9303, DATE '2099-01-01', 990777)",
        "(9304, 9304, DATE '2099-01-01', 990777)");
    LcmCityResponsibilityFormParam param = new LcmCityResponsibilityFormParam();
    param.setCityKeys(new CityKey[]{CityKey.create(9303L), CityKey.create(9304L)});
    try {
      LcmCityResponsibilityFormData form = (LcmCityResponsibilityFormData) s_server.call(ILcmFieldSalesProcessService.class, "loadCityResponsibilityForm",
          types(LcmCityResponsibilityFormParam.class), param);
      assertEquals(Boolean.TRUE, form.getModifyInFutureCheckBox().getValue());
      assertEquals(Uid.create(990777L), form.getResponsibleStructureSales().getValue());
    }
    finally {
      // Deletes the tasks even when an assertion fails. They must not survive into
      // cityResponsiblesAreModifiedByTheirTasks, which expects the task table to end up empty.
      s_server.sql("DELETE FROM BSI_X_CITY_MOD_RESP_TASK WHERE CITY_NR IN (9303, 9304)");
    }
  }

  /** A sales structure that two cities still belong to is not deleted: the delete is refused with a veto. */
  @Test
  public void salesStructureOfTwoCitiesIsNotDeleted() throws Exception {
    // The region is created for user 6, and its uid is read back as a number through USER_NR = 6.
    s_server.createSalesRegion("Region Oberland", 6L);
    long uid = s_server.count("SELECT STRUCTURE_SALES_UID FROM BSI_X_UC_STRUCTURE_SALES WHERE USER_NR = 6");
    insert("BSI_CITY", "CITY_NR, DTYPE, CITY, X_STRUCTURE_SALES_UID", "(9305, 2000, 'Frutigen', " + uid + ")", "(9306, 2000, 'Adelboden', " + uid + ")");
    // Two cities still point at the structure, so the delete must answer a veto and leave the
    // structure row in place. The message shows the actual exception.
    Throwable t = refused(ILcmStructureSalesCodeProcessService.class, "deleteStructureFieldSalesCode", types(Uid.class), Uid.create(uid));
    assertTrue(String.valueOf(t), t instanceof VetoException);
    assertEquals(1, s_server.count("SELECT COUNT(*) FROM BSI_X_UC_STRUCTURE_SALES WHERE STRUCTURE_SALES_UID = " + uid));
  }

  /** The duplicate suggestions of a company name show each company with its advisory status and variety. */
  @Test
  public void duplicateSuggestionsOfACompany() throws Exception {
    CompanyDuplicateFormParam param = new CompanyDuplicateFormParam();
    param.setName("Verkauf");
    // The name "Verkauf" is expected to find company 45, 'Verkauf AG', as the first suggestion.
    LcmExistingCompanySuggestTableFieldData table = (LcmExistingCompanySuggestTableFieldData) s_server.call(ILcmCompanyDuplicateProcessService.class, "loadSuggestionTable",
        types(CompanyDuplicateFormParam.class), param);
    LcmExistingCompanySuggestTableFieldData.ExistingCompanySuggestTableRowData row = (LcmExistingCompanySuggestTableFieldData.ExistingCompanySuggestTableRowData) table.getRows()[0];
    assertEquals(CompanyKey.create(45L), row.getLcmCompanyKey());
    // a company in no group is a company of its own (the variety view's default)
    assertEquals(116827L, row.getLcmVarietyUid().unwrap().longValue());
  }

  /** A document triggered for a customer is queued as a send-letter action with its number; no customer, no action. */
  @Test
  public void documentIsTriggeredForACustomer() throws Exception {
    Class<?> svc = ILcmLegalEntityProcessService.class;
    // The call answers 1 for company 42. The queued action carries customer number 100000001, the
    // letter type key DOCUMENT and the tunnel user's name, admin.
    assertEquals(1, s_server.call(svc, "triggerDocument", types(ILegalEntityKey.class, Uid.class), CompanyKey.create(42L), TemplateTypeCodeType.DocumentCode.UID));
    assertEquals("100000001 DOCUMENT admin", s_server.string("SELECT JOIN_NO || ' ' || LETTER_TYPE_KEY || ' ' || USERNAME FROM BSI_X_NOVIS_SEND_LETTER_ACTION"));
    // A null legal entity key is vetoed instead of queuing an action.
    assertTrue(refused(svc, "triggerDocument", types(ILegalEntityKey.class, Uid.class), null, TemplateTypeCodeType.DocumentCode.UID) instanceof VetoException);
  }

  /** The contract, invoice line and product lookups answer by text only the rows that match the text typed. */
  @Test
  public void lookupsFindTheRowsMatchingTheText() throws Exception {
    // The text "v-1*" is expected to match only contract V-1001, so the match ignores case and
    // treats '*' as a wildcard. W-2002 stays out, and keys print as "ContractKey[7501]".
    insert("BSI_X_EXT_CONTRACT", "CONTRACT_NR, CONTRACT_NO, JOIN_TYPE_UID, JOIN_NR", "(7501, 'V-1001', 108224, 9)", "(7502, 'W-2002', 108224, 9)");
    LcmContractLookupCall contract = new LcmContractLookupCall();
    contract.setText("v-1*");
    LookupRow[] rows = (LookupRow[]) s_server.call(ILcmContractLookupService.class, "getDataByText", types(LookupCall.class), contract);
    assertEquals("[ContractKey[7501]]", Arrays.toString(Arrays.stream(rows).map(LookupRow::getKey).toArray()));

    insert("BSI_X_INVOICE_DETAIL", "INVOICE_DETAIL_NR, INVOICE_LINE", "(7511, 'Inserat Zuerich')", "(7512, 'Plakat Bern')");
    LcmInvoiceDetailLookupCall detail = new LcmInvoiceDetailLookupCall();
    // "Plakat" without a wildcard still finds the line 'Plakat Bern', and the row's text is the
    // invoice line.
    detail.setText("Plakat");
    rows = (LookupRow[]) s_server.call(ILcmInvoiceDetailLookupService.class, "getDataByText", types(LookupCall.class), detail);
    assertEquals("[Plakat Bern]", Arrays.toString(Arrays.stream(rows).map(LookupRow::getText).toArray()));

    // Two product type codes, 'Litfass' and 'Leuchtreklame', and one product of each. The product
    // lookup is expected to match on the type's text: "litf*" finds only product 7521.
    s_server.sql("INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (991201, 0, " + LcmProductTypeCodeType.ID + ", 0, 'Litfass', 1), "
        + "(991202, 0, " + LcmProductTypeCodeType.ID + ", 0, 'Leuchtreklame', 1)");
    insert("BSI_X_EXT_PRODUCT", "PRODUCT_NR, DTYPE, TYPE_UID, JOIN_TYPE_UID, JOIN_NR, BILLTO_JOIN_TYPE_UID, BILLTO_JOIN_NR", "(7521, 2000, 991201, 108224, 9, 108224, 9)",
        "(7522, 2000, 991202, 108224, 9, 108224, 9)");
    LcmProductLookupCall product = new LcmProductLookupCall();
    product.setText("litf*");
    rows = (LookupRow[]) s_server.call(ILcmProductLookupService.class, "getDataByText", types(LookupCall.class), product);
    assertEquals("[LcmProductKey[7521]]", Arrays.toString(Arrays.stream(rows).map(LookupRow::getKey).toArray()));
  }
}
