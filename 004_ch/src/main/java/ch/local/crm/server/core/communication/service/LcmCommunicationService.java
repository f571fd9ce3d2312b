/*
 * Sends a template-based email to a customer and records it as a finished outgoing communication,
 * and separately creates appointment communications and looks up a case frame's communication. The
 * email path runs in a fixed chain. It resolves the language, reads the template row, and resolves
 * or creates the recipient address. It then builds the bind data, downloads the template as a zip
 * and rewrites its placeholders in place. Finally it builds a MIME message from the zip, sends it
 * over SMTP and stores the serialized message as an .eml attachment. When one of these steps
 * fails, it logs the error and throws a CommunicationServiceException carrying a response code for
 * that step.
 */
package ch.local.crm.server.core.communication.service;

import ch.local.crm.server.core.address.ILcmAddressBaseService;
import ch.local.crm.server.core.configuration.code.BsiXUcTemplate_aliased;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCommunication;
import ch.local.crm.shared.communication.LcmCommunicationFormData;
import ch.local.crm.shared.communication.LcmCommunicationOriginCodeType;
import ch.local.crm.shared.core.communication.service.CommunicationServiceException;
import ch.local.crm.shared.core.communication.service.CommunicationServiceResponse;
import ch.local.crm.shared.core.communication.service.CreateAppointmentCommunicationParameter;
import ch.local.crm.shared.core.communication.service.ILcmCommunicationService;

