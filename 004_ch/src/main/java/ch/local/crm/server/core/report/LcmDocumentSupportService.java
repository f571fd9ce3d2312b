/*
 * Server-side document support that builds document-bar form data, records outgoing letters, faxes
 * and emails as communications on a case, assembles the template selection wizard, and emails a
 * template to the sender of a case frame. The document bar is filled by resolving the recipient
 * and sender of the bind data to person and company display names, then loading the documents of
 * the entity, each person and each company. For the automatic email path,
 * sendDocumentToCaseFrameSender finds one active customer, sendDocument adds the sender address
 * and bind data, and initTemplateData resolves the template language and HTML before the inherited
 * mail sending runs. getTemplateBeans merges templates configured in the template tables with
 * templates contributed by document model extensions. Several queries share a CoreBinds or
 * LcmBinds object, so every bind must be set on the same binds instance that later applies the
 * query parameters.
 */
package ch.local.crm.server.core.report;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.core.address.ILcmAddressBaseService;
import ch.local.crm.server.email.LcmMailUtility;
import ch.local.crm.server.lbc.RecipientBean;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.core.process.LcmProcessSearchPersonBean;
import ch.local.crm.shared.core.report.ILcmDocumentSupportService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplateLanguage;
import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.BsiUcProcessRouting_aliased;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.server.core.report.DefaultRecipientUtility;
import com.drasavo.crm.server.core.report.DocumentSupportService;
import com.drasavo.crm.server.core.report.TemplateBean;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.server.core.user.IUserBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.ICommunicationProcessService;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantsObjectFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ForwardTypeCodeType;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessSearchPersonProcessService;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonBean;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.ContributionSharedUtility;
import com.drasavo.crm.shared.core.report.CreateDocumentPermission;
import com.drasavo.crm.shared.core.report.DocumentBarFormData;
import com.drasavo.crm.shared.core.report.DocumentEnum;
import com.drasavo.crm.shared.core.report.IDocumentBarObjectFacade;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;
import com.drasavo.crm.shared.core.report.ITemplateSelectionObjectFacade;
import com.drasavo.crm.shared.core.report.ITemplateSelectionTemplateItemFacade;
import com.drasavo.crm.shared.core.report.ITemplateSelectionTemplateItemsFacade;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.report.ReportingFieldChangeBean;
import com.drasavo.crm.shared.core.report.TemplateSelectionFormData;
import com.drasavo.crm.shared.core.report.TemplateSelectionFormParam;
import com.drasavo.crm.shared.core.report.TemplateTypeCodeType;
import com.drasavo.crm.shared.core.report.extension.IDocumentModelExtension;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.StringHolder;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.ui.UserAgentUtility;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.AliasToBeanResultTransformer;

/**
 * Service implementation that extends the inherited document support; the priority annotation is
 * what the service registry uses to rank this implementation against others registered for the
 * same interface.
 */
@Priority(2000)
public class LcmDocumentSupportService extends DocumentSupportService implements ILcmDocumentSupportService {
  /**
   * Used for failed email sends and inactive-user notices; it is created under the parent class,
   * so its messages appear under that logger category.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DocumentSupportService.class);

  /**
   * Chooses which facade fields and which DocumentEnum slots a resolved person or company fills:
   * RECIPIENT fills the recipient name and RecipientPerson/RecipientCompany documents, SENDER
   * fills the sender counterparts.
   */
  private enum LcmRecipientType {
    RECIPIENT,
    SENDER
  }

  /**
   * Builds the document bar data in a fixed order: bind data, template type and entity name first,
   * then recipient and sender names with their documents, and finally the documents of the domain
   * entity itself.
   */
  protected AbstractFormData loadDocumentBarFormData(BindData bindData, Uid templateTypeUid) throws ProcessingException {
    AbstractFormData documentBarFormData = DomainRegistry.newFormData(DocumentBarFormData.class);
    IDocumentBarObjectFacade docBarfacade = DomainRegistry.newObjectFacade(IDocumentBarObjectFacade.class, documentBarFormData);
    docBarfacade.setBindData(bindData);
    docBarfacade.setTemplateTypeUid(templateTypeUid);
    docBarfacade.setEntityName(resolveEntityName(bindData.getDomainKey()));
    // Either side may be null or have no key; loadRecipientData then returns without touching the
    // facade, so a bar without sender still loads.
    loadRecipientData(bindData.getRecipient(), LcmRecipientType.RECIPIENT, docBarfacade);
    loadRecipientData(bindData.getSender(), LcmRecipientType.SENDER, docBarfacade);

    // The domain key is cast to IDomainRootKey, so bind data whose domain key is not a root key
    // fails here with a ClassCastException after the names were already set.
    loadDocuments(docBarfacade, DocumentEnum.Entity, (IDomainRootKey) bindData.getDomainKey());

    return documentBarFormData;
  }

  /**
   * Resolve additional information's for Templates
   */
  private void loadRecipientData(RecipientAddressBean recipient, LcmRecipientType type, IDocumentBarObjectFacade docBarfacade) throws ProcessingException {
    // Without a recipient key there is neither a person nor a company to resolve.
    if (recipient == null || recipient.getRecipientKey() == null) {
      return;
    }
    PersonKey recipientPersonKey = null;
    CompanyKey recipientCompanyKey = null;
    // For a person the company is taken from the address the recipient uses, so a person addressed
    // at a company address fills both the person and the company fields; a private address leaves
    // the company empty.
    if (recipient.getRecipientKey() instanceof PersonKey) {
      recipientPersonKey = (PersonKey) recipient.getRecipientKey();
      AbstractAddressBean recipientAbstractAddressBean = SERVICES.getService(IAddressBaseService.class).loadAddressBean(recipient.getAddressKey());
      if (recipientAbstractAddressBean != null && recipientAbstractAddressBean.getReferencedCompanyKey() != null) {
        recipientCompanyKey = recipientAbstractAddressBean.getReferencedCompanyKey();
      }
    }
    else if (recipient.getRecipientKey() instanceof CompanyKey) {
      recipientCompanyKey = (CompanyKey) recipient.getRecipientKey();
    }
    loadRecipientPerson(type, docBarfacade, recipientPersonKey);
    loadRecipientCompany(type, docBarfacade, recipientCompanyKey);
  }

