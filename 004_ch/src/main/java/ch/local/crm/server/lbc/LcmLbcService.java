/*
 * Produces and emails customer documents for service overviews and offers, and turns offers into
 * contracts through an external contract webservice. Each document method loads its entity,
 * resolves the recipient from the case e-mail or the customer's default address, and takes the
 * sender from the case or a default parameter. It then renders a docx template to a pdf, mails the
 * pdf with the template's attachments and records the mail as a done communication on the case.
 * Failures come back as an LcmLbcStatus rather than an exception. The m_novisModifyEntryEnabled
 * flag gates follow-up modify entries, and contract creation runs as a scheduled server job.
 */
package ch.local.crm.server.lbc;

import static org.eclipse.scout.ql.QL.desc;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.insertInto;
import static org.eclipse.scout.ql.QL.lt;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import ch.local.core.ArrayOfContractsToReplace;
import ch.local.core.ContractsToReplace;
import ch.local.core.CreateContractResult;
import ch.local.core.LcmCreateContractHeader;
import ch.local.core.LcmSambaInterfaceDataContract;
import ch.local.core.ProductSpecificData;
import ch.local.crm.server.ServerSession;
import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.document.ILcmDocumentBaseService;
import ch.local.crm.server.email.LcmMailUtility;
import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.interfaces.samba.ILcmSambaReintegrationService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCase_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXNovisDirectoryLocation_aliased;
import ch.local.crm.server.persistence.orm.BsiXNovisModifyEntry;
import ch.local.crm.server.persistence.orm.BsiXNovisOfferReplace;
import ch.local.crm.server.persistence.orm.BsiXNovisSector_aliased;
import ch.local.crm.server.persistence.orm.BsiXOffer;
import ch.local.crm.server.persistence.orm.BsiXOfferContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXOfferDocument;
import ch.local.crm.server.persistence.orm.BsiXOffer_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson;
import ch.local.crm.server.persistence.orm.BsiXServiceOverview;
import ch.local.crm.server.persistence.orm.BsiXServiceOverview_aliased;
import ch.local.crm.server.services.ws.provider.LcmWSUtility;
import ch.local.crm.server.user.BsiXUser;
import ch.local.crm.server.webservice.ILcmSambaWebserviceBaseService;
import ch.local.crm.server.webservice.ILcmWebserviceQueueBaseService;
import ch.local.crm.shared.advisor.SalesStructureBean;
import ch.local.crm.shared.contract.LcmContractStatusCodeType;
import ch.local.crm.shared.core.report.ILcmDocumentSupportService;
import ch.local.crm.shared.core.report.LcmOfferLbcEmailTemplateParameter;
import ch.local.crm.shared.core.report.LcmOfferLbcPdfTemplateParameter;
import ch.local.crm.shared.core.report.LcmProductAdjustmentEmailTemplateParameter;
import ch.local.crm.shared.core.report.LcmProductAdjustmentPdfTemplateParameter;
import ch.local.crm.shared.core.report.LcmServiceOverviewLbcEmailTemplateParameter;
import ch.local.crm.shared.core.report.LcmServiceOverviewLbcPdfTemplateParameter;
import ch.local.crm.shared.document.LcmDocumentData;
import ch.local.crm.shared.document.windream.IWindreamService;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.lbc.ILcmLbcService;
import ch.local.crm.shared.lbc.LcmCreateContractFromOfferFormData;
import ch.local.crm.shared.lbc.LcmLbcOfferDefaultSenderParameter;
import ch.local.crm.shared.lbc.LcmLbcServiceOverviewDefaultSenderParameter;
import ch.local.crm.shared.lbc.LcmLbcStatus;
import ch.local.crm.shared.lbc.LcmLbcStatus.StatusType;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.lbc.LcmOfferStatusCodeType;
import ch.local.crm.shared.lbc.LcmServiceOverviewKey;
import ch.local.crm.shared.novis.LcmNovisCreateOfferKey;
import ch.local.crm.shared.novis.LcmNovisUpdEntryOverviewKey;
import ch.local.crm.shared.offer.LcmOfferProcessCodeType;
import ch.local.crm.shared.report.LcmOfferSlEmailTemplateParameter;
import ch.local.crm.shared.report.LcmOfferSlPdfTemplateParameter;
import ch.local.crm.shared.report.LcmServiceOverviewSlEmailTemplateParameter;
import ch.local.crm.shared.report.LcmServiceOverviewSlPdfTemplateParameter;
import ch.local.crm.shared.sales.ILcmFieldSalesProcessService;
import ch.local.crm.shared.webservice.LcmWebserviceQueueKey;
import ch.local.crm.shared.webservice.LcmWebserviceTypeCodeType;

import com.drasavo.aspose.word.converter.WordConverter;
import com.drasavo.aspose.word.converter.WordConverterException;
import com.drasavo.aspose.word.converter.WordToPdfConverter;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.common.file.ICoreRemoteFileService;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.server.core.smtp.ICoreSmtpService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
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
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.Document;
import com.drasavo.crm.shared.core.report.DocxReportingEngine;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;
import com.drasavo.crm.shared.core.report.RecipientAddressBean;
import com.drasavo.crm.shared.core.user.UserKey;
import com.microsoft.schemas._2003._10.serialization.arrays.ArrayOfint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import zalmerex.ms.StatusIdType;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Server-side implementation of ILcmLbcService. Its only mutable field is the modify-entry flag,
 * which is read after a service overview is sent and again when a contract is terminated.
 */
public class LcmLbcService extends AbstractService implements ILcmLbcService {

  /**
   * Shared logger for the archive, conversion and mail warnings of all methods.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmLbcService.class);
  /**
   * Font folder for the word converter, relative to the remote file root path.
   */
  private static final String ASPONSE_WORDS_FONT_FOLDER_PATH = "aspose_fonts";
  /**
   * Matches a contract reference of exactly three dot-separated digit groups, such as "1234.5.6".
   * References like "1234.5" or "1234.5.x" do not match.
   */
  private static final Pattern CONTRACT_MATCHER = Pattern.compile("^([0-9]+)\\.([0-9]+)\\.([0-9]+)$");

  /**
   * When false, modifyEntry returns its status unchanged and terminateContractDsmp does nothing.
   * As a Java boolean field it starts out false.
   */
  private boolean m_novisModifyEntryEnabled;

  /**
   * The value is read at call time, so a change affects only later calls.
   */
  public void setNovisModifyEntryEnabled(boolean novisModifyEntryEnabled) {
    m_novisModifyEntryEnabled = novisModifyEntryEnabled;
  }

  public boolean getNovisModifyEntryEnabled() {
    return m_novisModifyEntryEnabled;
  }