import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateLanguage_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.ICommunicationProcessService;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.FileUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmCommunicationService extends AbstractService implements ILcmCommunicationService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCommunicationService.class);

  /**
   * Each step needs the result of an earlier one. The language must be known before the template
   * lookup, because the subject comes from the template's row for that language. The recipient
   * must be known before the bind data, because the bind data carries its address key. Returns the
   * external key of the stored communication.
   */
  @Override
  public String loadTemplateAndSendCommunication(CompanyKey customerKey, String templateName, Uid languageUid, String subject, String toEmailAddress, Map<String, String> variableMap) throws CommunicationServiceException {
    // A null language falls back to the customer company's language, and stays null if the key
    // does not load a company.
    languageUid = resolveLanguageUid(customerKey, languageUid);
    TemplateData templateData = getTemplateData(templateName, languageUid);
    // An empty or null subject takes the template's subject for the language, which is null when
    // the template has no row for that language.
    subject = resolveSubject(subject, templateData);

    // This can store a new email address on the customer as a side effect, before anything is
    // sent.
    ElectronicAddressBean recpientAddress = resolveRecipient(customerKey, toEmailAddress);

    // initBindData reads the address key from the recipient, so it relies on resolveRecipient
    // returning an address or throwing.
    BindData bindData = initBindData(customerKey, recpientAddress, languageUid);

    File htmlArchieve = null;

    try {
      // Partition and language come from the bind data, so a customer in another partition gets
      // that partition's version of the template.
      RemoteFile docHtml = SERVICES.getService(ITemplateCodeProcessService.class).loadDocumentHtml(templateData.getTemplateUid(), bindData.getPartitionUid(), bindData.getLanguageUid(), true);
      // The zip is a local working file that replacePlaceholder rewrites and createMimeMessage
      // deletes.
      htmlArchieve = CoreFileUtility.createFileFrom(docHtml, "document.zip");
    }
    catch (ProcessingException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.TEMPLATE_LOADING;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }

    replacePlaceholder(htmlArchieve, variableMap, bindData);

    // createMimeMessage deletes htmlArchieve in its finally block, so the file must not be read
    // after this call.
    MimeMessage mimeMessage = createMimeMessage(htmlArchieve, subject, recpientAddress, templateData);

    // The same message instance is returned with its sent date set, and that date is part of the
    // stored .eml.
    mimeMessage = sendEmail(mimeMessage);

    return createCommunication(subject, customerKey, mimeMessage);
  }

  /**
   * Only a null or empty caller subject is replaced; a blank one of spaces is kept as given.
   */
  private String resolveSubject(String subject, TemplateData templateData) {
    if (StringUtility.isNullOrEmpty(subject)) {
      return templateData.getDefaultSubject();
    }
    return subject;
  }

  /**
   * Uses JPA.get with the key as a company key, so for a person key or an unknown key the null
   * language is returned unchanged.
   */
  private Uid resolveLanguageUid(ILegalEntityKey customerKey, Uid languageUid) {
    if (languageUid == null) {
      BsiCompany company = JPA.get(BsiCompany.class, customerKey);
      if (company != null) {
        return company.getLanguageUid();
      }
    }
    return languageUid;
  }

  /**
   * Takes the plain-text body for the communication notes, then serializes the whole MIME message
   * into bytes for an .eml attachment. It prepares a communication form as an outgoing email
   * originating from the service and linked to the company, marks it done and persists it. The
   * external key is then read back from the persisted extension entity.
   */
  private String createCommunication(String subject, CompanyKey customerKey, MimeMessage mimeMessage) throws CommunicationServiceException {
    // attachement file
    String fileExtension = "eml";

    try {
      // The plain text must be taken before the message reference is dropped below.
      String plainBody = MailUtility.getPlainText(mimeMessage);
      // content
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      // writeTo produces the full message with headers and MIME parts, which is what the .eml
      // attachment holds.
      mimeMessage.writeTo(bos);
      mimeMessage = null;
      byte[] content = bos.toByteArray();
      bos.close();
      bos = null;

      // create communication
      ICommunicationBaseService baseService = SERVICES.getService(ICommunicationBaseService.class);
      // The form parameter is created for the current partition, not the customer partition used
      // for the template.
      CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      param.setSubject(subject);
      param.setOriginUid(LcmCommunicationOriginCodeType.ServiceCode.UID);
      param.setMessageChannelUid(MessageChannelCodeType.EmailCode.UID);
      param.setIncoming(Boolean.FALSE);
      param.setNotes(plainBody);
      param.setCompanyKey(customerKey);

      AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
      // prepareCreate fills the form data from the parameter; the facade edits below act on that
      // filled form data.
      baseService.prepareCreate(param, formData);

      ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
      // set status to done
      facade.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
      // add attachement to communication
      facade.addAttachment(CoreUtility.cleanStringForFileName(subject + "." + fileExtension), DocumentTypeCodeType.DocumentInDatabaseCode.UID, content);
      // create communication
      SERVICES.getService(ICommunicationProcessService.class).create(formData);

      // The communication key is only present on the facade after create has run.
      LOG.info("Created commmunicationNr: " + facade.getCommunicationKey().unwrap());

      // The external key lives on the extension entity, so the communication is loaded again by
      // its key.
      BsiXCommunication communication = JPA.get(BsiXCommunication.class, facade.getCommunicationKey());
      return communication.getCommunicationExtKey();
    }
    catch (ProcessingException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.CREATE_COMMUNICATION;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }
    catch (IOException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.CREATE_COMMUNICATION;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }
    catch (MessagingException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.CREATE_COMMUNICATION;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }
  }

  /**
   * Builds the message from the edited zip with an empty extra-attachment array. It sets a UTF-8
   * subject, the template's sender address as From and the recipient as To.
   */
  private MimeMessage createMimeMessage(File htmlArchieve, String subject, ElectronicAddressBean recpientAddress, TemplateData templateData) throws CommunicationServiceException {
    List<File> attachments = new ArrayList<File>();

    MimeMessage mimeMessage;
    try {
      mimeMessage = MailUtility.createMimeMessageFromWordArchive(htmlArchieve, attachments.toArray(new File[attachments.size()]));
      mimeMessage.setSubject(subject, "utf-8");

      // InternetAddress parses the sender text and throws AddressException, a MessagingException,
      // if it is malformed; that ends up as CREATE_MESSAGE.
      Address senderAddress = new InternetAddress(templateData.getSendereMailAddress());
      mimeMessage.addFrom(new Address[]{senderAddress});
      if (recpientAddress != null) mimeMessage.addRecipient(Message.RecipientType.TO, new InternetAddress(recpientAddress.getChannelValue()));
    }
    catch (ProcessingException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.CREATE_MESSAGE;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }
    catch (MessagingException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.CREATE_MESSAGE;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }
    finally {
      // Runs on success and on failure, so the working zip never outlives message creation.
      htmlArchieve.delete();
    }
    return mimeMessage;
  }

  /**
   * Stamps the current time as the Date header before handing the message to the SMTP service, so
   * the header reflects the send time.
   */
  private MimeMessage sendEmail(MimeMessage mimeMessage) throws CommunicationServiceException {
    try {
      ICoreSmtpService smtpSvc = SERVICES.getService(ICoreSmtpService.class);
      mimeMessage.setSentDate(new Date());
      smtpSvc.sendMessage(mimeMessage);
    }
    catch (MessagingException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.SEND_EMAIL;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }
    catch (ProcessingException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.SEND_EMAIL;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }
    return mimeMessage;
  }

  /**
   * Extracts the zip into a temporary directory and rewrites every top-level .html and .txt file.
   * Contributed-variable placeholders are filled first, then emailvar placeholders from the
   * caller's map. The directory is then compressed back over the same zip file.
   */
  @SuppressWarnings({"unchecked", "deprecation"})
  private void replacePlaceholder(File zipArchive, Map<String, String> variableMap, BindData bindData) throws CommunicationServiceException {
    Set<PlaceholderDescription> placeholderDescriptions = null;
    Map<String, PlaceholderValue> vars = null;

    try {
      IReportingSupportService reportingService = SERVICES.getService(IReportingSupportService.class);

      File dir = IOUtility.createTempDirectory("htmlContent");
      FileUtility.extractArchive(zipArchive, dir);

      // listFiles is not recursive and its order is unspecified, so which matching file comes
      // first is not fixed.
      for (File f : dir.listFiles()) {
        if (f.isFile() && f.getName().endsWith(".html")) {
          String html = CoreFileUtility.getContentAsString(f, "UTF-8");
          // Placeholder names are parsed only from the first matching file. The contributed values
          // are fetched once and reused for every later file.
          if (placeholderDescriptions == null) {
            placeholderDescriptions = ReportingPlaceholderUtility.parseTextForPlaceholders(html);
          }
          if (vars == null) {
            vars = reportingService.getContributedVariableValues(ReportingPlaceholderUtility.placeholderDescriptionToPlaceholderName(placeholderDescriptions, ReportingPlaceholderType.ContributedVariable), bindData);
          }

          // The HTML files use HTML-encoded caller values, so a value such as "a<b" is inserted as
          // encoded text instead of markup.
          html = ReportingPlaceholderUtility.replacePlaceholdersHtml(html, vars, ReportingPlaceholderType.ContributedVariable);
          // emailvar
          html = replaceServiceVariables(html, htmlEncodeValues(variableMap));

          IOUtility.writeContent(f.getAbsolutePath(), html.getBytes("UTF-8"));
        }
        // plain text
        else if (f.isFile() && f.getName().endsWith(".txt")) {
          String plainText = CoreFileUtility.getContentAsString(f, "UTF-8");
          if (placeholderDescriptions == null) {
            placeholderDescriptions = ReportingPlaceholderUtility.parseTextForPlaceholders(plainText);
          }
          if (vars == null) {
            vars = reportingService.getContributedVariableValues(ReportingPlaceholderUtility.placeholderDescriptionToPlaceholderName(placeholderDescriptions, ReportingPlaceholderType.ContributedVariable), bindData);
          }

          plainText = ReportingPlaceholderUtility.replacePlaceholdersHtml(plainText, vars, ReportingPlaceholderType.ContributedVariable);
          // emailvar
          plainText = replaceServiceVariables(plainText, variableMap);

          // decode html entities
          plainText = StringUtility.htmlDecode(plainText);

          IOUtility.writeContent(f.getAbsolutePath(), plainText.getBytes("UTF-8"));
        }
      }
      // The archive is overwritten in place, so the caller's File now points to the edited
      // content.
      FileUtility.compressArchive(dir, zipArchive);

      RemoteFile rf = new RemoteFile(null, "document.zip", 0L);
      rf.readData(zipArchive);
      rf.setContentType("zip");
    }
    catch (ProcessingException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.PLACEHOLDER_REPLACEMENT;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }
    catch (UnsupportedEncodingException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.PLACEHOLDER_REPLACEMENT;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }
    catch (IOException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.PLACEHOLDER_REPLACEMENT;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }
  }

  /**
   * Holds one template row for one call: template uid, sender address and the subject in the
   * requested language.
   */
  private class TemplateData {
    private Uid m_templateUid;
    private String m_senderEMailAddress;
    private String m_defaultSubject;

    public TemplateData(Uid templateUid, String eMailAddress, String defaultSubject) {
      m_templateUid = templateUid;
      m_senderEMailAddress = eMailAddress;
      m_defaultSubject = defaultSubject;
    }

    public Uid getTemplateUid() {
      return m_templateUid;
    }

    public String getSendereMailAddress() {
      return m_senderEMailAddress;
    }

    public String getDefaultSubject() {
      return m_defaultSubject;
    }

    @Override
    public String toString() {
      return "TemplateUid: " + m_templateUid + "; Sender E-Mail Adress: " + m_senderEMailAddress + "; Default Subject: " + m_defaultSubject;
    }
  }

  /**
   * A null name fails with TEMPLATE_NAME_MISSING. The left outer join still finds a template that
   * has no row for the language, giving a null subject. No template with that name fails with
   * WRONG_TEMPLATE_NAME.
   */
  private TemplateData getTemplateData(String templateName, Uid languageUid) throws CommunicationServiceException {
    if (templateName == null) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.TEMPLATE_NAME_MISSING;
      LOG.error(errorCode.getMessage());
      throw new CommunicationServiceException(errorCode);
    }

    // The binds object collects each value as setUid or setString is called inside the query
    // expression. applyQueryParameters must run afterwards to attach them to the query.
    LcmBinds binds = new LcmBinds();

    BsiXUcTemplate_aliased template = new BsiXUcTemplate_aliased("t");
    BsiUcTemplateLanguage_aliased templateLanguage = new BsiUcTemplateLanguage_aliased("tl");
    HQuery<Object[]> query = JPA.createSQL92Query(
        Object[].class,
        QL
            .select(template.key, template.emailAddress, templateLanguage.subject)
            .from(template.TABLE)
            .leftOuterJoin(templateLanguage.TABLE, QL.and(QL.eq(templateLanguage.templateUid, template.key), QL.eq(templateLanguage.languageUid, binds.setUid(languageUid))))
            .where(QL.eq(template.templateName, binds.setString(templateName))));
    query = binds.applyQueryParameters(query);
    Object[] templateData = query.uniqueResult();
    if (templateData == null) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.WRONG_TEMPLATE_NAME;
      LOG.error(errorCode.getMessage());
      throw new CommunicationServiceException(errorCode);
    }
    // The array indexes follow the select order: key, email address, subject.
    return new TemplateData((Uid) templateData[0], (String) templateData[1], (String) templateData[2]);
  }

  /**
   * Builds the reporting context for placeholder values, with the customer as domain key, the
   * customer's partition, the language and the recipient address. Runtime is switched off.
   */
  private BindData initBindData(ILegalEntityKey customerKey, ElectronicAddressBean recpientAddress, Uid languageUid) {
    BindData bindData = new BindData();
    bindData.setRuntime(false);

    bindData.setDomainKey(customerKey);
    bindData.setDomainKeyDescriptor(customerKey.getDescriptor());
    Uid partitionUid = resolvePartitionForCustomer(customerKey);
    // When the customer's own partition cannot be found, the current session partition is used.
    bindData.setPartitionUid(partitionUid == null ? PartitionUid.get() : partitionUid);

    bindData.setLanguageUid(languageUid);

    bindData.setRecipient(new RecipientAddressBean(customerKey, recpientAddress.getAddressKey()));
    return bindData;
  }

  private ElectronicAddressBean resolveRecipient(ILegalEntityKey customerKey, String toEmailAddress) throws CommunicationServiceException {
    ElectronicAddressBean addressBean = null;

    ILcmAddressBaseService addressSvc = SERVICES.getService(ILcmAddressBaseService.class);
    try {
      // when set take to address
      if (toEmailAddress != null) {
        AbstractAddressBean[] existingaddressBeans = addressSvc.loadAddressBeans(customerKey, new Uid[]{AddressChannelCodeType.EmailCode.UID});
        for (AbstractAddressBean address : existingaddressBeans) {
          // Only electronic address beans carry a channel value to compare, so other bean types
          // are skipped.
          if (address instanceof ElectronicAddressBean) {
            if (toEmailAddress.equals(((ElectronicAddressBean) address).getChannelValue())) {
              addressBean = (ElectronicAddressBean) address;
              break;
            }
          }
        }
        // when not in address list new create a new address
        if (addressBean == null) {
          addressBean = (ElectronicAddressBean) DomainRegistry.getDomain(IAddressDomain.class).createAddressBean(AddressChannelCodeType.EmailCode.UID);
          addressBean.setItemKey(customerKey);
          addressBean.setChannelValue(toEmailAddress);
          // The new address is stored immediately, so it exists on the customer even if sending
          // fails later.
          addressSvc.storeAddressKeepingOneDefault(addressBean);
        }
      }
      // when to address not set get 1st default email address
      else {
        addressBean = addressSvc.loadDefaultElectronicAddressBean(customerKey, AddressChannelCodeType.EmailCode.UID);
        // no email address could be found, then fail!
        if (addressBean == null) {
          CommunicationServiceResponse errorCode = CommunicationServiceResponse.NO_EMAIL_ADDRESS;
          LOG.error(errorCode.getMessage() + ", CompanyKey= " + customerKey);
          throw new CommunicationServiceException(errorCode);
        }
      }
    }
    catch (ProcessingException e) {
      CommunicationServiceResponse errorCode = CommunicationServiceResponse.ERROR_RECEIVING_TO_EMAIL_ADDRESS;
      LOG.error(errorCode.getMessage(), e);
      throw new CommunicationServiceException(errorCode, e);
    }

    return addressBean;
  }

  /**
   * Returns the partition stored on the person or company row, depending on the key type. It
   * returns null for a null key or any other key type.
   */
  private Uid resolvePartitionForCustomer(ILegalEntityKey customerKey) {
    Uid partitionUid = null;
    if (customerKey == null) {
      return partitionUid;
    }

    LcmBinds binds = new LcmBinds();
    if (customerKey instanceof PersonKey) {
      BsiPerson_aliased person = new BsiPerson_aliased("p");
      partitionUid = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(person.partitionUid).from(person.TABLE).where(QL.eq(person.key, binds.setPersonKey((PersonKey) customerKey))))).uniqueResult();
    }
    if (customerKey instanceof CompanyKey) {
      BsiCompany_aliased company = new BsiCompany_aliased("c");
      partitionUid = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(company.partitionUid).from(company.TABLE).where(QL.eq(company.key, binds.setCompanyKey((CompanyKey) customerKey))))).uniqueResult();
    }

    return partitionUid;

  }

  /**
   * Builds a new map and leaves the caller's map unchanged; null values stay null. The map itself
   * must not be null, since both this method and replaceServiceVariables iterate it directly.
   */
  private Map<String, String> htmlEncodeValues(Map<String, String> variableMap) {
    Map<String, String> encoded = new HashMap<String, String>();
    for (Map.Entry<String, String> entry : variableMap.entrySet()) {
      String value = entry.getValue();
      encoded.put(entry.getKey(), value == null ? null : StringUtility.htmlEncode(value, false));
    }
    return encoded;
  }

  /**
   * Replaces each literal "[emailvar:key]" with its value; for example key "count" with value "42"
   * turns "[emailvar:count]" into "42". A key mapped to null makes String.replace throw a
   * NullPointerException.
   */
  private String replaceServiceVariables(String text, Map<String, String> variableMap) {
    Set<String> keySet = variableMap.keySet();
    for (String key : keySet) {
      text = text.replace("[emailvar:" + key + "]", variableMap.get(key));
    }
    // Afterwards, leftover emailvar tokens that had no map entry are removed when their text fits
    // the pattern, so "[emailvar:unknown]" becomes empty text.
    text = text.replaceAll("\\[(emailvar:[((?:\\|[a-zA-Z0-9]+(?:=[a-zA-Z0-9öäüÜÖÄ\\ \\.\\:\\-\\(\\)/;!?,\\\\]+)?)*)]*)\\]", "");
    return text;
  }

  /**
   * Looks up the communication linked to the case frame through a single-result query.
   */
  @Override
  public CommunicationKey getEntryCommunicationKey(CaseFrameKey caseFrameKey) {
    BsiCommunication_aliased c = new BsiCommunication_aliased("C");
    LcmBinds binds = new LcmBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class, QL.select(c.key).from(c.TABLE).where(QL.eq(c.caseFrameKey, binds.setCaseFrameKey(caseFrameKey))))).uniqueResult();
  }

  /**
   * Records an appointment as a finished outgoing contact communication for the customer and
   * returns its external key. Unlike the email path, a ProcessingException propagates without
   * being wrapped.
   */
  @Override
  public String createAppointmentCommunication(CreateAppointmentCommunicationParameter createAppointmentCommunicationParam) throws ProcessingException {
    // create communication
    ICommunicationBaseService baseService = SERVICES.getService(ICommunicationBaseService.class);
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setSubject(TEXTS.get("Appointment"));
    param.setOriginUid(createAppointmentCommunicationParam.getOriginUid());
    param.setMessageChannelUid(MessageChannelCodeType.ContactCode.UID);
    param.setIncoming(Boolean.FALSE);
    param.setCompanyKey(createAppointmentCommunicationParam.getCustomerKey());

    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    baseService.prepareCreate(param, formData);

    // The visit report number is only set when the registry produced the extended form data type.
    if (formData instanceof LcmCommunicationFormData) {
      ((LcmCommunicationFormData) formData).setVisitReportNo(createAppointmentCommunicationParam.getVisitReportId());
    }
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    // set status to done
    facade.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
    facade.setStartDate(createAppointmentCommunicationParam.getVisitDate());
    facade.setPersonKey(createAppointmentCommunicationParam.getContactPersonKey());
    // The contract flag is stored as text in the notes; for example, a visit with a contract gives
    // "[contract:true]".
    facade.setNotes("[contract:" + createAppointmentCommunicationParam.hasContract() + "]");
    // create communication
    SERVICES.getService(ICommunicationProcessService.class).create(formData);

    LOG.info("Created commmunicationNr: " + facade.getCommunicationKey().unwrap());

    // The external key is read back from the extension entity once create has assigned the
    // communication key.
    BsiXCommunication communication = JPA.get(BsiXCommunication.class, facade.getCommunicationKey());
    return communication.getCommunicationExtKey();
  }
}