  /**
   * Looks up the person's display name by key and, only when a row exists, stores the name and
   * loads that person's documents into the slot chosen by the recipient type.
   */
  private void loadRecipientPerson(LcmRecipientType type, IDocumentBarObjectFacade docBarfacade, PersonKey recipientPersonKey) throws ProcessingException {
    if (recipientPersonKey == null) {
      return;
    }
    LcmBinds binds = new LcmBinds();
    BsiPerson_aliased person = new BsiPerson_aliased();

    // The key comparison targets a single person row, so uniqueResult yields the display name or
    // null when no person has that key.
    String recipientPerson = binds
        .applyQueryParameters(
            JPA.createSQL92Query(String.class,
            QL.select(person.displayName).from(person.TABLE).where(QL.eq(person.key, binds.setPersonKey(recipientPersonKey)))))
        .uniqueResult();
    // An unknown person key sets no name and loads no documents, leaving those bar fields empty.
    if (recipientPerson == null) {
      return;
    }
    if (type == LcmRecipientType.RECIPIENT) {
      docBarfacade.setRecipientPersonName(recipientPerson);
      loadDocuments(docBarfacade, DocumentEnum.RecipientPerson, recipientPersonKey);
    }
    else if (type == LcmRecipientType.SENDER) {
      docBarfacade.setSenderPersonName(recipientPerson);
      loadDocuments(docBarfacade, DocumentEnum.SenderPerson, recipientPersonKey);
    }
  }

  /**
   * Company counterpart of loadRecipientPerson: same lookup by key against the company table, same
   * early return when no display name is found.
   */
  private void loadRecipientCompany(LcmRecipientType type, IDocumentBarObjectFacade docBarfacade, CompanyKey recipientCompanyKey) throws ProcessingException {
    if (recipientCompanyKey == null) {
      return;
    }
    LcmBinds binds = new LcmBinds();
    BsiCompany_aliased company = new BsiCompany_aliased();

    String recipientCompany = binds
        .applyQueryParameters(
            JPA.createSQL92Query(String.class,
            QL.select(company.displayName).from(company.TABLE).where(QL.eq(company.key, binds.setCompanyKey(recipientCompanyKey)))))
        .uniqueResult();
    if (recipientCompany == null) {
      return;
    }
    // RECIPIENT and SENDER are the only enum constants, so exactly one branch runs for a found
    // company.
    if (type == LcmRecipientType.RECIPIENT) {
      docBarfacade.setRecipientCompanyName(recipientCompany);
      loadDocuments(docBarfacade, DocumentEnum.RecipientCompany, recipientCompanyKey);
    }
    else if (type == LcmRecipientType.SENDER) {
      docBarfacade.setSenderCompanyName(recipientCompany);
      loadDocuments(docBarfacade, DocumentEnum.SenderCompany, recipientCompanyKey);
    }
  }

