/*
 * Integration tests that start one server for the class, seed its database with plain SQL, then
 * call services by interface, method name and parameter types through s_server.call, and check the
 * outcome in the database, in the returned data or in the outside servers. All tests share the
 * server started in startServer and stopped in stopServer, so the tests that seed rows use
 * separate numbers to keep them from colliding. The helpers listing, companyInBern and
 * blockReceipt build the recurring rows and forms. One test reads source files instead and checks
 * that each text key it finds has a text.
 */
package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.local.crm.shared.address.ILcmConnectionProposalLookupService;
import ch.local.crm.shared.address.LcmConnectionProposalLookupCall;
import ch.local.crm.shared.backofficeassignment.ExtCustomerLcmListingLookupCall;
import ch.local.crm.shared.backofficeassignment.IExtCustomerLcmListingLookupService;
import ch.local.crm.shared.complaint.ILcmComplaintLookupService;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintLookupCall;
import ch.local.crm.shared.complaint.LcmComplaintStatusCodeType;
import ch.local.crm.shared.configuration.code.ILcmNogaCodeCodeProcessService;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeFormData;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeFormParam;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeType;
import ch.local.crm.shared.core.csvimport.ILcmCaseFrameImportProcessService;
import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportFormData;
import ch.local.crm.shared.core.processframe.wizard.LcmContactCenterInboxSearchFormData;
import ch.local.crm.shared.core.configuration.parameter.LcmBillingSystemCodeType;
import ch.local.crm.shared.core.configuration.parameter.LcmBillingSystemParameter;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;
import ch.local.crm.shared.lead.mobile.ILcmCustomerLeadPageService;
import ch.local.crm.shared.lead.mobile.LcmCustomerLeadTablePageData;
import ch.local.crm.shared.lead.mobile.LcmCustomerLeadTablePageParam;
import ch.local.crm.shared.listing.ILcmListingListTypeProcessService;
import ch.local.crm.shared.listing.LcmConnectionTypeCodeType;
import ch.local.crm.shared.listing.LcmListTypeCodeType;
import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.listing.LcmListingListTypeFormData;
import ch.local.crm.shared.product.ILcmProductPageService;
import ch.local.crm.shared.product.LcmListingProductTablePageData;
import ch.local.crm.shared.product.LcmListingProductTablePageParam;
import ch.local.crm.shared.product.LcmProductSearchFormData;
import ch.local.crm.shared.product.LcmProductStatusCodeType;
import ch.local.crm.shared.product.LcmProductTypeCodeType;
import ch.local.crm.shared.process.ILcmCodeProcessService;
import ch.local.crm.shared.receipt.ILcmReceiptProcessService;
import ch.local.crm.shared.receipt.LcmOverdueBlockCodeType;
import ch.local.crm.shared.receipt.LcmReceiptFormData;
import ch.local.crm.shared.receipt.LcmReceiptFormParam;
import ch.local.crm.shared.receipt.LcmReceiptKey;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import outside.OutsideServers;

import org.eclipse.scout.rt.shared.ScoutTexts;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.processframe.ICaseFramePageService;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageData;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageParam;

/**
 * Jobs that stand on the platform's code, case frame, time machine and text pieces: through the tunnel and HTTP as
 * their clients call them.
 */
