/*
 * Exports a document to windream by writing two files into a shared folder: the document bytes and
 * an XML index file that tells windream how to file them. Each transfer method fills a typed
 * index-field object, calling initIndexFields first to stamp the current time and a document id
 * from a database sequence. transferDocument then writes the binary under the base path, and
 * writeToWindream builds the XMLToWindream record and marshals it next to the binary. Both file
 * names are built from one random UUID, and the caller gets back the document id from the
 * sequence.
 */
package ch.local.crm.server.document.windream;

import ch.local.crm.server.document.windream.xml.AbstractIndexFields;
import ch.local.crm.server.document.windream.xml.FirmenpraesenzIndexFields;
import ch.local.crm.server.document.windream.xml.KommunikationsDokumentIndexFields;
import ch.local.crm.server.document.windream.xml.LeistungsuebersichtIndexFields;
import ch.local.crm.server.document.windream.xml.XMLToWindream;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXDocument;
import ch.local.crm.shared.document.windream.IWindreamService;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.document.DocumentData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;
import org.osgi.framework.ServiceRegistration;

public class WindreamService extends AbstractService implements IWindreamService {
  private static final String PDF_FILE_EXTENSION = "pdf";
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(WindreamService.class);

  /**
   * Folder this server writes both files into. initializeService only logs an error when it is
   * empty, so transfers are still attempted without it.
   */
  private String m_basePath;
  /**
   * The folder as windream addresses it. It is used only inside the index XML, never to open a
   * local file.
   */
  private String m_windreamJobPath;
  /**
   * Created on first use by getJaxbContext and reused for every later marshal.
   */
  private JAXBContext m_jaxbContext;

  @Override
  public void initializeService(ServiceRegistration registration) {
    super.initializeService(registration);
    if (StringUtility.isNullOrEmpty(getBasePath())) {
      LOG.error("No basePath configured. Document export will fail.");
    }
    if (StringUtility.isNullOrEmpty(getWindreamJobPath())) {
      LOG.warn("No windream job path found. Using base path.");
      // Falling back to the base path means the paths in the index XML are the same paths this
      // server writes to.
      setWindreamJobPath(getBasePath());
    }

    // Trailing slashes are removed so the backslash join in writeToWindream gives exactly one
    // separator. For example, a job path ending in a backslash loses it and then gains exactly one
    // before the file name.
    setWindreamJobPath(StringUtility.removeSuffixes(getWindreamJobPath(), "/", "\\"));
  }

  public String getBasePath() {
    return m_basePath;
  }

  public void setBasePath(String basePath) {
    m_basePath = basePath;
  }

  @Override
  public String transferFirmenpraesenz(byte[] document, String complexNo, String contractNo, String sambaCustomerNo) throws ProcessingException {
    FirmenpraesenzIndexFields indexFields = new FirmenpraesenzIndexFields();
    // Must run before the other setters and before transferDocument, because the id returned at
    // the end is the one set here.
    initIndexFields(indexFields);
    indexFields.setContractNo(contractNo);
    indexFields.setComplexNo(complexNo);
    indexFields.setCustomerNo(sambaCustomerNo);
    return transferDocument(document, WindreamObjectType.FIRMENPRAESENZ, indexFields, PDF_FILE_EXTENSION);
  }

  @Override
  public String transferLeistungsuebersicht(byte[] document, String complexNo, String contractNo, String sambaCustomerNo) throws ProcessingException {
    LeistungsuebersichtIndexFields indexFields = new LeistungsuebersichtIndexFields();
    // Same steps as transferFirmenpraesenz, differing only in the index-field class and the object
    // type.
    initIndexFields(indexFields);
    indexFields.setContractNo(contractNo);
    indexFields.setComplexNo(complexNo);
    indexFields.setCustomerNo(sambaCustomerNo);
    return transferDocument(document, WindreamObjectType.LEISTUNGSUEBERSICHT, indexFields, PDF_FILE_EXTENSION);
  }

  public String transferKommunikationsDokument(DocumentData documentData, CompanyKey companyKey, Date startDate) throws ProcessingException {
    BsiXCompany company = JPA.get(BsiXCompany.class, companyKey);

    KommunikationsDokumentIndexFields indexFields = new KommunikationsDokumentIndexFields();
    initIndexFields(indexFields);
    indexFields.setCustomerNo(company.getCompanyNo());
    // Overwrites the current-time stamp that initIndexFields set just above.
    indexFields.setRepDat(startDate);
    // The application id is simply the doc type of the correspondence object type.
    indexFields.setApplicationId(WindreamObjectType.KORRESPONDENZ.getDocType());

    String fileExtension = "";
    byte[] content;
    // A stored document key takes precedence. Content and extension then come from the persisted
    // document, and any content carried in documentData is ignored.
    if (documentData.getDocumentKey() != null) {
      BsiXDocument document = JPA.get(BsiXDocument.class, documentData.getDocumentKey());
      content = document.getContent();
      fileExtension = document.getFileExtension();
      if (StringUtility.isNullOrEmpty(fileExtension)) { // fall back to the extension of the document name
        fileExtension = StringUtility.lowercase(IOUtility.getFileExtension(document.getText()));
      }
    }
    else {
      content = documentData.getContent();
      fileExtension = documentData.getFileExtension();
      // If the name has no extension either, the result can be empty, and addFileExtension then
      // leaves the file name without a dot.
      if (StringUtility.isNullOrEmpty(fileExtension)) {
        fileExtension = StringUtility.lowercase(IOUtility.getFileExtension(documentData.getName()));
      }
    }

    return transferDocument(content, WindreamObjectType.KORRESPONDENZ, indexFields, fileExtension);
  }