  /**
   * Produces subject, content bytes, file extension and plain body according to the message
   * channel, then creates an outgoing communication with status Done on the case, with
   * participants taken from the recipients and the content as its only attachment. Email is sent
   * here before anything is stored, so a send failure vetoes and no communication is created. For
   * a channel other than letter, fax or email all four values stay null.
   */
  protected CommunicationKey storeCorrespondenceToCase(ProcessTemplateData processTemplateData, Uid messageChannelUid) throws ProcessingException {
    byte[] content = null;
    String fileExtension = null;
    String subject = null;
    String plainBody = null;

    // LETTER
    if (messageChannelUid == MessageChannelCodeType.LetterCode.UID) {
      // Example: with the text "Letter" and subject "Reminder" the subject becomes "Letter
      // Reminder"; with a null subject it is just "Letter".
      subject = TEXTS.get("Letter") + (processTemplateData.getSubject() != null ? (" " + processTemplateData.getSubject()) : "");
      // The Word content is written to a file so that both its bytes and the extension of its file
      // name can be read.
      File file = CoreFileUtility.createFileFrom(processTemplateData.getContentWord());
      content = CoreFileUtility.getContentAsByteArray(file);
      fileExtension = CoreFileUtility.getFileExtension(file.getName());
    }
    // FAX
    else if (messageChannelUid == MessageChannelCodeType.FaxCode.UID) {
      // The case subject is prepended directly to the fax text; no separator is inserted between
      // the two.
      String caseNo = DomainRegistry.getDomain(IProcessDomain.class).getCaseSubject(processTemplateData.getCaseNo());
      subject = caseNo + TEXTS.get("Fax") + (processTemplateData.getSubject() != null ? (" " + processTemplateData.getSubject()) : "");

      StringHolder bodyPlainHolder = new StringHolder();
      // Whatever text the inherited fax call leaves in the holder becomes the plain body, which is
      // later stored as the communication notes.
      sendFaxViaEmailGateway(processTemplateData, bodyPlainHolder);
      plainBody = bodyPlainHolder.getValue();

      File file = CoreFileUtility.createFileFrom(processTemplateData.getContentWord());
      content = CoreFileUtility.getContentAsByteArray(file);
      fileExtension = CoreFileUtility.getFileExtension(file.getName());
    }
    // EMAIL
    else if (messageChannelUid == MessageChannelCodeType.EmailCode.UID) {
      // Stays null when the template data has no attachments, and the MIME message is then built
      // from the HTML archive alone.
      File[] attachmentFiles = null;
      if (processTemplateData.getAttachments() != null) {
        // create files from attachments
        RemoteFile[] attachmentRemoteFiles = processTemplateData.getAttachments().toArray(new RemoteFile[processTemplateData.getAttachments().size()]);
        attachmentFiles = CoreFileUtility.createFilesFrom(attachmentRemoteFiles);

        // ZIP files if ZIP is requested
        if (processTemplateData.isZipAttachments() && attachmentFiles.length > 0) {
          // create zip file
          File zipFile = CoreFileUtility.createZipFile(TEXTS.get("Documents"), attachmentFiles);
          // replace content of attachments with resulting ZIP file
          attachmentFiles = new File[]{zipFile};
        }
      }

      try {
        // The HTML content is materialised as a file because the MIME builder works from a Word
        // HTML archive on disk.
        File htmlArchieve = CoreFileUtility.createFileFrom(processTemplateData.getContentHtml());

        MimeMessage mimeMessage = MailUtility.createMimeMessageFromWordArchive(htmlArchieve, attachmentFiles);

        // Set the email subject
        subject = processTemplateData.getSubject();
        // The email subject is the case subject followed directly by the template subject when it
        // has text, e.g. case subject S and subject "Offer" give S + "Offer"; a blank template
        // subject leaves only S.
        StringBuilder subjectBuilder = new StringBuilder();
        subjectBuilder.append(DomainRegistry.getDomain(IProcessDomain.class).getCaseSubject(processTemplateData.getCaseNo()));
        if (StringUtility.hasText(subject)) {
          subjectBuilder.append(subject);
        }
        subject = subjectBuilder.toString();
        // The subject is encoded as UTF-8 so non-ASCII characters survive in the header.
        mimeMessage.setSubject(subject, "utf-8");

        // Domains are puny-encoded so internationalised domains can be parsed as internet
        // addresses; any failure while adding To, Cc or Bcc addresses becomes an InvalidEmail
        // veto.
        try {
          // Add recipients to email
          if (processTemplateData.getRecipientsTo() != null) {
            for (ProcessTemplateData.Recipient recipient : processTemplateData.getRecipientsTo()) {
              mimeMessage.addRecipient(Message.RecipientType.TO, new InternetAddress(LcmMailUtility.punyEncodeDomain(recipient.getEmailAddress())));
            }
          }

          if (processTemplateData.getRecipientsCc() != null) {
            for (ProcessTemplateData.Recipient recipient : processTemplateData.getRecipientsCc()) {
              mimeMessage.addRecipient(Message.RecipientType.CC, new InternetAddress(LcmMailUtility.punyEncodeDomain(recipient.getEmailAddress())));
            }
          }

          if (processTemplateData.getRecipientsBcc() != null) {
            for (ProcessTemplateData.Recipient recipient : processTemplateData.getRecipientsBcc()) {
              mimeMessage.addRecipient(Message.RecipientType.BCC, new InternetAddress(LcmMailUtility.punyEncodeDomain(recipient.getEmailAddress())));
            }
          }
        }
        catch (Throwable e) {
          throw new VetoException(TEXTS.get("InvalidEmail"));
        }

        // Plain text is extracted from the finished message and becomes the communication notes.
        plainBody = MailUtility.getPlainText(mimeMessage);

        // The sent date and the case header are set right before sending, and the message goes
        // through the email account configured for the case; any failure is logged and turned into
        // a veto, so no communication is recorded.
        try {
          ICoreSmtpService smtpSvc = SERVICES.getService(ICoreSmtpService.class);
          mimeMessage.setSentDate(new Date());
          CoreUtility.addEmailHeaderForBsiDomain(mimeMessage, CaseKey.DESCRIPTOR, processTemplateData.getCaseNo());
          smtpSvc.sendMessage(mimeMessage, SERVICES.getService(ICaseBaseService.class).getEmailAccountForCase(processTemplateData.getCaseKey()));
        }
        catch (Throwable e) {
          LOG.error("Could't send email: " + e.getMessage(), e);
          throw new VetoException(TEXTS.get("EmailSendFailed"));
        }
        // After sending, the complete message is serialised to bytes and stored as an .eml
        // attachment; the local references are cleared once the bytes are taken.
        try {
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          mimeMessage.writeTo(bos);
          mimeMessage = null;
          content = bos.toByteArray();
          bos.close();
          bos = null;
          fileExtension = "eml";
        }
        catch (IOException e) {
          // The IOException itself is not passed on, only its message and its cause.
          throw new ProcessingException(e.getMessage(), e.getCause());
        }
      }
      catch (MessagingException e) {
        // Covers MessagingException from building the message or setting its subject; exceptions
        // from the inner try blocks were already converted to vetoes.
        throw new ProcessingException("Could not create MimeMessage", e);
      }
    }

    ICommunicationBaseService baseService = SERVICES.getService(ICommunicationBaseService.class);
    // The parameters describe an outgoing contact-center communication on this case and case step
    // on the given channel, with the plain body as notes.
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setSubject(subject);
    param.setCaseKeys(new CaseKey[]{processTemplateData.getCaseKey()});
    param.setCaseStepKey(processTemplateData.getCaseStepKey());
    param.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
    param.setMessageChannelUid(messageChannelUid);
    param.setIncoming(false);
    param.setNotes(plainBody);

    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    // prepareCreate must run on the fresh form data before the facade wraps it, so that the facade
    // sees the prepared values.
    baseService.prepareCreate(param, formData);

    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    // Stored as Done because the letter, fax or email was already produced or sent by the time it
    // is recorded.
    facade.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);

    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();

