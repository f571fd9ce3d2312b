/*
 * Imports case frames from parsed CSV data, where row 0 holds the headers and every later row is
 * one entry. Each data row first gets a persisted import log entry with a success message. The row
 * is then checked for shape, entry number, subject, start date and a resolvable customer, and the
 * first failing check overwrites that message and skips the row. A valid row creates an inbox
 * communication and a memo case frame for the customer's team, marks the case frame as identified,
 * and links the two. All columns except the subject column are copied into the notes as "header:
 * value" lines. Deleting removes log entries by key.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.server.core.processframe.BsiXCaseFrame;
import ch.local.crm.server.persistence.orm.BsiXCaseFrameImportLog;
import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportFormData;
import ch.local.crm.shared.core.csvimport.LcmCaseFrameImportLogKey;
import ch.local.crm.shared.legalentity.ILcmLegalEntityProcessService;
import ch.local.crm.shared.productcondensed.ILcmProductCondensedProcessService;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmCaseFrameImportBaseService extends AbstractService implements ILcmCaseFrameImportBaseService {

  @Override
  public void create(AbstractFormData data) throws ProcessingException {
    LcmCaseFrameImportFormData formData = (LcmCaseFrameImportFormData) data;
    // Row 0 is the header row; the caller rejects data with fewer than two rows.
    Object[] headerAsObject = formData.getCsvData()[0];
    String[] headers = new String[headerAsObject.length];

    // Builds a header array that holds null for the subject column and for blank headers, so
    // resolveNotes leaves those columns out.
    for (int i = 0; i < headers.length; i++) {
      // Column settings are 1-based, so subject column 3 skips index 2.
      if (formData.getSubjectColumn().getValue() != null && i == (formData.getSubjectColumn().getValue() - 1)) {
        continue;
      }
      if (headerAsObject[i] != null) {
        String headerAsString = headerAsObject[i].toString();
        if (StringUtility.hasText(headerAsString)) {
          headers[i] = headerAsString;
        }
      }
    }
    // One timestamp is shared by all log entries of this import, so they can be grouped by date.
    Date evtImport = CoreUtility.now();
    // The reported row number is i + 1, the 1-based line in the file; csvData[1] is the second
    // line and logs as "2: ...".
    for (int i = 1; i < formData.getCsvData().length; i++) {
      BsiXCaseFrameImportLog logEntry = ServerDomainRegistry.newJPAEntity(BsiXCaseFrameImportLog.class);
      logEntry.setName(formData.getName().getValue());
      logEntry.setEvtCreate(evtImport);
      logEntry.setMessageLob((i + 1) + ": Erfolgreich verarbeitet");
      // The entry is persisted before the checks run, so every data row leaves a log entry; each
      // failed check below only replaces its message and moves to the next row.
      JPA.persist(logEntry);

      Object[] row = formData.getCsvData()[i];
      // A row is valid only if it has as many cells as the header row, so every later index into
      // the row is in range.
      if (row == null || row.length != headers.length) {
        logEntry.setMessageLob((i + 1) + ": Ungültiges Zeilenformat");
        continue;
      }

      // The entry number is required because it is the only way to find the customer below.
      String entryNo = resolveEntryNo(formData, row);
      if (entryNo == null) {
        logEntry.setMessageLob((i + 1) + ": Online Entry Id fehlt");
        continue;
      }
      logEntry.setEntryNo(entryNo);

      String subject = resolveSubject(formData, row);
      if (StringUtility.isNullOrEmpty(subject)) {
        logEntry.setMessageLob((i + 1) + ": Ungültiger Betreff");
        continue;
      }

      Date evtStart = resolveStartDate(formData, row);
      if (evtStart == null) {
        logEntry.setMessageLob((i + 1) + ": Ungültiges Datum");
        continue;
      }

      // Looks up the customer, which may be a company or a person, for the entry number; rows
      // without a match get no communication.
      ILcmProductCondensedProcessService service = SERVICES.getService(ILcmProductCondensedProcessService.class);
      ILegalEntityKey legalEntityKey = service.getLegalEntityKeyForEntryNo(entryNo);
      if (legalEntityKey == null) {
        logEntry.setMessageLob((i + 1) + ": Kunde kann nicht aufgelöst werden");
        continue;
      }

      String notes = resolveNotes(formData, headers, row);
      CommunicationKey commKey = createEntryCommunication(formData, subject, evtStart, notes, legalEntityKey);
      // Only rows that reach this point get a communication key, so the page service shows it only
      // for successful rows.
      logEntry.setCommunicationKey(commKey);
    }
  }

  private String resolveSubject(LcmCaseFrameImportFormData formData, Object[] row) {
    // A fixed subject typed into the form takes precedence over the subject column.
    if (StringUtility.hasText(formData.getSubject().getValue())) {
      return formData.getSubject().getValue();
    }
    else if (formData.getSubjectColumn().getValue() != null && formData.getSubjectColumn().getValue() - 1 < row.length) {
      int idx = formData.getSubjectColumn().getValue() - 1;
      if (row[idx] != null) {
        return row[idx].toString();
      }
    }
    return null;
  }

  private Date resolveStartDate(LcmCaseFrameImportFormData formData, Object[] row) {
    // Both a date column and a date format are needed; if either is missing, the row is logged as
    // having an invalid date.
    if (formData.getStartDateColumn().getValue() != null && formData.getStartDateColumn().getValue() - 1 < row.length && StringUtility.hasText(formData.getStartDateFormat().getValue())) {
      int idx = formData.getStartDateColumn().getValue() - 1;
      if (row[idx] != null) {
        try {
          // The pattern comes from the form, so a new formatter is built for each row.
          return new SimpleDateFormat(formData.getStartDateFormat().getValue()).parse(row[idx].toString());
        }
        catch (Exception e) {
          return null;
        }
      }
    }
    return null;
  }

  private String resolveEntryNo(LcmCaseFrameImportFormData formData, Object[] row) throws ProcessingException {
    // Reads the 1-based entry number column as text; a missing column setting or empty cell gives
    // null.
    if (formData.getEntryNoColumn().getValue() != null && formData.getEntryNoColumn().getValue() - 1 < row.length) {
      int idx = formData.getEntryNoColumn().getValue() - 1;
      if (row[idx] != null) {
        return row[idx].toString();
      }
    }
    return null;
  }

  /**
   * Joins "header: value" pairs with newlines, skipping null headers. With headers [Name, null,
   * City] and row [A, B, null], the result is "Name: A" followed by a line "City: ".
   */
  private String resolveNotes(LcmCaseFrameImportFormData formData, String[] headers, Object[] row) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < headers.length; i++) {
      if (headers[i] != null) {
        if (sb.length() > 0) {
          sb.append("\n");
        }
        // An empty cell still produces its header with an empty value.
        sb.append(headers[i]).append(": ").append(row[i] != null ? row[i].toString() : "");
      }
    }
    return sb.toString();
  }

  /**
   * Maps the customer's language to the team configured for it.
   */
  private Uid resolveTeam(LcmCaseFrameImportFormData formData, Uid languageUid) throws ProcessingException {
    if (LanguageCodeType.GermanCode.UID.equals(languageUid) && formData.getGermanTeam().getValue() != null) {
      return formData.getGermanTeam().getValue();
    }
    else if (LanguageCodeType.FrenchCode.UID.equals(languageUid) && formData.getFrenchTeam().getValue() != null) {
      return formData.getFrenchTeam().getValue();
    }
    else if (LanguageCodeType.ItalianCode.UID.equals(languageUid) && formData.getItalianTeam().getValue() != null) {
      return formData.getItalianTeam().getValue();
    }
    else {
      // Used when the language is not German, French or Italian, or its team is not set; the
      // default team itself may be null.
      return formData.getDefaultTeam().getValue();
    }
  }

  /**
   * Creates the communication first, then a case frame that refers to it, then adds the customer
   * and case frame references on both persisted records. Returns the new communication key.
   */
  private CommunicationKey createEntryCommunication(LcmCaseFrameImportFormData formData, String subject, Date startDate, String notes, ILegalEntityKey legalEntityKey) throws ProcessingException {
    ICommunicationBaseService commSvc = SERVICES.getService(ICommunicationBaseService.class);
    CommunicationFormParam commParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    commParam.setOriginUid(CommunicationOriginCodeType.ContactCenterCode.UID);
    commParam.setStatusUid(CommunicationStatusCodeType.InboxCode.UID);
    commParam.setSubject(subject);
    commParam.setStartDate(startDate);
    // Exactly one of the company and person keys is set, depending on the kind of customer key;
    // the other stays null.
    commParam.setCompanyKey(legalEntityKey instanceof CompanyKey ? (CompanyKey) legalEntityKey : null);
    commParam.setPersonKey(legalEntityKey instanceof PersonKey ? (PersonKey) legalEntityKey : null);
    commParam.setNotes(notes);

    CommunicationFormData commFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    // prepareCreate fills the form data from the parameters before create stores it.
    commSvc.prepareCreate(commParam, commFormData);
    commSvc.create(commFormData);
    ICommunicationObjectFacade commFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, commFormData);

    // The team depends on the language stored for the customer.
    Uid teamUid = resolveTeam(formData, SERVICES.getService(ILcmLegalEntityProcessService.class).getLanguageUid(legalEntityKey));

    CaseFrameParam param = DomainRegistry.getDomain(IProcessFrameDomain.class).createCaseFrameParam();
    param.setCommunicationKey(commFacade.getCommunicationKey());
    param.setTeamUid(teamUid);
    param.setChannelUid(MessageChannelCodeType.MemoCode.UID);
    CaseFrameData cfData = SERVICES.getService(ICaseFrameSupportService.class).create(param);

    // Loads the persisted case frame to mark it identified, with the same company or person split
    // as the communication.
    BsiXCaseFrame cf = JPA.get(BsiXCaseFrame.class, cfData.getCaseFrameKey());
    cf.setIdentified(true);
    cf.setIdentifiedCompanyNr(legalEntityKey instanceof CompanyKey ? (CompanyKey) legalEntityKey : null);
    cf.setIdentifiedPersonKey(legalEntityKey instanceof PersonKey ? (PersonKey) legalEntityKey : null);

    BsiCommunication crmComm = JPA.get(BsiCommunication.class, commFacade.getCommunicationKey());
    // Copies the identified keys from the case frame and adds the case frame key, so the
    // communication and the case frame refer to each other.
    crmComm.setCompanyKey(cf.getIdentifiedCompanyNr());
    crmComm.setPersonKey(cf.getIdentifiedPersonKey());
    crmComm.setCaseFrameKey(cfData.getCaseFrameKey());

    return commFacade.getCommunicationKey();
  }

  @Override
  public void delete(final LcmCaseFrameImportLogKey... importLogKeys) throws ProcessingException {
    // A null key array is ignored rather than rejected.
    if (importLogKeys != null) {
      for (LcmCaseFrameImportLogKey key : importLogKeys) {
        JPA.delete(BsiXCaseFrameImportLog.class, key);
      }
    }
  }
}