  public String transferDocument(byte[] document, WindreamObjectType objType, AbstractIndexFields indexFields, String fileExtension) throws ProcessingException {
    // One UUID names both the binary and the index file, which is how the two are paired.
    String uuidString = UUID.randomUUID().toString();

    File targetFile = new File(getBasePath(), addFileExtension(objType.getBinaryFileName(uuidString), fileExtension));
    // Only the binary file is checked. Refusing an existing name keeps an earlier export from
    // being overwritten.
    if (targetFile.exists()) {
      throw new ProcessingException("File is already existing");
    }

    try {
      IOUtility.writeContent(new FileOutputStream(targetFile), document, true);
    }
    catch (FileNotFoundException e) {
      throw new ProcessingException("Transfering document to windream", e);
    }

    // The binary is written before the index file, so a failed binary write throws before any
    // index file exists.
    return writeToWindream(uuidString, indexFields, objType, fileExtension);
  }

  /**
   * Returns the name unchanged for a null or empty extension; otherwise name "x" with "pdf" gives
   * "x.pdf".
   */
  private String addFileExtension(String fileName, String fileExtension) {
    if (StringUtility.isNullOrEmpty(fileExtension)) {
      return fileName;
    }
    return fileName + "." + fileExtension;
  }

  protected JAXBContext getJaxbContext() throws ProcessingException {
    if (m_jaxbContext == null) {
      try {
        m_jaxbContext = JAXBContext.newInstance(XMLToWindream.class);
      }
      catch (JAXBException je) {
        throw new ProcessingException("Creating JaxbContext", je);
      }
    }
    return m_jaxbContext;
  }

  protected String writeToWindream(String uuidString, AbstractIndexFields indexFields, WindreamObjectType objType, String fileExtension) throws ProcessingException {
    XMLToWindream indexData = createIndexData(objType);
    indexData.setObjectTypeName(objType.getDocType());
    indexData.setIndexFields(indexFields);

    // The binary path is rebuilt from the same UUID and extension as in transferDocument, so it
    // names the file just written, but under the job path as windream sees it.
    indexData.setBinaryFile(StringUtility.join("\\", getWindreamJobPath(), addFileExtension(objType.getBinaryFileName(uuidString), fileExtension)));
    // URL points at the index file itself, under the job path.
    indexData.setUrl(StringUtility.join("\\", getWindreamJobPath(), objType.getIndexFileName(uuidString)));

    writeIndexFile(uuidString, indexData, objType);

    return indexData.getIndexFields().getDocId();
  }

  protected void writeIndexFile(String uuidString, XMLToWindream data, WindreamObjectType objType) throws ProcessingException {
    OutputStreamWriter outputStreamWriter = null;
    try {
      // The index file goes into the base path beside the binary, and its name is derived from the
      // same UUID.
      outputStreamWriter = new OutputStreamWriter(new FileOutputStream(new File(getBasePath(), objType.getIndexFileName(uuidString))), "iso-8859-1");

      Marshaller marshaller = getJaxbContext().createMarshaller();
      // The writer and the marshaller use the same encoding, so the encoding declared in the XML
      // header matches the bytes written.
      marshaller.setProperty(Marshaller.JAXB_ENCODING, "iso-8859-1");
      marshaller.marshal(data, outputStreamWriter);
    }
    catch (JAXBException e) {
      throw new ProcessingException("Writing Index File", e);
    }
    catch (UnsupportedEncodingException e) {
      throw new ProcessingException("Writing Index File", e);
    }
    catch (FileNotFoundException e) {
      throw new ProcessingException("Writing Index File", e);
    }
    finally {
      // The writer is closed in finally. A close failure is only logged and does not fail the
      // transfer.
      if (outputStreamWriter != null) {
        try {
          outputStreamWriter.close();
        }
        catch (IOException e) {
          LOG.error("Error closing output stream.", e);
        }
      }
    }
  }

  protected void initIndexFields(AbstractIndexFields indexFields) {
    indexFields.setRepDat(new Date());
    // The sequence value becomes the document id as a string, and it is what every transfer
    // returns.
    indexFields.setDocId(String.valueOf(JPA.generateSequenceNextValue("BSI_X_WINDREAM_DOC_ID_SEQ")));
  }

  protected XMLToWindream createIndexData(WindreamObjectType objType) {
    XMLToWindream indexData = new XMLToWindream();
    indexData.setVersion("1.0");

    Calendar c = DateUtility.convertDate(new Date());
    // Calendar.MONTH counts from zero, hence +1: month index 2 becomes "03".
    String month = String.format("%02d", c.get(Calendar.MONTH) + 1);
    String day = String.format("%02d", c.get(Calendar.DAY_OF_MONTH));

    // This gives a folder such as Import\LTV\<docType>\<year>\03\<day>, so one folder is used per
    // object type and day.
    indexData.setRootFolder(StringUtility.join("\\", "Import", "LTV", objType.getDocType(), String.valueOf(c.get(Calendar.YEAR)), month, day));
    return indexData;
  }

  public String getWindreamJobPath() {
    return m_windreamJobPath;
  }

  public void setWindreamJobPath(String windreamJobPath) {
    m_windreamJobPath = windreamJobPath;
  }

}
