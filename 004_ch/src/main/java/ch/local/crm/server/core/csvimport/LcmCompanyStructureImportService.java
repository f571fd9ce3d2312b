/*
 * Imports company-to-group relations from an uploaded semicolon-separated file and records each
 * outcome as a log row. importCompanyStructure copies the upload to a temporary file and hands a
 * reader to importCsv. importCsv checks the header line, then passes each data line through
 * parseLine to mergeCompany, which resolves both numbers to company keys and stores a relation.
 * logAction writes each line's success or failure, and any file-level error. The file name and
 * import name are kept in fields set at the start of each import and read by messages and log
 * rows.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXCompanyStructureImportLog;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.shared.company.relation.LcmCompanyCompanyRelationCodeType;
import ch.local.crm.shared.core.csvimport.ILcmCompanyStructureImportService;
import ch.local.crm.shared.core.csvimport.LcmCompanyStructureImportFormData;
import ch.local.crm.shared.core.csvimport.LcmCompanyStructureImportLogKey;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormData;
import com.drasavo.crm.shared.core.company.relation.ICompanyCompanyRelationProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmCompanyStructureImportService extends AbstractService implements ILcmCompanyStructureImportService {

  // Header Info
  private static final String COLUMN_DELIMITER = ";";
  /**
   * These are the expected header columns in order. In data lines, column 0 is the group number
   * and column 1 the company number, and every line must split into exactly this many fields.
   */
  private static final String[] HEADER = {
      "Unternehmen",
      "Einzelfirma"};

  // CSV Import Log Details
  private String m_fileName = "";
  /**
   * This import name is copied into every log row written by logAction.
   */
  private String m_name = "";

  public String getFileName() {

    return m_fileName;
  }

  public void setFileName(String fileName) {

    m_fileName = fileName;
  }

  public String getName() {

    return m_name;
  }

  public void setName(String name) {

    m_name = name;
  }

  @Override
  public void importCompanyStructure(LcmCompanyStructureImportFormData formData) throws ProcessingException {

    try {
      // Init local CSV information
      setFileName(formData.getFileName().getValue());
      setName(formData.getName().getValue());

      // Create a temporary file for the just uploaded data
      File tmpFile = IOUtility.createTempFile("data", ".csv", null);
      // The temporary copy is only removed when the JVM exits.
      tmpFile.deleteOnExit();

      // Write uploaded data to temporary file and read it back for processing
      try {
        formData.getRemoteFile().writeData(new FileOutputStream(tmpFile));
        // Bytes are decoded with the encoding chosen in the form.
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(tmpFile), formData.getFileEncoding().getValue()));

        try {
          // actual work
          importCsv(reader);
        }
        finally {
          //cleanup
          reader.close();
        }
      }
      catch (IOException e) {
        throw new ProcessingException("Could not read CSV File (" + getFileName() + ")", e);
      }
    }
    catch (ProcessingException e) {
      // An empty file, a bad header, a malformed line or an unreadable file ends here. It is
      // stored as one log row with empty numbers and not rethrown.
      logAction("", "", e.getMessage());
    }
  }

  private void importCsv(BufferedReader reader) throws ProcessingException, IOException {

    //check header
    String line = reader.readLine();
    if (line == null) {
      throw new ProcessingException("CSV File is empty (" + getFileName() + ")");
    }
    // This counts each data line handed to parseLine, whether or not its relation was stored,
    // since mergeCompany handles its own failures. Zero means the file held only a header.
    int numberOfCompaniessMerged = 0;
    checkHeader(line);

    //parse lines
    while ((line = reader.readLine()) != null) {
      // A malformed line throws and stops the loop, so relations from earlier lines stay stored
      // while later lines are never read.
      parseLine(line);
      numberOfCompaniessMerged++;
    }
    if (numberOfCompaniessMerged == 0) {
      throw new ProcessingException("CSV has no Data (" + getFileName() + ")");
    }
  }

  private void parseLine(String line) throws ProcessingException {

    // String.split drops trailing empty fields, so "100;" yields one column and is rejected, while
    // "100;200" yields two and calls mergeCompany("100", "200").
    String[] columns = line.split(COLUMN_DELIMITER);
    if ((columns == null) || (columns.length != HEADER.length)) {
      throw new ProcessingException("Cannot parse CSV-File (" + getFileName() + ")");
    }
    mergeCompany(columns[0], columns[1]);
  }

  @SuppressWarnings("unchecked")
  private void mergeCompany(String groupNo, String companyNo) throws ProcessingException {

    ICompanyCompanyRelationProcessService formService = SERVICES.getService(ICompanyCompanyRelationProcessService.class);
    CompanyCompanyRelationFormData formData = DomainRegistry.newFormData(CompanyCompanyRelationFormData.class);
    try {
      // Every imported relation gets the corporation relation type, with the first column as group
      // and the second as company.
      formData.getType().setValue(LcmCompanyCompanyRelationCodeType.CorporationCode.UID);
      formData.getGroup().setValue(getLcmCompanyKeyByJoinNo(groupNo));
      formData.getCompany().setValue(getLcmCompanyKeyByJoinNo(companyNo));
      formService.store(formData);
    }
    catch (ProcessingException ex) {
      // A failed lookup or store affects only this line: it is logged with the failure prefix and
      // the import continues with the next line.
      logAction(groupNo, companyNo, "Fehlgeschlagen: " + ex.getMessage());
      return;
    }
    logAction(groupNo, companyNo, "Erfolgreich importiert.");
  }

  private void logAction(String groupNo, String companyNo, String message) throws ProcessingException {

    BsiXCompanyStructureImportLog log = ServerDomainRegistry.newJPAEntity(BsiXCompanyStructureImportLog.class);
    // Each row takes a fresh key from a database sequence.
    log.setKey(LcmCompanyStructureImportLogKey.create(SQL.getSequenceNextval("BSI_CSV_SEQ")));
    log.setName(getName());
    log.setGroupNo(groupNo);
    log.setCompanyNo(companyNo);
    log.setMessageLob(message);
    JPA.persist(log);
  }

  @SuppressWarnings({"unchecked"})
  private CompanyKey getLcmCompanyKeyByJoinNo(String joinNo) throws ProcessingException {

    // Create aliases for company and join table
    BsiXCompany_aliased c = new BsiXCompany_aliased("c");
    // The company is matched where its key equals ejj.joinNr and ejj.joinNo equals the number from
    // the file.
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");

    // Select company by its join number
    HQuery<BsiXCompany> h = JPA.createSQL92Query(BsiXCompany.class,
        QL.select(c.ALIAS)
            .from(c.TABLE)
            .leftOuterJoin(ejj.TABLE, QL.eq(c.key, ejj.joinNr))
            .where(QL.eq(ejj.joinNo, joinNo)
            ));
    // No match yields null and the exception below, which mergeCompany records for that line.
    BsiXCompany company = h.uniqueResult();
    if (company == null) {
      throw new ProcessingException("Couldn't find company number " + joinNo);
    }
    return company.getKey();
  }

  /**
   * Check the Header columns of the csv file:
   * <ul>
   * <li>Number of columns and order plus case sensitivity must match to HEADER constant
   * <li>If not, a ProcessingException is raised
   * </ul>
   * 
   * @param header
   *          first line of the CSV File
   * @throws ProcessingException
   */
  private void checkHeader(String header) throws ProcessingException {

    String exceptionMessage = "CSV File Header must be \"Unternehmen;Einzelfirma\"";
    String[] headerColumns = header.split(COLUMN_DELIMITER);
    // The header is split like data lines, and each name is compared exactly, so surrounding
    // spaces make the check fail.
    if ((headerColumns == null) || (headerColumns.length != HEADER.length)) {
      throw new ProcessingException(exceptionMessage);
    }
    for (int i = 0; i < headerColumns.length; i++) {
      if (!headerColumns[i].equals(HEADER[i])) {
        throw new ProcessingException(exceptionMessage);
      }
    }
  }
}