  /**
   * Sends a service overview by mail and returns its status. Every expected gap (missing overview,
   * sender, sender address, pdf or mail template) yields FAILURE with a short message. Any
   * exception from the body is handed to the exception handler and turned into FAILURE with its
   * message, so callers never receive one. An OK result still passes through modifyEntry, which
   * may turn it into FAILURE.
   */
  @Override
  public LcmLbcStatus createServiceOverview(LcmServiceOverviewKey serviceOverviewKey) throws ProcessingException {
    try {
      // An unknown key ends the call with FAILURE before any document work starts.
      BsiXServiceOverview serviceOverviewData = JPA.get(BsiXServiceOverview.class, serviceOverviewKey);
      if (serviceOverviewData == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "service overview not found");
      }
      // The case is not stored on the overview but looked up through the offer with the same entry
      // number and contract number. It may be null; the sender then falls back to the default
      // parameter and no case number reaches the mail.
      CaseKey caseKey = resolveCaseKeyFromOffer(serviceOverviewData);
      BsiCase caseData = null;
      if (caseKey != null) {
        caseData = JPA.get(BsiCase.class, caseKey);
      }

      // An earlier overview row with the same entry and contract reference makes this one a
      // product adjustment. That choice selects the adjustment pdf and e-mail templates here and
      // the other archive transfer method further down.
      boolean isProductUpdate = isProductUpdate(serviceOverviewKey, serviceOverviewData.getEntryNo(), serviceOverviewData.getContractRefNo());

      Uid serviceOverviewPdfTemplateUid = (isProductUpdate
          ? PARAMETERS.getValue(LcmProductAdjustmentPdfTemplateParameter.class)
          : PARAMETERS.getValue(LcmServiceOverviewLbcPdfTemplateParameter.class));
      Uid serviceOverviewEmailTemplateUid = (isProductUpdate
          ? PARAMETERS.getValue(LcmProductAdjustmentEmailTemplateParameter.class)
          : PARAMETERS.getValue(LcmServiceOverviewLbcEmailTemplateParameter.class));

      // Resolve recipient
      RecipientBean recipientBean = resolveRecipientWithAddress(serviceOverviewData.getCustomerKey(), caseData);
      // The recipient key can differ from the overview's customer when the case e-mail address
      // belongs to the case person. The bindings, mail and complex number then use that person.
      ILegalEntityKey customerKey = recipientBean.getRecipientKey();

      // Resolve Sender
      UserKey sender = null;
      // With a case, the sender comes from resolveUserFromCase (close user or current step's
      // responsible user). Without one, the configured default sender for service overviews is
      // used.
      if (caseKey != null) {
        sender = resolveUserFromCase(caseKey);
      }
      else {
        sender = PARAMETERS.get(LcmLbcServiceOverviewDefaultSenderParameter.class).getValue();
      }
      // A case that yields no user, or an unset default parameter, stops here before any pdf is
      // made.
      if (sender == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "sender is missing");
      }
      IAddressBaseService addressSvc = SERVICES.getService(IAddressBaseService.class);
      // The sender must have a default e-mail address; its address key goes into the sender block
      // of the document bindings.
      ElectronicAddressBean defaultElectronicAddressBean = addressSvc.loadDefaultElectronicAddressBean(sender.toPersonKey(), AddressChannelCodeType.EmailCode.UID);
      if (defaultElectronicAddressBean == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "default mail address");
      }
      RecipientAddressBean senderAddress = new RecipientAddressBean(sender.toPersonKey(), defaultElectronicAddressBean.getAddressKey());

      // Create pdf
      ILcmDocumentSupportService docSupportService = SERVICES.getService(ILcmDocumentSupportService.class);
      // The same bind data first renders the pdf template and is then switched to the e-mail
      // template below, so it is reused in that order.
      BindData bindData = docSupportService.initBindData(serviceOverviewKey, customerKey, senderAddress, recipientBean.getRecipientAddressBean());
      // createPdf returns null when the docx cannot be opened or conversion fails; nothing has
      // been archived or mailed at that point.
      File pdf = createPdf(serviceOverviewPdfTemplateUid, bindData);
      if (pdf == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "pdf was not created");
      }

      // Find customer number
      String contractNo = null;
      // Takes the part of the contract reference before the first dot: "1234.5.6" yields "1234". A
      // reference that starts with a dot or has no dot leaves contractNo null.
      if (StringUtility.hasText(serviceOverviewData.getContractRefNo())) {
        int indexOfDot = serviceOverviewData.getContractRefNo().indexOf('.');
        if (indexOfDot > 0) {
          contractNo = serviceOverviewData.getContractRefNo().substring(0, indexOfDot);
        }
      }
      // Falls back to the customer's external address number when no contract number is known or
      // the contract lookup returns no text.
      String sambaCustomerNo = resolveSambaCustomerNo(serviceOverviewData.getCustomerKey(), contractNo);

      // Write document to windream
      String windreamDocNo = null;
      // An archive failure is only logged. windreamDocNo then stays null and the mail is still
      // sent, so the stored attachment carries no archive number. Other exception types are not
      // caught here and end the whole call through the outer handlers.
      try {
        if (isProductUpdate) {
          windreamDocNo = SERVICES.getService(IWindreamService.class).transferFirmenpraesenz(IOUtility.getContent(pdf.getAbsolutePath()), getComplexNo(customerKey), contractNo, sambaCustomerNo);
        }
        else {
          windreamDocNo = SERVICES.getService(IWindreamService.class).transferLeistungsuebersicht(IOUtility.getContent(pdf.getAbsolutePath()), getComplexNo(customerKey), contractNo, sambaCustomerNo);
        }
      }
      catch (ProcessingException pe) {
        LOG.warn("Error writing Files to windream.", pe);
      }

      // Create email
      bindData.setData(serviceOverviewEmailTemplateUid);
      // A null case number reaches initTemplateData and later makes storeCorrespondenceToCase skip
      // the case-subject prefix.
      String caseNo = caseData == null ? null : caseData.getCaseNo();
      ProcessTemplateData templateData = docSupportService.initTemplateData(bindData, recipientBean.getRecipientElectronicAddressBean(), serviceOverviewEmailTemplateUid, customerKey, caseKey, caseNo);
      if (templateData == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "email was not created");
      }

      // Persist communication
      CommunicationKey communicationKey = storeCorrespondenceToCase(templateData, pdf, sender, windreamDocNo);
      LOG.info("LBC: Created commmunicationNr: " + communicationKey.unwrap() + " based on serviceOverviewNr:" + serviceOverviewKey.unwrap());

      // File.delete just returns false when the file has already been removed by
      // storeCorrespondenceToCase.
      pdf.delete();

      LcmLbcStatus ret = new LcmLbcStatus(StatusType.OK, null);
      // The mail has already gone out here. With the flag on, a failed modify entry still turns
      // this OK into FAILURE.
      return modifyEntry(ret, serviceOverviewKey);
    }
    catch (ProcessingException e) {
      SERVICES.getService(IExceptionHandlerService.class).handleException(e);
      return new LcmLbcStatus(StatusType.FAILURE, e.getMessage());
    }
    catch (Exception e) {
      SERVICES.getService(IExceptionHandlerService.class).handleException(new ProcessingException("exception when generating service overview", e));
      return new LcmLbcStatus(StatusType.FAILURE, e.getMessage());
    }
  }

  /**
   * Mails a service overview for an SL offer. It follows the steps of createServiceOverview but
   * starts from the offer, whose case key is stored directly. It always uses the SL templates,
   * binds the offer key, and skips both the archive transfer and the modify entry.
   */
  public LcmLbcStatus createServiceOverviewForSlOffer(LcmOfferKey offerKey) throws ProcessingException {
    try {

      BsiXOffer offerData = JPA.get(BsiXOffer.class, offerKey);
      if (offerData == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "service overview not found");
      }
      CaseKey caseKey = offerData.getCaseKey();
      BsiCase caseData = null;
      if (caseKey != null) {
        caseData = JPA.get(BsiCase.class, caseKey);
      }

      // SL service overviews have no product-adjustment variant, so the template pair is fixed.
      Uid serviceOverviewPdfTemplateUid = (PARAMETERS.getValue(LcmServiceOverviewSlPdfTemplateParameter.class));
      Uid serviceOverviewEmailTemplateUid = (PARAMETERS.getValue(LcmServiceOverviewSlEmailTemplateParameter.class));

      // Resolve recipient
      RecipientBean recipientBean = resolveRecipientWithAddress(offerData.getCustomerKey(), caseData);
      ILegalEntityKey customerKey = recipientBean.getRecipientKey();

      // Resolve Sender
      UserKey sender = null;
      if (caseKey != null) {
        sender = resolveUserFromCase(caseKey);
      }
      else {
        // Uses the same default sender parameter as the LBC service overview.
        sender = PARAMETERS.get(LcmLbcServiceOverviewDefaultSenderParameter.class).getValue();
      }
      if (sender == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "sender is missing");
      }
      IAddressBaseService addressSvc = SERVICES.getService(IAddressBaseService.class);
      ElectronicAddressBean defaultElectronicAddressBean = addressSvc.loadDefaultElectronicAddressBean(sender.toPersonKey(), AddressChannelCodeType.EmailCode.UID);
      if (defaultElectronicAddressBean == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "default mail address");
      }
      RecipientAddressBean senderAddress = new RecipientAddressBean(sender.toPersonKey(), defaultElectronicAddressBean.getAddressKey());

      // Create pdf
      ILcmDocumentSupportService docSupportService = SERVICES.getService(ILcmDocumentSupportService.class);
      BindData bindData = docSupportService.initBindData(offerKey, customerKey, senderAddress, recipientBean.getRecipientAddressBean());
      File pdf = createPdf(serviceOverviewPdfTemplateUid, bindData);
      if (pdf == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "pdf was not created");
      }

      // Create email
      bindData.setData(serviceOverviewEmailTemplateUid);
      String caseNo = caseData == null ? null : caseData.getCaseNo();
      ProcessTemplateData templateData = docSupportService.initTemplateData(bindData, recipientBean.getRecipientElectronicAddressBean(), serviceOverviewEmailTemplateUid, customerKey, caseKey, caseNo);
      if (templateData == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "email was not created");
      }

      // Persist communication
      CommunicationKey communicationKey = storeCorrespondenceToCase(templateData, pdf, sender, null);
      LOG.info("SL: Created commmunicationNr: " + communicationKey.unwrap() + " based on offerNr:" + offerKey.unwrap() + " (service overview)");

      pdf.delete();

      return new LcmLbcStatus(StatusType.OK, null);
    }
    catch (ProcessingException e) {
      SERVICES.getService(IExceptionHandlerService.class).handleException(e);
      return new LcmLbcStatus(StatusType.FAILURE, e.getMessage());
    }
    catch (Exception e) {
      SERVICES.getService(IExceptionHandlerService.class).handleException(new ProcessingException("exception when generating service overview", e));
      return new LcmLbcStatus(StatusType.FAILURE, e.getMessage());
    }
  }

  /**
   * Resolves the customer number used for archiving in two steps: first the number linked to the
   * contract number, then the legal entity's number under the address interface code. Returns null
   * when neither yields text.
   */
  private String resolveSambaCustomerNo(ILegalEntityKey customerKey, String contractNo) throws ProcessingException {
    String sambaCustomerNo = null;
    if (StringUtility.hasText(contractNo)) {
      sambaCustomerNo = SERVICES.getService(ILcmOfferBaseService.class).getSambaCustomerNoForContractNo(contractNo);
    }
    if (!StringUtility.hasText(sambaCustomerNo)) {
      sambaCustomerNo = SERVICES.getService(ILcmExtJoinBaseService.class).getCustomerNoForLegalEntity(customerKey, LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID);
    }
    return sambaCustomerNo;
  }

  /**
   * Reads the complex number from the person row when the key is a PersonKey. Any other
   * ILegalEntityKey is looked up as a company.
   */
  private String getComplexNo(ILegalEntityKey customerKey) {
    if (customerKey instanceof PersonKey) {
      BsiXPerson person = JPA.get(BsiXPerson.class, customerKey);
      return person.getComplexNo();
    }
    else {
      BsiXCompany company = JPA.get(BsiXCompany.class, customerKey);
      return company.getComplexNo();
    }
  }

  /**
   * Returns true if an earlier service overview exists with the same entryNo and contractRefNo.
   */
  private boolean isProductUpdate(LcmServiceOverviewKey serviceOverviewKey, String entryNo, String contractRefNo) {
    // Any missing input counts as a first overview, so the regular service overview templates are
    // used.
    if (serviceOverviewKey == null || entryNo == null || contractRefNo == null) {
      return false;
    }

    LcmBinds binds = new LcmBinds();
    // The ne and lt conditions together match only overview rows with a smaller key, so an update
    // is detected only against an earlier overview with the same entryNo and contractRefNo.
    // Any number of earlier matches counts as an update.
    List<Object> result = binds.applyQueryParameters(JPA.createSQL92Query(Object.class,
        select("1")
            .from("BsiXServiceOverview")
            .where(
                ne("key", binds.setLcmServiceOverviewKey(serviceOverviewKey)),
                lt("key", binds.setLcmServiceOverviewKey(serviceOverviewKey)),
                eq("entryNo", binds.setString(entryNo)),
                eq("contractRefNo", binds.setString(contractRefNo))
                )
            )
        ).list();

    // Any returned row makes it an update; the selected constant itself is ignored.
    if (result != null && !result.isEmpty()) {
      return true;
    }
    return false;
  }

  /**
   * Finds the case key of the offer matching the entry and contract of the given service overview.
   */
  private CaseKey resolveCaseKeyFromOffer(BsiXServiceOverview serviceOverviewData) throws ProcessingException {
    String entry = serviceOverviewData.getEntryNo();
    String contractRef = serviceOverviewData.getContractRefNo();
    String contractNo = null;
    // Same contract-number rule as in createServiceOverview: "1234.5.6" gives "1234". A reference
    // with no dot, or with a dot at index 0, returns null before any query.
    if ((contractRef != null) && (contractRef.indexOf(".") > 0)) {
      contractNo = contractRef.substring(0, contractRef.indexOf("."));
    }
    if (contractNo == null) {
      return null;
    }

    LcmBinds binds = new LcmBinds();
    BsiXOfferContract_aliased offerContract = new BsiXOfferContract_aliased("oc");
    BsiXOffer_aliased offer = new BsiXOffer_aliased("o");
    // Joins offers to their contracts and filters on entry number and contract number.
    // uniqueResult expects at most one matching offer and yields null when none matches.
    return binds.applyQueryParameters(JPA.createSQL92Query(CaseKey.class, select(offer.caseKey).from(offer.TABLE)
        .join(offerContract.TABLE, eq(offer.key, offerContract.offerKey))
        .where(eq(offer.entryNo, binds.setString(entry)), eq(offerContract.contractNo, binds.setString(contractNo)))))
        .uniqueResult();
  }

  /**
   * Writes a modify entry of type "M" for the sent overview and copies the sector and
   * directory-location rows stored under the overview's update-entry key to the new entry. Only a
   * ProcessingException is caught: it goes to the exception handler and replaces the incoming
   * status with FAILURE. Otherwise the incoming status is returned as is.
   */
  private LcmLbcStatus modifyEntry(LcmLbcStatus ret, LcmServiceOverviewKey serviceOverviewKey) {
    if (m_novisModifyEntryEnabled) {
      try {
        BsiXServiceOverview serviceOverview = JPA.get(BsiXServiceOverview.class, serviceOverviewKey);
        // The entry takes entry number, customer number and url from the overview. The user name
        // comes from the matching offer when that name differs.
        BsiXNovisModifyEntry modifyEntry = ServerDomainRegistry.newJPAEntity(BsiXNovisModifyEntry.class);
        modifyEntry.setEntryNo(serviceOverview.getEntryNo());
        modifyEntry.setCustomerNo(serviceOverview.getCustomerNo());
        modifyEntry.setUsername(resolveUserIdFromOffer(serviceOverview));
        modifyEntry.setUrl(serviceOverview.getUrl());
        modifyEntry.setType("M");
        // The entry is persisted before the two copy statements, which bind its key.
        JPA.persist(modifyEntry);

        LcmBinds binds = new LcmBinds();
        BsiXNovisSector_aliased ns = new BsiXNovisSector_aliased("ns");
        BsiXNovisDirectoryLocation_aliased ndl = new BsiXNovisDirectoryLocation_aliased("ndl");
        // The update-entry key reuses the numeric value of the service overview key, so the source
        // rows are those stored under the same number.
        LcmNovisUpdEntryOverviewKey updateEntryKey = LcmNovisUpdEntryOverviewKey.create(serviceOverviewKey.unwrap());
        // Insert-select: for each sector row of the update entry it selects a fresh
        // BSI_X_NOVIS_SEQ value, the bound constant, the new entry's key and the row's sector
        // number and main sector value. Zero matching rows insert nothing.
        binds.applyQueryParameters(JPA.createSQL92Query(
            insertInto("BsiXNovisSector")
                .columns("key", "itemKey", "sectorNo", "mainSector")
                .select(
                    "BSI_X_NOVIS_SEQ.nextval",
                    binds.setInteger(129222), // TODO: why 129222?
                    binds.setDomainKey(modifyEntry.getKey()),
                    ns.sectorNo,
                    ns.mainSector
                    )
                .from(ns.TABLE)
                .where(eq(ns.itemKey, binds.setDomainKey(updateEntryKey)))
            )).executeUpdate();
        // Same pattern for directory locations, copying name, book number, book name, circulation
        // and shipping value of each matching row.
        binds.applyQueryParameters(JPA.createSQL92Query(
            insertInto("BsiXNovisDirectoryLocation")
                .columns("key", "itemKey", "directoryLocationName", "bookNo", "bookName", "bookCirculation", "evtShipping")
                .select(
                    "BSI_X_NOVIS_SEQ.nextval",
                    binds.setInteger(129222), // TODO: why 129222?
                    binds.setDomainKey(modifyEntry.getKey()),
                    ndl.directoryLocationName,
                    ndl.bookNo,
                    ndl.bookName,
                    ndl.bookCirculation,
                    ndl.evtShipping
                    )
                .from(ndl.TABLE)
                .where(eq(ndl.itemKey, binds.setDomainKey(updateEntryKey)))
            )).executeUpdate();
      }
      catch (ProcessingException e) {
        SERVICES.getService(IExceptionHandlerService.class).handleException(e);
        ret = new LcmLbcStatus(StatusType.FAILURE, e.getMessage());
      }
    }
    return ret;
  }

  /**
   * Prefers the user name of the offer that matches the overview's entry and contract number.
   * Falls back to the overview's own user name when the reference has no contract number, no offer
   * matches, or the offer's name is null or equal.
   */
  private String resolveUserIdFromOffer(BsiXServiceOverview serviceOverview) throws ProcessingException {
    String username = serviceOverview.getUsername();
    String entry = serviceOverview.getEntryNo();
    String contractRef = serviceOverview.getContractRefNo();
    String contractNo = null;
    if ((contractRef != null) && (contractRef.indexOf(".") > 0)) {
      contractNo = contractRef.substring(0, contractRef.indexOf("."));
    }
    if (contractNo == null) {
      return username;
    }
    String usernameOffer = null;
    LcmBinds binds = new LcmBinds();
    BsiXOfferContract_aliased offerContract = new BsiXOfferContract_aliased("oc");
    BsiXOffer_aliased offer = new BsiXOffer_aliased("o");
    usernameOffer = binds.applyQueryParameters(JPA
        .createSQL92Query(String.class, select(offer.username).from(offer.TABLE)
            .join(offerContract.TABLE, eq(offer.key, offerContract.offerKey))
            .where(eq(offer.entryNo, binds.setString(entry)), eq(offerContract.contractNo, binds.setString(contractNo)))))
        .uniqueResult();
    if ((usernameOffer != null) && (CompareUtility.notEquals(usernameOffer, username))) {
      return usernameOffer;
    }
    return username;
  }

  /**
   * Mails an offer document and marks the offer as sent. A version entry is registered before any
   * change. The pdf is copied into an offer document row before storeCorrespondenceToCase deletes
   * it, and the status switches to sent only after the mail went out. Returns DATA_NOT_READY when
   * the linked case has no e-mail yet and FAILURE for other gaps, converting exceptions as
   * createServiceOverview does.
   */
  @Override
  public LcmLbcStatus createOfferDocument(LcmOfferKey offerKey) throws ProcessingException {
    try {
      BsiXOffer offerData = JPA.get(BsiXOffer.class, offerKey);
      if (offerData == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "offer data not found");
      }

      // create version
      SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(offerKey);

      // Load case
      CaseKey caseKey = offerData.getCaseKey();
      BsiCase caseData = null;
      if (caseKey != null) {
        caseData = JPA.get(BsiCase.class, caseKey);
        // A case whose e-mail is null or empty gives DATA_NOT_READY with the case number, distinct
        // from FAILURE. A case key that loads nothing gives FAILURE. An offer without a case key
        // skips both checks.
        if ((caseData != null) && StringUtility.isNullOrEmpty(caseData.getEmailAddress())) {
          return new LcmLbcStatus(StatusType.DATA_NOT_READY, "E-Mail address on case " + caseData.getCaseNo() + " not set yet");
        }
        if (caseData == null) {
          return new LcmLbcStatus(StatusType.FAILURE, "case is missing");
        }
      }

      // Resolve recipient
      RecipientBean recipientBean = resolveRecipientWithAddress(offerData.getCustomerKey(), caseData);
      ILegalEntityKey customerKey = recipientBean.getRecipientKey();

      // Resolve Sender
      UserKey sender = null;
      if (caseKey != null) {
        sender = resolveUserFromCase(caseKey);
      }
      else {
        // Offers use their own default sender parameter, separate from the one for service
        // overviews.
        sender = PARAMETERS.get(LcmLbcOfferDefaultSenderParameter.class).getValue();
      }
      if (sender == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "sender is missing");
      }
      IAddressBaseService addressSvc = SERVICES.getService(IAddressBaseService.class);
      ElectronicAddressBean defaultElectronicAddressBean = addressSvc.loadDefaultElectronicAddressBean(sender.toPersonKey(), AddressChannelCodeType.EmailCode.UID);
      if (defaultElectronicAddressBean == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "default email address of sender is missing");
      }
      RecipientAddressBean senderAddress = new RecipientAddressBean(sender.toPersonKey(), defaultElectronicAddressBean.getAddressKey());

      // Resolve Process
      Uid offerPdfTemplateUid;
      Uid offerEmailTemplateUid;
      String process;
      // The process uid selects both templates and the log prefix. Any process other than LBC or
      // SL, including an unset one, fails before a pdf is made.
      if (offerData.getProcessUid() == LcmOfferProcessCodeType.LbcCode.UID) {
        offerPdfTemplateUid = PARAMETERS.getValue(LcmOfferLbcPdfTemplateParameter.class);
        offerEmailTemplateUid = PARAMETERS.getValue(LcmOfferLbcEmailTemplateParameter.class);
        process = "LBC";
      }
      else if (offerData.getProcessUid() == LcmOfferProcessCodeType.SlCode.UID) {
        offerPdfTemplateUid = PARAMETERS.getValue(LcmOfferSlPdfTemplateParameter.class);
        offerEmailTemplateUid = PARAMETERS.getValue(LcmOfferSlEmailTemplateParameter.class);
        process = "SL";
      }
      else {
        return new LcmLbcStatus(StatusType.FAILURE, "OfferProcessUid is not set");
      }

      // Create pdf
      ILcmDocumentSupportService docSupportService = SERVICES.getService(ILcmDocumentSupportService.class);
      // Binds the offer key rather than a service overview key, so the templates read offer data.
      BindData bindData = docSupportService.initBindData(offerKey, customerKey, senderAddress, recipientBean.getRecipientAddressBean());
      File pdf = createPdf(offerPdfTemplateUid, bindData);
      if (pdf == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "pdf was not created");
      }

      // Create email
      bindData.setData(offerEmailTemplateUid);
      String caseNo = caseData == null ? null : caseData.getCaseNo();
      ProcessTemplateData templateData = docSupportService.initTemplateData(bindData, recipientBean.getRecipientElectronicAddressBean(), offerEmailTemplateUid, customerKey, caseKey, caseNo);
      if (templateData == null) {
        return new LcmLbcStatus(StatusType.FAILURE, "email was not created");
      }

      // Persist pdf
      storePdfToOffer(offerKey, pdf);

      // Persist communication
      CommunicationKey communicationKey = storeCorrespondenceToCase(templateData, pdf, sender, null);
      LOG.info(process + ": Created commmunicationNr: " + communicationKey.unwrap() + " based on offerNr: " + offerKey.unwrap());
      // File.delete returns false when the file no longer exists.
      pdf.delete();

      // update offer status
      SERVICES.getService(ILcmOfferBaseService.class).updateOfferStatus(offerKey, LcmOfferStatusCodeType.SentCode.UID);

      return new LcmLbcStatus(StatusType.OK, null);
    }
    catch (ProcessingException e) {
      SERVICES.getService(IExceptionHandlerService.class).handleException(e);
      return new LcmLbcStatus(StatusType.FAILURE, e.getMessage());
    }
    catch (Exception e) {
      SERVICES.getService(IExceptionHandlerService.class).handleException(new ProcessingException("exception when generating offer", e));
      return new LcmLbcStatus(StatusType.FAILURE, e.getMessage());
    }
  }

  /**
   * Stores the pdf as a new offer document row with the offer key, the creation time and the pdf's
   * file name. The whole file is read into memory as bytes.
   */
  private void storePdfToOffer(LcmOfferKey offerKey, File pdf) throws ProcessingException {
    BsiXOfferDocument document = ServerDomainRegistry.newJPAEntity(BsiXOfferDocument.class);
    document.setOfferKey(offerKey);
    document.setEvtCreate(new Date());
    document.setFileName(pdf.getName());
    document.setContent(CoreFileUtility.getContentAsByteArray(pdf));
    JPA.persist(document);
  }

  /**
   * transfer the case email address to the recipient if the email address is on a related person or legal entity within the case
   **/
  private RecipientBean resolveRecipientWithAddress(ILegalEntityKey customerKey, BsiCase caseData) throws ProcessingException {
    ElectronicAddressBean recpientElectronicalAddress = null;
    // With a case e-mail address, the customer's e-mail addresses are searched for an exact match
    // first, then those of the case person. A match on the person also makes the person the
    // recipient. Without a case or case address, the customer's default e-mail address is used.
    if ((caseData != null) && (caseData.getEmailAddress() != null)) {
      recpientElectronicalAddress = getElectronicAddressThatMatchesEmail(customerKey, caseData.getEmailAddress());
      if ((recpientElectronicalAddress == null)) {
        if (caseData.getPersonKey() != null) {
          recpientElectronicalAddress = getElectronicAddressThatMatchesEmail(caseData.getPersonKey(), caseData.getEmailAddress());
          if (recpientElectronicalAddress != null) {
            customerKey = caseData.getPersonKey();
          }
        }
      }
    }
    else {
      recpientElectronicalAddress = SERVICES.getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(customerKey, AddressChannelCodeType.EmailCode.UID);
    }

    // Reached when a case address matches neither the customer nor the case person, or when the
    // customer has no default e-mail. Callers turn this exception into a FAILURE status.
    if (recpientElectronicalAddress == null) {
      throw new ProcessingException("No email resolved");
    }
    // Key, e-mail address and the key-plus-address-key bean travel together, so the pdf and the
    // mail address the same party.
    return new RecipientBean(customerKey, recpientElectronicalAddress, new RecipientAddressBean(customerKey, recpientElectronicalAddress.getAddressKey()));
  }

  /**
   * Returns the first e-mail address of the entity whose channel value equals the given text
   * exactly. The comparison is case-sensitive, and the result is null when nothing matches.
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

  /**
   * LcmQL.decode gets the close user key, a bound 0, the current-step subquery and the close user
   * key again. Read as SQL DECODE, a close user of 0 yields the current step's responsible user,
   * and any other value yields the close user. Returns null when the key matches no case.
   */
  private UserKey resolveUserFromCase(CaseKey caseKey) {
    LcmBinds binds = new LcmBinds();
    BsiXCase_aliased c = new BsiXCase_aliased("c");
    BsiCaseStep_aliased cs = new BsiCaseStep_aliased("cs");
    // Correlated subquery on the outer alias c: it picks the step that belongs to this case and is
    // the case's current step.
    QL.ISelectStatementAfterWhere innerSelect =
        select(cs.responsibleUserKey)
            .from(cs.TABLE)
            .where(
                eq(cs.caseKey, c.key),
                eq(cs.key, c.currentCaseStepKey));
    return binds.applyQueryParameters(
        JPA.createSQL92Query(UserKey.class,
            select(LcmQL.decode(c.closeUserKey, binds.setLong(0L), innerSelect, c.closeUserKey))
                .from(c.TABLE)
                .where(
                    eq(c.key, binds.setCaseKey(caseKey))
                    )
            )
        )
        .uniqueResult();
  }

  /**
   * Treats the highest step key of the case as its latest step. Yields null when the case has no
   * steps.
   */
  private CaseStepKey resolveLatestCaseStep(CaseKey caseKey) {
    LcmBinds binds = new LcmBinds();
    BsiCaseStep_aliased cs = new BsiCaseStep_aliased("cs");
    return binds.applyQueryParameters(
        JPA.createSQL92Query(CaseStepKey.class,
            select(max(cs.key))
                .from(cs.TABLE)
                .where(
                    eq(cs.caseKey, binds.setCaseKey(caseKey))
                    )
            )
        )
        .uniqueResult();
  }

  /**
   * Renders the template to a docx and converts it to pdf; returns null if the conversion fails.
   */
  private File createPdf(Uid offerPdfTemplateUid, BindData bindData) throws ProcessingException {
    // Renders the template with the bind data into a docx file; its name also supplies the pdf's
    // name.
    Document document = new DocxReportingEngine().loadDocument(offerPdfTemplateUid, bindData, null);
    File docx = document.getFile();
    String oldFileName = docx.getName();
    // Keeps the docx name up to one character before the dash. In "report_-42.docx" the dash sits
    // at index 7, so substring(0, 6) gives "report" and the pdf becomes "report.pdf". The path is
    // relative, so the pdf lands in the process's working directory.
    String newFileName = oldFileName.substring(0, (oldFileName.indexOf("-") - 1));
    File pdf = new File(newFileName + ".pdf");
    // Fonts come from the font folder constant resolved under the remote file root. The converter
    // is initialized with it on every call, before converting.
    File fontFolder = new File(SERVICES.getService(ICoreRemoteFileService.class).getRootPath(), ASPONSE_WORDS_FONT_FOLDER_PATH);
    try {
      WordConverter.initialize(fontFolder);
      // try-with-resources closes both streams even when conversion throws; the converter reads
      // the docx from in and writes the pdf into out.
      try (FileOutputStream out = new FileOutputStream(pdf); FileInputStream in = new FileInputStream(docx)) {
        WordToPdfConverter converter = new WordToPdfConverter(out);
        WordConverter.convert(in, converter);
      }
    }
    catch (FileNotFoundException e) {
      return null;
    }
    catch (IOException e) {
      LOG.warn("Could not close stream.", e);
    }
    catch (WordConverterException e) {
      return null;
    }
    // The docx is only conversion input and is removed once the pdf is written.
    docx.delete();
    return pdf;
  }

  /**
   * Sends the rendered mail with the pdf and the template's extra attachments, then stores it as a
   * done outgoing communication with the raw message as an .eml attachment. The HTML archive and
   * every attachment file, the pdf included, are deleted whatever the outcome. Invalid recipients
   * and failed sends become VetoExceptions with translated texts; message-building errors become
   * ProcessingExceptions.
   */
  protected CommunicationKey storeCorrespondenceToCase(ProcessTemplateData processTemplateData, File pdfAttachment, UserKey sender, String windreamDocNo) throws ProcessingException {
    byte[] content = null;
    String fileExtension = null;
    String subject = processTemplateData.getSubject();
    // With a case number, the subject becomes the domain's case subject for that number and
    // language, followed directly by the template subject if it has text. Without one, the
    // template subject stays as is.
    if (!StringUtility.isNullOrEmpty(processTemplateData.getCaseNo())) {
      StringBuilder subjectBuilder = new StringBuilder();
      subjectBuilder.append(DomainRegistry.getDomain(IProcessDomain.class).getCaseSubject(processTemplateData.getCaseNo(), processTemplateData.getBindData().getLanguageUid()));
      if (StringUtility.hasText(subject)) {
        subjectBuilder.append(subject);
      }
      subject = subjectBuilder.toString();
    }
    String plainBody = null;

    List<File> attachments = new ArrayList<File>();
    // The HTML content becomes the word archive the MIME message is built from. It is created
    // before the try so the finally block can always delete it.
    File htmlArchieve = CoreFileUtility.createFileFrom(processTemplateData.getContentHtml());
    try {
      // Create Mime Message
      attachments.add(pdfAttachment);
      // Template attachments are added after the pdf, so the pdf is the first file in the message.
      attachments.addAll(SERVICES.getService(ILcmDocumentBaseService.class).getAttachmentsForTemplate(processTemplateData.getTemplateUid(), processTemplateData.getBindData().getLanguageUid()));
      MimeMessage mimeMessage = MailUtility.createMimeMessageFromWordArchive(htmlArchieve, attachments.toArray(new File[attachments.size()]));
      mimeMessage.setSubject(subject, "utf-8");

      // Add recipients
      try {
        if (processTemplateData.getRecipientsTo() != null) {
          for (ProcessTemplateData.Recipient recipient : processTemplateData.getRecipientsTo()) {
            mimeMessage.addRecipient(Message.RecipientType.TO, new InternetAddress(LcmMailUtility.punyEncodeDomain(recipient.getEmailAddress())));
          }
        }
      }
      catch (Throwable e) {
        throw new VetoException(TEXTS.get("InvalidEmail"));
      }

      // The plain text is extracted before sending and later stored as the communication's notes.
      plainBody = MailUtility.getPlainText(mimeMessage);

      // Send Email
      try {
        ICoreSmtpService smtpSvc = SERVICES.getService(ICoreSmtpService.class);
        mimeMessage.setSentDate(new Date());
        // Adds the case-number header and picks the case's mail account, or the default account
        // when the case key is null.
        CoreUtility.addEmailHeaderForBsiDomain(mimeMessage, CaseKey.DESCRIPTOR, processTemplateData.getCaseNo());
        EmailAccountKey account = resolveEmailAccount(processTemplateData.getCaseKey());
        smtpSvc.sendMessage(mimeMessage, account);
      }
      catch (Throwable e) {
        LOG.error("Could't send email: " + e.getMessage(), e);
        throw new VetoException(TEXTS.get("EmailSendFailed"));
      }
      // The sent message, headers included, is serialized to bytes that become the .eml
      // attachment. fileExtension is set only when this succeeds.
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
        throw new ProcessingException(e.getMessage(), e.getCause());
      }
    }
    catch (MessagingException e) {
      throw new ProcessingException("Could not create MimeMessage", e);
    }
    finally {
      // Runs on success and failure alike, so the caller's pdf no longer exists once this method
      // returns or throws.
      htmlArchieve.delete();
      for (File attachment : attachments) {
        attachment.delete();
      }
    }

    // Create communication
    ICommunicationBaseService baseService = SERVICES.getService(ICommunicationBaseService.class);

    // The communication is prepared through the param and base service, then adjusted through an
    // object facade over the same form data before it is created.
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());

    param.setSubject(subject);
    // The array holds the case key even when it is null; the case step is the highest step of that
    // case.
    param.setCaseKeys(new CaseKey[]{processTemplateData.getCaseKey()});
    param.setCaseStepKey(resolveLatestCaseStep(processTemplateData.getCaseKey()));
    param.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
    param.setMessageChannelUid(MessageChannelCodeType.EmailCode.UID);
    param.setIncoming(Boolean.FALSE);
    param.setNotes(plainBody);
    param.setResponsibleUserKey(sender);
    AbstractFormData formData = (AbstractFormData) DomainRegistry.newFormData(CommunicationFormData.class);
    baseService.prepareCreate(param, formData);

    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    facade.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);

    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    // Only recipients with an address key become participants, and each one overwrites the
    // location, so the last one wins. A person is added as contact person and, if the person row
    // exists, that person's default company is set. A company key is set directly.
    if (processTemplateData.getRecipientsTo() != null) {
      for (ProcessTemplateData.Recipient recipient : processTemplateData.getRecipientsTo()) {
        if (recipient.getRecipientAddress().getAddressKey() != null) {
          facade.setLocation(recipient.getEmailAddress());
          if (recipient.getRecipientAddress().getRecipientKey() instanceof PersonKey) {
            PersonKey recipientPersonKey = (PersonKey) recipient.getRecipientAddress().getRecipientKey();
            participants.addParticipant(recipientPersonKey, CommunicationRoleCodeType.ContactPersonCode.UID, false);
            if (JPA.exists(BsiPerson.class, recipient.getRecipientAddress().getRecipientKey())) {
              facade.setCompanyKey(SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(recipientPersonKey));
            }
          }
          else if (recipient.getRecipientAddress().getRecipientKey() instanceof CompanyKey) {
            CompanyKey recipientCompanyKey = (CompanyKey) recipient.getRecipientAddress().getRecipientKey();
            facade.setCompanyKey(recipientCompanyKey);
          }
        }
      }
    }

    // The attachment name is the subject plus ".eml", cleaned for use as a file name.
    facade.addAttachment(CoreUtility.cleanStringForFileName(subject + "." + fileExtension), DocumentTypeCodeType.DocumentInDatabaseCode.UID, content);
    // The .eml just added is read back as the first attachment. When its type is LcmDocumentData
    // and an archive number exists, the number is stored on it.
    DocumentData documentData = facade.getAttachments()[0];
    if (documentData instanceof LcmDocumentData && windreamDocNo != null) {
      ((LcmDocumentData) documentData).setWindreamDocNo(windreamDocNo);
    }
    // The communication is persisted only here, after the mail has already gone out.
    SERVICES.getService(ICommunicationProcessService.class).create(formData);

    return facade.getCommunicationKey();
  }

  /**
   * Uses the case's mail account when there is a case key, otherwise the default account's key.
   */
  private EmailAccountKey resolveEmailAccount(CaseKey caseKey) throws ProcessingException {
    if (caseKey != null) {
      return SERVICES.getService(ICaseBaseService.class).getEmailAccountForCase(caseKey);
    }
    else {
      return SERVICES.getService(IEmailAccountBaseService.class).getDefaultAccount().getKey();
    }
  }

  /**
   * Returns right after scheduling. The job builds the contract request, calls the contract
   * webservice and records the outcome in the webservice queue inside its own transaction. The
   * caller gets no result; the outcome shows only in the job status, the queue and the offer.
   */
  @Override
  public void createSambaContractFromOffer(final LcmOfferKey offerKey, final Date conclusionDate, final LcmWebserviceQueueKey queueKey) throws ProcessingException {

    // create a new job
    ServerJob createJob = new ServerJob("CreateSambaContract", ServerSession.get()) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        // Fill in the contract header and contract details
        LcmSambaInterfaceDataContract contractData = new LcmSambaInterfaceDataContract();

        // A request that cannot be built cancels the job before any webservice call or queue
        // entry.
        if (!fromOfferKeyToCreateContract(offerKey, contractData, conclusionDate)) {
          return Status.CANCEL_STATUS;
        }

        // create the contract and store the result in the queue
        CreateContractResult reply = SERVICES.getService(ILcmSambaWebserviceBaseService.class).createContract(contractData, offerKey);

        // create the error.
        LcmCreateContractFromOfferFormData formData = DomainRegistry.newFormData(LcmCreateContractFromOfferFormData.class);
        formData.setLcmOfferKey(offerKey);
        formData.getConclusionDate().setValue(conclusionDate);
        // Every reply status is handed to the queue service together with form data holding the
        // offer key and conclusion date, and with the queue key passed to the outer method.
        SERVICES.getService(ILcmWebserviceQueueBaseService.class).saveRecoverableErrorIntoQueue(
            reply.getStatus(),
            LcmWebserviceTypeCodeType.SambaContractServiceCode.UID,
            formData,
            null,
            null,
            queueKey
            );

        // if the status is OK or WARNING we can write the contract no to the offer.
        if (reply.getStatus() == StatusIdType.OK || reply.getStatus() == StatusIdType.WARNING) {
          // The customer number written to the offer is the contract address id set in the header,
          // that is the active or newly created external customer number.
          String sambaCustomerNo = String.valueOf(contractData.getContractHeader().getSambaContractAddressId());
          // The reply's contract number is turned into text by concatenating "". The contract is
          // stored as provisional together with the reply message.
          SERVICES.getService(ILcmOfferBaseService.class).updateOfferContract(reply.getSambaContractNumber() + "", offerKey, LcmContractStatusCodeType.ProvisionalCode.UID, sambaCustomerNo, reply.getMessage());
          return Status.OK_STATUS;
        }
        else if (reply.getStatus() == StatusIdType.RECOVERABLE_ERROR) {
          // samba failed recoverable.
          return Status.OK_STATUS;
        }
        // Any other status cancels the job after the queue call, leaving the offer unchanged.
        return Status.CANCEL_STATUS;
      }
    };
    createJob.schedule();
  }

  /**
   * Fills the contract header and details from the offer. Returns false, with nothing sent, for a
   * null key, an inactive customer without an active replacement, or a missing customer number
   * that cannot be created.
   */
  private boolean fromOfferKeyToCreateContract(LcmOfferKey offerKey, LcmSambaInterfaceDataContract contractData, Date conclusionDate) throws ProcessingException {
    if (offerKey == null) {
      return false;
    }
    // load offer data from database
    BsiXOffer offer = JPA.get(BsiXOffer.class, offerKey);
    LcmCreateContractHeader header = new LcmCreateContractHeader();
    // grab the next free call number
    header.setLcmSambaCallNumber(LcmWSUtility.fetchNewCallNumber());

    ILcmExtJoinBaseService extJoinBaseSvc = SERVICES.getService(ILcmExtJoinBaseService.class);
    String customerNo = extJoinBaseSvc.getCustomerNoForLegalEntity(offer.getCustomerKey(), LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID);
    // An existing but inactive customer number is replaced by the number found with the extra true
    // argument. When that finds nothing, an error naming the inactive number and the offer number
    // is stored and the request is abandoned.
    if (!StringUtility.isNullOrEmpty(customerNo)) {
      boolean active = extJoinBaseSvc.isActiveCustomer(customerNo, LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID);
      if (!active) {
        String inactiveSambaCustomerNo = customerNo;
        customerNo = extJoinBaseSvc.getCustomerNoForLegalEntity(offer.getCustomerKey(), LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID, true);
        if (StringUtility.isNullOrEmpty(customerNo)) {
          SERVICES.getService(ILcmSambaWebserviceBaseService.class).storeInactiveSambaCustomerNovisError(inactiveSambaCustomerNo, offer.getOfferNo());
          return false;
        }
      }
    }

    // Parsed as a decimal integer, so "00123" becomes 123. A missing number stays null.
    Integer customerIntNo = (customerNo == null ? null : Integer.valueOf(customerNo));

    BsiCase caseData = null;
    if (offer.getCaseKey() != null) {
      caseData = JPA.get(BsiCase.class, offer.getCaseKey());
    }
    // Only company customers without a number get a new external customer. The case person's last
    // and first name, joined by a space, go along as a fallback first line; a person customer
    // without a number ends with false.
    if ((customerIntNo == null) && (offer.getCustomerKey() instanceof CompanyKey)) {
      String fallbackLine1 = null;
      if (caseData != null && caseData.getPersonKey() != null) {
        BsiXPerson person = JPA.get(BsiXPerson.class, caseData.getPersonKey());
        fallbackLine1 = (person == null ? null : StringUtility.join(" ", person.getLastName(), person.getFirstName()));
      }
      customerIntNo = SERVICES.getService(ILcmSambaReintegrationService.class).createSambaCustomer((CompanyKey) offer.getCustomerKey(), fallbackLine1);
    }
    if (customerIntNo == null) {
      return false;
    }
    // The offer's own customer number is sent as the LCM number. The resolved external number
    // serves as both contract and correspondence address id, the latter widened to long.
    header.setLCMCustomerNumber(Integer.valueOf(offer.getCustomerNo()));
    header.setSambaContractAddressId(customerIntNo);
    header.setSambaCorrespondenceAddressId(customerIntNo.longValue());
    // Lists every known customer number of the customer under each of the two interface codes,
    // each parsed to int.
    header.setSambaMatchedAddressList(getCustomerNosForLegalEntity(offer.getCustomerKey(), LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID));
    header.setSDMatchedAddressList(getCustomerNosForLegalEntity(offer.getCustomerKey(), LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID));
    String email = null;
    // The case e-mail wins when set. Otherwise the customer's default e-mail address is used, or
    // null when there is none.
    if (caseData != null && !StringUtility.isNullOrEmpty(caseData.getEmailAddress())) {
      email = caseData.getEmailAddress();
    }
    else {
      AbstractAddressBean defaultMail = SERVICES.getService(IAddressBaseService.class).loadDefaultAddressBeans(offer.getCustomerKey(), new Uid[]{AddressChannelCodeType.EmailCode.UID}).get(AddressChannelCodeType.EmailCode.UID);
      if (defaultMail != null) {
        email = ((ElectronicAddressBean) defaultMail).getChannelValue();
      }
    }

    header.setEmail(email);
    header.setOfferDate(LcmWSUtility.convertToGregorianDate(offer.getEvtCreate()));
    header.setContractSignDate(LcmWSUtility.convertToGregorianDate(conclusionDate));
    // The whole offer price is sent as both per-period and total value, converted to float.
    header.setContractValuePerPeriod(offer.getPrice().floatValue());
    header.setContractValueTotal(offer.getPrice().floatValue());
    // sales rep falls back to 1469 if the user has no employee key
    BsiXUser user = JPA.get(BsiXUser.class, offer.getUserKey());
    if (user != null) {
      header.setSalesRep(user.getEmpKey() != null ? Integer.valueOf(user.getEmpKey()).intValue() : 1469);
    }
    else {
      header.setSalesRep(1469);
    }

    // get sector, regional director and regione leaders
    SalesStructureBean fieldSalesStructure = SERVICES.getService(ILcmFieldSalesProcessService.class).getStructureSales(offer.getUserKey(), null);
    if (fieldSalesStructure.getRegionDirector() != null) {
      BsiXUser rd = JPA.get(BsiXUser.class, fieldSalesStructure.getRegionDirector());
      if (rd != null) {
        header.setSalesDirector(rd.getEmpKey() != null ? Integer.valueOf(rd.getEmpKey()) : null);
      }
    }
    if (fieldSalesStructure.getRegionLeader() != null) {
      BsiXUser rl = JPA.get(BsiXUser.class, fieldSalesStructure.getRegionLeader());
      if (rl != null) {
        header.setRegionalDirector(rl.getEmpKey() != null ? Integer.valueOf(rl.getEmpKey()) : null);
      }
    }
    // The session user id and a release flag of TRUE complete the header.
    header.setUserId(ServerSession.get().getUserId());
    header.setReleaseContract(Boolean.TRUE);

    contractData.setContractHeader(header);
    // The header is attached first; the two helpers then add replaced contracts and product data
    // to the same request.
    addContractsToReplaceToContractData(offerKey, contractData);
    addProductSpecificDataToContractData(contractData, offer);
    return true;
  }

  /**
   * Converts each customer number text to an int, so "0042" becomes 42. An empty list yields an
   * empty ArrayOfint.
   */
  private ArrayOfint getCustomerNosForLegalEntity(ILegalEntityKey legalEntityKey, Uid interfaceUid) throws ProcessingException {
    List<String> customerNos = SERVICES.getService(ILcmExtJoinBaseService.class).getCustomerNosForLegalEntity(legalEntityKey, interfaceUid);
    ArrayOfint customerNosInt = new ArrayOfint();
    for (String customerNo : customerNos) {
      customerNosInt.getInt().add(Integer.valueOf(Integer.parseInt(customerNo)));
    }
    return customerNosInt;
  }

  private void addContractsToReplaceToContractData(LcmOfferKey offerKey, LcmSambaInterfaceDataContract contractData) {
    ArrayOfContractsToReplace contractsToReplace = new ArrayOfContractsToReplace();
    // Replaced contracts are looked up through a create-offer key built from the offer key's
    // number.
    List<BsiXNovisOfferReplace> replacedContracts = BsiXNovisOfferReplace.findOfferReplace(LcmNovisCreateOfferKey.create(offerKey.unwrap()));
    if (replacedContracts != null) {
      for (BsiXNovisOfferReplace offerReplace : replacedContracts) {
        // For "1234.5.6", replaceContract is 1234 and replacePosition is 5, and the third group is
        // not used. References of any other shape are skipped.
        Matcher contractRefNoMatcher = CONTRACT_MATCHER.matcher(offerReplace.getContractRefNo());
        if (contractRefNoMatcher.matches() && contractRefNoMatcher.groupCount() == 3) {
          ContractsToReplace cr = new ContractsToReplace();
          cr.setReplaceContract(Integer.valueOf(contractRefNoMatcher.group(1)));
          cr.setReplacePosition(Integer.valueOf(contractRefNoMatcher.group(2)));
          // Every replaced contract is marked for instant replacement.
          cr.setInstantReplace(true);
          contractsToReplace.getContractsToReplace().add(cr);
        }
      }
    }
    // Set even when the list is empty, so the request always carries a replace list.
    contractData.setContractsToReplace(contractsToReplace);
  }

  /**
   * Sends the price as float net price and leaves the start date null. Credit points are converted
   * with intValue, and the entry number serves as the contract key.
   */
  private void addProductSpecificDataToContractData(LcmSambaInterfaceDataContract contractData, BsiXOffer offer) {
    ProductSpecificData productSpecificData = new ProductSpecificData();
    productSpecificData.setNetPrice(offer.getPrice().floatValue());
    productSpecificData.setStartDate(null);
    productSpecificData.setCreditPointRubric(offer.getCreditPointsSector().intValue());
    productSpecificData.setCreditPointVZO(offer.getCreditPointsDirLoc().intValue());
    productSpecificData.setContractKey(offer.getEntryNo());
    contractData.setProduct(productSpecificData);
  }

  /**
   * With the flag on, writes a modify entry of type "L" for the newest service overview of the
   * given contract number, attributed to the session user. With the flag off, or when no overview
   * matches, nothing happens.
   */
  @Override
  public void terminateContractDsmp(String contractNo) throws ProcessingException {
    if (m_novisModifyEntryEnabled) {
      LcmBinds binds = new LcmBinds();
      BsiXServiceOverview_aliased serviceOverview = new BsiXServiceOverview_aliased("so");
      // Compares the part of contractRefNo before the first '.' with contractNo: for "1234.5.6"
      // locate gives 5, and the substring from position 1 of length 4 gives "1234". Descending
      // creation time puts the newest overview first, and only that row is used.
      List<Object[]> result = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          select(
              serviceOverview.entryNo,
              serviceOverview.customerNo
              )
              .from(serviceOverview.TABLE)
              .where(
                  eq(QL.substring(serviceOverview.contractRefNo, "1", QL.locate("'.'", serviceOverview.contractRefNo) + " -1"), binds.setString(contractNo)))
              .orderBy(desc(serviceOverview.evtCreate)))).list();
      if (result == null || result.size() == 0) {
        return;
      }
      Object[] entry = result.get(0);

      BsiXNovisModifyEntry modifyEntry = ServerDomainRegistry.newJPAEntity(BsiXNovisModifyEntry.class);
      // Both columns are cast to String whatever type the query returned.
      modifyEntry.setEntryNo(TypeCastUtility.castValue(entry[0], String.class));
      modifyEntry.setCustomerNo(TypeCastUtility.castValue(entry[1], String.class));
      modifyEntry.setUsername(ServerSession.get().getUserId());
      modifyEntry.setType("L");
      JPA.persist(modifyEntry);
    }
  }
}
