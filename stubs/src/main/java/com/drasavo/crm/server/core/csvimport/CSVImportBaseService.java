// Stand-in for the host platform's CSVImportBaseService: the CSV import engine (import meta data, checks, the transfer of a checked line into persons and companies); the project's service reads the file and creates or updates the persons and companies.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.address.BsiAddress_;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormData;
import com.drasavo.crm.shared.core.csvimport.CSVImportFormData;
import com.drasavo.crm.shared.core.csvimport.ImportColumnCodeType;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public abstract class CSVImportBaseService extends AbstractService implements ICSVImportBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CSVImportBaseService.class);

  protected abstract PersonKey newPerson(ImportMetaKey importKey, ImportDataKey personDataKey, CompanyKey companyKey) throws ProcessingException;

  protected abstract CompanyKey newCompany(ImportMetaKey importKey, ImportDataKey companyDataKey, Uid companySegmentationUid, Uid companyLanguageUid) throws ProcessingException;

  protected abstract void updateCompany(ImportDataKey companyDataKey, CompanyKey companyKey, Uid companySegmentationUid) throws ProcessingException;

  protected abstract void updatePerson(ImportDataKey personDataKey, PersonKey personKey, boolean updateAddress) throws ProcessingException;

  /**
   * Transfers the lines of the import that are not transferred yet (no checked person or company
   * stored for them); lines held back as duplicates or existing persons are left to be transferred
   * one by one after their check, as is a line that fails.
   */
  public void importData(ImportMetaKey importKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BsiImportData_aliased d = new BsiImportData_aliased("d");
    BsiImportPerson_aliased p = new BsiImportPerson_aliased("p");
    BsiImportCompany_aliased c = new BsiImportCompany_aliased("c");
    BsiImportDataDuplicate_aliased dd = new BsiImportDataDuplicate_aliased("dd");
    BsiImportDataExisting_aliased de = new BsiImportDataExisting_aliased("de");
    List<ImportDataKey> keys = binds.applyQueryParameters(JPA.createSQL92Query(ImportDataKey.class, QL.select(d.key).from(d.TABLE).where(
        QL.eq(d.importMetaKey, binds.setImportMetaKey(importKey)),
        QL.notExistsInTable(p.TABLE).where(QL.eq(p.key, d.key)),
        QL.notExistsInTable(c.TABLE).where(QL.eq(c.key, d.key)),
        QL.notExistsInTable(dd.TABLE).where(QL.eq(dd.importDataKey, d.key)),
        QL.notExistsInTable(de.TABLE).where(QL.eq(de.importDataKey, d.key))).orderBy(d.key))).list();
    ICSVImportDataBaseService dataService = SERVICES.getService(ICSVImportDataBaseService.class);
    for (ImportDataKey key : keys) {
      try {
        dataService.transfer(key);
      }
      catch (VetoException e) {
        // the line stays to be checked
      }
      catch (Exception e) {
        // the line stays; the others go on
        LOG.info("couldn't transfer data with nr: " + key);
      }
    }
  }

  /**
   * Deletes the imports with their lines; answers the number of imports deleted.
   */
  public int remove(ImportMetaKey... importKeys) throws ProcessingException {
    int n = 0;
    for (ImportMetaKey key : importKeys) {
      JPA.flush();
      NVPair importNr = new NVPair("importNr", key.unwrap());
      for (String table : new String[]{"BSI_IMPORT_DATA_EXISTING", "BSI_IMPORT_DATA_DUPLICATE", "BSI_IMPORT_PERSON", "BSI_IMPORT_COMPANY"}) {
        SQL.delete("DELETE FROM " + table + " WHERE IMPORT_DATA_NR IN (SELECT IMPORT_DATA_NR FROM BSI_IMPORT_DATA WHERE IMPORT_META_NR = :importNr)", importNr);
      }
      SQL.delete("DELETE FROM BSI_IMPORT_DATA WHERE IMPORT_META_NR = :importNr", importNr);
      n += SQL.delete("DELETE FROM BSI_IMPORT_META WHERE IMPORT_META_NR = :importNr", importNr);
    }
    return n;
  }

  /**
   * The import line property each import column code fills.
   */
  protected HashMap<Uid, String> fillColumnNameMap() {
    HashMap<Uid, String> map = new HashMap<Uid, String>();
    for (int i = 0; i < ImportColumnCodeType.FIELDS.length; i++) {
      map.put(Uid.create(ImportColumnCodeType.ID + 1 + i, ImportColumnCodeType.class), ImportColumnCodeType.FIELDS[i]);
    }
    return map;
  }

  /**
   * Whether the column holds an additional info: an advisor or an attribute.
   */
  protected boolean isAddInfoUid(Uid uid) {
    return uid != null && (CODES.getCodeType(AdvisorCodeType.class).getCode(uid) != null || AttributeUtility.getAttributeCode(uid) != null);
  }

  /**
   * Writes the settings of the form (and the columns of the additional infos) into the import.
   */
  protected void updateOrInsertBsiImport(CSVImportFormData formData, Uid[] addInfoUids) throws ProcessingException {
    BsiImportMeta meta = JPA.get(BsiImportMeta.class, formData.getImportKey());
    String file = IOUtility.getFileName(formData.getFileName().getValue());
    meta.setName(formData.getName().getValue() != null ? formData.getName().getValue() : meta.getName() != null ? meta.getName() : file);
    meta.setFileName(meta.getFileName() != null ? meta.getFileName() + ";" + file : file);
    meta.setTypeUid(formData.getType().getValue());
    meta.setSystemUid(formData.getSourceSystem().getValue());
    meta.setEvtLoad(new Date());
    meta.setActive(true);
    meta.setPartitionUid(PartitionUid.get());
    meta.setDateFormat(formData.getDateFormat().getValue());
    meta.setDateTimeFormat(formData.getDateTimeFormat().getValue());
    meta.setDefaultAdvisorUserKey(formData.getDefaultAdvisorUserSmart().getValue());
    meta.setDefaultCountryUid(formData.getDefaultCountrySmart().getValue());
    meta.setDefaultLanguageUid(formData.getDefaultLanguageSmart().getValue());
    meta.setDefaultSalutationUid(formData.getDefaultSalutationSmart().getValue());
    meta.setDefaultFunctionTypeUid(formData.getDefaultFunctionTypeSmart().getValue());
    meta.setDefaultFunctionLevelUid(formData.getDefaultFunctionLevelSmart().getValue());
    meta.setDefaultCompanyTypeUid(formData.getDefaultCompanyTypeSmart().getValue());
    meta.setDefaultRatingUid(formData.getDefaultRatingSmart().getValue());
    meta.setDefaultInterestUid(formData.getDefaultInterestSmart().getValue());
    meta.setColumnMapping(formData.getColumnMapping().getValue());
    meta.setFileEncoding(formData.getFileEncoding().getValue());
    meta.setDecimalSeparator(formData.getDecimalSeparator().getValue());
    meta.setGroupingSeparator(formData.getThousandsSeparator().getValue());
    meta.setColumnDelimiter(formData.getColumnDelimiter().getValue());
    meta.setStringQuoteCharacter(formData.getTextDelimiter().getValue());
    meta.setHeaderLines(formData.getHeaderLines().getValue() != null ? formData.getHeaderLines().getValue().longValue() : null);
    try {
      for (int i = 0; i < addInfoUids.length; i++) {
        BsiImportMeta.class.getMethod("setAttribute" + i + "Uid", Uid.class).invoke(meta, addInfoUids[i]);
      }
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot set the additional info columns", e);
    }
    CoreBinds binds = new CoreBinds();
    BsiImportData_aliased d = new BsiImportData_aliased("d");
    JPA.flush();
    meta.setCsvImported(binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL.select(QL.count("1")).from(d.TABLE).where(QL.eq(d.importMetaKey, binds.setImportMetaKey(formData.getImportKey()))))).uniqueResult());
  }

  /**
   * Folds a line without person into its master company line: the master's empty values are
   * taken from the line, then the line is deleted.
   */
  protected void coalesceEntireImport(ImportDataKey dataKey, ImportDataKey masterDataKey) throws ProcessingException {
    BsiImportData line = JPA.get(BsiImportData.class, dataKey);
    BsiImportData master = JPA.get(BsiImportData.class, masterDataKey);
    if (line == null || master == null) {
      return;
    }
    try {
      for (Method getter : BsiImportData.class.getMethods()) {
        if (getter.getReturnType() == String.class && getter.getName().startsWith("get") && getter.getParameterCount() == 0 && getter.invoke(master) == null) {
          BsiImportData.class.getMethod("set" + getter.getName().substring(3), String.class).invoke(master, getter.invoke(line));
        }
      }
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot merge import line " + dataKey, e);
    }
    JPA.delete(line);
  }

  /**
   * Records the lines that are held back from the automatic transfer: persons that already exist
   * (same last and first name) and lines repeating an earlier line of the import (same person of
   * the same company).
   */
  protected void handleDuplicatesAndExisting(CSVImportFormData formData) throws ProcessingException {
    JPA.flush();
    NVPair importNr = new NVPair("importNr", formData.getImportKey().unwrap());
    String lines = "SELECT IMPORT_DATA_NR FROM BSI_IMPORT_DATA WHERE IMPORT_META_NR = :importNr";
    SQL.delete("DELETE FROM BSI_IMPORT_DATA_EXISTING WHERE IMPORT_DATA_NR IN (" + lines + ")", importNr);
    SQL.delete("DELETE FROM BSI_IMPORT_DATA_DUPLICATE WHERE IMPORT_DATA_NR IN (" + lines + ")", importNr);
    SQL.insert("INSERT INTO BSI_IMPORT_DATA_EXISTING (IMPORT_DATA_NR) SELECT d.IMPORT_DATA_NR FROM BSI_IMPORT_DATA d WHERE d.IMPORT_META_NR = :importNr AND d.EXISTING_PERSON_NR IS NULL"
        + " AND EXISTS (SELECT 1 FROM BSI_PERSON p WHERE UPPER(p.LAST_NAME) = UPPER(d.LAST_NAME) AND UPPER(NVL(p.FIRST_NAME, ' ')) = UPPER(NVL(d.FIRST_NAME, ' ')))", importNr);
    SQL.insert("INSERT INTO BSI_IMPORT_DATA_DUPLICATE (IMPORT_DATA_NR) SELECT d.IMPORT_DATA_NR FROM BSI_IMPORT_DATA d WHERE d.IMPORT_META_NR = :importNr AND d.LAST_NAME IS NOT NULL"
        + " AND EXISTS (SELECT 1 FROM BSI_IMPORT_DATA o WHERE o.IMPORT_META_NR = d.IMPORT_META_NR AND o.IMPORT_DATA_NR < d.IMPORT_DATA_NR AND UPPER(o.LAST_NAME) = UPPER(d.LAST_NAME)"
        + " AND UPPER(NVL(o.FIRST_NAME, ' ')) = UPPER(NVL(d.FIRST_NAME, ' ')) AND NVL(o.COMPANY_DISPLAY_NAME, ' ') = NVL(d.COMPANY_DISPLAY_NAME, ' '))", importNr);
  }

  protected Uid getSystemUid(ImportMetaKey importKey) throws ProcessingException {
    BsiImportMeta meta = JPA.get(BsiImportMeta.class, importKey);
    return meta != null ? meta.getSystemUid() : null;
  }

  /**
   * The check of an additional info value against its column: a text attribute with a maximum
   * length may not be longer; null (no check) otherwise.
   */
  protected QL.ICondition transferConstraint(Uid columnUid, String addInfo, CoreBinds binds, BsiImportMeta_aliased importMeta) {
    IAttributeCode code = AttributeUtility.getAttributeCode(columnUid);
    Integer max = code != null ? code.getAttributeDefinition().getValueStringLengthMax() : null;
    return max != null ? QL.le(QL.coalesce(QL.length(addInfo), "0"), binds.setLong(max.longValue())) : null;
  }

  /**
   * The addresses that have an address of the company as master address take over its values.
   */
  protected void updateChildAddressesOfChangedMasterAddresses(CompanyKey companyKey) throws ProcessingException {
    BsiAddress_aliased a = new BsiAddress_aliased("a");
    for (BsiAddress master : BsiAddress.find(companyKey, null, false)) {
      CoreBinds binds = new CoreBinds();
      List<AddressKey> children = binds.applyQueryParameters(JPA.createSQL92Query(AddressKey.class, QL.select(a.key).from(a.TABLE).where(
          QL.eq(a.ALIAS + "." + BsiAddress_.masterAddressKey, binds.setAddressKey(master.getKey()))))).list();
      for (AddressKey key : children) {
        BsiAddress child = JPA.get(BsiAddress.class, key);
        child.setChannelValue(master.getChannelValue());
        child.setCityKey(master.getCityKey());
        child.setPostalDisplayStreet(master.getPostalDisplayStreet());
        child.setPostalPoBoxText(master.getPostalPoBoxText());
        child.setPostalAdditionalLine1(master.getPostalAdditionalLine1());
      }
    }
  }

  protected static Object nvl(Object value, Object valueWhenNull) {
    return value != null ? value : valueWhenNull;
  }

  /**
   * Transfers a checked line (its checked person and company stored): the company of the line is
   * its existing company, the company made for its master line, or a new one; the person is
   * updated or made and linked to that company.
   */
  protected void transfer(CSVImportDataFormData formData, boolean company, boolean person) throws ProcessingException {
    ImportMetaKey importKey = formData.getImportKey();
    ImportDataKey dataKey = formData.getDataKey();
    CompanyKey companyKey = formData.getCompanySmart().getValue();
    ImportDataKey masterKey = formData.getMasterCompanyDataKey();
    if (companyKey == null && masterKey != null) {
      BsiImportCompany master = JPA.get(BsiImportCompany.class, masterKey);
      if (master != null) {
        companyKey = master.getExistingCompanyKey() != null ? master.getExistingCompanyKey() : newCompany(importKey, masterKey, master.getSegmentationUid(), master.getLanguageUid());
      }
    }
    if (company) {
      BsiImportCompany importCompany = JPA.get(BsiImportCompany.class, dataKey);
      if (companyKey != null) {
        updateCompany(dataKey, companyKey, importCompany.getSegmentationUid());
        importCompany.setExistingCompanyKey(companyKey);
        importCompany.setProcessed(true);
      }
      else {
        companyKey = newCompany(importKey, dataKey, importCompany.getSegmentationUid(), importCompany.getLanguageUid());
      }
    }
    if (person) {
      PersonKey personKey = formData.getPersonSmart().getValue();
      if (personKey != null) {
        updatePerson(dataKey, personKey, true);
      }
      else {
        newPerson(importKey, dataKey, companyKey);
      }
    }
  }
}
