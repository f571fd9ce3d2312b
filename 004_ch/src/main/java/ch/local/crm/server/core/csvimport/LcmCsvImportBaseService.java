/*
 * Imports uploaded CSV files into staging tables and turns the staged rows into CRM persons,
 * companies and complex merges. create sends every import type except Doublet Complex to
 * createOld. createOld loads rows into BsiXImportData, resolves existing persons and companies,
 * and groups identical new companies under a master row. It then hands the rows to
 * transferDataInternal, which filters them and calls ILcmCsvImportDataBaseService.transfer per
 * row. The Doublet Complex path loads four columns into S1_CSV_MASTER_SWITCH, and
 * validateDoubletComplexCSV writes one status per line into s2_csv_master_switch. importData later
 * repeats validation and merging up to 15 times, and always releases the master identification
 * semaphore in a separate server job.
 */
package ch.local.crm.server.core.csvimport;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.orm.BsiXAddress;
import ch.local.crm.server.persistence.orm.BsiXImportCompany;
import ch.local.crm.server.persistence.orm.BsiXImportData;
import ch.local.crm.server.persistence.orm.BsiXImportData_aliased;
import ch.local.crm.server.persistence.orm.BsiXImportMeta;
import ch.local.crm.server.persistence.orm.BsiXImportMeta_aliased;
import ch.local.crm.server.persistence.orm.BsiXImportPerson;
import ch.local.crm.shared.address.LcmPhysicalAddressBean;
import ch.local.crm.shared.core.csvimport.LcmCsvImportFormData;
import ch.local.crm.shared.core.csvimport.LcmDuplicateImportStatusCodeType;
import ch.local.crm.shared.core.csvimport.LcmImportColumnCodeType;
import ch.local.crm.shared.core.csvimport.LcmImportTypeCodeType;
import ch.local.crm.shared.core.csvimport.LcmSourceSystemCodeType;
import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.external.person.LcmExtPersonKey;
import ch.local.crm.shared.live.correction.ILcmLiveCorrectionProcessService;
import ch.local.crm.shared.live.correction.LcmLiveCorrectionMergeFormData;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.address.IAddressServerDomain;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.BsiCompanyImport;
import com.drasavo.crm.server.core.company.BsiCompanySegmentation;
import com.drasavo.crm.server.core.company.ICompanyBaseService;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.server.core.company.person.ICompanyPersonRoleBaseService;
import com.drasavo.crm.server.core.configuration.code.BsiUcSystem;
import com.drasavo.crm.server.core.csvimport.BsiImportCompany_aliased;
import com.drasavo.crm.server.core.csvimport.BsiImportData;
import com.drasavo.crm.server.core.csvimport.BsiImportDataDuplicate_aliased;
import com.drasavo.crm.server.core.csvimport.BsiImportDataExisting_aliased;
import com.drasavo.crm.server.core.csvimport.CSVImportBaseService;
import com.drasavo.crm.server.core.csvimport.CSVImportProcessService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.channel.IMarketingChannelBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPersonImport;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.company.CompanyFormData;
import com.drasavo.crm.shared.core.company.CompanyFormParam;
import com.drasavo.crm.shared.core.company.CompanyImportKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanySegmentationKey;
import com.drasavo.crm.shared.core.company.ICompanyDomain;
import com.drasavo.crm.shared.core.company.ICompanyObjectFacade;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.csvimport.CSVImportFormData;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.csvimport.ImportTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonFormData;
import com.drasavo.crm.shared.core.person.PersonFormParam;
import com.drasavo.crm.shared.core.person.PersonImportKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.BooleanHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.services.common.csv.CsvSqlAdapter;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.CacheMode;
import org.hibernate.ScrollableResults;

/**
 * The priority value ranks this service against other registrations of the same service interface
 * when SERVICES resolves it; the class extends the core CSV import service and overrides the
 * import, remove and column-name steps shown here, inheriting helpers such as transferConstraint,
 * coalesceEntireImport, handleDuplicatesAndExisting and updateOrInsertBsiImport.
 */
@Priority(2000)
public class LcmCsvImportBaseService extends CSVImportBaseService implements ILcmCsvImportBaseService {
  /**
   * Staging table for the Doublet Complex path; create loads the CSV into it and
   * updateOrCreateBsiImportMeta counts its rows, and validateDoubletComplexCSV,
   * getDataReadyToImport and remove address the same table as s1_csv_master_switch.
   */
  private static final String DOUBLET_COMPLEX_TABLE_NAME = "S1_CSV_MASTER_SWITCH";
  /**
   * Shared logger, used only to record rows that transferDataInternal skips because of an
   * unexpected exception.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CSVImportProcessService.class);

  /**
   * Splits on the chosen import type: any type other than DoubletComplexCode goes through
   * createOld and returns at once. The Doublet Complex path checks the column count, copies the
   * upload to a temp file, bulk-loads it into the staging table under the import key, writes the
   * import meta row, and finally validates every staged line so the user sees a status per line
   * before importData is called.
   */
  @Override
  public void create(AbstractFormData fd) throws ProcessingException {
    // all other import types use the regular import
    LcmCsvImportFormData formData = (LcmCsvImportFormData) fd;
    // CompareUtility.equals treats a null type as different from DoubletComplexCode, so a form
    // without a type also takes the regular createOld path.
    if (!CompareUtility.equals(formData.getType().getValue(), LcmImportTypeCodeType.DoubletComplexCode.UID)) {
      createOld(formData);
      return;
    }

    // For Doublet Complex, check number of columns. Only 4 columns should be defined.
    if (formData.getImportColumnTable().getRowCount() != 4) {
      // The mapped column table must have exactly four rows because setDoubletComplexImportColumns
      // supplies exactly four target columns; a file with three or five mapped columns is rejected
      // here before anything is written.
      throw new VetoException(TEXTS.get("DoublteComplexNumberOfRowsMsg"));
    }

    // Parallel lists passed to the CSV adapter: entry n of columns names the table column for CSV
    // field n and entry n of types gives its type.
    List<String> columns = new ArrayList<String>();
    List<String> types = new ArrayList<String>();
    setDoubletComplexImportColumns(columns, types);

    // A new import key is drawn from BSI_SEQ only when the form has none, so a repeated upload
    // with an existing key adds lines to the same import and updateOrCreateBsiImportMeta then
    // takes its update branch instead of inserting.
    if (formData.getImportKey() == null) {
      formData.setImportKey(ImportMetaKey.create(SQL.getSequenceNextval("BSI_SEQ")));
    }
    // A blank encoding in the form falls back to UTF-8 before the file is read.
    String charset = formData.getFileEncoding().getValue();
    if (!StringUtility.hasText(charset)) {
      charset = "UTF-8";
    }
    // The upload is copied to a local temp file because the adapter reads from a File;
    // deleteOnExit defers removal of that file to JVM shutdown.
    File tmpFile = IOUtility.createTempFile("data", ".csv", null);
    tmpFile.deleteOnExit();
    try {
      // Any IOException while copying the remote file is wrapped with both paths so the failing
      // copy can be identified in the error.
      formData.getRemoteFile().writeData(new FileOutputStream(tmpFile));
    }
    catch (IOException e) {
      // The ProcessingException carries the original IOException as its cause.
      throw new ProcessingException("Copy remote file " + formData.getRemoteFile().getPath() + " to " + tmpFile, e);
    }
    // The adapter uses the server SQL service, so the staged lines are written in the current
    // transaction.
    CsvSqlAdapter sqlAdapter = new CsvSqlAdapter(SERVICES.getService(ISqlService.class));
    // Each data line becomes one row in the staging table with IMPORT_NR set to the import key and
    // LINE_NR numbering the lines; the configured header line count is skipped (0 when empty) and
    // an empty text delimiter is passed when none is set.
    sqlAdapter.importDataIntoTable(tmpFile, charset, null, NumberUtility.nvl(formData.getHeaderLines().getValue(), 0),
        formData.getColumnDelimiter().getValue(), StringUtility.nvl(formData.getTextDelimiter().getValue(), ""), DOUBLET_COMPLEX_TABLE_NAME, "IMPORT_NR", formData.getImportKey().unwrap(), "LINE_NR", columns, types, false);

    // create or update the bsi_import_meta
    updateOrCreateBsiImportMeta(formData, DOUBLET_COMPLEX_TABLE_NAME);

    // The uploaded content has been stored in the staging table, so the file is dropped from the
    // form data once it is no longer needed.
    formData.setRemoteFile(null);

    // validate the imported rows and store their import status
    validateDoubletComplexCSV(formData.getImportKey().unwrap());

  }