    // Only To recipients with an address key are recorded. The first person seen while the facade
    // has no person key becomes contact person and also sets the location to that email and the
    // company referenced by the address; later persons become ordinary participants.
    if (processTemplateData.getRecipientsTo() != null) {
      for (ProcessTemplateData.Recipient recipient : processTemplateData.getRecipientsTo()) {
        if (recipient.getRecipientAddress().getAddressKey() == null) {
          continue;
        }

        if (recipient.getRecipientAddress().getRecipientKey() instanceof PersonKey) {
          PersonKey recipientPersonKey = (PersonKey) recipient.getRecipientAddress().getRecipientKey();

          if (facade.getPersonKey() == null) {
            participants.addParticipant(recipientPersonKey, CommunicationRoleCodeType.ContactPersonCode.UID, false);
            facade.setLocation(recipient.getEmailAddress());
            AbstractAddressBean recipientAbstractAddressBean = SERVICES.getService(IAddressBaseService.class).loadAddressBean(recipient.getRecipientAddress().getAddressKey());
            if (recipientAbstractAddressBean != null && recipientAbstractAddressBean.getReferencedCompanyKey() != null) {
              facade.setCompanyKey(recipientAbstractAddressBean.getReferencedCompanyKey());
            }
          }
          else {
            participants.addParticipant(recipientPersonKey, CommunicationRoleCodeType.ParticipantCode.UID, false);
          }
        }
        else if (recipient.getRecipientAddress().getRecipientKey() instanceof CompanyKey) {
          // A company recipient sets the company key directly, replacing any company set by an
          // earlier recipient in this loop, so the last one processed wins.
          facade.setCompanyKey((CompanyKey) recipient.getRecipientAddress().getRecipientKey());
        }
      }
    }

    // Cc persons are added as participants with the last flag true; Cc entries that are companies
    // or lack an address key are ignored.
    if (processTemplateData.getRecipientsCc() != null) {
      for (ProcessTemplateData.Recipient recipient : processTemplateData.getRecipientsCc()) {
        if (recipient.getRecipientAddress().getAddressKey() == null) {
          continue;
        }

        if (recipient.getRecipientAddress().getRecipientKey() instanceof PersonKey) {
          participants.addParticipant((PersonKey) recipient.getRecipientAddress().getRecipientKey(), CommunicationRoleCodeType.ParticipantCode.UID, true);
        }
      }
    }

    // Bcc recipients are handled exactly like Cc recipients.
    if (processTemplateData.getRecipientsBcc() != null) {
      for (ProcessTemplateData.Recipient recipient : processTemplateData.getRecipientsBcc()) {
        if (recipient.getRecipientAddress().getAddressKey() == null) {
          continue;
        }

        if (recipient.getRecipientAddress().getRecipientKey() instanceof PersonKey) {
          participants.addParticipant((PersonKey) recipient.getRecipientAddress().getRecipientKey(), CommunicationRoleCodeType.ParticipantCode.UID, true);
        }
      }
    }

    // Letters and faxes usually come without email recipients, so when no contact person was set
    // the recipient of the bind data is added as contact person if its key converts to a person
    // key.
    if (CompareUtility.isOneOf(messageChannelUid, MessageChannelCodeType.LetterCode.UID, MessageChannelCodeType.FaxCode.UID)) {
      if (facade.getPersonKey() == null) {
        ILegalEntityKey recipientKey = processTemplateData.getBindData().getRecipient().getRecipientKey();
        if (recipientKey instanceof IConvertibleToPersonKey) {
          participants.addParticipant((IConvertibleToPersonKey) recipientKey, CommunicationRoleCodeType.ContactPersonCode.UID, false);
        }
      }
    }

    // For a fax the location becomes the fax number of the recipient address, overriding any email
    // location set above; an empty number leaves the location unchanged.
    if (CompareUtility.equals(messageChannelUid, MessageChannelCodeType.FaxCode.UID)) {
      String faxNumber = getFaxNumberFromAddress(processTemplateData.getBindData().getRecipient().getAddressKey());
      if (StringUtility.hasText(faxNumber)) {
        facade.setLocation(faxNumber);
      }
    }

    // The attachment name is built from subject and extension and then cleaned for use as a file
    // name, e.g. "Letter Reminder" and "docx" give "Letter Reminder.docx" before cleaning.
    facade.addAttachment(CoreUtility.cleanStringForFileName(subject + "." + fileExtension), DocumentTypeCodeType.DocumentInDatabaseCode.UID, content);

    SERVICES.getService(ICommunicationProcessService.class).create(formData);

