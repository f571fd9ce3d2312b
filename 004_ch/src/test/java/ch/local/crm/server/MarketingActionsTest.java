package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.local.crm.server.marketing.action.ILcmExecuteActionBaseService;
import ch.local.crm.shared.marketing.action.ILcmHtmlEditorProcessService;
import ch.local.crm.shared.marketing.action.LcmActionAssignSearchFormData;
import ch.local.crm.shared.marketing.action.LcmExecuteActionFormData;
import ch.local.crm.shared.marketing.action.LcmHtmlDocumentEditorFormData;
import ch.local.crm.shared.marketing.action.LcmHtmlDocumentEditorFormParam;
import ch.local.crm.shared.marketing.action.reviewstatus.ILcmReviewStatusProcessService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusBaseService;
import com.drasavo.crm.server.core.marketing.portal.internal.ParameterEncryptDecrypt;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionExecutionExportType;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import outside.SmtpServer;

/**
 * Starts the server in-process and runs a marketing action as its client did through the tunnel: the recipients are
 * preselected from the action's search, then the action is executed, which makes a communication per recipient and
 * mails those with an e-mail address (to the SMTP server of the settings, replaced here).
 */
public class MarketingActionsTest {
  private static SmtpServer s_smtp;
  private static File s_files;
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    s_smtp = new SmtpServer(0, null);
    s_files = Files.createTempDirectory("marketingtest").toFile();
    Map<String, String> settings = new HashMap<String, String>();
    settings.put("com.drasavo.crm.server.core.smtp.CoreSmtpService#port", String.valueOf(s_smtp.getPort()));
    settings.put("org.eclipse.scout.rt.server.services.common.file.RemoteFileService#rootPath", s_files.getPath());
    s_server = TestServer.start("marketingtest", settings);
    s_server.sql("INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, FIRST_NAME, LAST_NAME, DISPLAY_NAME, LANGUAGE_UID) VALUES (501, 0, 'Anna', 'Muster', 'Muster Anna', 246)",
        "INSERT INTO BSI_PERSON (PERSON_NR, DTYPE, FIRST_NAME, LAST_NAME, DISPLAY_NAME, LANGUAGE_UID) VALUES (502, 0, 'Beat', 'Beispiel', 'Beispiel Beat', 246)",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, CHANNEL_VALUE, IS_DEFAULT_ADDRESS) VALUES (901, 0, 318596, 501, 113641, 'anna@example.org', 1)",
        "INSERT INTO BSI_CAMPAIGN (CAMPAIGN_NR, DTYPE, DISPLAY_NAME) VALUES (601, 0, 'Spring')");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
    s_smtp.close();
  }

  /**
   * An action of the campaign on the message channel (990401 e-mail, 990402 letter) whose recipients are preselected
   * from an empty search (all persons, the seed users' persons too).
   */
  private static void preselect(long action, long channel) throws Exception {
    preselect(action, channel, ActionTargetGroupTypeCodeType.PersonCode.ID);
    assertEquals(2, s_server.count("SELECT COUNT(*) FROM BSI_ACTION_RECIPIENT WHERE ACTION_NR = " + action + " AND STATUS_UID = 300631 AND PERSON_NR IN (501, 502)"));
  }

  /** The same for the target group (300621 persons, 300623 companies: all companies). */
  private static void preselect(long action, long channel, long target) throws Exception {
    action(action, channel, target);
    try (PreparedStatement ps = s_server.db().prepareStatement("INSERT INTO BSI_ACTION_SEARCH (ACTION_SEARCH_NR, ACTION_NR, SEARCH_DATA) VALUES (?, ?, ?)")) {
      ps.setLong(1, action + 100);
      ps.setLong(2, action);
      ps.setBytes(3, CoreUtility.convertToByte(new LcmActionAssignSearchFormData()));
      ps.executeUpdate();
    }
    s_server.call(IReviewStatusBaseService.class, "preselect", new Class<?>[]{ActionKey.class, ActionSearchKey[].class},
        ActionKey.create(action), new ActionSearchKey[]{ActionSearchKey.create(action + 100)});
  }

  /** An action of the campaign on the message channel for the target group, owned by admin. */
  private static void action(long action, long channel, long target) throws Exception {
    s_server.sql("INSERT INTO BSI_ACTION (ACTION_NR, DTYPE, DISPLAY_NAME, CAMPAIGN_NR, TARGET_GROUP_TYPE_UID, X_ACTION_TYPE_UID, X_IS_HIDE_REACTIONS, X_HIGH_PRIORITY,"
        + " X_MULTI_ADDRESS_ALLOW, X_PARENT_ACTION_NR, IS_AUTO_EXECUTE, IS_AUTO_ASSIGNED, IS_CONTROL_GROUP, OUTPUT_ITEM_TYPE_ID, MESSAGE_CHANNEL_UID, USER_NR)"
        + " VALUES (" + action + ", 2000, 'Mailing', 601, " + target + ", 0, 0, 0, 0, 0, 0, 0, 0, 990198, " + channel + ", 1)");
  }

  /** Executes the preselected recipients of the action, waits for its job, and checks that both seeded persons have their communication. */
  private static void execute(long action, ActionExecutionExportType export) throws Exception {
    LcmExecuteActionFormData form = new LcmExecuteActionFormData();
    form.setActionKey(ActionKey.create(action));
    form.getExecutionType().setValue(false);
    form.getExportTypeBox().setValue(export);
    LcmExecuteActionFormData.LcmStatusTable.LcmStatusTableRowData row = form.getLcmStatusTable().addRow();
    row.setExecute(true);
    row.setStatus(Uid.create(ActionReviewStatusCodeType.PreselectedCode.ID));
    s_server.call(ILcmExecuteActionBaseService.class, "store", new Class<?>[]{AbstractFormData.class}, form);
    String ended = "SELECT COUNT(*) FROM BSI_JOB_LOG l JOIN BSI_JOB j ON j.JOB_NR = l.JOB_NR WHERE j.ITEM_KEY_NR = " + action + " AND (l.MESSAGE LIKE 'Job finished%' OR l.MESSAGE LIKE 'Job failed%')";
    for (int i = 0; i < 100 && s_server.count(ended) == 0; i++) {
      Thread.sleep(50);
    }
    String done = "SELECT COUNT(*) FROM BSI_ACTION_RECIPIENT r JOIN BSI_COMMUNICATION c ON c.COMMUNICATION_NR = r.ITEM_KEY_NR WHERE r.ACTION_NR = " + action
        + " AND r.STATUS_UID = 315681 AND r.PERSON_NR IN (501, 502)";
    assertEquals(2, s_server.count(done));
  }

  @Test
  public void emailActionMailsTheRecipientsWithAnAddress() throws Exception {
    preselect(701, MessageChannelCodeType.EmailCode.ID);
    try (PreparedStatement ps = s_server.db().prepareStatement("INSERT INTO BSI_ACTION_LANGUAGE (ACTION_NR, LANGUAGE_UID, DTYPE, SUBJECT, CONTENT_HTML, IS_DEFAULT_LANGUAGE, X_PERS_ATT_TEMPLATE_UID)"
        + " VALUES (701, 246, 2000, 'Hello', ?, 1, NULL)")) {
      ps.setBytes(1, "<html><body>Spring offer</body></html>".getBytes(StandardCharsets.UTF_8));
      ps.executeUpdate();
    }
    int sent = s_smtp.getMails().size();
    execute(701, ActionExecutionExportType.NONE);
    assertEquals(sent + 1, s_smtp.getMails().size());
    assertEquals("[anna@example.org]", s_smtp.getMails().get(sent).to.toString());
    assertTrue(s_smtp.getMails().get(sent).data, s_smtp.getMails().get(sent).data.contains("Spring offer"));
  }

  /**
   * An e-mail action with the e-mail-opened reaction (996001) and a personalized attachment template holding a
   * placeholder sends each recipient with an address a mail with the template as PDF attached: the e-mail-opened
   * extension, whose placeholder the template does not use, is not asked for values (the attachment has no communication).
   */
  @Test
  public void emailActionWithTheOpenedReactionMailsThePersonalizedAttachment() throws Exception {
    preselect(705, MessageChannelCodeType.EmailCode.ID);
    s_server.sql("INSERT INTO BSI_ACTION_REACTION (ACTION_REACTION_NR, DTYPE, ACTION_NR, REACTION_ATTRIBUTE_UID, X_IS_MANDATORY) VALUES (722, 2000, 705, 996001, 0)");
    WordprocessingMLPackage template = WordprocessingMLPackage.createPackage();
    template.getMainDocumentPart().addParagraphOfText("Offer ${ActionReactionLink996001}");
    new File(s_files, "templates").mkdirs();
    template.save(new File(s_files, "templates/103899.docx"));
    try (PreparedStatement ps = s_server.db().prepareStatement("INSERT INTO BSI_ACTION_LANGUAGE (ACTION_NR, LANGUAGE_UID, DTYPE, SUBJECT, CONTENT_HTML, IS_DEFAULT_LANGUAGE, X_PERS_ATT_TEMPLATE_UID)"
        + " VALUES (705, 246, 2000, 'Autumn', ?, 1, 103899), (705, 247, 2000, 'Automne', ?, 0, NULL)")) {
      // the French text, which has no attachment, is not the German recipient's
      ps.setBytes(1, "<html><body>Autumn offer</body></html>".getBytes(StandardCharsets.UTF_8));
      ps.setBytes(2, "<html><body>Offre d'automne</body></html>".getBytes(StandardCharsets.UTF_8));
      ps.executeUpdate();
    }
    int sent = s_smtp.getMails().size();
    execute(705, ActionExecutionExportType.NONE);
    assertEquals(sent + 1, s_smtp.getMails().size());
    assertEquals("[anna@example.org]", s_smtp.getMails().get(sent).to.toString());
    assertTrue(s_smtp.getMails().get(sent).data, s_smtp.getMails().get(sent).data.matches("(?s).*filename=103899-\\d+\\.pdf\\s+%PDF-.*"));
    for (File pdf : new File(".").listFiles((dir, name) -> name.matches("103899-\\d+\\.pdf"))) {
      pdf.delete(); // the action writes the PDF to the working directory
    }
  }

  /**
   * The test message of an e-mail action (the client's "send test message") goes to the person's default e-mail address,
   * also after a case on the e-mail channel was loaded (its channel column names the channel code type, the action's none).
   */
  @Test
  public void emailActionSendsItsTestMessageToThePerson() throws Exception {
    s_server.sql("INSERT INTO BSI_CASE (CASE_NR, DTYPE, PERSON_NR, CHANNEL_UID) VALUES (751, 2000, 501, 990401)");
    s_server.call(IProcessWizardSupportService.class, "loadAndLock", new Class<?>[]{CaseKey.class}, CaseKey.create(751L));
    action(704, MessageChannelCodeType.EmailCode.ID, ActionTargetGroupTypeCodeType.PersonCode.ID);
    try (PreparedStatement ps = s_server.db().prepareStatement("INSERT INTO BSI_ACTION_LANGUAGE (ACTION_NR, LANGUAGE_UID, DTYPE, SUBJECT, CONTENT_HTML, IS_DEFAULT_LANGUAGE, X_PERS_ATT_TEMPLATE_UID)"
        + " VALUES (704, 246, 2000, 'Summer test', ?, 1, NULL)")) {
      ps.setBytes(1, "<html><body>Summer offer</body></html>".getBytes(StandardCharsets.UTF_8));
      ps.executeUpdate();
    }
    int sent = s_smtp.getMails().size();
    s_server.call(ILcmExecuteActionBaseService.class, "sendTestMessageForAction", new Class<?>[]{ActionKey.class, PersonKey.class, Uid[].class},
        ActionKey.create(704L), PersonKey.create(501L), new Uid[]{Uid.create(LanguageCodeType.GermanCode.ID)});
    assertEquals(sent + 1, s_smtp.getMails().size());
    assertEquals("[anna@example.org]", s_smtp.getMails().get(sent).to.toString());
    assertTrue(s_smtp.getMails().get(sent).data, s_smtp.getMails().get(sent).data.contains("Subject: Summer test"));
  }

  /**
   * The export of a letter action with a Word template holds per recipient the values of the template's placeholders:
   * here the recipient's short link to a reaction of the action. The owner (admin) has a default postal address, the
   * template's sender.
   */
  @Test
  public void letterActionExportsItsRecipientsToExcel() throws Exception {
    preselect(702, MessageChannelCodeType.LetterCode.ID);
    s_server.sql("INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, IS_DEFAULT_ADDRESS) VALUES (902, 0, 318596, 1, 113688, 1)",
        "INSERT INTO BSI_ACTION_REACTION (ACTION_REACTION_NR, DTYPE, ACTION_NR, REACTION_ATTRIBUTE_UID, X_IS_MANDATORY) VALUES (721, 2000, 702, 990501, 0)");
    WordprocessingMLPackage template = WordprocessingMLPackage.createPackage();
    template.getMainDocumentPart().addParagraphOfText("${ActionReactionLink990501}");
    ByteArrayOutputStream doc = new ByteArrayOutputStream();
    template.save(doc);
    try (PreparedStatement ps = s_server.db().prepareStatement("INSERT INTO BSI_ACTION_LANGUAGE (ACTION_NR, LANGUAGE_UID, DTYPE, CONTENT_DOC, IS_DEFAULT_LANGUAGE, X_PERS_ATT_TEMPLATE_UID)"
        + " VALUES (702, 246, 2000, ?, 1, NULL)")) {
      ps.setBytes(1, doc.toByteArray());
      ps.executeUpdate();
    }
    execute(702, ActionExecutionExportType.EXCEL);
    String[] communications = s_server.string("SELECT LISTAGG(ITEM_KEY_NR, ' ') WITHIN GROUP (ORDER BY ACTION_RECIPIENT_NR) FROM BSI_ACTION_RECIPIENT WHERE ACTION_NR = 702 AND STATUS_UID = 315681").split(" ");
    File xlsx = new File(s_files, "marketing-exports/action-702.xlsx");
    try (XSSFWorkbook book = new XSSFWorkbook(xlsx)) {
      // a header row, then one row per executed recipient (in the order they were added) with its short link, which
      // redirects to the reaction page of the recipient's communication (its parameters encrypted with config.ini's key)
      assertEquals(1 + communications.length, book.getSheetAt(0).getPhysicalNumberOfRows());
      for (int r = 0; r < communications.length; r++) {
        String link = book.getSheetAt(0).getRow(1 + r).getCell(0).getStringCellValue();
        HttpURLConnection con = (HttpURLConnection) new URL(link.replace("http://localhost:8080", s_server.base)).openConnection();
        con.setInstanceFollowRedirects(false);
        assertEquals(link, 302, con.getResponseCode());
        assertEquals("http://localhost:8080/reaction/lp990501?action="
            + ParameterEncryptDecrypt.encryptParameterMapUrl(new TreeMap<>(Map.of("communication", communications[r], "reaction", "990501")), "nx67DAZ4BqpD7LRkOD4slSQi"),
            con.getHeaderField("Location"));
      }
    }
  }

  /** A letter action that ran automatically before and is now executed by hand exports its recipients as asked. */
  @Test
  public void formerlyAutomaticActionExecutedByHandExportsItsRecipients() throws Exception {
    preselect(708, MessageChannelCodeType.LetterCode.ID);
    // owned by the user 6, whose person has a default postal address (the export's sender)
    s_server.sql("UPDATE BSI_ACTION SET IS_AUTO_EXECUTE = 1, USER_NR = 6 WHERE ACTION_NR = 708",
        "INSERT INTO BSI_ADDRESS (ADDRESS_NR, DTYPE, ITEM_TYPE_ID, ITEM_KEY0_NR, CHANNEL_UID, IS_DEFAULT_ADDRESS) VALUES (906, 0, 318596, 6, 113688, 1)");
    ByteArrayOutputStream doc = new ByteArrayOutputStream();
    WordprocessingMLPackage.createPackage().save(doc);
    try (PreparedStatement ps = s_server.db().prepareStatement("INSERT INTO BSI_ACTION_LANGUAGE (ACTION_NR, LANGUAGE_UID, DTYPE, CONTENT_DOC, IS_DEFAULT_LANGUAGE, X_PERS_ATT_TEMPLATE_UID)"
        + " VALUES (708, 246, 2000, ?, 1, NULL)")) {
      ps.setBytes(1, doc.toByteArray());
      ps.executeUpdate();
    }
    execute(708, ActionExecutionExportType.EXCEL);
    assertTrue(new File(s_files, "marketing-exports/action-708.xlsx").exists());
  }

  /**
   * The companies of an action with a company target are preselected; rejecting the duplicates among them rejects the
   * first of two whose names are alike (Jaro-Winkler similarity above the minimum match score, 88 by default), not a
   * company unlike them.
   */
  @Test
  public void duplicateCompaniesAreRejected() throws Exception {
    String[] names = {"Muster AG", "Muster AG Bern", "Beispiel GmbH"};
    for (int c = 0; c < names.length; c++) {
      s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME) VALUES (" + (801 + c) + ", 2000, '" + names[c] + "')");
    }
    preselect(703, MessageChannelCodeType.LetterCode.ID, ActionTargetGroupTypeCodeType.CompanyCode.ID);
    s_server.call(ILcmReviewStatusProcessService.class, "rejectDuplicates", new Class<?>[]{ActionKey.class}, ActionKey.create(703L));
    assertEquals("300633 300631 300631", s_server.string("SELECT LISTAGG(STATUS_UID, ' ') WITHIN GROUP (ORDER BY COMPANY_NR) FROM BSI_ACTION_RECIPIENT WHERE ACTION_NR = 703"));
  }

  /**
   * Rejecting the duplicates of an action leaves the recipients of the same companies in another action as they are.
   */
  @Test
  public void rejectingDuplicatesLeavesOtherActionsAlone() throws Exception {
    s_server.sql("INSERT INTO BSI_COMPANY (COMPANY_NR, DTYPE, DISPLAY_NAME) VALUES (811, 2000, 'Probst AG'), (812, 2000, 'Probst AG Bern')");
    action(706, MessageChannelCodeType.LetterCode.ID, ActionTargetGroupTypeCodeType.CompanyCode.ID);
    action(707, MessageChannelCodeType.LetterCode.ID, ActionTargetGroupTypeCodeType.CompanyCode.ID);
    s_server.sql("INSERT INTO BSI_ACTION_RECIPIENT (ACTION_RECIPIENT_NR, DTYPE, ACTION_NR, COMPANY_NR, STATUS_UID)"
        + " VALUES (7061, 0, 706, 811, 300631), (7062, 0, 706, 812, 300631), (7071, 0, 707, 811, 300631)");
    try {
      s_server.call(ILcmReviewStatusProcessService.class, "rejectDuplicates", new Class<?>[]{ActionKey.class}, ActionKey.create(706L));
      assertEquals("300633 300631 300631", s_server.string("SELECT LISTAGG(STATUS_UID, ' ') WITHIN GROUP (ORDER BY ACTION_RECIPIENT_NR) FROM BSI_ACTION_RECIPIENT WHERE ACTION_NR IN (706, 707)"));
    }
    finally {
      // the other tests preselect all companies
      s_server.sql("DELETE FROM BSI_ACTION_RECIPIENT WHERE ACTION_NR IN (706, 707)", "DELETE FROM BSI_COMPANY WHERE COMPANY_NR IN (811, 812)");
    }
  }

  /**
   * The HTML editor of an action language that has no stored text yet saves it as a new action language, and opening
   * the editor again shows the saved text.
   */
  @Test
  public void htmlEditorSavesANewActionLanguage() throws Exception {
    action(709, MessageChannelCodeType.EmailCode.ID, ActionTargetGroupTypeCodeType.PersonCode.ID);
    LcmHtmlDocumentEditorFormParam param = new LcmHtmlDocumentEditorFormParam();
    param.setActionKey(ActionKey.create(709L));
    param.setLanguageUid(Uid.create(LanguageCodeType.GermanCode.ID));
    LcmHtmlDocumentEditorFormData form = new LcmHtmlDocumentEditorFormData();
    form.getTextEditor().setValue("<html><body>Winter offer</body></html>");
    s_server.call(ILcmHtmlEditorProcessService.class, "storeHtmlEditorForm", new Class<?>[]{LcmHtmlDocumentEditorFormData.class, LcmHtmlDocumentEditorFormParam.class}, form, param);
    form = (LcmHtmlDocumentEditorFormData) s_server.call(ILcmHtmlEditorProcessService.class, "loadHtmlEditorForm", new Class<?>[]{LcmHtmlDocumentEditorFormParam.class}, param);
    assertEquals("<html><body>Winter offer</body></html>", form.getTextEditor().getValue());
  }
}