  /**
   * Transfers staged rows of one import into CRM data. A null masterCompanyDataKey builds no
   * master-company equality filter; a given key restricts the run to the rows grouped under that
   * master company. It first builds one constraint per additional info column from the import
   * meta, then streams all rows that pass the length, reference, address and duplicate filters,
   * and transfers each row that also has a valid e-mail and a resolvable place. Rows that fail any
   * check are skipped without aborting the run.
   */
  public void transferDataInternal(ImportMetaKey importKey, ImportDataKey masterCompanyDataKey) throws ProcessingException {
    BsiXImportMeta_aliased importMeta = new BsiXImportMeta_aliased("i");
    BsiXImportData_aliased importData = new BsiXImportData_aliased("p");
    // One bind set serves both queries below; the meta key bound here is bound again for the main
    // query.
    CoreBinds binds = new CoreBinds();
    // check for prohibited format of address info columns
    List<QL.ICondition> cons = new LinkedList<QL.ICondition>();
    // Reads attribute0Uid to attribute14Uid of the import meta in one row; uniqueResult expects
    // one meta row for the key, and the array indexes 0 to 14 are consumed positionally right
    // after.
    Object[] queryData = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(importMeta.attribute0Uid,
        importMeta.attribute1Uid,
        importMeta.attribute2Uid,
        importMeta.attribute3Uid,
        importMeta.attribute4Uid,
        importMeta.attribute5Uid,
        importMeta.attribute6Uid,
        importMeta.attribute7Uid,
        importMeta.attribute8Uid,
        importMeta.attribute9Uid,
        importMeta.attribute10Uid,
        importMeta.attribute11Uid,
        importMeta.attribute12Uid,
        importMeta.attribute13Uid,
        importMeta.attribute14Uid)
        .from(importMeta.TABLE).where(QL.eq(importMeta.key, binds.setImportMetaKey(importKey))))).uniqueResult();
    // Index n of the meta row pairs with column addInfoN, the same slot numbering createOld used
    // when it assigned unmapped columns to addInfo0 to addInfo14; the fifteen conditions are later
    // ANDed into the main query.
    cons.add(transferConstraint((Uid) queryData[0], importData.addInfo0, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[1], importData.addInfo1, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[2], importData.addInfo2, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[3], importData.addInfo3, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[4], importData.addInfo4, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[5], importData.addInfo5, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[6], importData.addInfo6, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[7], importData.addInfo7, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[8], importData.addInfo8, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[9], importData.addInfo9, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[10], importData.addInfo10, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[11], importData.addInfo11, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[12], importData.addInfo12, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[13], importData.addInfo13, binds, importMeta));
    cons.add(transferConstraint((Uid) queryData[14], importData.addInfo14, binds, importMeta));

    // Aliases for the company import, duplicate and existing tables that the main query uses in
    // its exists and not-exists checks.
    BsiImportCompany_aliased importCompany = new BsiImportCompany_aliased("ic");
    BsiImportDataDuplicate_aliased importDataDuplicate = new BsiImportDataDuplicate_aliased("dd");
    BsiImportDataExisting_aliased importDataExisting = new BsiImportDataExisting_aliased("de");
    // The selected columns are read by index in the loop below: key, e-mail, zip, city, PO box,
    // street, street number and the meta's default country. A row qualifies when it names a person
    // or company, has either no address lines or address lines plus a zip or city, fits the text
    // limits (60, or 500 for notes), has a valid or empty birth date, resolves every reference for
    // the meta's system, is not in the existing or duplicate tables, and has no master company or
    // one already present as an import company. Ordering by master key then key keeps rows of one
    // master together.
    HQuery<Object[]> importDataQuery = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(importData.key,
        importData.emailAddress,
        importData.zipCode,
        importData.city,
        importData.poBox,
        importData.street,
        importData.streetNo,
        importMeta.defaultCountryUid)
        .from(importData.TABLE)
        .joinImplicit(importData.joinImportMeta, importMeta.ALIAS)
        .where(
            QL.or(
                QL.isNotNull(importData.lastName),
                QL.ne(importData.existingPersonKey, QL.NULL_KEY),

                QL.isNotNull(importData.companyDisplayName),
                QL.isNotNull(importData.companyName1),
                QL.ne(importData.existingCompanyKey, QL.NULL_KEY)

            ),
            QL.or(QL.and(QL.isNull(importData.addName), QL.isNull(importData.street), QL.isNull(importData.poBox)), QL.and(QL.or(QL.isNotNull(importData.addName), QL.isNotNull(importData.street), QL.isNotNull(importData.poBox)), QL.or(QL.isNotNull(importData.zipCode), QL.isNotNull(importData.city)))),
            QL.eq(importData.importMetaKey, binds.setImportMetaKey(importKey)),
            (masterCompanyDataKey == null) ? null : QL.eq(importData.masterCompanyImportDataKey, binds.setImportDataKey(masterCompanyDataKey)),
            //restrict the length of texts
            QL.le(QL.coalesce(QL.length(importData.personNo), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.lastName), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.firstName), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.organisation), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.position), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.title), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.text), "0"), "500"),
            QL.le(QL.coalesce(QL.length(importData.addName), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.street), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.poBox), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.phoneNo), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.mobilePhoneNo), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.faxNo), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.emailAddress), "0"), "60"),
            QL.eq(1L, QL.caseWhen().when(QL.isNull(importData.evtBirth), 1L).otherwise(bsiutl_.isValidDate(importData.evtBirth, importMeta.dateFormat))),

            // check if references are correct
            QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71081", importData.interestRef)),
            QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71099", importData.languageRef)),
            QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71084", importData.salutationRef)),

            QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71085", importData.functionTypeRef)),
            QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71189", importData.functionLevelRef)),

            QL.le(QL.coalesce(QL.length(importData.companyNo), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.companyDisplayName), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.companyName1), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.companyName2), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.companyName3), "0"), "60"),
            QL.le(QL.coalesce(QL.length(importData.companyNotes), "0"), "500"),
            QL.le(QL.coalesce(QL.length(importData.www), "0"), "60"),

            QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "111864", importData.companyTypeRef)),
            QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "111866", importData.companySegmentationRef)),
            QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71070", importData.companyRatingRef)),
            QL.isNotNull(bsiutl_.toBsiKey(importMeta.systemUid, "71099", importData.companyLanguageRef)),

            QL.notExistsInTable(importDataExisting.TABLE).where(QL.eq(importData.key, importDataExisting.importDataKey)),
            QL.notExistsInTable(importDataDuplicate.TABLE).where(QL.eq(importData.key, importDataDuplicate.importDataKey)),
            QL.or(
                QL.eq(importData.masterCompanyImportDataKey, QL.NULL_KEY),
                QL.existsInTable(importCompany.TABLE).where(QL.eq(importData.masterCompanyImportDataKey, importCompany.key))),
            QL.and(cons.toArray(new QL.ICondition[]{})))
        .orderBy(importData.masterCompanyImportDataKey, importData.key)));
    // The query result is streamed with a scrollable cursor instead of being loaded as a list;
    // CoreResults wraps it with typed getters by column index.
    final ScrollableResults scrollableResult = importDataQuery.scroll();
    CoreResults results = new CoreResults(scrollableResult);
    try {
      // The per-row place lookup and transfer both go through this service.
      ILcmCsvImportDataBaseService lcmCsvImportDataBaseService = SERVICES.getService(ILcmCsvImportDataBaseService.class);
      String email = null;
      String zipCode = null;
      String city = null;
      String poBox = null;
      String street = null;
      String streetNo = null;
      String country = null;
      LcmPhysicalAddressBean lcmAddressBean = null;
      ImportDataKey dataKey = null;
      while (results.next()) {
        dataKey = results.getImportDataKey(0);
        email = results.getString(1);
        zipCode = results.getString(2);
        city = results.getString(3);
        poBox = results.getString(4);
        street = results.getString(5);
        streetNo = results.getString(6);
        // checkLookupPlace takes the country as a string, so the meta's default country uid is
        // passed as its decimal number, e.g. a uid of 123 becomes "123".
        country = Long.toString(((Uid) results.get(7)).unwrap());

        // The e-mail is validated only when it has text; an address that validateEmailAddresses
        // rejects makes the whole row be skipped, without logging, and the row stays untransferred
        // in the import data.
        if (StringUtility.hasText(email)) {
          try {
            CoreUtility.validateEmailAddresses(email);
          }
          catch (Exception e) {
            //silently skip this entry
            continue;
          }
        }

        // The bean is reset for each row so a result from the previous row is never passed into
        // the lookup.
        lcmAddressBean = null;
        // A null result means the zip, city and street data could not be resolved to a place, and
        // the row is skipped before any transfer is attempted.
        if ((lcmAddressBean = lcmCsvImportDataBaseService.checkLookupPlace(country, zipCode, city, poBox, street, streetNo,
            lcmAddressBean)) == null) {
          continue;
        }

        try {
          // Each row is transferred on its own: a VetoException is ignored, any other exception is
          // logged with the row key at info level, and in both cases the loop goes on with the
          // next row.
          lcmCsvImportDataBaseService.transfer(dataKey);
        }
        catch (VetoException e) {
          //silently skip this entry
        }
        catch (Exception e) {
          //silently skip this entry, but log it.
          LOG.info("couldn't transfer data with nr: " + dataKey);
        }

      }
    }
    finally {
      // The cursor is closed in finally so it is released even when a transfer throws an Error or
      // the loop exits early.
      results.close();
    }

  }

  /**
   * Fills the parallel lists for the Doublet Complex load with four string columns in a fixed
   * order; the CSV fields are matched to these columns by position, which is why create insists on
   * exactly four mapped columns.
   */
  private void setDoubletComplexImportColumns(List<String> columns, List<String> types) {
    /**
     * 4 columns in s1_csv_master_switch are imported in the following order
     * customer1_no, customer2_no, master_no, notes
     */
    columns.add("CUSTOMER1_NO");
    types.add("string");
    columns.add("CUSTOMER2_NO");
    types.add("string");
    columns.add("MASTER_NO");
    types.add("string");
    columns.add("NOTES");
    types.add("string");
  }

  /**
   * - Update the bsi_import_meta
   * - Create record in bsi_import_meta, if it doesnt exist already.
   *
   * @param formData
   * @param tableName
   * @throws ProcessingException
   */
  private void updateOrCreateBsiImportMeta(LcmCsvImportFormData formData, String tableName) throws ProcessingException {
    // Only the file name part of the uploaded path is stored in FILE_NAME.
    String file = IOUtility.getFileName(formData.getFileName().getValue());
    // Subquery that counts the staged rows of this import in the given table; it is embedded in
    // both statements so CSV_IMPORTED is computed by the database at the moment the meta row is
    // written.
    String csvImported = "(SELECT COUNT(1) FROM " + tableName + " WHERE IMPORT_NR = :importMetaNr) ";
    // Each optional code field becomes a primitive long, 0 when the form leaves it empty; e.g. no
    // default country chosen stores 0 in DEFAULT_COUNTRY_UID.
    long type = (formData.getType().getValue() != null ? formData.getType().getValue().unwrap() : 0);
    long sourceSystem = (formData.getSourceSystem().getValue() != null ? formData.getSourceSystem().getValue().unwrap() : 0);
    long defaultAdvisorUserSmart = (formData.getDefaultAdvisorUserSmart().getValue() != null ? formData.getDefaultAdvisorUserSmart().getValue().unwrap() : 0);
    long defaultCountrySmart = (formData.getDefaultCountrySmart().getValue() != null ? formData.getDefaultCountrySmart().getValue().unwrap() : 0);
    long defaultLanguageSmart = (formData.getDefaultLanguageSmart().getValue() != null ? formData.getDefaultLanguageSmart().getValue().unwrap() : 0);
    long defaultSalutationSmart = (formData.getDefaultSalutationSmart().getValue() != null ? formData.getDefaultSalutationSmart().getValue().unwrap() : 0);
    long defaultFunctionTypeSmart = (formData.getDefaultFunctionTypeSmart().getValue() != null ? formData.getDefaultFunctionTypeSmart().getValue().unwrap() : 0);
    long defaultFunctionLevelSmart = (formData.getDefaultFunctionLevelSmart().getValue() != null ? formData.getDefaultFunctionLevelSmart().getValue().unwrap() : 0);
    long defaultCompanyTypeSmart = (formData.getDefaultCompanyTypeSmart().getValue() != null ? formData.getDefaultCompanyTypeSmart().getValue().unwrap() : 0);
    long defaultRatingSmart = (formData.getDefaultRatingSmart().getValue() != null ? formData.getDefaultRatingSmart().getValue().unwrap() : 0);
    long defaultInterestSmart = (formData.getDefaultInterestSmart().getValue() != null ? formData.getDefaultInterestSmart().getValue().unwrap() : 0);

    //update the record if it is present
    int upd = SQL.update(
        "UPDATE  BSI_IMPORT_META" + " SET     IS_ACTIVE = 1," + "         TYPE_UID = :type," + "         SYSTEM_UID = NVL(:sourceSystem, 0)," + "         FILE_NAME = FILE_NAME||';'||:file," + "         DATE_FORMAT = :dateFormat," + "         DATE_TIME_FORMAT = :dateTimeFormat,"
            + "         DEFAULT_ADVISOR_USER_NR = NVL(:defaultAdvisorUserSmart, 0)," + "         DEFAULT_COUNTRY_UID = NVL(:defaultCountrySmart, 0)," + "         DEFAULT_LANGUAGE_UID = NVL(:defaultLanguageSmart, 0)," + "         DEFAULT_SALUTATION_UID = NVL(:defaultSalutationSmart, 0),"
            + "         DEFAULT_FUNCTION_TYPE_UID = NVL(:defaultFunctionTypeSmart, 0)," + "         DEFAULT_FUNCTION_LEVEL_UID = NVL(:defaultFunctionLevelSmart, 0)," + "         DEFAULT_COMPANY_TYPE_UID = NVL(:defaultCompanyTypeSmart, 0),"
            + "         DEFAULT_RATING_UID = NVL(:defaultRatingSmart, 0)," + "         DEFAULT_INTEREST_UID = NVL(:defaultInterestSmart, 0)," + "         COLUMN_MAPPING = :columnMapping," + "         FILE_ENCODING = :fileEncoding," + "         DECIMAL_SEPARATOR = :decimalSeparator,"
            + "         GROUPING_SEPARATOR = :thousandsSeparator," + "         COLUMN_DELIMITER = :columnDelimiter," + "         STRING_QUOTE_CHARACTER = :textDelimiter," + "         HEADER_LINES = :headerLines," + "         CSV_IMPORTED = " + csvImported + "WHERE   IMPORT_META_NR = :importMetaNr "
        , new NVPair("file", file)
        , new NVPair("importMetaNr", formData.getImportKey().unwrap())
        , new NVPair("type", type)
        , new NVPair("sourceSystem", sourceSystem)
        , new NVPair("defaultAdvisorUserSmart", defaultAdvisorUserSmart)
        , new NVPair("defaultCountrySmart", defaultCountrySmart)
        , new NVPair("defaultLanguageSmart", defaultLanguageSmart)
        , new NVPair("defaultSalutationSmart", defaultSalutationSmart)
        , new NVPair("defaultFunctionTypeSmart", defaultFunctionTypeSmart)
        , new NVPair("defaultFunctionLevelSmart", defaultFunctionLevelSmart)
        , new NVPair("defaultCompanyTypeSmart", defaultCompanyTypeSmart)
        , new NVPair("defaultRatingSmart", defaultRatingSmart)
        , new NVPair("defaultInterestSmart", defaultInterestSmart)
        , formData //bean
    );

    // Bind names without an NVPair, such as dateFormat, columnMapping, fileEncoding and name, are
    // taken from the form data bean passed last. An update count of 0 means no meta row exists for
    // this import number yet, so one is inserted. On update FILE_NAME is extended with ";" and the
    // new name, so two uploads of a.csv then b.csv leave "a.csv;b.csv".
    if (upd == 0) {
      // Only the insert sets EVT_LOAD to the database time and DISPLAY_NAME from the form; the
      // update branch above leaves both unchanged and only reactivates the row.
      SQL.insert(
          "INSERT INTO BSI_IMPORT_META(" +
              "     IMPORT_META_NR," +
              "     TYPE_UID," +
              "     SYSTEM_UID," +
              "     EVT_LOAD," +
              "     FILE_NAME," +
              "     DATE_FORMAT," +
              "     DEFAULT_ADVISOR_USER_NR," +
              "     DEFAULT_COUNTRY_UID," +
              "     DEFAULT_LANGUAGE_UID," +
              "     DEFAULT_SALUTATION_UID," +
              "     DEFAULT_FUNCTION_TYPE_UID," +
              "     DEFAULT_FUNCTION_LEVEL_UID," +
              "     DEFAULT_COMPANY_TYPE_UID," +
              "     DEFAULT_RATING_UID," +
              "     COLUMN_MAPPING," +
              "     FILE_ENCODING," +
              "     DECIMAL_SEPARATOR," +
              "     GROUPING_SEPARATOR," +
              "     COLUMN_DELIMITER," +
              "     STRING_QUOTE_CHARACTER," +
              "     HEADER_LINES," +
              "     CSV_IMPORTED," +
              "     DISPLAY_NAME," +
              "     IS_ACTIVE," +
              "     DEFAULT_INTEREST_UID," +
              "     DATE_TIME_FORMAT) " +
              "VALUES(" +
              "    :importMetaNr," +
              "     NVL(:type, 0)," +
              "     NVL(:sourceSystem, 0)," +
              "     SYSDATE," +
              "     :file," +
              "     :dateFormat," +
              "     NVL(:defaultAdvisorUserSmart, 0)," +
              "     NVL(:defaultCountrySmart, 0)," +
              "     NVL(:defaultLanguageSmart, 0)," +
              "     NVL(:defaultSalutationSmart, 0)," +
              "     NVL(:defaultFunctionTypeSmart, 0)," +
              "     NVL(:defaultFunctionLevelSmart, 0)," +
              "     NVL(:defaultCompanyTypeSmart, 0)," +
              "     NVL(:defaultRatingSmart, 0)," +
              "     :columnMapping," +
              "     :fileEncoding," +
              "     :decimalSeparator," +
              "     :thousandsSeparator," +
              "     :columnDelimiter," +
              "     :textDelimiter," +
              "     :headerLines," +
              "     " + csvImported + ", " +
              "    :name, " +
              "    1, " +
              "    NVL(:defaultInterestSmart, 0), " +
              "    :dateTimeFormat) "
          , new NVPair("file", file)
          , new NVPair("importMetaNr", formData.getImportKey().unwrap())
          , new NVPair("type", type)
          , new NVPair("sourceSystem", sourceSystem)
          , new NVPair("defaultAdvisorUserSmart", defaultAdvisorUserSmart)
          , new NVPair("defaultCountrySmart", defaultCountrySmart)
          , new NVPair("defaultLanguageSmart", defaultLanguageSmart)
          , new NVPair("defaultSalutationSmart", defaultSalutationSmart)
          , new NVPair("defaultFunctionTypeSmart", defaultFunctionTypeSmart)
          , new NVPair("defaultFunctionLevelSmart", defaultFunctionLevelSmart)
          , new NVPair("defaultCompanyTypeSmart", defaultCompanyTypeSmart)
          , new NVPair("defaultRatingSmart", defaultRatingSmart)
          , new NVPair("defaultInterestSmart", defaultInterestSmart)
          , formData //bean
      );
    }
  }

  /**
   * Rebuilds the validation status of every staged line of one import. Status rows are first
   * deleted unless they carry 113476; those lines keep their status and are excluded from the
   * re-insert, so each line ends with exactly one status row. Because the statuses are recomputed
   * from the current join data, calling this again after merges can change a line's result.
   */
  @Override
  public void validateDoubletComplexCSV(Long importNr) throws ProcessingException {
    /**
     * Validation. Is all data for Doublet Complex CSV Import correctly created?
     */
    SQL.delete("DELETE s2_csv_master_switch WHERE import_nr = :importNr AND   import_status_uid <> 113476 ", new NVPair("importNr", importNr));

    // The status is the first failing check in this order: customer 1 known, customer 2 known,
    // master known, notes present, master inside one of the two complexes, both complexes of the
    // same type, not both in company structures, customers in different complexes; when all pass
    // the line gets 113446. An empty master counts as known and correctly placed. NVL(MAX(1),0)
    // over dual yields 1 when the condition holds, NVL(MAX(0),1) the reverse. Example: customer 1
    // found but customer 2 missing gives 113448.
    SQL.insert("INSERT INTO s2_csv_master_switch(import_nr, line_nr, import_status_uid) " +
        "SELECT import_nr,        line_nr,        CASE WHEN C1_FOUND = 0 THEN 113447 ELSE" +
        "          CASE WHEN C2_FOUND = 0 THEN 113448 ELSE" +
        "            CASE WHEN MASTER_FOUND = 0 THEN 113449 ELSE" +
        "              CASE WHEN NOTES_EXISTS = 0 THEN 113610 ELSE" +
        "                CASE WHEN MASTER_IN_CORRECT_COMPLEX = 0 THEN 113450 ELSE" +
        "                  CASE WHEN CUSTOMERS_OF_SAME_TYPE = 0 THEN 113451 ELSE" +
        "                    CASE WHEN COMANY_STRUCTURES = 0 THEN 113452 ELSE" +
        "                      CASE WHEN C1_C2_IN_DIFF_COMPLEX = 0 THEN 113453 ELSE" +
        "                        113446 END END END END END END END END AS IMPORT_STATUS_UID " +
        "FROM (   SELECT s1.import_nr,          s1.line_nr," +
        "          (SELECT NVL(MAX(1),0) FROM bsi_x_ext_join WHERE join_no = s1.customer1_no) AS C1_FOUND," +
        "          (SELECT NVL(MAX(1),0) FROM bsi_x_ext_join WHERE join_no = s1.customer2_no) AS C2_FOUND," +
        "          DECODE(s1.master_no, NULL, 1, (SELECT NVL(MAX(1),0) FROM bsi_x_ext_join WHERE join_no = s1.master_no)) AS MASTER_FOUND," +
        "          DECODE(TRIM(s1.notes), NULL, 0, 1) AS NOTES_EXISTS," +
        "          DECODE(s1.master_no, NULL, 1, (SELECT NVL(MAX(1),0) FROM dual " +
        "                                       WHERE  EXISTS (SELECT 1 FROM bsi_x_ext_join_join WHERE join_no IN (s1.customer1_no, s1.customer2_no) AND join_nr = ejjm.join_nr))) AS MASTER_IN_CORRECT_COMPLEX," +
        "          (SELECT NVL(MAX(1),0) FROM dual WHERE ejjc1.ext_join_type_uid = ejjc2.ext_join_type_uid) AS CUSTOMERS_OF_SAME_TYPE," +
        "          (SELECT NVL(MAX(0),1) FROM dual " +
        "          WHERE EXISTS (SELECT 1 FROM bsi_company_company WHERE (company_nr = ejjc1.join_nr or group_company_nr = ejjc1.join_nr)) " +
        "          AND   EXISTS (SELECT 1 FROM bsi_company_company WHERE (company_nr = ejjc2.join_nr or group_company_nr = ejjc2.join_nr))) AS COMANY_STRUCTURES," +
        "          (SELECT NVL(MAX(0),1) FROM dual WHERE ejjc1.join_nr = ejjc2.join_nr) AS C1_C2_IN_DIFF_COMPLEX" +
        "   FROM   s1_csv_master_switch s1" +
        "   LEFT OUTER JOIN bsi_x_ext_join_join ejjc1" +
        "   ON     ejjc1.join_no = s1.customer1_no" +
        "   LEFT OUTER JOIN bsi_x_ext_join_join ejjc2" +
        "   ON     ejjc2.join_no = s1.customer2_no" +
        "   LEFT OUTER JOIN bsi_x_ext_join_join ejjm" +
        "   ON     ejjm.join_no = s1.master_no" +
        "   WHERE  s1.import_nr = :importNr" +
        "   AND NOT EXISTS (" +
        "         SELECT 1" +
        "          FROM   s2_csv_master_switch s2" +
        "          WHERE  s2.import_nr = s1.import_nr" +
        "          AND    s2.line_nr = s1.line_nr" +
        "          AND    s2.import_status_uid = 113476" +
        "))"
        , new NVPair("importNr", importNr)
    );

  }

  /**
   * Only imports whose source system is the Doublet Complex system take the switch path; every
   * other system uses the base import. The switch path commits first, then runs up to 15 passes
   * that revalidate, stop when no line is ready, and merge the ready lines, because each pass of
   * merges changes complexes and can change the result for other lines.
   */
  @Override
  public void importData(ImportMetaKey importKey) throws ProcessingException {
    // The decision here uses the source system stored for the import, whereas create decided by
    // the import type chosen in the form.
    Uid systemUid = getSystemUid(importKey);
    if (!CompareUtility.equals(systemUid, LcmSourceSystemCodeType.DoubletComplexCode.UID)) {
      super.importData(importKey);
    }
    else {
      Long importKeyUnwrapped = importKey.unwrap();
      try {
        // Commits the work done so far before the merge passes start, so each pass below begins
        // from committed data.
        SQL.commit();
        // Fifteen is the upper bound on passes; e.g. if the third validation finds no line with
        // the ready status, the loop ends after two merge passes.
        for (int loop = 1; loop <= 15; loop++) {
          validateDoubletComplexCSV(importKeyUnwrapped);

          if (!hasReadyToImportRecords(importKeyUnwrapped)) {
            break;
          }

          importDataInternal(importKeyUnwrapped);
        }
        // The import date is stamped once after the passes, also when the loop ended by reaching
        // 15 passes.
        SQL.update("UPDATE bsi_import_meta SET x_import_date = SYSDATE WHERE import_meta_nr = :importMetaNr", new NVPair("importMetaNr", importKeyUnwrapped));

      }
      finally {
        // Runs in finally so the semaphore is released even when validation or a merge throws.
        releaseMasteridentificationInServerJob();
      }
    }
  }

  /**
   * Releases the master identification lock key in a new server job with the current session. The
   * job runs in its own transaction and commits right after the release, so the release is not
   * tied to the outcome of the caller's transaction.
   */
  @Override
  public void releaseMasteridentificationInServerJob() {
    ServerJob serverJob = new ServerJob(this.toString(), ServerSession.get()) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        ISemaphoreBaseService srv = SERVICES.getService(ISemaphoreBaseService.class);
        srv.release(new IDomainRootKey[]{MASTERIDENTIFICATION_LOCKING_JOIN_KEY});
        SQL.commit();
        return null;
      }
    };

    // schedule returns at once, so the release can still be pending when importData returns.
    serverJob.schedule();
  }

  /**
   * Tells whether at least one line of the import carries 113446, the status validation assigns
   * when every check passes; DECODE turns the count into 0 or 1, and BooleanUtility.nvl yields
   * false when nothing was selected into the holder.
   */
  private boolean hasReadyToImportRecords(Long importNr) throws ProcessingException {
    BooleanHolder result = new BooleanHolder();
    SQL.selectInto("SELECT DECODE(count(*), 0, 0, 1) " + "FROM   s2_csv_master_switch " + "WHERE  import_nr = :importNr " + "AND    import_status_uid = 113446 " + "INTO   :result "

        , new NVPair("importNr", importNr)
        , new NVPair("result", result));
    return BooleanUtility.nvl(result.getValue());
  }

  /**
   * Runs one merge pass over all lines ready for import. For each line it builds a merge form,
   * loads it and merges only when loadMerge produced semaphore tokens, otherwise the line is
   * marked as failed because of a lock. After the loop, when at least one merge ran, masters are
   * recalculated for all touched complexes, ready lines are marked imported and the collected
   * locks are released; the pass ends with a commit.
   */
  private void importDataInternal(Long importNr) throws ProcessingException {
    ILcmLiveCorrectionProcessService srv = SERVICES.getService(ILcmLiveCorrectionProcessService.class);
    List<SemaphoreToken> semaphore = new ArrayList<SemaphoreToken>();
    TreeSet<Long> joinNrs = new TreeSet<Long>();
    // cleanup is passed as true only to the first merge of the pass and false to every later one.
    boolean cleanup = true;

    // Column order per row: line number, complex of customer 1, complex of customer 2, complex of
    // master (0 without master), ext join type, master ext join number (0 without master) and
    // notes.
    Object[][] data = getDataReadyToImport(importNr);
    for (int i = 0; i < data.length; i++) {
      Object[] row = data[i];
      Long lineNr = TypeCastUtility.castValue(row[0], Long.class);
      Long sourceJoinNr = TypeCastUtility.castValue(row[1], Long.class);
      Long targetJoinNr = TypeCastUtility.castValue(row[2], Long.class);
      Long complexOfMaster = TypeCastUtility.castValue(row[3], Long.class);
      // The ext join type of customer 1's complex decides whether all four keys below are built as
      // company or person keys.
      int joinTypeEntity = TypeCastUtility.castValue(row[4], Integer.class);
      Long masterExtJoinNr = TypeCastUtility.castValue(row[5], Long.class);
      String notes = (String) row[6];

      // All four keys stay null when the type matches neither branch; the form is then built
      // without keys or join type entity.
      ILegalEntityKey sourceJoinKey = null;
      ILegalEntityKey targetJoinKey = null;
      ILegalEntityKey complexOfMasterKey = null;
      ILcmExtJoinKey masterExtJoinKey = null;
      // ext join type of the first customer: 108224 company, 108236 person
      if (joinTypeEntity == 108224) {
        // The 108224 branch builds company keys for both complexes and the master complex and an
        // external company key for the master.
        sourceJoinKey = CompanyKey.create(sourceJoinNr);
        targetJoinKey = CompanyKey.create(targetJoinNr);
        complexOfMasterKey = CompanyKey.create(complexOfMaster);
        masterExtJoinKey = LcmExtCompanyKey.create(masterExtJoinNr);
      }
      else if (joinTypeEntity == 108236) {
        // The 108236 branch builds the same four keys as person keys.
        sourceJoinKey = PersonKey.create(sourceJoinNr);
        targetJoinKey = PersonKey.create(targetJoinNr);
        complexOfMasterKey = PersonKey.create(complexOfMaster);
        masterExtJoinKey = LcmExtPersonKey.create(masterExtJoinNr);
      }

      LcmLiveCorrectionMergeFormData formData = new LcmLiveCorrectionMergeFormData();
      // Each line gets a fresh form so no choice from the previous line carries over.
      initFormData(sourceJoinKey, targetJoinKey, complexOfMasterKey, joinTypeEntity, masterExtJoinKey, notes, formData);

      // Loads the merge data into the form; the semaphore array checked below can only come from
      // this call, since initFormData sets none.
      srv.loadMerge(formData, true, false);

      // Must run after loadMerge, because the allowed flag it checks is read from the loaded form.
      resetManualMasterValue(formData);

      // Only the item key of each token is copied, which is enough for releaseAllExtCompanies to
      // free the locks at the end of the pass.
      if (formData.getSemaphore() != null) {
        for (int j = 0; j < formData.getSemaphore().length; j++) {
          SemaphoreToken e = new SemaphoreToken();
          e.setItemKey(formData.getSemaphore()[j].getItemKey());
          semaphore.add(e);
        }
        // The TreeSet keeps each join number once; e.g. lines merging 5 into 7 and 7 into 9 leave
        // {5, 7, 9}.
        joinNrs.add(sourceJoinNr);
        joinNrs.add(targetJoinNr);
        srv.merge(formData, cleanup, false);
        cleanup = false;
      }
      else {
        // No semaphore means the complexes could not be locked; the line is marked
        // ImportFailedLocked and no merge is attempted for it.
        updateImportStatus(importNr, lineNr, LcmDuplicateImportStatusCodeType.ImportFailedLockedCode.UID);
      }
    }

    // A non-empty token list means at least one merge ran in this pass.
    if (semaphore.size() > 0) {

      // Masters are recalculated once for every complex touched in the pass instead of after each
      // merge.
      srv.calculateMasterByCSVImporter(joinNrs.toArray(new Long[joinNrs.size()]));
      // Every line still carrying ReadyToImport is flipped to Imported; lines already marked
      // ImportFailedLocked in this pass no longer carry the ready status and keep theirs.
      updateImportStatusToImported(importNr);

      srv.releaseAllExtCompanies(semaphore);
    }

    // Committing per pass keeps the merges of finished passes even when a later pass fails.
    SQL.commit();
  }

  /**
   * Sets the status of one staged line, identified by import and line number, to the given code
   * value.
   */
  private void updateImportStatus(Long importNr, Long lineNr, Uid importStatusUid) throws ProcessingException {
    SQL.update("UPDATE s2_csv_master_switch " + "SET    import_status_uid = :importStatusUid " + "WHERE  import_nr = :importNr " + "AND    line_nr = :lineNr "

        , new NVPair("importNr", importNr)
        , new NVPair("lineNr", lineNr)
        , new NVPair("importStatusUid", importStatusUid.unwrap()));
  }

  /**
   * The status IDs are written into the SQL text as literals while the import number is bound;
   * only lines still at ReadyToImport are changed.
   */
  private void updateImportStatusToImported(Long importNr) throws ProcessingException {
    long importedStatusUid = LcmDuplicateImportStatusCodeType.ImportedCode.ID;
    long readyToImport = LcmDuplicateImportStatusCodeType.ReadyToImportCode.ID;
    SQL.update("UPDATE s2_csv_master_switch " + "SET    import_status_uid = " + importedStatusUid + " WHERE  import_nr = :importNr " + "AND    import_status_uid = " + readyToImport

        , new NVPair("importNr", importNr));
  }

  /**
   * Fills a merge form from one staged line. The defaults are target choice 1 and master group 0.
   * When customer 1's complex is the complex holding the master, target choice becomes 0; e.g.
   * customer 1 in complex 5, customer 2 in complex 7 and the master in complex 5 selects choice 0.
   * A given master sets master group to -1 and puts the master into the company or person field
   * according to the join type entity.
   */
  private void initFormData(ILegalEntityKey sourceJoinKey, ILegalEntityKey targetJoinKey, ILegalEntityKey complexOfMasterKey, int joinTypeEntity, ILcmExtJoinKey masterExtJoinKey, String notes,
      LcmLiveCorrectionMergeFormData formData) {
    formData.setSourceJoinKey(sourceJoinKey);
    formData.setTargetJoinKey(targetJoinKey);
    formData.getTargetChoiseGroup().setValue(1L);
    formData.getMasterGroup().setValue(0L);
    formData.getComment().setValue(notes);

    // map the ext join type to the join type entity of the merge form
    switch (joinTypeEntity) {
      // The ext join type 108224 maps to join type entity 318594, which the second switch below
      // pairs with the company master field.
      case 108224: {
        formData.setJoinTypeEntity(318594);
        break;
      }
      // 108236 maps to 318596, paired below with the person master field; any other type leaves
      // the join type entity as loadMerge-independent default and sets neither master field.
      case 108236: {
        formData.setJoinTypeEntity(318596);
        break;
      }
    }

    // Without a key for the master's complex the target choice and master group keep their
    // defaults.
    if (complexOfMasterKey != null) {
      if (CompareUtility.equals(sourceJoinKey, complexOfMasterKey)) {
        formData.getTargetChoiseGroup().setValue(0L);
      }
      if (masterExtJoinKey != null) {
        formData.getMasterGroup().setValue(-1L);
        switch (formData.getJoinTypeEntity()) {
          case 318594: {
            formData.getManualCompanyMaster().setValue(masterExtJoinKey);
            break;
          }
          case 318596: {
            formData.getManualPersonMaster().setValue(masterExtJoinKey);
            break;
          }
        }
      }
    }
  }

  /**
   * When the loaded form does not allow a manual master switch, the master choice made by
   * initFormData is undone: master group back to 0 and both manual master fields cleared.
   */
  private void resetManualMasterValue(LcmLiveCorrectionMergeFormData formData) {
    if (!formData.isManualMasterSwitchAllowed()) {
      //reset the manual master, switching it is not allowed
      formData.getMasterGroup().setValue(0L);
      formData.getManualCompanyMaster().setValue(null);
      formData.getManualPersonMaster().setValue(null);
    }
  }

  /**
   * Selects all staged lines of the import whose status is 113446 by inner-joining the status
   * table. Each customer number is resolved to its ext join row and then to that row's complex
   * through the ext_join_nr join; without a master number both master columns return 0 instead of
   * a lookup.
   */
  private Object[][] getDataReadyToImport(Long importNr) throws ProcessingException {
    return SQL.select("SELECT s1.line_nr," + "       ejjc1.join_nr AS complex_of_customer1," + "       ejjc2.join_nr AS complex_of_customer2," + "       DECODE(master_no, NULL, 0, ejjm.join_nr) AS complex_of_master" + "       ,ejjc1.ext_join_type_uid AS ext_join_type_uid"
        + "       , DECODE(master_no, NULL, 0, ejm.ext_join_nr) AS master_ext_join_nr, s1.notes " + "FROM   s1_csv_master_switch s1 " + "JOIN   s2_csv_master_switch s2 " + "ON     s1.import_nr = s2.import_nr " + "AND    s1.line_nr = s2.line_nr " + "LEFT OUTER JOIN bsi_x_ext_join ejc1 "
        + "ON     ejc1.join_no = s1.customer1_no " + "LEFT OUTER JOIN bsi_x_ext_join_join ejjc1 " + "ON     ejjc1.ext_join_nr = ejc1.ext_join_nr " + "LEFT OUTER JOIN bsi_x_ext_join ejc2 " + "ON     ejc2.join_no = s1.customer2_no " + "LEFT OUTER JOIN bsi_x_ext_join_join ejjc2 "
        + "ON     ejjc2.ext_join_nr = ejc2.ext_join_nr " + "LEFT OUTER JOIN bsi_x_ext_join ejm " + "ON     ejm.join_no = s1.master_no " + "LEFT OUTER JOIN bsi_x_ext_join_join ejjm " + "ON     ejjm.ext_join_nr = ejm.ext_join_nr "
        + "WHERE  s1.import_nr = :importNr " + "AND    s2.import_status_uid = 113446"
        , new NVPair("importNr", importNr));
  }

  /**
   * Removes the imports through the base service and then deletes the staging and status rows of
   * each import key from both switch tables; the method returns 0 whatever the base call returned.
   */
  @Override
  public int remove(ImportMetaKey... importKeys) throws ProcessingException {
    super.remove(importKeys);

    for (ImportMetaKey importMetaKey : importKeys) {
      SQL.delete("DELETE s1_csv_master_switch WHERE import_nr = :importNr", new NVPair("importNr", importMetaKey.unwrap()));
      SQL.delete("DELETE s2_csv_master_switch WHERE import_nr = :importNr", new NVPair("importNr", importMetaKey.unwrap()));
    }
    return 0;
  }

  @Override
  protected HashMap<Uid, String> fillColumnNameMap() {
    HashMap<Uid, String> columnNameMap = super.fillColumnNameMap();
    columnNameMap.put(LcmImportColumnCodeType.StreetNo.UID, "streetNo");
    columnNameMap.put(LcmImportColumnCodeType.AdditionalLine1Code.UID, "additionalLine1");
    return columnNameMap;
  }

  /**
   * Import of all types except Doublet Complex.
   *
   * @param fd
   * @throws ProcessingException
   */
  public void createOld(AbstractFormData fd) throws ProcessingException {
    // Regular import for every type except Doublet Complex. It derives the target property for
    // each CSV column, loads the file into BsiXImportData, stores the system settings and import
    // meta, and resolves existing persons and companies by their numbers. It then links rows of
    // identical new companies to a master row, merges company-only rows into their master, aligns
    // the two company name fields and marks duplicates and existing records. Transfer then runs
    // once without a master filter and once per master import company.
    LcmCsvImportFormData formData = (LcmCsvImportFormData) fd;
    HashMap<Uid, String> columnNameMap = fillColumnNameMap();
    // Up to 15 columns without a known property can be stored in the additional info slots
    // addInfo0 to addInfo14.
    Uid[] addInfoUids = new Uid[15];
    int addInfoCount = 0;
    int rowCount = formData.getImportColumnTable().getRowCount();
    Uid[] columnMapping = new Uid[rowCount];
    String[] columnArray = new String[rowCount];
    // Rows are placed by their 1-based number, not by iteration order: row number 3 fills index 2
    // of both arrays.
    for (CSVImportFormData.ImportColumnTable.ImportColumnTableRowData row : formData.getImportColumnTable().getRows()) {
      int columnIndex = row.getNumber().intValue() - 1;
      Uid columnUid = row.getMapping();
      columnMapping[columnIndex] = columnUid;
      String columnName = columnNameMap.get(columnUid);
      // A column without a known property whose code is an additional info code takes the next
      // free slot; e.g. the third such column becomes addInfo2. Once all 15 slots are used,
      // further such columns keep a null name.
      if (columnName == null && isAddInfoUid(columnUid) && addInfoCount < addInfoUids.length) {
        switch (addInfoCount) {
          case 0: {
            columnName = "addInfo0";
            break;
          }
          case 1: {
            columnName = "addInfo1";
            break;
          }
          case 2: {
            columnName = "addInfo2";
            break;
          }
          case 3: {
            columnName = "addInfo3";
            break;
          }
          case 4: {
            columnName = "addInfo4";
            break;
          }
          case 5: {
            columnName = "addInfo5";
            break;
          }
          case 6: {
            columnName = "addInfo6";
            break;
          }
          case 7: {
            columnName = "addInfo7";
            break;
          }
          case 8: {
            columnName = "addInfo8";
            break;
          }
          case 9: {
            columnName = "addInfo9";
            break;
          }
          case 10: {
            columnName = "addInfo10";
            break;
          }
          case 11: {
            columnName = "addInfo11";
            break;
          }
          case 12: {
            columnName = "addInfo12";
            break;
          }
          case 13: {
            columnName = "addInfo13";
            break;
          }
          case 14: {
            columnName = "addInfo14";
            break;
          }
        }
        // The array index equals the slot number, so addInfoUids[2] holds the code loaded into
        // addInfo2; the array goes to updateOrInsertBsiImport later.
        addInfoUids[addInfoCount++] = columnUid;
      }
      // A column without any property is passed to the adapter under the literal name "null".
      columnArray[columnIndex] = StringUtility.nvl(columnName, "null");
    }

    // Builds the column mapping as exported keys joined by "#", with an empty entry for an
    // unmapped column; e.g. three columns with the second unmapped give "k1##k3".
    StringBuilder sb = new StringBuilder();
    List<String> columns = new ArrayList<String>();
    List<String> types = new ArrayList<String>();
    for (int i = 0; i < rowCount; i++) {
      if (i > 0) {
        sb.append("#");
      }
      Uid columnUid = columnMapping[i];
      if (columnUid != null) {
        sb.append(DomainUtility.exportKey(columnUid));
      }
      columns.add(columnArray[i]);
      types.add("string");
    }
    formData.getColumnMapping().setValue(sb.toString());

    // Without an import key a new meta entity is persisted just to obtain its generated key.
    if (formData.getImportKey() == null) {
      BsiXImportMeta imported = ServerDomainRegistry.newJPAEntity(BsiXImportMeta.class);
      JPA.persist(imported);
      formData.setImportKey(imported.getKey());
    }
    String charset = formData.getFileEncoding().getValue();
    if (!StringUtility.hasText(charset)) {
      charset = "UTF-8";
    }
    // The temp file is deleted in finally once the load has finished or failed.
    File tmpFile = IOUtility.createTempFile("data", ".csv", null);
    try {
      formData.getRemoteFile().writeData(new FileOutputStream(tmpFile));
    }
    catch (IOException e) {
      throw new ProcessingException("Copy remote file " + formData.getRemoteFile().getPath() + " to " + tmpFile, e);
    }
    try {
      // Loads each CSV line as a BsiXImportData row, with the import key in importMetaKey and the
      // line number in lineId, using the derived property names in column order.
      com.drasavo.crm.server.core.csvimport.CsvSqlAdapter.importDataIntoTable(tmpFile, charset, null, NumberUtility.nvl(formData.getHeaderLines().getValue(), 0),
          formData.getColumnDelimiter().getValue(), StringUtility.nvl(formData.getTextDelimiter().getValue(), ""), "BsiXImportData", "key", "importMetaKey",
          (formData.getImportKey()),
          "lineId", columns, types, false);
      // After the load the dtype column of bsi_import_data is set to 2000 in a native update.
      JPA.createNativeSQLQuery("UPDATE bsi_import_data SET dtype=2000").executeUpdate();
    }
    catch (Exception e) {
      // Something went wrong, the formate of the file is not supported
      throw new VetoException(TEXTS.get("TheFormatOfThisFileIsNotSupported"));
    }
    finally {
      tmpFile.delete();
    }
    // The system settings row is looked up by the source system uid and created with that key when
    // missing; the setters below write the form's import settings into it, with PersonCode as the
    // type when none is chosen.
    BsiUcSystem system = JPA.get(BsiUcSystem.class, formData.getSourceSystem().getValue());
    if (system == null) {
      system = ServerDomainRegistry.newJPAEntity(BsiUcSystem.class);
      system.setKey(formData.getSourceSystem().getValue());
      JPA.persist(system);
    }
    system.setTypeUid(formData.getType().getValue() == null ? ImportTypeCodeType.PersonCode.UID : formData.getType().getValue());
    system.setDateFormat(formData.getDateFormat().getValue());
    system.setDateTimeFormat(formData.getDateTimeFormat().getValue());
    system.setDefaultAdvisorUserKey(formData.getDefaultAdvisorUserSmart().getValue());
    system.setDefaultCountryUid(formData.getDefaultCountrySmart().getValue());
    system.setDefaultLanguageUid(formData.getDefaultLanguageSmart().getValue());
    system.setDefaultSalutationUid(formData.getDefaultSalutationSmart().getValue());
    system.setDefaultFunctionTypeUid(formData.getDefaultFunctionTypeSmart().getValue());
    system.setDefaultFunctionLevelUid(formData.getDefaultFunctionLevelSmart().getValue());
    system.setDefaultCompanyTypeUid(formData.getDefaultCompanyTypeSmart().getValue());
    system.setDefaultRatingUid(formData.getDefaultRatingSmart().getValue());
    system.setDefaultInterestUid(formData.getDefaultInterestSmart().getValue());
    system.setColumnMapping(formData.getColumnMapping().getValue());
    system.setFileEncoding(formData.getFileEncoding().getValue());
    system.setDecimalSeparator(formData.getDecimalSeparator().getValue());
    system.setGroupingSeparator(formData.getThousandsSeparator().getValue());
    system.setColumnDelimiter(formData.getColumnDelimiter().getValue());
    system.setStringQuoteCharacter(formData.getTextDelimiter().getValue());
    system.setHeaderLines(formData.getHeaderLines().getValue());

    // The import meta record is written together with the slot-to-code array, and the upload is
    // then dropped from the form data.
    updateOrInsertBsiImport(formData, addInfoUids);
    formData.setRemoteFile(null);

    // Provides the single-line company name used when a row has no display name.
    ICompanyDomain companyDomain = DomainRegistry.getDomain(ICompanyDomain.class);

    CoreBinds binds = new CoreBinds();

    BsiXImportData_aliased importData = new BsiXImportData_aliased("id");
    //find existing persons and companies
    ScrollableResults scrollableResults = binds.applyQueryParameters(JPA.createSQL92Query(BsiXImportData.class, QL.select(importData.ALIAS).from(importData.TABLE).where(
        QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey()))))).setFetchSize(1) //trigger single object scrolling
        .setCacheMode(CacheMode.IGNORE).scroll();
    // The query sets fetch size 1 and cache mode IGNORE, so the import rows are loaded one entity
    // at a time while the loop changes them.
    try {
      while (scrollableResults.next()) {
        // Scrolled entities are managed, so the setters below change the stored import rows
        // without an explicit save.
        BsiImportData imp = (BsiImportData) scrollableResults.get(0);
        if (imp == null) {
          continue;
        }
        // A person number is translated through the source system into a person key; when one is
        // found, that person's default company becomes the existing company of the row.
        if (StringUtility.hasText(imp.getPersonNo())) {
          PersonKey existingPersonKey = binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class, QL.select(

              QL.cast(bsiutl_.toBsiKey(binds.setUid(formData.getSourceSystem().getValue()), binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR), binds.setString(imp.getPersonNo())), PersonKey.class
                  .getSimpleName())).from("BsiDual"))).uniqueResult();
          imp.setExistingPersonKey(existingPersonKey);
          if (existingPersonKey != null) {
            imp.setExistingCompanyKey(SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(existingPersonKey));
          }
        }
        // The display name falls back to the joined name lines, is uppercased and trimmed, and
        // becomes null when blank; e.g. " Foo Ltd " becomes "FOO LTD".
        String companyCodeName = StringUtility.nvl(imp.getCompanyDisplayName(), companyDomain.getCompanyNameSingleLined(imp.getCompanyName1(), imp.getCompanyName2(), imp.getCompanyName3()));
        imp.setCompanyDisplayName(StringUtility.hasText(companyCodeName) ? companyCodeName.toUpperCase().trim() : null);
        // Name lines and city are trimmed, and blank values are stored as null so the later null
        // checks treat them as missing.
        imp.setCompanyName1(StringUtility.hasText(imp.getCompanyName1()) ? imp.getCompanyName1().trim() : null);
        imp.setCompanyName2(StringUtility.hasText(imp.getCompanyName2()) ? imp.getCompanyName2().trim() : null);
        imp.setCompanyName3(StringUtility.hasText(imp.getCompanyName3()) ? imp.getCompanyName3().trim() : null);
        imp.setCity(StringUtility.hasText(imp.getCity()) ? imp.getCity().trim() : null);

        // A company number lookup runs after the person lookup and overwrites the company taken
        // from the person, also with null when the number is not found.
        if (StringUtility.hasText(imp.getCompanyNo())) {
          binds.clear();
          CompanyKey existingCompanyKey = binds.applyQueryParameters(JPA.createSQL92Query(CompanyKey.class, QL.select(
              QL.cast(bsiutl_.toBsiKey(binds.setUid(formData.getSourceSystem().getValue()), binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR), binds.setString(imp.getCompanyNo())), CompanyKey
                  .class
                  .getSimpleName())).from("BsiDual"))).uniqueResult();
          imp.setExistingCompanyKey(existingCompanyKey);
        }

      }
    }
    finally {
      scrollableResults.close();
    }

    /**
     *  Mark all import rows of identical companies (displayName + name1 + name2 + name3 + country) that do not exist yet
     *  with a master company import record.
     *  Potential duplicates exist if there are at least two such rows without an existing company.
     *
     *  The row with the lowest key of each group becomes the master, the other rows are assigned to it.
     */
    binds.clear();
    CoreResults results = new CoreResults(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(
        QL.min(importData.key), QL.upper(importData.companyDisplayName),
        QL.upper(importData.companyName1),
        QL.upper(importData.companyName2),
        QL.upper(importData.companyName3),
        QL.upper(importData.countryRef))
        .from(importData.TABLE)
        .where(QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())), QL.eq(importData.existingCompanyKey, QL.NULL_KEY), QL.or(QL.isNotNull(importData.companyName1), QL
            .isNotNull(importData.companyDisplayName)))
        .groupBy(QL.upper(importData.companyDisplayName),
            QL.upper(importData.companyName1),
            QL.upper(importData.companyName2),
            QL.upper(importData.companyName3),
            QL.upper(importData.countryRef))
        .having(QL.gt(QL.count("1"), "1")))
    ).scroll());
    try {
      while (results.next()) {
        binds.clear();
        ImportDataKey masterImportDataKey = results.getImportDataKey(0);
        String companyDisplayName = results.getString(1);
        String companyName1 = results.getString(2);
        String companyName2 = results.getString(3);
        String companyName3 = results.getString(4);
        String countryRef = results.getString(5);

        // Links the other rows of the group to the master; a blank group value is matched with IS
        // NULL, while a blank country adds no condition at all. The master row itself is excluded
        // by its key, so it keeps no master key.
        binds.applyQueryParameters(JPA.createSQL92Query(ImportDataKey.class, QL.update(importData.TABLE)
            .set(importData.masterCompanyImportDataKey, binds.setImportDataKey(masterImportDataKey))
            .where(QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())),
                QL.eq(importData.existingCompanyKey, QL.NULL_KEY),
                QL.ne(importData.key, binds.setImportDataKey(masterImportDataKey)),
                StringUtility.hasText(companyDisplayName) ? QL.eq(QL.upper(importData.companyDisplayName), binds.setString(companyDisplayName)) : QL.isNull(importData.companyDisplayName),
                StringUtility.hasText(companyName1) ? QL.eq(QL.upper(importData.companyName1), binds.setString(companyName1)) : QL.isNull(importData.companyName1),
                StringUtility.hasText(companyName2) ? QL.eq(QL.upper(importData.companyName2), binds.setString(companyName2)) : QL.isNull(importData.companyName2),
                StringUtility.hasText(companyName3) ? QL.eq(QL.upper(importData.companyName3), binds.setString(companyName3)) : QL.isNull(importData.companyName3),
                StringUtility.hasText(countryRef) ? QL.eq(QL.upper(importData.countryRef), binds.setString(countryRef)) : null
            )
        )).executeUpdate();
      }
    }
    finally {
      results.close();
    }
    /**
     * Coalesce rows without a last name and without an existing person with their master company row.
     */
    binds.clear();
    // Selects rows without a last name and without an existing person that were linked to a master
    // in the step above; each is coalesced with its master row, and rows whose existing person key
    // or master key is not 0 are left out.
    results = new CoreResults(binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(importData.key,
        importData.masterCompanyImportDataKey)
        .from(importData.TABLE)
        .where(QL.isNull(importData.lastName), QL.eq(importData.existingPersonKey, 0L), QL.ne(importData.masterCompanyImportDataKey, 0L), QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData
                .getImportKey())))
    )).scroll());
    try {
      while (results.next()) {
        coalesceEntireImport(results.getImportDataKey(0), results.getImportDataKey(1));
      }

    }
    finally {
      results.close();
    }
    /**
     * Coalesce company name1 and company displayName
     */
    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.update(importData.TABLE)
        .set(importData.companyDisplayName, QL.upper(importData.companyName1))
        .where(QL.isNull(importData.companyDisplayName), QL.isNotNull(importData.companyName1), QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())))
    )).executeUpdate();
    binds.clear();
    binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.update(importData.TABLE)
        .set(importData.companyName1, QL.upper(importData.companyDisplayName))
        .where(QL.isNull(importData.companyName1), QL.isNotNull(importData.companyDisplayName), QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())))
    ))
        .executeUpdate();

    // Must run before the transfers, because transferDataInternal excludes rows found in the
    // existing and duplicate tables.
    handleDuplicatesAndExisting(formData);
    /**
     * firstly, we transfer data which doesn't belong to a companyImport
     */
    transferDataInternal(formData.getImportKey(), null);

    /**
     * secondly, we transfer data which belongs to a companyImport
     */
    binds.clear();
    // After the unfiltered pass, each distinct import company referenced as a master by rows of
    // this import gets its own transfer run restricted to its rows.
    BsiImportCompany_aliased importCompany = new BsiImportCompany_aliased("ic");
    for (ImportDataKey masterCompanyDataKey : binds.applyQueryParameters(JPA.createSQL92Query(ImportDataKey.class, QL.selectDistinct(importCompany.key)
        .from(importData.TABLE)
        .join(importCompany.TABLE, QL.eq(importData.masterCompanyImportDataKey, importCompany.key))
        .where(QL.eq(importData.importMetaKey, binds.setImportMetaKey(formData.getImportKey())))
    )).list()) {
      transferDataInternal(formData.getImportKey(), masterCompanyDataKey);
    }
  }

  /**
   *
   * @param importKey
   * @param personDataKey
   * @param companyKey
   * @return new person key.
   * @throws ProcessingException
   */
  protected PersonKey newPerson(ImportMetaKey importKey, ImportDataKey personDataKey, CompanyKey companyKey) throws ProcessingException {
    // Creates a person from an import person row, or returns null when no such row exists. The
    // person is persisted first so its key can be used for the company link, the import link and
    // the address channels that follow.
    IPersonBaseService personBaseService = SERVICES.getService(IPersonBaseService.class);
    PersonKey personKey = null;
    BsiXImportPerson importPerson = JPA.get(BsiXImportPerson.class, personDataKey);
    if (importPerson != null) {
      BsiPerson pNew = ServerDomainRegistry.newJPAEntity(BsiPerson.class);

      // The person number is drawn from BSI_X_JOIN_NO_SEQ instead of being taken from the import
      // row.
      pNew.setNoPerson(false);
      pNew.setIntern(false);
      pNew.setLastName(importPerson.getLastName());
      pNew.setFirstName(importPerson.getFirstName());
      pNew.setActive(true);
      pNew.setLanguageUid(importPerson.getLanguageUid());
      pNew.setMailingDisabled(false);
      pNew.setSalutationUid(importPerson.getSalutationUid());
      pNew.setOrganisation(importPerson.getOrganisation());
      pNew.setFunctionTypeUid(importPerson.getFunctionTypeUid());
      pNew.setFunctionLevelUid(importPerson.getFunctionLevelUid());
      pNew.setPosition(importPerson.getPosition());
      pNew.setTitle(importPerson.getTitle());
      pNew.setEvtBirth(importPerson.getEvtBirth());
      pNew.setTextLob(importPerson.getText());
      pNew.setPersonNo(JPA.generateSequenceNextValue("BSI_X_JOIN_NO_SEQ").toString());

      pNew.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());

      JPA.persist(pNew);
      // Storing the new key on the import row records that this row now has an existing person.
      importPerson.setExistingPersonKey(pNew.getKey());
      personKey = pNew.getKey();
      personBaseService.addPersonToPartition(personKey, PartitionUid.get());

      // link the contact person with the company person
      if (companyKey != null) {
        // The company link uses the company's default role; when createEx returns no key, no link
        // is written.
        Uid defaultRoleUid = SERVICES.getService(ICompanyPersonRoleBaseService.class).getCompanyPersonDefaultRole(companyKey);
        CompanyPersonKey key = CompanyPersonKey.createEx(companyKey, personKey, defaultRoleUid);
        if (key != null) {
          BsiCompanyPerson companyPerson = ServerDomainRegistry.newJPAEntity(BsiCompanyPerson.class);
          companyPerson.setCompositeKey(key);
          JPA.persist(companyPerson);
        }
      }

      // create entry in bsi_x_personimport
      BsiPersonImport personImport = ServerDomainRegistry.newJPAEntity(BsiPersonImport.class);
      // Records that the person came from this import.
      personImport.setCompositeKey(PersonImportKey.createEx(personKey, importKey));
      JPA.persist(personImport);

      //populate addresses
      List<BsiAddress> companyAddresses = null;
      // The company's addresses are read once and reused for the master address matching of every
      // channel below.
      if (companyKey != null) {
        companyAddresses = BsiAddress.find(companyKey, null, null);
      }
      // A postal address is only created when the import row has a city key; the display street
      // joins street name and house number, e.g. "Main St" and "5" give "Main St 5".
      if (importPerson.getCityKey() != null) {
        BsiXAddress personPostalAddress = ServerDomainRegistry.newJPAEntity(BsiXAddress.class);
        personPostalAddress.setItemKey(personKey);
        personPostalAddress.setChannelUid(AddressChannelCodeType.AddressCode.UID);
        personPostalAddress.setPostalAdditionalLine1(importPerson.getAddName());
        personPostalAddress.setPostalDisplayStreet(StringUtility.trim(StringUtility.join(" ", importPerson.getStreetName(), importPerson.getStreetHouseNo())));
        personPostalAddress.setPostalPoBoxText(importPerson.getPoBox());
        if (importPerson.getPoBox() != null && importPerson.getPoBox().length() > 0) {
          // A fixed global text key is attached whenever a PO box text is present.
          personPostalAddress.setPostalPoBoxGlobalTextKey(GlobalTextKey.create(1370744357L));
        }
        personPostalAddress.setCityKey(importPerson.getCityKey());
        personPostalAddress.setStreetLanguage(importPerson.getStreetLanguage());
        personPostalAddress.setStreetHouseNo(importPerson.getStreetHouseNo());
        personPostalAddress.setStreetName(importPerson.getStreetName());
        personPostalAddress.setStreetNo(importPerson.getStreetNo());
        personPostalAddress.setPostalAdditionalLine1(importPerson.getAdditionalLine1());
        if (companyKey != null) {
          personPostalAddress.setCompanyKey(companyKey);

          // if a matching company address exists, link it as master address
          if (companyAddresses != null && companyAddresses.size() > 0) {
            for (BsiAddress companyAddress : companyAddresses) {
              if (AddressChannelCodeType.isPhysical(companyAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personPostalAddress, companyAddress, false, true, false, true, true, true, true, true)) {
                  personPostalAddress.setMasterAddressKey(companyAddress.getKey());
                  break;
                }
              }
            }
          }
        }
        // Each channel created here is marked as the default address of its kind for the new
        // person.
        personPostalAddress.setDefaultAddress(true);
        JPA.persist(personPostalAddress);
      }
      // Phone, fax, mobile and e-mail follow one pattern: a channel is created only for a non-null
      // value, and with a company it is linked as master to the first company channel of the same
      // kind that isSameAddress accepts.
      if (importPerson.getPhoneNo() != null) {
        BsiAddress personPhoneAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        personPhoneAddress.setItemKey(personKey);
        personPhoneAddress.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
        personPhoneAddress.setChannelValue(importPerson.getPhoneNo());
        if (companyKey != null) {
          personPhoneAddress.setCompanyKey(companyKey);

          // if a matching company address exists, link it as master address
          if (companyAddresses != null && companyAddresses.size() > 0) {
            for (BsiAddress companyAddress : companyAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.PhoneCode.UID, companyAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personPhoneAddress, companyAddress, false, true, true, false, false, false, false, false)) {
                  personPhoneAddress.setMasterAddressKey(companyAddress.getKey());
                  break;
                }
              }
            }
          }
        }
        personPhoneAddress.setDefaultAddress(true);
        JPA.persist(personPhoneAddress);
      }
      // Same pattern as the phone channel, restricted to company fax channels.
      if (importPerson.getFaxNo() != null) {
        BsiAddress personFaxAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        personFaxAddress.setItemKey(personKey);
        personFaxAddress.setChannelUid(AddressChannelCodeType.FaxCode.UID);
        personFaxAddress.setChannelValue(importPerson.getFaxNo());
        if (companyKey != null) {
          personFaxAddress.setCompanyKey(companyKey);

          // if a matching company address exists, link it as master address
          if (companyAddresses != null && companyAddresses.size() > 0) {
            for (BsiAddress companyAddress : companyAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.FaxCode.UID, companyAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personFaxAddress, companyAddress, false, true, true, false, false, false, false, false)) {
                  personFaxAddress.setMasterAddressKey(companyAddress.getKey());
                  break;
                }
              }
            }
          }
        }
        personFaxAddress.setDefaultAddress(true);
        JPA.persist(personFaxAddress);
      }
      // Same pattern as the phone channel, restricted to company mobile channels.
      if (importPerson.getMobilePhoneNo() != null) {
        BsiAddress personMobileAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        personMobileAddress.setItemKey(personKey);
        personMobileAddress.setChannelUid(AddressChannelCodeType.MobileCode.UID);
        personMobileAddress.setChannelValue(importPerson.getMobilePhoneNo());
        if (companyKey != null) {
          personMobileAddress.setCompanyKey(companyKey);

          // if a matching company address exists, link it as master address
          if (companyAddresses != null && companyAddresses.size() > 0) {
            for (BsiAddress companyAddress : companyAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.MobileCode.UID, companyAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personMobileAddress, companyAddress, false, true, true, false, false, false, false, false)) {
                  personMobileAddress.setMasterAddressKey(companyAddress.getKey());
                  break;
                }
              }
            }
          }
        }
        personMobileAddress.setDefaultAddress(true);

        JPA.persist(personMobileAddress);
      }
      // Same pattern as the phone channel, restricted to company e-mail channels.
      if (importPerson.getEmailAddress() != null) {
        BsiAddress personEmailAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        personEmailAddress.setItemKey(personKey);
        personEmailAddress.setChannelUid(AddressChannelCodeType.EmailCode.UID);
        personEmailAddress.setChannelValue(importPerson.getEmailAddress());
        if (companyKey != null) {
          personEmailAddress.setCompanyKey(companyKey);

          // if a matching company address exists, link it as master address
          if (companyAddresses != null && companyAddresses.size() > 0) {
            for (BsiAddress companyAddress : companyAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.EmailCode.UID, companyAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personEmailAddress, companyAddress, false, true, true, false, false, false, false, false)) {
                  personEmailAddress.setMasterAddressKey(companyAddress.getKey());
                  break;
                }
              }
            }
          }
        }
        personEmailAddress.setDefaultAddress(true);

        JPA.persist(personEmailAddress);
      }
      // Runs after all channels are persisted: default marketing channels, display name refresh
      // and a registered entry in the time machine.
      SERVICES.getService(IMarketingChannelBaseService.class).insertDefaultChannels(personKey);

      //synchronize denormalized fields
      personBaseService.updateDisplayName(personKey);

      //create time machine changes
      SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(personKey);
    }
    // null when the import person row was not found; the caller receives no key and nothing was
    // written.
    return personKey;

  }

  /**
   *
   * @param importKey
   * @param companyDataKey
   * @param companySegmentationUid
   * @return new company key.
   * @throws ProcessingException
   */
  protected CompanyKey newCompany(ImportMetaKey importKey, ImportDataKey companyDataKey, Uid companySegmentationUid, Uid companyLanguageUid) throws ProcessingException {
    // Creates a company for an import company row. The empty company is persisted first to obtain
    // its key; all import data rows grouped under this row are then pointed at the new company and
    // released from the master grouping. Fields, import link and channels are filled only when the
    // import company row exists, while segmentation, marketing channels and time machine entry are
    // written in every case.
    BsiCompany company = ServerDomainRegistry.newJPAEntity(BsiCompany.class);
    JPA.persist(company);
    CompanyKey companyKey = company.getKey();
    CoreBinds binds = new CoreBinds();
    // Sets the existing company key and clears the master key on every import data row whose
    // master is this company row, before the row itself is read.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiImportData").set("existingCompanyKey", binds.setCompanyKey(companyKey)).set("masterCompanyImportDataKey", QL.NULL_KEY).where(
        QL.eq("masterCompanyImportDataKey", binds.setImportDataKey(companyDataKey)))
    )).executeUpdate();
    // The processed flag and existing key mark this import company row as handled.
    BsiXImportCompany importCompany = JPA.get(BsiXImportCompany.class, companyDataKey);
    if (importCompany != null) {
      importCompany.setExistingCompanyKey(companyKey);
      importCompany.setProcessed(true);
      // The company number is drawn from BSI_X_JOIN_NO_SEQ like the person number in newPerson.
      company.setCompanyNo(JPA.generateSequenceNextValue("BSI_X_JOIN_NO_SEQ").toString());
      company.setDisplayName(importCompany.getDisplayName());
      company.setName1(importCompany.getName1());
      company.setName2(importCompany.getName2());
      company.setName3(importCompany.getName3());
      company.setTypeUid(importCompany.getTypeUid());
      company.setRatingUid(importCompany.getRatingUid());
      company.setLanguageUid(importCompany.getLanguageUid());

      company.setMailingDisabled(false);
      company.setTextLob(importCompany.getText());
      company.setActive(true);

      company.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());
      // register the company with this import
      BsiCompanyImport companyImport = ServerDomainRegistry.newJPAEntity(BsiCompanyImport.class);
      companyImport.setCompositeKey(CompanyImportKey.createEx(companyKey, importKey));
      JPA.persist(companyImport);
      // A postal address is only created with a city key; the company is new, so no existing
      // addresses are compared.
      if (importCompany.getCityKey() != null) {
        BsiXAddress companyPostalAddress = ServerDomainRegistry.newJPAEntity(BsiXAddress.class);
        companyPostalAddress.setItemKey(companyKey);
        companyPostalAddress.setChannelUid(AddressChannelCodeType.AddressCode.UID);
        companyPostalAddress.setPostalDisplayStreet(StringUtility.trim(StringUtility.join(" ", importCompany.getStreetName(), importCompany.getStreetHouseNo())));

        companyPostalAddress.setPostalPoBoxText(importCompany.getPoBox());
        if (importCompany.getPoBox() != null && importCompany.getPoBox().length() > 0) {
          companyPostalAddress.setPostalPoBoxGlobalTextKey(GlobalTextKey.create(1370744357L));
        }
        companyPostalAddress.setCityKey(importCompany.getCityKey());
        companyPostalAddress.setDefaultAddress(true);

        companyPostalAddress.setStreetNo(importCompany.getStreetNo());
        companyPostalAddress.setStreetHouseNo(importCompany.getStreetHouseNo());
        companyPostalAddress.setStreetName(importCompany.getStreetName());
        companyPostalAddress.setPostalAdditionalLine1(importCompany.getAdditionalLine1());

        JPA.persist(companyPostalAddress);
      }
      // Phone, fax, e-mail and web channels are each created only for a non-null value and marked
      // as default.
      if (importCompany.getPhoneNo() != null) {
        BsiAddress companyPhoneAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyPhoneAddress.setItemKey(companyKey);
        companyPhoneAddress.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
        companyPhoneAddress.setChannelValue(importCompany.getPhoneNo());
        companyPhoneAddress.setDefaultAddress(true);
        JPA.persist(companyPhoneAddress);
      }
      if (importCompany.getFaxNo() != null) {
        BsiAddress companyFaxAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyFaxAddress.setItemKey(companyKey);
        companyFaxAddress.setChannelUid(AddressChannelCodeType.FaxCode.UID);
        companyFaxAddress.setChannelValue(importCompany.getFaxNo());
        companyFaxAddress.setDefaultAddress(true);
        JPA.persist(companyFaxAddress);
      }
      if (importCompany.getEmailAddress() != null) {
        BsiAddress companyEmailAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyEmailAddress.setItemKey(companyKey);
        companyEmailAddress.setChannelUid(AddressChannelCodeType.EmailCode.UID);
        companyEmailAddress.setChannelValue(importCompany.getEmailAddress());
        companyEmailAddress.setDefaultAddress(true);
        JPA.persist(companyEmailAddress);
      }
      if (importCompany.getWww() != null) {
        BsiAddress companyWwwAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyWwwAddress.setItemKey(companyKey);
        companyWwwAddress.setChannelUid(AddressChannelCodeType.WwwCode.UID);
        companyWwwAddress.setChannelValue(importCompany.getWww());
        companyWwwAddress.setDefaultAddress(true);
        JPA.persist(companyWwwAddress);
      }
    }
    // The segmentation is added only when a uid is given.
    if (companySegmentationUid != null) {
      BsiCompanySegmentation companySegmentation = ServerDomainRegistry.newJPAEntity(BsiCompanySegmentation.class);
      companySegmentation.setCompositeKey(CompanySegmentationKey.createEx(companyKey, companySegmentationUid));
      JPA.persist(companySegmentation);
    }
    SERVICES.getService(IMarketingChannelBaseService.class).insertDefaultChannels(companyKey);
    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(companyKey);
    return companyKey;

  }

  /**
   * Merges an import company row into an existing company. The company form is loaded before any
   * change so the time machine can record the difference afterwards. Company fields are filled
   * from the import row through nvl, and address channels are added only when no matching one
   * exists. Segmentation is added if missing, and child addresses whose master changed are
   * refreshed last.
   */
  protected void updateCompany(ImportDataKey companyDataKey, CompanyKey companyKey, Uid companySegmentationUid) throws ProcessingException {
    ICompanyBaseService baseSvc = SERVICES.getService(ICompanyBaseService.class);
    AbstractFormData oldFormData = DomainRegistry.newFormData(CompanyFormData.class);
    CompanyFormParam companyFormParam = DomainRegistry.newFormParam(CompanyFormParam.class, PartitionUid.get());
    companyFormParam.setCompanyKey(companyKey);
    baseSvc.loadFlat(companyFormParam, oldFormData);
    baseSvc.loadAddressBox(companyFormParam, oldFormData);

    BsiXImportCompany importCompany = JPA.get(BsiXImportCompany.class, companyDataKey);
    BsiCompany company = JPA.get(BsiCompany.class, companyKey);

    // Both the import row and the company must exist; otherwise only segmentation, time machine
    // and child address steps run.
    if (importCompany != null && company != null) {
      // The existing company value is passed first to nvl and the imported value second for every
      // field.
      company.setCompanyNo((String) nvl(company.getCompanyNo(), importCompany.getCompanyNo()));
      company.setDisplayName((String) nvl(company.getDisplayName(), importCompany.getDisplayName()));
      company.setName1((String) nvl(company.getName1(), importCompany.getName1()));
      company.setName2((String) nvl(company.getName2(), importCompany.getName2()));
      company.setName3((String) nvl(company.getName3(), importCompany.getName3()));
      company.setTypeUid((Uid) nvl(company.getTypeUid(), importCompany.getTypeUid()));
      company.setRatingUid((Uid) nvl(company.getRatingUid(), importCompany.getRatingUid()));
      company.setLanguageUid((Uid) nvl(company.getLanguageUid(), importCompany.getLanguageUid()));
      company.setTextLob((String) nvl(company.getTextLob(), importCompany.getText()));

      // create entry in bsi_x_companyimport
      BsiCompanyImport companyImport = ServerDomainRegistry.newJPAEntity(BsiCompanyImport.class);
      companyImport.setCompositeKey(CompanyImportKey.createEx(companyKey, importCompany.getImportMetaKey()));
      // persistOrOverwrite allows the company to be linked to this import again when a link row
      // already exists.
      JPA.persistOrOverwrite(companyImport);

      //populate addresses
      List<BsiAddress> companyAddresses = BsiAddress.find(companyKey, null, null);
      if (importCompany.getCityKey() != null) {
        BsiXAddress companyPostalAddress = ServerDomainRegistry.newJPAEntity(BsiXAddress.class);
        companyPostalAddress.setItemKey(companyKey);
        companyPostalAddress.setChannelUid(AddressChannelCodeType.AddressCode.UID);
        companyPostalAddress.setPostalDisplayStreet(StringUtility.trim(StringUtility.join(" ", importCompany.getStreetName(), importCompany.getStreetHouseNo())));
        companyPostalAddress.setPostalPoBoxText(importCompany.getPoBox());
        if (importCompany.getPoBox() != null && importCompany.getPoBox().length() > 0) {
          companyPostalAddress.setPostalPoBoxGlobalTextKey(GlobalTextKey.create(1370744357L));
        }
        companyPostalAddress.setCityKey(importCompany.getCityKey());
        companyPostalAddress.setStreetNo(importCompany.getStreetNo());
        companyPostalAddress.setStreetHouseNo(importCompany.getStreetHouseNo());
        companyPostalAddress.setStreetName(importCompany.getStreetName());
        companyPostalAddress.setPostalAdditionalLine1(importCompany.getAdditionalLine1());

        // The two isSameAddress calls differ only in the third flag: a match with false counts as
        // exact, a match with true as similar.
        final boolean checkChannelKey = false;
        boolean exactMatchFound = false;
        BsiAddress similarCompanyAddress = null;
        // look for an exact or a similar physical company address
        if (companyAddresses != null && companyAddresses.size() > 0) {
          // An exact match stops the loop; for similar matches there is no break, so the last
          // similar address in the list is the one kept.
          for (BsiAddress companyAddress : companyAddresses) {
            if (AddressChannelCodeType.isPhysical(companyAddress.getChannelUid())) {
              if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyPostalAddress, companyAddress, checkChannelKey, true, false, true, true, true, true, true)) {
                exactMatchFound = true;
                break;
              }
              else if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyPostalAddress, companyAddress, !checkChannelKey, true, false, true, true, true, true, true)) {
                similarCompanyAddress = companyAddress;
              }
            }
          }
        }

        //no exact match: fill the empty fields of a similar address or add this address
        if (!exactMatchFound) {
          if (similarCompanyAddress != null) {
            DomainRegistry.getDomain(IAddressServerDomain.class).fillEmptyPhysicalAddressFieldsRightToLeft(similarCompanyAddress, companyPostalAddress);
          }
          else {
            JPA.persist(companyPostalAddress);
          }
        }
      }
      // Phone, fax, e-mail and web follow one rule: the channel is persisted only when no company
      // channel of the same kind matches it.
      if (importCompany.getPhoneNo() != null) {
        BsiAddress companyPhoneAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyPhoneAddress.setItemKey(companyKey);
        companyPhoneAddress.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
        companyPhoneAddress.setChannelValue(importCompany.getPhoneNo());

        // only add the channel if it does not exist yet
        boolean exactMatchFound = false;
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAddress : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.PhoneCode.UID, companyAddress.getChannelUid())) {
              if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyPhoneAddress, companyAddress, false, true, true, false, false, false, false, false)) {
                exactMatchFound = true;
                break;
              }
            }
          }
        }

        if (!exactMatchFound) {
          JPA.persist(companyPhoneAddress);
        }
      }
      if (importCompany.getFaxNo() != null) {
        BsiAddress companyFaxAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyFaxAddress.setItemKey(companyKey);
        companyFaxAddress.setChannelUid(AddressChannelCodeType.FaxCode.UID);
        companyFaxAddress.setChannelValue(importCompany.getFaxNo());

        // only add the channel if it does not exist yet
        boolean exactMatchFound = false;
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAddress : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.FaxCode.UID, companyAddress.getChannelUid())) {
              if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyFaxAddress, companyAddress, false, true, true, false, false, false, false, false)) {
                exactMatchFound = true;
                break;
              }
            }
          }
        }
        if (!exactMatchFound) {
          JPA.persist(companyFaxAddress);
        }
      }
      if (importCompany.getEmailAddress() != null) {
        BsiAddress companyEmailAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyEmailAddress.setItemKey(companyKey);
        companyEmailAddress.setChannelUid(AddressChannelCodeType.EmailCode.UID);
        companyEmailAddress.setChannelValue(importCompany.getEmailAddress());

        // only add the channel if it does not exist yet
        boolean exactMatchFound = false;
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAddress : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.EmailCode.UID, companyAddress.getChannelUid())) {
              if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyEmailAddress, companyAddress, false, true, true, false, false, false, false, false)) {
                exactMatchFound = true;
                break;
              }
            }
          }
        }
        if (!exactMatchFound) {
          JPA.persist(companyEmailAddress);
        }
      }
      if (importCompany.getWww() != null) {
        BsiAddress companyWwwAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
        companyWwwAddress.setItemKey(companyKey);
        companyWwwAddress.setChannelUid(AddressChannelCodeType.WwwCode.UID);
        companyWwwAddress.setChannelValue(importCompany.getWww());

        // only add the channel if it does not exist yet
        boolean exactMatchFound = false;
        if (companyAddresses != null && companyAddresses.size() > 0) {
          for (BsiAddress companyAd : companyAddresses) {
            if (CompareUtility.equals(AddressChannelCodeType.WwwCode.UID, companyAd.getChannelUid())) {
              if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(companyWwwAddress, companyAd, false, true, true, false, false, false, false, false)) {
                exactMatchFound = true;
                break;
              }
            }
          }
        }

        if (!exactMatchFound) {
          JPA.persist(companyWwwAddress);
        }
      }
    }

    // The exists query returns no row when the segmentation is absent, and BooleanUtility.nvl then
    // yields false, so the segmentation is inserted only once per company.
    if (companySegmentationUid != null) {
      CoreBinds binds = new CoreBinds();
      Boolean exists = binds.applyQueryParameters(JPA.createSQL92Query(Boolean.class, QL.select(QL.castBoolean(QL.TRUE)).from("BsiCompanySegmentation").where(
          QL.eq("companyKey", binds.setCompanyKey(companyKey)),
          QL.eq("segmentationUid", binds.setUid(companySegmentationUid)))
      )).uniqueResult();
      if (!BooleanUtility.nvl(exists)) {
        BsiCompanySegmentation companySegmentation = ServerDomainRegistry.newJPAEntity(BsiCompanySegmentation.class);
        companySegmentation.setCompositeKey(CompanySegmentationKey.createEx(companyKey, companySegmentationUid));
        JPA.persist(companySegmentation);
      }
    }

    //create time machine changes
    AbstractFormData newFormData = DomainRegistry.newFormData(CompanyFormData.class);
    // The new snapshot is loaded with the same form parameter after all changes, and the time
    // machine entry records the difference between the two snapshots.
    ICompanyObjectFacade facade = DomainRegistry.newObjectFacade(ICompanyObjectFacade.class, newFormData);
    facade.setCompanyKey(companyKey);
    baseSvc.loadFlat(companyFormParam, newFormData);
    baseSvc.loadAddressBox(companyFormParam, newFormData);
    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, companyKey, true);

    //update child addresses that have a changed master address record
    updateChildAddressesOfChangedMasterAddresses(companyKey);
  }

  /**
   * Merges an import person row into an existing person. The person is added to the current
   * partition before the old snapshot is loaded. Fields are filled from the import through nvl,
   * the import link is written, and addresses are processed only when updateAddress is true; the
   * display name is refreshed and a time machine entry compares the old and new snapshots.
   */
  protected void updatePerson(ImportDataKey personDataKey, PersonKey personKey, boolean updateAddress) throws ProcessingException {
    IPersonBaseService baseSvc = SERVICES.getService(IPersonBaseService.class);
    baseSvc.addPersonToPartition(personKey, PartitionUid.get());

    AbstractFormData oldFormData = DomainRegistry.newFormData(PersonFormData.class);
    PersonFormParam param = DomainRegistry.newFormParam(PersonFormParam.class, PartitionUid.get());
    param.setPersonKey(personKey);
    baseSvc.loadFlat(param, oldFormData);
    baseSvc.loadAddressBox(param, oldFormData);

    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    BsiXImportPerson importPerson = JPA.get(BsiXImportPerson.class, personDataKey);
    // When either the person or the import row is missing, only the partition, display name and
    // time machine steps run.
    if (person != null && importPerson != null) {

      // The existing person value is passed first to nvl and the imported value second, as in
      // updateCompany.
      person.setLanguageUid((Uid) nvl(person.getLanguageUid(), importPerson.getLanguageUid()));
      person.setSalutationUid((Uid) nvl(person.getSalutationUid(), importPerson.getSalutationUid()));
      person.setOrganisation((String) nvl(person.getOrganisation(), importPerson.getOrganisation()));
      person.setFunctionTypeUid((Uid) nvl(person.getFunctionTypeUid(), importPerson.getFunctionTypeUid()));
      person.setFunctionLevelUid((Uid) nvl(person.getFunctionLevelUid(), importPerson.getFunctionLevelUid()));
      person.setPosition((String) nvl(person.getPosition(), importPerson.getPosition()));
      person.setTitle((String) nvl(person.getTitle(), importPerson.getTitle()));
      person.setEvtBirth((Date) nvl(person.getEvtBirth(), importPerson.getEvtBirth()));
      person.setTextLob((String) nvl(person.getTextLob(), importPerson.getText()));

      // create entry in bsi_x_personimport
      BsiPersonImport personImport = ServerDomainRegistry.newJPAEntity(BsiPersonImport.class);
      personImport.setCompositeKey(PersonImportKey.createEx(personKey, importPerson.getImportMetaKey()));
      // persistOrOverwrite lets the person be linked to this import again without failing on an
      // existing link.
      JPA.persistOrOverwrite(personImport);

      if (updateAddress) {
        // The person's addresses are read once and used for all channel comparisons below.
        List<BsiAddress> personAddresses = BsiAddress.find(personKey, null, null);

        //update person postal address
        if (importPerson.getCityKey() != null) {
          // A postal address is considered only with a city key, using the exact and similar
          // matching of updateCompany: an exact match changes nothing, otherwise the last similar
          // address is completed or the new one is persisted.
          BsiXAddress personPostalAddress = ServerDomainRegistry.newJPAEntity(BsiXAddress.class);
          personPostalAddress.setItemKey(personKey);
          personPostalAddress.setChannelUid(AddressChannelCodeType.AddressCode.UID);
          personPostalAddress.setPostalDisplayStreet(StringUtility.trim(StringUtility.join(" ", importPerson.getStreetName(), importPerson.getStreetHouseNo())));
          personPostalAddress.setPostalPoBoxText(importPerson.getPoBox());
          if (importPerson.getPoBox() != null && importPerson.getPoBox().length() > 0) {
            personPostalAddress.setPostalPoBoxGlobalTextKey(GlobalTextKey.create(1370744357L));
          }

          personPostalAddress.setCityKey(importPerson.getCityKey());
          personPostalAddress.setStreetNo(importPerson.getStreetNo());
          personPostalAddress.setStreetHouseNo(importPerson.getStreetHouseNo());
          personPostalAddress.setStreetName(importPerson.getStreetName());
          personPostalAddress.setPostalAdditionalLine1(importPerson.getAdditionalLine1());

          boolean exactMatchFound = false;
          BsiAddress similarPersonAddress = null;

          if (personAddresses != null && personAddresses.size() > 0) {
            for (BsiAddress personAddress : personAddresses) {
              if (AddressChannelCodeType.isPhysical(personAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personPostalAddress, personAddress, false, true, false, true, true, true, true, true)) {
                  exactMatchFound = true;
                  break;
                }
                else {
                  if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personPostalAddress, personAddress, true, true, false, true, true, true, true, true)) {
                    similarPersonAddress = personAddress;
                  }
                }
              }
            }
          }
          if (!exactMatchFound) {
            if (similarPersonAddress != null) {
              DomainRegistry.getDomain(IAddressServerDomain.class).fillEmptyPhysicalAddressFieldsRightToLeft(similarPersonAddress, personPostalAddress);
            }
            else {
              JPA.persist(personPostalAddress);
            }
          }
        }

        //update person phone address
        if (importPerson.getPhoneNo() != null) {
          // Phone, fax, mobile and e-mail are persisted only when no person channel of the same
          // kind matches them.
          BsiAddress personPhoneAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
          personPhoneAddress.setItemKey(personKey);
          personPhoneAddress.setChannelUid(AddressChannelCodeType.PhoneCode.UID);
          personPhoneAddress.setChannelValue(importPerson.getPhoneNo());

          // only add the channel if it does not exist yet
          boolean exactMatchFound = false;
          if (personAddresses != null && personAddresses.size() > 0) {
            for (BsiAddress personAddress : personAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.PhoneCode.UID, personAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personPhoneAddress, personAddress, false, true, true, false, false, false, false, false)) {
                  exactMatchFound = true;
                  break;
                }
              }
            }
          }

          if (!exactMatchFound) {
            JPA.persist(personPhoneAddress);
          }
        }

        //update person fax address
        if (importPerson.getFaxNo() != null) {
          BsiAddress personFaxAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
          personFaxAddress.setItemKey(personKey);
          personFaxAddress.setChannelUid(AddressChannelCodeType.FaxCode.UID);
          personFaxAddress.setChannelValue(importPerson.getFaxNo());

          // only add the channel if it does not exist yet
          boolean exactMatchFound = false;
          if (personAddresses != null && personAddresses.size() > 0) {
            for (BsiAddress personAddress : personAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.FaxCode.UID, personAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personFaxAddress, personAddress, false, true, true, false, false, false, false, false)) {
                  exactMatchFound = true;
                  break;
                }
              }
            }
          }
          if (!exactMatchFound) {
            JPA.persist(personFaxAddress);
          }
        }

        //update person mobile address
        if (importPerson.getMobilePhoneNo() != null) {
          BsiAddress personMobileAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
          personMobileAddress.setItemKey(personKey);
          personMobileAddress.setChannelUid(AddressChannelCodeType.MobileCode.UID);
          personMobileAddress.setChannelValue(importPerson.getMobilePhoneNo());

          // only add the channel if it does not exist yet
          boolean exactMatchFound = false;
          if (personAddresses != null && personAddresses.size() > 0) {
            for (BsiAddress personAddress : personAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.MobileCode.UID, personAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personMobileAddress, personAddress, false, true, true, false, false, false, false, false)) {
                  exactMatchFound = true;
                  break;
                }
              }
            }
          }
          if (!exactMatchFound) {
            JPA.persist(personMobileAddress);
          }
        }

        //update person eMail address
        if (importPerson.getEmailAddress() != null) {
          BsiAddress personEmailAddress = ServerDomainRegistry.newJPAEntity(BsiAddress.class);
          personEmailAddress.setItemKey(personKey);
          personEmailAddress.setChannelUid(AddressChannelCodeType.EmailCode.UID);
          personEmailAddress.setChannelValue(importPerson.getEmailAddress());

          // only add the channel if it does not exist yet
          boolean exactMatchFound = false;
          if (personAddresses != null && personAddresses.size() > 0) {
            for (BsiAddress personAddress : personAddresses) {
              if (CompareUtility.equals(AddressChannelCodeType.EmailCode.UID, personAddress.getChannelUid())) {
                if (DomainRegistry.getDomain(IAddressServerDomain.class).isSameAddress(personEmailAddress, personAddress, false, true, true, false, false, false, false, false)) {
                  exactMatchFound = true;
                  break;
                }
              }
            }
          }
          if (!exactMatchFound) {
            JPA.persist(personEmailAddress);
          }
        }
      }
    }

    //create time machine changes
    AbstractFormData newFormData = DomainRegistry.newFormData(PersonFormData.class);
    // The new snapshot is loaded before the display name is refreshed, and the diff against the
    // old snapshot is stored as a changed entry.
    baseSvc.loadFlat(param, newFormData);
    baseSvc.loadAddressBox(param, newFormData);
    baseSvc.updateDisplayName(personKey);
    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, personKey, true);
  }
}