    // The key is read from the facade because it wraps the same form data that the create call
    // received.
    return facade.getCommunicationKey();
  }

  /**
   * Fills the template selection wizard: permission check, list of templates, recipient and entity
   * language, default sender and default recipient. The recipient comes from process routing for
   * forwards and from the case otherwise.
   */
  public AbstractFormData loadTemplateSelectionWizardForm(TemplateSelectionFormParam param) throws ProcessingException {
    // Missing permission to create documents vetoes before any data is loaded.
    if (!CoreAccess.check(new CreateDocumentPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(TemplateSelectionFormData.class);
    ITemplateSelectionObjectFacade templateSelFacade = DomainRegistry.newObjectFacade(ITemplateSelectionObjectFacade.class, formData);

    ITemplateSelectionTemplateItemsFacade templateItemsFacade = templateSelFacade.getTemplateItems();

    for (TemplateBean bean : getTemplateBeans(param)) {
      // Email templates are skipped for web clients, so those users never see email templates in
      // the list.
      if (UserAgentUtility.isWebClient() && CompareUtility.equals(bean.getTemplateTypeUid(), TemplateTypeCodeType.EmailCode.UID)) {
        // Do not support email type for web client
        continue;
      }
      ITemplateSelectionTemplateItemFacade newItem = templateItemsFacade.addItem();
      newItem.setTemplateUid(bean.getTemplateUid());
      newItem.setAvailableLanguageUids(bean.getAvailableLanguages());
      newItem.setName(bean.getName());
      newItem.setDescription(bean.getDescription());
      newItem.setTemplateTypeUid(bean.getTemplateTypeUid());
      newItem.setSortCode(bean.getSortCode());
      newItem.setSenderAndRecipientRequired(bean.isSenderAndRecipientRequired());
      newItem.setPreferredAddressUsageUid(bean.getPreferredAddressUsageUid());
    }

    // Only for company or person entities is the entity language resolved through
    // handleFieldChange; it becomes both the default recipient language and the selected language.
    if (CompareUtility.equals(param.getDomainKeyDescriptor(), CompanyKey.DESCRIPTOR) || CompareUtility.equals(param.getDomainKeyDescriptor(), PersonKey.DESCRIPTOR)) {
      ReportingFieldChangeBean changeBean = new ReportingFieldChangeBean();
      changeBean.setEntityKey(param.getEntityKey());
      changeBean.setDomainKeyDescriptor(param.getDomainKeyDescriptor());
      changeBean.setChangeEnum(ReportingFieldChangeBean.ChangeEnum.EntityKey);
      changeBean.setWizardKey(param.getCaseKey());
      changeBean = handleFieldChange(changeBean);
      templateSelFacade.setDefaultRecipientLanguageUid(changeBean.getEntityLanguageUid());
      setLanguage(templateSelFacade, changeBean.getEntityLanguageUid());
    }

    // When no entity language was resolved, both language values fall back to the session
    // language.
    if (templateSelFacade.getDefaultRecipientLanguageUid() == null) {
      templateSelFacade.setDefaultRecipientLanguageUid(AbstractCoreServerSession.get().getLanguageUid());
    }
    if (templateSelFacade.getEntityLanguageUid() == null) {
      setLanguage(templateSelFacade, AbstractCoreServerSession.get().getLanguageUid());
    }

    templateSelFacade.setDefaultSenderUserKey(DefaultRecipientUtility.getDefaultSender(param.getEntityKey()));

    // For a forward, the routing row of the case's process and emotion with the written forward
    // type supplies the recipient; the join requires the case's current step to exist.
    // uniqueResult expects at most one matching routing row.
    if (param.isForward()) {
      BsiCase_aliased caseC = new BsiCase_aliased("c");
      BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("cs");
      BsiUcProcessRouting_aliased processRouting = new BsiUcProcessRouting_aliased("d");
      CoreBinds binds = new CoreBinds();
      Object[] data = binds.applyQueryParameters(
          JPA.createSQL92Query(Object[].class,
          "SELECT  " + processRouting.personKey + ", " +
          "        " + processRouting.companyKey + "  " +
          "FROM    " + processRouting + " , " + caseC + " , " + caseStep + "  " +
          "WHERE   " + processRouting.processUid + "=" + caseC.processUid + " " +
          "AND     " + caseC.key + "=" + binds.setCaseKey(param.getCaseKey()) + " " +
          "AND     " + caseStep.key + "=" + caseC.currentCaseStepKey + " " +
          "AND     " + processRouting.emotionUid + "=" + caseC.emotionUid + " " +
          "AND     " + processRouting.forwardTypeUid + "=" + binds.setUid(ForwardTypeCodeType.WrittenCode.UID) + " "+" ")
          ).uniqueResult();
      PersonKey personKey = null;
      CompanyKey companyKey = null;
      // A null result means no routing entry matched and no default recipient is set.
      if (data != null && data.length > 0) {
        personKey = (PersonKey) data[0];
        companyKey = (CompanyKey) data[1];
      }
      // A routing person takes precedence over a routing company.
      if (personKey != null) {
        templateSelFacade.setDefaultRecipientKey(personKey);
      }
      else if (companyKey != null) {
        templateSelFacade.setDefaultRecipientKey(companyKey);
      }
    }
    else {
      ILegalEntityKey legalKey = null;
      // Try to load the recipient from the case
      if (param.getEntityKey() instanceof CaseKey) {
        CoreBinds binds = new CoreBinds();
        legalKey =
            binds.applyQueryParameters(
                JPA.createSQL92Query(ILegalEntityKey.class,
              QL.select("personKey").from("BsiCase").where(QL.eq("key", binds.setCaseKey((CaseKey) param.getEntityKey())))))
            .uniqueResult();
        if (legalKey == null) {
          legalKey =
              binds.applyQueryParameters(
                  JPA.createSQL92Query(ILegalEntityKey.class,
                QL.select("companyKey").from("BsiXCase").where(QL.eq("key", binds.setCaseKey((CaseKey) param.getEntityKey())))))
              .uniqueResult();
        }
      }
      if (legalKey == null) {
        legalKey = DefaultRecipientUtility.getDefaultRecipient(param.getEntityKey());
      }
      else {
        templateSelFacade.setDefaultRecipientKey(legalKey);
      }
    }
    return formData;
  }

  /**
   * The condition that the template of the given code alias belongs to the primary process, its id bound in the given binds.
   */
  private static String processConstraint(CoreBinds binds, BsiUc_aliased aliasUc, String primaryProcessId) {
    return "AND EXISTS (SELECT  1 " +
        "            FROM    BsiUcTemplateProcess " +
        "            WHERE   templateUid = " + aliasUc.key + " " +
        "            AND     primaryProcessId = " + binds.setString(primaryProcessId) + ") ";
  }

  /**
   * Returns the configured templates for the key descriptor first, each with its available
   * languages, followed by templates contributed by document model extensions. Both queries keep
   * only codes active in the current partition and, when a process is given, templates linked to
   * its primary process.
   */
  protected TemplateBean[] getTemplateBeans(IDomainKeyDescriptor keyDesc, Uid processUid) throws ProcessingException {
    List<TemplateBean> returnTemplateBeans = new ArrayList<>();

    BsiUc_aliased aliasUc = new BsiUc_aliased("u");
    BsiUcTemplate_aliased aliasUcTemplate = new BsiUcTemplate_aliased("t");

    CoreBinds binds = new CoreBinds();
    String sqlProcessConstraint = "";
    String primaryProcessId = null;
    // Without a process uid the process constraint stays empty and templates of every process are
    // returned.
    if (processUid != null) {
      primaryProcessId = SERVICES.getService(IProcessDefinitionBaseService.class).getPrimaryProcessId(processUid);
      sqlProcessConstraint = processConstraint(binds, aliasUc, primaryProcessId);
    }

    // The session language is bound once and used for both the name and the description text.
    String bindSessionLanguageUid = binds.setUid(AbstractCoreServerSession.get().getLanguageUid());
    // for this key descriptor templates without a key mapping are not shown
    String showTemplatesWithoutKeyMapping = keyDesc.getKeyId() == 137721L ? "" : ", 0";
    // The description is the text of the highest child code of the template code with the same
    // code type, or of code 0 when it has no child.
    for (TemplateBean tb : binds
        .applyQueryParameters(
            JPA.createSQL92Query(TemplateBean.class,
            "SELECT   " + aliasUcTemplate.key + " AS templateUid, " +
            "         bsiutl_ucText(" + aliasUcTemplate.key + ", " + bindSessionLanguageUid + ") AS name , " +
            "         bsiutl_ucText(coalesce((SELECT MAX(key) " +
            "                                   FROM BsiUc  " +
            "                                  WHERE parentUid = " + aliasUc.key + " " +
            "                                    AND codeType = " + aliasUc.codeType + ")" +
            "                                     ,0), " + bindSessionLanguageUid + ") AS description, " +
            "         " + aliasUcTemplate.documentTypeUid + " AS templateTypeUid , " +
            "         cast(" + aliasUc.sortcode + " as integer) AS sortCode, " +
            "         cast(" + aliasUcTemplate.senderRecipientRequired + " as boolean) AS senderAndRecipientRequired, " +
            "         " + aliasUcTemplate.preferredAddressUsageUid + " AS preferredAddressUsageUid " +
            "FROM     " + aliasUcTemplate + " , " +
            "         " + aliasUc + " " +
            "WHERE    " + aliasUcTemplate.itemKeyDescriptor + " in (coalesce(" + binds.setDomainKeyDescriptor(keyDesc) + ", 0)" + showTemplatesWithoutKeyMapping + ") " +
            "AND " + aliasUcTemplate.key + " = " + aliasUc.key + " " +
            "AND      bsiutl_ucActive(" + aliasUcTemplate.key + ", " + binds.setUid(PartitionUid.get()) + ")=1 " +
            sqlProcessConstraint
            )).setResultTransformer(new AliasToBeanResultTransformer(TemplateBean.class))
            .list()) {
      returnTemplateBeans.add(tb);
      // Languages are looked up separately for each template, one extra lookup per returned row.
      Set<Uid> availableLanguages = getAvailableLanguagesForTemplate(tb.getTemplateUid());
      tb.setAvailableLanguages(availableLanguages);
    }

    Set<Uid> contributionUids = new HashSet<>();
    // An extension contributes only when it is not a text block, accepts this key descriptor and
    // is not an admin extension; the set removes duplicate template uids.
    for (IDocumentModelExtension extension : DomainRegistry.getAllDocumentModelExtensions()) {
      if (extension.getTemplateTypeUid() != TemplateTypeCodeType.TextblockCode.UID && extension.acceptDomainKeyDescriptor(keyDesc) && (!extension.isAdminExtension())) {
        contributionUids.add(extension.getTemplateUid());
      }
    }
    if (contributionUids.size() > 0) {
      // The binds are cleared for the second query, so the session language, the partition and the
      // process constraint must all be bound again on the cleared binds.
      binds.clear();
      bindSessionLanguageUid = binds.setUid(AbstractCoreServerSession.get().getLanguageUid());
      if (processUid != null) {
        sqlProcessConstraint = processConstraint(binds, aliasUc, primaryProcessId);
      }
      List<TemplateBean> contributionData = binds
          .applyQueryParameters(
              JPA.createSQL92Query(TemplateBean.class,

              "SELECT   " + aliasUc.key + " AS templateUid, " +
              "         bsiutl_ucText(" + aliasUc.key + ", " + bindSessionLanguageUid + ") AS name," +
              "         bsiutl_ucText(coalesce((SELECT MAX(key) " +
              "                                     FROM   BsiUc  " +
              "                                     WHERE  parentUid = " + aliasUc.key + " " +
              "                                     AND    codeType = " + aliasUc.codeType + ")" +
              "                                     ,0), " + bindSessionLanguageUid + ") AS description, " +
              "         cast(" + aliasUc.sortcode + " as integer) AS sortCode " +
              "FROM     " + aliasUc + " " +
              "WHERE    " + aliasUc.key + " IN (" + binds.setList(contributionUids) + ") " +
              "AND      bsiutl_ucActive(" + aliasUc.key + ", " + binds.setUid(PartitionUid.get()) + ") = 1 " +
              sqlProcessConstraint
              )).setResultTransformer(new AliasToBeanResultTransformer(TemplateBean.class))
              .list();
      // Contributed templates are offered in every application language rather than in languages
      // read per template.
      Set<Uid> languages = new HashSet<>();
      for (ICode<Uid> c : CoreUtility.getApplicationLanguages(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class))) {
        languages.add(c.getId());
      }
      // Type, sender/recipient requirement and preferred address usage come from the model
      // extension; the requirement is asked of the extension only for document templates and is
      // true for every other type.
      for (TemplateBean bean : contributionData) {
        IDocumentModelExtension modelExtension = ContributionSharedUtility.getModelExtension(bean.getTemplateUid());
        bean.setTemplateTypeUid(modelExtension.getTemplateTypeUid());
        if (CompareUtility.equals(modelExtension.getTemplateTypeUid(), TemplateTypeCodeType.DocumentCode.UID)) {
          bean.setSenderAndRecipientRequired(modelExtension.isSenderAndRecipientRequired(keyDesc));
        }
        else {
          bean.setSenderAndRecipientRequired(true);
        }
        bean.setPreferredAddressUsageUid(modelExtension.getPreferredAddressUsageUid(keyDesc));
        bean.setAvailableLanguages(languages);
        returnTemplateBeans.add(bean);
      }

    }
    return returnTemplateBeans.toArray(new TemplateBean[0]);
  }

  /**
   * Sends the email template to the person who wrote to the case's frame. The frame must have
   * exactly one communication location, that email must belong to exactly one active user, and the
   * matching address of that user becomes the recipient.
   */
  public void sendDocumentToCaseFrameSender(Uid emailTemplateUid, CaseKey caseKey) throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    BsiCase caseData = JPA.get(BsiCase.class, caseKey);
    BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, caseData.getCaseFrameKey());
    // The locations are selected without DISTINCT, so two communications of the frame with the
    // same address already count as two and fail the check below.
    List<String> emailList =
        binds.applyQueryParameters(
            JPA.createSQL92Query(String.class,
        QL.select("location").from("BsiCommunication")
        .where(QL.eq("caseFrameKey", binds.setCaseFrameKey(caseFrame.getKey())))))
        .list();
    if (emailList.size() == 1) {
      ProcessSearchPersonBean bean = new LcmProcessSearchPersonBean();
      bean.setEmail(emailList.get(0));
      bean = SERVICES.getService(IProcessSearchPersonProcessService.class).searchPerson(bean);
      PersonKey customerKey = null;
      if (bean.getPersonResultRows() == null) {
        throw new ProcessingException("No Person found with email address " + bean.getEmail());
      }
      // The first active person becomes the customer; a later row with a different key that is
      // also active aborts. Example: rows A inactive, B active, B, C inactive give B; if C were
      // active the call fails.
      for (ProcessSearchPersonBean.PersonResultTableRowData row : bean.getPersonResultRows()) {
        PersonKey rowPersonKey = row.getPersonKey();
        if (customerKey == null) {
          if (SERVICES.getService(IUserBaseService.class).isActiveUser(rowPersonKey)) {
            customerKey = rowPersonKey;
          }
          else {
            LOG.info("User is not active: " + rowPersonKey);
          }
        }
        else {
          if (!customerKey.equals(rowPersonKey)) {
            if (SERVICES.getService(IUserBaseService.class).isActiveUser(rowPersonKey)) {
              throw new ProcessingException("Email address is defined on several person.");
            }
          }
        }
      }
      if (customerKey == null) {
        throw new ProcessingException("User is not an active user.");
      }
      // The address must match the email exactly and belong to the customer itself, not to one of
      // the included companies; when none matches the recipient stays null and sendDocument
      // resolves one.
      RecipientBean recipientBean = null;
      List<ElectronicAddressBean> recipientAddressList =
          SERVICES.getService(ILcmAddressBaseService.class).loadElectronicAddressBeansIncludingCompanies(customerKey, AddressChannelCodeType.EmailCode.UID);
      for (ElectronicAddressBean elAddressBean : recipientAddressList) {
        if (elAddressBean.getChannelValue().equals(bean.getEmail()) && elAddressBean.getItemKey().equals(customerKey)) {
          recipientBean = new RecipientBean(customerKey, elAddressBean, new RecipientAddressBean(customerKey, elAddressBean.getAddressKey()));
          break;
        }
      }
      sendDocument(emailTemplateUid, customerKey, caseKey, recipientBean);
    }
    else {
      throw new ProcessingException("Email address cannot be selected: " + emailList.size());
    }

  }

  /**
   * Loads the case when a key is given, resolves a recipient if none was passed, uses the current
   * user's default email address as sender, then builds bind and template data and hands them to
   * the inherited sending.
   */
  private void sendDocument(Uid emailTemplateUid, ILegalEntityKey customerKey, CaseKey caseKey, RecipientBean recipientBean) throws ProcessingException {
    BsiCase caseData = null;
    if (caseKey != null) {
      caseData = JPA.get(BsiCase.class, caseKey);
    }
    if (recipientBean == null) {
      recipientBean = resolveRecipientWithAddress(customerKey, caseData);
    }

    UserKey sender = ServerSession.get().getUserKey();
    // A sender without a default email address cannot send, so the call stops with the
    // NoEmailAddress text.
    ElectronicAddressBean defaultElectronicAddressBean = SERVICES.getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(sender.toPersonKey(), AddressChannelCodeType.EmailCode.UID);
    if (defaultElectronicAddressBean == null) {
      throw new ProcessingException(TEXTS.get("NoEmailAddress"));
    }

    RecipientAddressBean senderAddress = new RecipientAddressBean(sender.toPersonKey(), defaultElectronicAddressBean.getAddressKey());

    // The case key serves as domain key of the bind data.
    BindData bindData = initBindData(caseKey, customerKey, senderAddress, recipientBean.getRecipientAddressBean());
    String caseNo = caseData == null ? null : caseData.getCaseNo();
    ProcessTemplateData processTemplateData = initTemplateData(bindData, recipientBean.getRecipientElectronicAddressBean(), emailTemplateUid, customerKey, caseKey, caseNo);
    sendMailFromProcess(processTemplateData);
  }

  @Override
  public BindData initBindData(AbstractDomainRootKey domainKey, ILegalEntityKey customerKey, RecipientAddressBean senderAddress, RecipientAddressBean recpientAddress) throws ProcessingException {
    // Bind data built here is marked as not runtime; partition and language come from the
    // customer's own data.
    BindData bindData = new BindData();
    bindData.setRuntime(false);
    bindData.setDomainKey(domainKey);
    bindData.setDomainKeyDescriptor(domainKey.getDescriptor());
    Uid partitionUid = resolvePartitionForCustomer(customerKey);
    // When the customer has no resolvable partition, the current partition is used.
    bindData.setPartitionUid(partitionUid == null ? PartitionUid.get() : partitionUid);
    bindData.setSender(senderAddress);
    Uid languageUid = resolveLanguageUid(customerKey);
    bindData.setLanguageUid(languageUid);
    bindData.setRecipient(recpientAddress);
    return bindData;
  }

  /**
   * Reads the partition of a person or company customer by key; a null key, another key type or a
   * missing row yields null.
   */
  private Uid resolvePartitionForCustomer(ILegalEntityKey customerKey) {
    Uid partitionUid = null;
    if (customerKey == null) {
      return partitionUid;
    }
    LcmBinds binds = new LcmBinds();
    if (customerKey instanceof PersonKey) {
      BsiPerson_aliased person = new BsiPerson_aliased("p");
      partitionUid = binds.applyQueryParameters(
          JPA.createSQL92Query(Uid.class,
              QL.select(person.partitionUid).from(person.TABLE).where(QL.eq(person.key, binds.setPersonKey((PersonKey) customerKey)))
          )).uniqueResult();

    }
    if (customerKey instanceof CompanyKey) {
      BsiCompany_aliased company = new BsiCompany_aliased("c");
      partitionUid = binds.applyQueryParameters(
          JPA.createSQL92Query(Uid.class,
              QL.select(company.partitionUid).from(company.TABLE).where(QL.eq(company.key, binds.setCompanyKey((CompanyKey) customerKey)))
          )).uniqueResult();
    }
    return partitionUid;
  }

  /**
   * Uses the person's language; if it is null or 0 the key switches to the person's default
   * company and that company's language is used. Example: a person with language 0 whose default
   * company is set gets the company's language; a person with its own language never reaches the
   * company branch.
   */
  private Uid resolveLanguageUid(ILegalEntityKey customerKey) throws ProcessingException {
    Uid languageUid = null;
    if (customerKey instanceof PersonKey) {
      BsiPerson person = JPA.get(BsiPerson.class, customerKey);
      languageUid = person.getLanguageUid();
      if (languageUid == null || languageUid.unwrap() == 0L) {
        customerKey = SERVICES.getService(IPersonProcessService.class).getDefaultCompanyKey((PersonKey) customerKey);
      }
    }
    if (customerKey instanceof CompanyKey) {
      languageUid = JPA.get(BsiCompany.class, customerKey).getLanguageUid();
    }
    return languageUid;
  }

  @Override
  public ProcessTemplateData initTemplateData(BindData bindData, ElectronicAddressBean emailAddressRecipientBean, Uid emailTemplateUid, ILegalEntityKey customerKey, CaseKey caseKey, String caseNo) throws ProcessingException {
    ProcessTemplateData templateData = new ProcessTemplateData();
    templateData.setTemplateUid(emailTemplateUid);
    templateData.setEmail(true);
    templateData.setBindData(bindData);
    templateData.setRecipientsTo(new LinkedList<ProcessTemplateData.Recipient>());
    RecipientAddressBean masterRecipient = new RecipientAddressBean(customerKey, emailAddressRecipientBean.getAddressKey());
    templateData.getRecipientsTo().add(new ProcessTemplateData.Recipient(masterRecipient, emailAddressRecipientBean.getChannelValue()));
    templateData.setCaseKey(caseKey);
    templateData.setCaseNo(caseNo);

    List<BsiUcTemplateLanguage> emailTemplates = BsiUcTemplateLanguage.find(emailTemplateUid, null, bindData.getLanguageUid());
    if (emailTemplates.size() != 1) {
      emailTemplates = BsiUcTemplateLanguage.find(emailTemplateUid, null, LanguageCodeType.GermanCode.UID);
      if (emailTemplates.size() != 1) {
        return null;
      }
      else {
        // After falling back, the bind language is switched to German so the HTML below is loaded
        // in the same language as the subject.
        bindData.setLanguageUid(LanguageCodeType.GermanCode.UID);
      }
    }
    templateData.setSubject(emailTemplates.get(0).getSubject());

    RemoteFile docHtml = SERVICES.getService(ITemplateCodeProcessService.class).loadDocumentHtml(emailTemplateUid, bindData.getPartitionUid(), bindData.getLanguageUid(), true);
    // The process domain merges the HTML into the template data and returns the object used from
    // here on, so the bind data is set again on that result.
    templateData = DomainRegistry.getDomain(IProcessDomain.class).addHtmlToProcessData(templateData, docHtml, bindData);
    templateData.setBindData(bindData);
    return templateData;
  }

  /**
   * With an email address on the case, the address must match it: the customer's addresses first,
   * then the case person's, and a match there makes the case person the customer. Without a case
   * email the customer's default email address is used. No match throws, with no fallback to the
   * default address.
   */
  private RecipientBean resolveRecipientWithAddress(ILegalEntityKey customerKey, BsiCase caseData) throws ProcessingException {
    ElectronicAddressBean recpientElectronicalAddress = null;
    if (caseData != null && caseData.getEmailAddress() != null) {
      recpientElectronicalAddress = getElectronicAddressThatMatchesEmail(customerKey, caseData.getEmailAddress());
      if (recpientElectronicalAddress == null && caseData.getPersonKey() != null) {
        recpientElectronicalAddress = getElectronicAddressThatMatchesEmail(caseData.getPersonKey(), caseData.getEmailAddress());
        if (recpientElectronicalAddress != null) {
          customerKey = caseData.getPersonKey();
        }
      }
    }
    else {
      recpientElectronicalAddress = SERVICES.getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(customerKey, AddressChannelCodeType.EmailCode.UID);
    }
    if (recpientElectronicalAddress == null) {
      throw new ProcessingException("No email resolved");
    }
    return new RecipientBean(customerKey, recpientElectronicalAddress, new RecipientAddressBean(customerKey, recpientElectronicalAddress.getAddressKey()));
  }

  /**
   * Returns the first email address of the entity whose value equals the given email exactly, case
   * included, or null when none does.
   */
  private ElectronicAddressBean getElectronicAddressThatMatchesEmail(ILegalEntityKey customerKey, String email) throws ProcessingException {
    ElectronicAddressBean[] allEmailAddresses = SERVICES.getService(IAddressBaseService.class).loadElectronicAddressBeans(customerKey, new Uid[]{AddressChannelCodeType.EmailCode.UID});
    for (ElectronicAddressBean electronicAddress : allEmailAddresses) {
      if (CompareUtility.equals(electronicAddress.getChannelValue(), email)) {
        return electronicAddress;
      }
    }
    return null;

  }
}
