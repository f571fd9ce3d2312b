/*
 * Scheduled job that archives PDF attachments of stored email documents. execRun asks
 * getDocumentsToExport for email documents not yet archived whose communication belongs to a
 * service-overview customer. It then handles each document once in its own transaction.
 * extractAndStorePdfToWindream sorts a document into a type by keywords found in its location. It
 * resolves contract and customer numbers, picks the matching PDF attachment, sends it to
 * IWindreamService and stores the returned number on the document. The run descriptor is kept in a
 * field during a run so the helper methods can log into the job run.
 */
package ch.local.crm.server.document.windream;

import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCommunication_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXDocument;
import ch.local.crm.server.persistence.orm.BsiXDocument_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXServiceOverview_aliased;
import ch.local.crm.shared.document.windream.IWindreamService;
import ch.local.crm.shared.document.windream.WindreamLbcMigrationKeywordsFirmenpraesenzParameter;
import ch.local.crm.shared.document.windream.WindreamLbcMigrationKeywordsLeistungsuebersichtParameter;
import ch.local.crm.shared.document.windream.WindreamLbcMigrationKeywordsOfferParameter;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.ContentType;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.MailUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.SERVICES;

public class LcmLbcOfferToWindreamExportJob extends AbstractJob {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmLbcOfferToWindreamExportJob.class);

  public static final long JOB_ID = 132348L;

  /**
   * Set at the start of execRun and cleared in its finally block; the helper methods log job
   * messages through it.
   */
  private IJobRunDesc m_jobRunDesc;

  public LcmLbcOfferToWindreamExportJob() {
    super(JobKey.create(JOB_ID), "Export LBC Documents", null);
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + getClass().getName() + "...");
    }
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
          m_jobRunDesc = jobRunDesc;
          try {
            // query
            List<Object[]> documentsToExport = getDocumentsToExport();
            SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Found " + documentsToExport.size() + " potential documents to export.");
            // process
            List<DocumentKey> errorDocuments = new ArrayList<DocumentKey>();
            HashSet<DocumentKey> processedDocuments = new HashSet<DocumentKey>();
            for (Object[] document : documentsToExport) {
              // A document can appear in several rows, one per customer key, because the query is
              // distinct on the pair only. The set keeps the first row: document 5 with customers
              // A and B is exported once, with whichever customer comes first.
              if (!processedDocuments.add((DocumentKey) document[0])) {
                continue;
              }
              try {
                extractAndStorePdfToWindream(document);
                // Committing after each document keeps archive numbers already stored even if a
                // later document fails. The new transaction is then used for the next document; a
                // document that throws skips this commit.
                JPA.commitTransaction();
                JPA.beginNewTransaction();
              }// single doc error -> process next doc
              catch (ProcessingException pe) {
                DocumentKey docKey = (DocumentKey) document[0];
                SERVICES.getService(ISchedulerBaseService.class).logJobException(m_jobRunDesc, "Error processing document: " + docKey, pe);
                errorDocuments.add(docKey);
              }
            }
            SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Finished exporting. " + errorDocuments.size() + " error encountered on the following documents: \n" + StringUtility.join("\n", errorDocuments.toArray()));
          }
          finally {
            m_jobRunDesc = null;
          }
  }

  /**
   * Returns rows of [document key, service-overview customer key] for documents with extension
   * "eml" and no archive number. The document's item key must be a communication whose company
   * (first branch) or person (second branch) is a service-overview customer.
   */
  protected List<Object[]> getDocumentsToExport(){

    BsiXDocument_aliased doc = new BsiXDocument_aliased("d");
    BsiXCommunication_aliased com = new BsiXCommunication_aliased("c");
    BsiXServiceOverview_aliased serviceOverview = new BsiXServiceOverview_aliased("so");
    LcmBinds binds = new LcmBinds();
    
    return binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.selectDistinct(doc.key,serviceOverview.customerKey)
        .from(serviceOverview.TABLE)
          .join(com.TABLE, QL.eq(com.companyKey,serviceOverview.customerKey))
          .join(doc.TABLE, QL.eq(doc.itemKey_key0,com.key))
          .where(QL.eq(doc.fileExtension,binds.setString("eml")),QL.isNull(doc.windreamDocNo))
        .unionSelectDistinct(doc.key,serviceOverview.customerKey)
          .from(serviceOverview.TABLE)
          .join(com.TABLE, QL.eq(com.personKey,serviceOverview.customerKey))
          .join(doc.TABLE, QL.eq(doc.itemKey_key0,com.key))
          .where(QL.eq(doc.fileExtension,binds.setString("eml")), QL.isNull(doc.windreamDocNo))
    )).list();
  }

  /**
   * document is one row from getDocumentsToExport: index 0 is the DocumentKey and index 1 the
   * customer key. Types are tested in a fixed order: service-overview keywords first, then
   * company-presence keywords. Offer keywords are tested last, so a location matching several
   * keyword lists takes the first type.
   */
  public void extractAndStorePdfToWindream(Object[] document) throws ProcessingException{
    DocumentKey documentKey = (DocumentKey) document[0];
    BsiXDocument doc = JPA.get(BsiXDocument.class, documentKey);
    
    String emlName = doc.getLocation();
    String docId = null;
    WindreamObjectType type = null;
    if (containsSubstring(emlName, getKeywords(WindreamObjectType.LEISTUNGSUEBERSICHT))){
      type = WindreamObjectType.LEISTUNGSUEBERSICHT;
    }
    else if (containsSubstring(emlName, getKeywords(WindreamObjectType.FIRMENPRAESENZ))){
      type = WindreamObjectType.FIRMENPRAESENZ;
    }
    else {
      if (containsSubstring(emlName, getKeywords(WindreamObjectType.OFFERTE))){
        // Storing "0" makes the archive number non-null, so the export query no longer selects
        // offer documents.
        doc.setWindreamDocNo("0");
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(m_jobRunDesc, "No export for offer documents: " + emlName + ".");
        return;
      }
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(m_jobRunDesc, "Unable to determine which type document " + emlName + " has.");
      // The archive number stays null, so an unrecognised document is selected and logged again on
      // every run.
      return;
    }
    
    ILegalEntityKey customerKey = (ILegalEntityKey) document[1];
    CommunicationKey communicationKey = (CommunicationKey) doc.getItemKey();
    BsiCommunication com = JPA.get(BsiCommunication.class, communicationKey);
    if (com.getCompanyKey() == null) {
      // Thrown to execRun, which logs it and lists the document among the errors.
      throw new ProcessingException("Communication " + communicationKey + " of document " + documentKey + " has no company.");
    }
    BsiXCompany company = JPA.get(BsiXCompany.class, com.getCompanyKey());

    String contractNo = resolveContractNo(documentKey, customerKey, communicationKey);
    String sambaCustomerNo = resolveFromCustomerAndContract(customerKey, contractNo);
    
    // Attachment names are matched against the same keywords that gave the document its type.
    byte[] pdfAttachement = extractPdfOfferAttachment(doc.getContent(), getKeywords(type));
    if (pdfAttachement != null){
      if (type == WindreamObjectType.FIRMENPRAESENZ){
        docId = SERVICES.getService(IWindreamService.class).transferFirmenpraesenz(pdfAttachement, company.getComplexNo(), contractNo, sambaCustomerNo);
      }
      else if (type == WindreamObjectType.LEISTUNGSUEBERSICHT){
        docId = SERVICES.getService(IWindreamService.class).transferLeistungsuebersicht(pdfAttachement, company.getComplexNo(), contractNo, sambaCustomerNo);
      }
    }
    else {
      SERVICES.getService(ISchedulerBaseService.class).logJobWarningMessage(m_jobRunDesc, "Unable to extract PDF from Mail Message " + "(" + emlName + "), documentNr: " + documentKey.unwrap());
    }

    // docId stays null when no PDF was found, so nothing is stored and the document is retried
    // next run.
    if (StringUtility.hasText(docId)){
      
      // Only positive numbers are logged as archived, but any non-empty id is stored below, which
      // removes the document from later queries.
      if (Integer.valueOf(docId) > 0){
        SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(m_jobRunDesc, "Archived document: " + emlName + ", windreamNo: " + docId + ", contractNo: " + contractNo + ", sambaCustomerNo: " + sambaCustomerNo);
      }
      doc.setWindreamDocNo(docId);
    }
  }  

  /**
   * Tries to resolve the contract no of the customer from the contract ref nos of its service overviews. If there are
   * several, the first one found by a free text search in the document's communication is used.
   */
  private String resolveContractNo(DocumentKey documentKey, ILegalEntityKey customerKey, CommunicationKey communicationKey){
    BsiXServiceOverview_aliased so = new BsiXServiceOverview_aliased("so");
    LcmBinds binds = new LcmBinds();
    List<String> contractRefNos = binds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.selectDistinct(so.contractRefNo)
          .from(so.TABLE)
          .where(QL.eq(so.customerKey, binds.setDomainKey(customerKey)))
    )).list();
    // The contract number is the part of a reference before its first dot: "12345.2" gives
    // "12345". References without a dot, or starting with one, are skipped, and duplicates
    // collapse in the set.
    HashSet<String> contractNos = new HashSet<String>();
    for (String contractRefId : contractRefNos){
      if (StringUtility.hasText(contractRefId)){
        int indexOfDot = contractRefId.indexOf('.');
        if (indexOfDot > 0){
          contractNos.add(contractRefId.substring(0, indexOfDot));
        }
      }
    }
    
    // With exactly one candidate, no text search is done.
    if (contractNos.size() == 1){
      return contractNos.iterator().next();
    }
    else if (contractNos.size() > 1){
      // The set's iteration order is unspecified, so when several numbers occur in the text, which
      // one is returned is not fixed.
      for (String contractNo : contractNos){
        BsiCommunication_aliased com = new BsiCommunication_aliased("com");
        
        // Returns a row only if the communication's text has a full-text contains score above zero
        // for this number.
        Object result = binds.applyQueryParameters(JPA.createSQL92Query(Object.class,
            QL.select("1")
              .from(com.TABLE)
              .where(QL.eq(com.key, binds.setDomainKey(communicationKey)), QL.gt(QL.contains(com.textLob, binds.setString(contractNo)),"0"))
        )).uniqueResult();
        if (result != null){
          return contractNo;
        }
      }
    }
    else {
      return null;
    }
    // Reached when several candidates exist but none occurs in the communication text.
    return null;
  }
  
  /**
   * Chooses a customer number for the legal entity from its external numbers for the given address
   * code. A contract customer is the join number of the contract's customer join. It is preferred
   * when it is also one of the entity's numbers; otherwise the first entity number is used, and
   * without any, the contract customer. Example: entity numbers [100, 200] and contract customer
   * 200 give 200; contract customer 300 gives 100; no entity numbers and contract customer 300
   * give 300. Null results when there is neither.
   */
  private String resolveFromCustomerAndContract(ILegalEntityKey customerKey, String contractNo) throws ProcessingException{
    List<String> sambaCustomerNos = SERVICES.getService(ILcmExtJoinBaseService.class).getCustomerNosForLegalEntity(customerKey, LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID);
    
    String contractCustomerNo = null;
    if (!StringUtility.isNullOrEmpty(contractNo)){
      BsiXExtContract_aliased contract = new BsiXExtContract_aliased("con");
      BsiXExtJoin_aliased ej = new BsiXExtJoin_aliased("ej"); 
      LcmBinds binds = new LcmBinds();
      
      contractCustomerNo = binds.applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(ej.joinNo)
        .from(contract.TABLE)
          .join(ej.TABLE, QL.eq(ej.key_key0,contract.customerJoinKey_key0),QL.eq(ej.key_typeId,contract.customerJoinKey_typeId))
        .where(QL.eq(contract.contractNo,binds.setString(contractNo)))
      )).uniqueResult();
      if (contractCustomerNo != null && sambaCustomerNos.size() > 0 && CompareUtility.isOneOf(contractCustomerNo, sambaCustomerNos.toArray(new Object[sambaCustomerNos.size()]))){
        return contractCustomerNo;
      }
    }
    if (sambaCustomerNos.size() > 0){
      return sambaCustomerNos.get(0);
    }
    return contractCustomerNo;
  }
  
  
  /**
   * Case-insensitive test of whether any search string occurs in testString; a null or empty
   * testString gives false.
   */
  protected boolean containsSubstring(String testString, String[] searchStrings){
    if (StringUtility.isNullOrEmpty(testString)){
      return false;
    }
    testString = StringUtility.lowercase(testString);
    for (String searchString : searchStrings){
      searchString = StringUtility.lowercase(searchString);
      if (testString.contains(searchString)){
        return true;
      }
    }
    return false;
  }

  /**
   * Reads the comma-separated keyword parameter for the type, lowercased before splitting.
   * KORRESPONDENZ has no parameter and gets an empty array, which never matches in
   * containsSubstring.
   */
  protected String[] getKeywords(WindreamObjectType type){
    String parameterValue = null;
    switch (type) {
      case LEISTUNGSUEBERSICHT:
        parameterValue = PARAMETERS.getValue(WindreamLbcMigrationKeywordsLeistungsuebersichtParameter.class);         
        break;
      case OFFERTE:
        parameterValue = PARAMETERS.getValue(WindreamLbcMigrationKeywordsOfferParameter.class);         
        break;
      case FIRMENPRAESENZ:
        parameterValue = PARAMETERS.getValue(WindreamLbcMigrationKeywordsFirmenpraesenzParameter.class);
        break;
      default:
        return new String[]{};
    }
    return StringUtility.split(StringUtility.lowercase(parameterValue), ",");
  }

  /**
   * Returns the content of the first attachment whose type is application/octet-stream and whose
   * MIME-decoded, lowercased name contains one of the search strings. The strings are compared as
   * given, so they must already be lowercase, as getKeywords returns them. Parts of other types,
   * such as application/pdf, are not considered.
   */
  protected byte[] extractPdfOfferAttachment(byte[] emailMessage, String... searchSubstrings) throws ProcessingException{
    MimeMessage mimeMessage = MailUtility.createMessageFromBytes(emailMessage);
    List<String> attachmentNames = new ArrayList<String>();
    for (Part p : MailUtility.getAttachmentParts(mimeMessage)) {
      try {
        ContentType contentType = new ContentType(p.getContentType());
        String rawName = contentType.getParameter("name");
        String attachmentName = rawName == null ? null : StringUtility.lowercase(MimeUtility.decodeText(rawName));
        if ("application/octet-stream".equals(contentType.getBaseType()) && StringUtility.hasText(attachmentName)) {
          attachmentNames.add(attachmentName);
          for (String substring : searchSubstrings){
            if (attachmentName.contains(substring)){
              return IOUtility.getContent(p.getInputStream());
            }
          }
        }
      }
      catch (MessagingException me) {
        LOG.warn("Unable to access attachment", me);
      }
      catch (IOException e) {
        LOG.warn("Unable to access attachment", e);
      }
    }

    // Lists only the octet-stream attachment names seen, to help see why no keyword matched.
    SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(m_jobRunDesc, "Unable to extract attachement. Available attachments: \"" + StringUtility.join("\", \"", attachmentNames.toArray()) + "\"");
    return null;
  }
}