public class CodesTextsTest {
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    // Started once for the whole class; no test here deletes the rows it inserts, so later tests
    // see earlier tests' data.
    s_server = TestServer.start("codestexts", TestServer.outsideServers());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /**
   * A case frame imported for an entry keeps the subject and the other columns as notes in its communication, and the
   * contact-center inbox of a member of its team lists it.
   */
  @Test
  public void importedCaseFrameKeepsSubjectAndNotesAndIsInTheInbox() throws Exception {
    // Used both as SS_ID and TYPE_UID of the mapping below, which ties the external key E-77 to
    // the product condensed row 3303.
    long pc = LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.ID;
    // Rows linking the CSV entry number to the company: mapping E-77 to product condensed 3303, to
    // join 3302, to company 3301; the team row makes user 1 a member of team 3310, the import's
    // default team.
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, NAME1, LANGUAGE_UID) VALUES (3301, 'Beck AG', 246)",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, OLD_JOIN_NR, JOIN_NO, IS_MASTER) VALUES (108224, 3302, 3301, 3301, '300003301', 1)",
        "INSERT INTO BSI_X_EXT_PRODUCT_CONDENSED (PRODUCT_CONDENSED_NR, CLAIMABLE, CONTENT, JOIN_TYPE_UID, JOIN_NR) VALUES (3303, 0, 'entry', 108224, 3302)",
        "INSERT INTO INTF_CONFIG_MAPPING (SS_ID, TYPE_UID, EXT_KEY, JOIN_NR) VALUES (" + pc + ", " + pc + ", 'E-77', 3303)",
        "INSERT INTO BSI_TEAM_USER (TEAM_UID, USER_NR, ROLE_UID) VALUES (3310, 1, 0)");
    LcmCaseFrameImportFormData form = new LcmCaseFrameImportFormData();
    form.getName().setValue("Online entries");
    form.getFileName().setValue("entries.csv");
    // The first row is the header; its names become the labels of the notes, as the expected
    // TEXT_LOB shows.
    form.setCsvData(new Object[][]{{"Entry", "Date", "Topic", "Remark"}, {"E-77", "03.02.2026", "Opening hours", "please call back"}});
    // Column numbers count from 1: 1 is Entry, 2 Date, 3 Topic; Remark has no role and ends up
    // only in the notes.
    form.getEntryNoColumn().setValue(1);
    form.getStartDateColumn().setValue(2);
    form.getStartDateFormat().setValue("dd.MM.yyyy");
    form.getSubjectColumn().setValue(3);
    form.getDefaultTeam().setValue(Uid.create(3310L));
    // The Class array selects the service method's signature, so the form is passed as the
    // AbstractFormData parameter of create.
    s_server.call(ILcmCaseFrameImportProcessService.class, "create", new Class<?>[]{AbstractFormData.class}, form);

    String comm = "FROM BSI_COMMUNICATION WHERE COMPANY_NR = 3301";
    assertEquals("Opening hours", s_server.string("SELECT SUBJECT " + comm));
    // Every column except the subject column appears as a "label: value" line, in column order,
    // joined by newlines.
    assertEquals("Entry: E-77\nDate: 03.02.2026\nRemark: please call back", s_server.string("SELECT TEXT_LOB " + comm));
    LcmContactCenterInboxSearchFormData search = new LcmContactCenterInboxSearchFormData();
    search.getLcmResponsibleGroup().setValue(1L);
    // The inbox is read with an empty page param, the search form and null for the List argument;
    // with the team row above it must hold exactly this one case frame.
    ContactCenterInboxTablePageData inbox = (ContactCenterInboxTablePageData) s_server.call(ICaseFramePageService.class, "getCaseFrameInboxTableData",
        new Class<?>[]{ContactCenterInboxTablePageParam.class, AbstractFormData.class, List.class}, new ContactCenterInboxTablePageParam(), search, null);
    assertEquals(1, inbox.getRowCount());
    assertEquals("Opening hours", inbox.getRows()[0].getSubject());
    // Both sides are compared as text because string returns the column as a String.
    assertEquals(s_server.string("SELECT CASE_FRAME_NR " + comm), String.valueOf(inbox.getRows()[0].getCaseFrameKey().unwrap()));
  }

  /**
   * A NOGA code created with a name loads back with it; its name changed on the form is stored.
   */
  @Test
  public void nogaCodeStoresItsChangedName() throws Exception {
    // One service serves prepareCreate, create, load and store; param carries the code type id
    // and, after create, the new code's key.
    Class<?> svc = ILcmNogaCodeCodeProcessService.class;
    LcmNogaCodeCodeFormParam param = new LcmNogaCodeCodeFormParam();
    param.setCodeTypeId(LcmNogaCodeCodeType.ID);
    LcmNogaCodeCodeFormData form = (LcmNogaCodeCodeFormData) s_server.call(svc, "prepareCreate", new Class<?>[]{LcmNogaCodeCodeFormParam.class}, param);
    form.getNames().put(LanguageCodeType.GermanCode.UID, "Bau");
    form.getNogaCode().setValue("41");
    form.getValidFrom().setValue(new Date());
    form.getValidTo().setValue(new Date(4102444800000L));
    // create returns form data whose getCodeUid is the new code; storing it in param makes the
    // following loads read that code.
    param.setKey(((LcmNogaCodeCodeFormData) s_server.call(svc, "create", new Class<?>[]{AbstractFormData.class}, form)).getCodeUid());
    form = (LcmNogaCodeCodeFormData) s_server.call(svc, "load", new Class<?>[]{LcmNogaCodeCodeFormParam.class}, param);
    assertEquals("Bau", form.getNames().get(LanguageCodeType.GermanCode.UID));
    // Only the German name changes; the NOGA code value, checked last, must survive the store.
    form.getNames().put(LanguageCodeType.GermanCode.UID, "Hochbau");
    s_server.call(svc, "store", new Class<?>[]{AbstractFormData.class}, form);
    form = (LcmNogaCodeCodeFormData) s_server.call(svc, "load", new Class<?>[]{LcmNogaCodeCodeFormParam.class}, param);
    assertEquals("Hochbau", form.getNames().get(LanguageCodeType.GermanCode.UID));
    assertEquals("41", form.getNogaCode().getValue());
  }

  /**
   * A dunning block set on a receipt goes to the billing system in use with the ext keys of the code table: SAP gets
   * the mandator's company code and the block code, Abacus the block code; both answer success.
   */
  @Test
  public void sapAndAbacusGetTheBlockCodes() throws Exception {
    // One join, 3402 to company 3403, serves both receipts; its JOIN_NO 300003403 is the key the
    // second document lookup uses.
    s_server.sql("INSERT INTO BSI_X_EXT_JOIN_JOIN (EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, OLD_JOIN_NR, JOIN_NO, IS_MASTER) VALUES (108224, 3402, 3403, 3403, '300003403', 1)");
    // INVOICE_NO is '7' followed by the receipt number, e.g. receipt 3412 gives 73412, which the
    // second lookup uses.
    for (long receipt : new long[]{3411, 3412}) {
      s_server.sql("INSERT INTO BSI_X_EXT_RECEIPT (RECEIPT_NR, JOIN_TYPE_UID, JOIN_NR, RECEIPT_NO, INVOICE_NO, MANDATOR_UID, AMOUNT_INCL_VAT, EVT_CREATE_RECEIPT, EVT_DUE)"
          + " VALUES (" + receipt + ", 108224, 3402, '" + receipt + "', '7" + receipt + "', 995501, 120.5, DATE '2026-01-05', DATE '2026-02-04')");
    }
    // Only receipt 3412 gets an InvoiceInfosCode mapping, with ext key '3412'.
    s_server.sql("INSERT INTO INTF_CONFIG_MAPPING (SS_ID, TYPE_UID, EXT_KEY, JOIN_NR) VALUES (" + LcmInterfaceCodeType.AbacusCode.InvoiceInfosCode.ID + ", 0, '3412', 3412)");

    // The billing system parameter is switched before each block, so the order matters: receipt
    // 3411 is stored while SambaCode is set, 3412 after the switch to AbacusCode.
    s_server.storeParameter(PARAMETERS.get(LcmBillingSystemParameter.class), LcmBillingSystemCodeType.SambaCode.UID);
    blockReceipt(3411, LcmOverdueBlockCodeType.ClosedInternalCollection.UID);
    assertEquals("B", OutsideServers.getSapDunningServer().getDocument("CH10", "3411").dunnBlock);

    s_server.storeParameter(PARAMETERS.get(LcmBillingSystemParameter.class), LcmBillingSystemCodeType.AbacusCode.UID);
    blockReceipt(3412, LcmOverdueBlockCodeType.ClosedInternalCollection.UID);
    // The document is found by a fixed first key, the join number of join 3402 and the invoice
    // number 73412; containsValue accepts "B" in any of its fields.
    Map<String, String> document = OutsideServers.getAbacusDocumentServer().getDocument("9100", "300003403", "73412");
    assertTrue(String.valueOf(document), document.containsValue("B"));
    // Reads the whole status table as one value, so it relies on no earlier test having written a
    // row there.
    assertEquals(TEXTS.get("AbacusSuccess"), s_server.string("SELECT MESSAGE FROM BSI_X_NOVIS_LCM_ACTION_STATUS"));
  }

  /**
   * Loads the receipt, sets the new block reason with the cancel flag false, and stores it; the
   * callers' assertions then look for the block in the outside servers.
   */
  private static void blockReceipt(long receiptNr, Uid blockUid) throws Exception {
    LcmReceiptFormParam param = new LcmReceiptFormParam();
    param.setReceiptKey(LcmReceiptKey.create(receiptNr));
    LcmReceiptFormData form = (LcmReceiptFormData) s_server.call(ILcmReceiptProcessService.class, "load", new Class<?>[]{LcmReceiptFormParam.class}, param);
    form.getNewOverdueBlockReason().setValue(blockUid);
    form.getCancelOverdueBlock().setValue(false);
    s_server.call(ILcmReceiptProcessService.class, "store", new Class<?>[]{AbstractFormData.class}, form);
  }

  /**
   * The listing-product page of a company lists its product of a type the code table keeps below the listings, not its
   * print product.
   */
  @Test
  public void listingProductPageListsATypeBelowTheListings() throws Exception {
    // SYSTEM_RANGE(3703, 3704) makes two products of customer 3702: CASEWHEN gives 3703 type
    // 995611 and 3704 the print type, both current.
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME, IS_ACTIVE) VALUES (3701, 2000, 'Eintrag AG', 1)",
        "INSERT INTO BSI_X_EXT_JOIN_JOIN (DTYPE, EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, OLD_JOIN_NR, JOIN_NO, IS_MASTER) VALUES (2000, 108224, 3702, 3701, 3701, '300003701', 1)",
        "INSERT INTO BSI_X_EXT_PRODUCT (PRODUCT_NR, DTYPE, TYPE_UID, STATUS_UID, JOIN_TYPE_UID, JOIN_NR, BILLTO_JOIN_TYPE_UID, BILLTO_JOIN_NR, CONFIRMED_ONLINE, FREE, LINKED, REGULA_HEADING)"
            + " SELECT X, 2000, CASEWHEN(X = 3703, 995611, " + LcmProductTypeCodeType.AdvertisingCode.PrintCode.ID + "), " + LcmProductStatusCodeType.CurrentCode.ID
            + ", 108224, 3702, 108224, 3702, 0, 0, 0, 0 FROM SYSTEM_RANGE(3703, 3704)",
        "INSERT INTO BSI_X_EXT_CUSTOMER_PRODUCT (DTYPE, EXT_JOIN_NR, EXT_JOIN_TYPE_UID, PRODUCT_NR) SELECT 2000, 3702, 108224, X FROM SYSTEM_RANGE(3703, 3704)");
    LcmListingProductTablePageParam param = new LcmListingProductTablePageParam();
    param.setCompanyKey(CompanyKey.create(3701L));
    LcmListingProductTablePageData page = (LcmListingProductTablePageData) s_server.call(ILcmProductPageService.class, "getLcmListingProductTableData",
        new Class<?>[]{LcmListingProductTablePageParam.class, AbstractFormData.class, List.class}, param, new LcmProductSearchFormData(), null);
    // Only one of the two products is listed: 3703, not the print product 3704.
    assertEquals(1, page.getRowCount());
  }

  /**
   * Changing the list type of a listing queues the Novis action with the list type's key for the customer number of
   * its address.
   */
  @Test
  public void listTypeChangeQueuesItsNovisAction() throws Exception {
    // Listing 3801 of customer number 300003801, starting with the list type PublicCode that the
    // helper sets.
    listing(3801, "0441112233", LcmConnectionTypeCodeType.PhoneCode.ID);
    LcmListingListTypeFormData form = new LcmListingListTypeFormData();
    form.setKeys(new LcmListingKey[]{LcmListingKey.create(3801L)});
    form.getListType().setValue(LcmListTypeCodeType.SecretCode.UID);
    s_server.call(ILcmListingListTypeProcessService.class, "store", new Class<?>[]{LcmListingListTypeFormData.class}, form);
    // JOIN_NO and LISTTYPE_KEY are joined by a space; SecretCode's key must come out as "SECRET".
    assertEquals("300003801 SECRET", s_server.string("SELECT JOIN_NO || ' ' || LISTTYPE_KEY FROM BSI_X_NOVIS_LISTTYPE_ACTION WHERE CONNECTION_ADDRESS = '0441112233'"));
  }

  /**
   * The connection proposal and the external customer's listing lookup show a listing's address with its connection
   * type.
   */
  @Test
  public void listingLookupsShowTheConnectionType() throws Exception {
    listing(3901, "info@eintrag.example", LcmConnectionTypeCodeType.EmailCode.ID);
    LcmConnectionProposalLookupCall proposal = new LcmConnectionProposalLookupCall();
    proposal.setKey("info@eintrag.example");
    // With showType the text carries the connection type in parentheses after the address.
    proposal.setShowType(true);
    LookupRow[] rows = (LookupRow[]) s_server.call(ILcmConnectionProposalLookupService.class, "getDataByKey", new Class<?>[]{LookupCall.class}, proposal);
    assertEquals("info@eintrag.example (E-Mail)", rows[0].getText());
    // Keyed by the listing number rather than the address, yet it must give the same text.
    ExtCustomerLcmListingLookupCall listing = new ExtCustomerLcmListingLookupCall();
    listing.setKey(LcmListingKey.create(3901L));
    rows = (LookupRow[]) s_server.call(IExtCustomerLcmListingLookupService.class, "getDataByKey", new Class<?>[]{LookupCall.class}, listing);
    assertEquals("info@eintrag.example (E-Mail)", rows[0].getText());
  }

  /** An active listing of the address (listing number nr) of a customer with the number 30000nr. */
  private static void listing(long nr, String address, long connectionType) throws Exception {
    // For nr 3801: join 3801 with JOIN_NO '300003801' ('30000' + nr) and listing 3801 on it; join
    // and listing share nr, so each nr can be used only once per server.
    s_server.sql("INSERT INTO BSI_X_EXT_JOIN_JOIN (DTYPE, EXT_JOIN_TYPE_UID, EXT_JOIN_NR, JOIN_NR, OLD_JOIN_NR, JOIN_NO, IS_MASTER) VALUES (2000, 108224, " + nr + ", " + nr + ", " + nr
        + ", '30000" + nr + "', 1)",
        "INSERT INTO BSI_X_EXT_LISTING (LISTING_NR, DTYPE, JOIN_TYPE_UID, JOIN_NR, TYPE_UID, CONNECTION_ADDRESS, CONNECTION_TYPE_UID, LANGUAGE_UID, ACTIVE, TELCO_UID, SERVICETYPE_UID,"
            + " LISTTYPE_UID, AD_BAN_TYPE_UID, TITLE_UID, CHANGED_BY_NR) VALUES (" + nr + ", 2000, 108224, " + nr + ", 0, '" + address + "', " + connectionType + ", 246, 1, 0, 0, "
            + LcmListTypeCodeType.PublicCode.ID + ", 0, 0, 1)");
  }

  /**
   * The mobile page of the user's customers shows the newest lead of each with its status and target date.
   */
  @Test
  public void customerLeadPageShowsTheLeadStatus() throws Exception {
    companyInBern(4001, "Lead AG", "Bundesplatz 1");
    // The lead names address 4003 (nr + 2 from companyInBern) and responsible user 1; the page,
    // read with an empty param, must show it as its first row.
    s_server.sql("INSERT INTO BSI_X_LEAD (LEAD_NR, DTYPE, CUSTOMER_COMPANY_NR, CUSTOMER_ADDRESS_NR, RESPONSIBLE_USER_NR, STATUS_UID, EVT_TARGET) VALUES (4004, 2000, 4001, 4003, 1, "
        + LcmLeadStatusCodeType.QualifiedLeadCode.ID + ", DATE '2026-03-01')");
    LcmCustomerLeadTablePageData page = (LcmCustomerLeadTablePageData) s_server.call(ILcmCustomerLeadPageService.class, "getCustomerLeadPageData",
        new Class<?>[]{LcmCustomerLeadTablePageParam.class}, new LcmCustomerLeadTablePageParam());
    assertEquals("Qualifizierter Lead (bis 01.03.26)", page.getRows()[0].getLine3());
  }

  /**
   * A company (number nr, complex K&lt;nr&gt;) with its default postal address (nr + 2) in Bern, Switzerland (city nr + 1).
   */
  private static void companyInBern(long nr, String name, String street) throws Exception {
    // For nr 4101: company 4101 with COMPANY_NO '104101' and complex 'K4101', city 4102 and
    // address 4103, so callers must keep nr + 1 and nr + 2 free.
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, COMPANY_NO, DISPLAY_NAME, NAME1, X_COMPLEX_NO, LANGUAGE_UID, IS_ACTIVE) VALUES (" + nr + ", 2000, '10" + nr + "', '" + name
        + "', '" + name + "', 'K" + nr + "', 246, 1)",
        "INSERT INTO BSI_CITY (CITY_NR, DTYPE, CITY, ZIP_CODE) VALUES (" + (nr + 1) + ", 2000, 'Bern', '3011')",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CITY_NR, COUNTRY_UID, POSTAL_DISPLAY_STREET, IS_DEFAULT_ADDRESS) VALUES (" + (nr + 2) + ", 2000, 318594, "
            + nr + ", 113688, " + (nr + 1) + ", 1001148, '" + street + "', 1)");
  }

  /**
   * The complaint lookup shows the complaint's status text.
   */
  @Test
  public void complaintLookupShowsTheStatusText() throws Exception {
    companyInBern(4101, "Land AG", "Bundesgasse 3");
    s_server.sql("INSERT INTO BSI_X_COMPLAINT (COMPLAINT_NR, DTYPE, COMPANY_NR, COMPLAINT_NO, EVT_ISSUED, SUBJECT, STATUS_UID) VALUES (4104, 2000, 4101, 'R-4104', DATE '2026-02-03', 'Falscher Eintrag', "
            + LcmComplaintStatusCodeType.ProcessingCode.ID + ")");
    LcmComplaintLookupCall complaint = new LcmComplaintLookupCall();
    complaint.setKey(LcmComplaintKey.create(4104L));
    LookupRow[] rows = (LookupRow[]) s_server.call(ILcmComplaintLookupService.class, "getDataByKey", new Class<?>[]{LookupCall.class}, complaint);
    // Only the end is checked: the subject, then the status text of ProcessingCode in parentheses.
    assertTrue(rows[0].getText(), rows[0].getText().endsWith(", Falscher Eintrag (In Bearbeitung)"));
  }

  /**
   * The e-mail-opened pixel writes a change entry of the communication, with its form data after the reaction.
   */
  @Test
  public void emailOpenedPixelWritesAChangeEntry() throws Exception {
    s_server.sql("INSERT INTO BSI_COMMUNICATION (COMMUNICATION_NR, DTYPE) VALUES (3601, 2000)");
    // A plain HTTP GET on the server's base URL rather than the tunnel; the communication number
    // is the query parameter.
    HttpURLConnection con = (HttpURLConnection) new URL(s_server.base + "/emailopened?communication=3601").openConnection();
    assertEquals(200, con.getResponseCode());
    con.getInputStream().readAllBytes();
    // the pixel is sent before the servlet's transaction commits
    String changes = "SELECT COUNT(*) FROM BSI_COMMUNICATION_CHANGE WHERE ITEM_NR = 3601 AND CHANGE_UID = " + ChangeCodeType.ChangedCode.ID + " AND FORMDATA_SER IS NOT NULL";
    // Polls up to 200 times, 50 ms apart (about 10 s), since the row appears only after the
    // commit; the final check fails if no row or more than one row was written.
    for (int i = 0; i < 200 && s_server.count(changes) == 0; i++) {
      Thread.sleep(50);
    }
    assertEquals(1, s_server.count(changes));
  }

  /**
   * Every text key the server and the stand-ins ask for (TEXTS.get, ScoutTexts.get, TranslatableText) has its text.
   */
  @Test
  public void everyTextKeyTheCodeUsesHasItsText() throws Exception {
    // Captures the literal key of TEXTS.get or ScoutTexts.get, with an optional non-literal first
    // argument holding at most one level of parentheses, and of new TranslatableText; keys passed
    // as variables are not matched.
    Pattern call = Pattern.compile("(?:(?:TEXTS|ScoutTexts)\\.get\\(\\s*(?:[^,\"()]*(?:\\([^()]*\\))?[^,\"()]*,\\s*)?|new TranslatableText\\(\\s*)\"([^\"]+)\"");
    // A TreeSet keeps the missing keys sorted and each once, so the failure message lists them
    // plainly.
    Set<String> undefined = new TreeSet<String>();
    // Relative paths, so the test needs the module directory as its working directory.
    for (String root : new String[]{"src/main/java", "../stubs/src/main/java"}) {
      try (Stream<Path> files = Files.walk(Paths.get(root))) {
        // Casting the method reference to Iterable lets the stream feed a for-each;
        // try-with-resources closes the walk.
        for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
          // Reads each whole file, so a call split over lines still matches, since \s* also
          // matches line breaks.
          Matcher m = call.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
          while (m.find()) {
            // A key counts as missing when ScoutTexts returns a text starting with "{undefined
            // text".
            if (ScoutTexts.get(m.group(1)).startsWith("{undefined text")) {
              undefined.add(m.group(1));
            }
          }
        }
      }
    }
    assertEquals(Collections.emptySet(), undefined);
  }

  /** A code with two child codes has children, a code without any has none. */
  @Test
  public void codeWithTwoChildrenHasChildren() throws Exception {
    // Three codes of LcmProductTypeCodeType in one insert: 991301 (PARENT_UID 0) is the parent of
    // 991302 and 991303.
    s_server.sql("INSERT INTO BSI_UC (UC_UID, DTYPE, CODE_TYPE, PARENT_UID, TEXT, IS_ACTIVE) VALUES (991301, 0, " + LcmProductTypeCodeType.ID + ", 0, 'Medien', 1), "
        + "(991302, 0, " + LcmProductTypeCodeType.ID + ", 991301, 'Print', 1), (991303, 0, " + LcmProductTypeCodeType.ID + ", 991301, 'Online', 1)");
    // The service's Boolean result is compared with boxed true and false.
    assertEquals(true, s_server.call(ILcmCodeProcessService.class, "hasChildren", new Class<?>[]{Uid.class}, Uid.create(991301L)));
    assertEquals(false, s_server.call(ILcmCodeProcessService.class, "hasChildren", new Class<?>[]{Uid.class}, Uid.create(991302L)));
  }
}
