/*
 * Manages user-defined precomputed customer data columns, each held as a column code, an entity
 * with the serialized column descriptor, and an attribute code whose SQL column is physically
 * added to BSI_X_PRECOMP_CUST_DATA with its own index. create, store and delete keep these
 * records, their texts and the physical column in step, and store rebuilds only when names or the
 * descriptor differ. recalculateUserColumns runs one computer per active non-builtin column, each
 * in its own server job, within a time budget. recalculateSystemColumns runs a fixed list of
 * computers and then removes rows whose company no longer exists. activate and deactivate flip the
 * active flag on non-builtin codes, which decides which columns are recalculated.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.precomputedcustomerdata.computers.AbstractLcmCustomerDataComputer;
import ch.local.crm.server.precomputedcustomerdata.computers.LcmCompanyStatusComputer;
import ch.local.crm.server.precomputedcustomerdata.computers.LcmCustomerQuadrantComputer;
import ch.local.crm.server.precomputedcustomerdata.computers.LcmDefaultAddressCityComputer;
import ch.local.crm.server.precomputedcustomerdata.computers.LcmIsAdvertisingCustomerComputer;
import ch.local.crm.server.precomputedcustomerdata.computers.LcmMinEndOfOnlineComputer;
import ch.local.crm.server.precomputedcustomerdata.computers.LcmMinEndOfPrintComputer;
import ch.local.crm.server.precomputedcustomerdata.computers.LcmSumEndOfOnlineComputer;
import ch.local.crm.server.precomputedcustomerdata.computers.LcmSumEndOfPrintComputer;
import ch.local.crm.server.precomputedcustomerdata.computers.LcmUserConfiguredCustomerDataComputer;
import ch.local.crm.shared.precomputedcustomerdata.ILcmPrecomputedCustomerDataProcessService.ColumnCalculationStatus;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataAttributeCodeType;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataCodeFormData;

import com.drasavo.crm.db.bsiadm_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcAttribute;
import com.drasavo.crm.server.core.configuration.code.BsiUcAttribute_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcText;
import com.drasavo.crm.server.core.configuration.code.BsiUcText_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.ycolumn.YColumnUtility;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.CustomColumnUnit;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUserDefinedCodeLookupCall;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.datamodel.IPartitionedDataModelService;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.model.AttributePath;
import org.eclipse.scout.rt.shared.data.model.DataModelUtility;
import org.eclipse.scout.rt.shared.data.model.EntityPath;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmPrecomputedCustomerDataBaseService extends AbstractService implements ILcmPrecomputedCustomerDataBaseService {

  /**
   * Used only by the index helpers, which log failures here instead of throwing.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmPrecomputedCustomerDataBaseService.class);

  /**
   * Prepended to every generated physical column name, both during the validity check and in the
   * returned name.
   */
  private static final String COLUMN_PREFIX = "Y_";

  /**
   * Physical table that receives one added column, with one index, per user-configured column.
   */
  private static final String TABLE_NAME = "BSI_X_PRECOMP_CUST_DATA";

  /**
   * Creates the column code first, then resolves the attribute from the first descriptor column,
   * persists the descriptor entity, and creates the attribute code with its physical column.
   * Finally it stores the attribute uid as the column code's value uid. delete, store and
   * recalculateUserColumns all follow that value uid to find the attribute.
   */
  @Override
  public LcmPrecomputedCustomerDataCodeFormData create(LcmPrecomputedCustomerDataCodeFormData formData) throws ProcessingException {
    CustomColumnDescriptor customCols = formData.getCustomColumnDescriptor();
    if (customCols.isMultipleValues()) {
      throw new VetoException(TEXTS.get("MultiValueColumnsNotAvailable"));
    }
    // The code type reload is switched off for this create call.
    SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    AttributePath attributePath = null;
    // Only the first descriptor column supplies the attribute; an empty column list leaves the
    // path null and ends in the exception below.
    if (formData.getCustomColumnDescriptor().getColumns().size() > 0) {
      CoreDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
      attributePath = DataModelUtility.externalIdToAttributePath(dataModel, formData.getCustomColumnDescriptor().getColumns().get(0).getAttributeExternalId());
    }
    if (attributePath == null) {
      throw new ProcessingException("Couldn't get the attribute path");
    }
    BsiXUcPrecomputedCustomerDataColumn precomputedCustomerDataColumn = ServerDomainRegistry.newJPAEntity(BsiXUcPrecomputedCustomerDataColumn.class);
    fromFormDataToEntityBean(formData, precomputedCustomerDataColumn);
    JPA.persistOrOverwrite(precomputedCustomerDataColumn);
    Uid attributeUid = createAttribute(attributePath, formData.getNames());
    // The code was just created by the code service above, so it can be fetched by the form's code
    // uid.
    BsiUc columnCode = JPA.get(BsiUc.class, formData.getCodeUid());
    // A null attribute uid, or one that unwraps to 0, is rejected rather than linked to the column
    // code.
    if (attributeUid != null && attributeUid.unwrap() != 0L) {
      columnCode.setValueUid(attributeUid);
      return formData;
    }
    throw new ProcessingException("Attribute value cannot be 0");
  }

  /**
   * Updates the code and reloads the stored descriptor entity. When names changed, the search form
   * changed, or the stored and new descriptors differ, it updates the attribute, rewrites the
   * entity and resets its status uid to null. Otherwise only the code service store takes effect.
   */
  @Override
  public LcmPrecomputedCustomerDataCodeFormData store(CodeFormParam param, LcmPrecomputedCustomerDataCodeFormData formData, boolean searchFormChanged, boolean namesChanged) throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    AttributePath attributePath = null;
    if (formData.getCustomColumnDescriptor().getColumns().size() > 0) {
      CoreDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
      attributePath = DataModelUtility.externalIdToAttributePath(dataModel, formData.getCustomColumnDescriptor().getColumns().get(0).getAttributeExternalId());
    }
    if (attributePath == null) {
      throw new ProcessingException("Couldn't get the attribute path");
    }
    BsiXUcPrecomputedCustomerDataColumn precomputedCustomerDataColumn = JPA.get(BsiXUcPrecomputedCustomerDataColumn.class, formData.getCodeUid());
    BsiUc uc = JPA.get(BsiUc.class, formData.getCodeUid());
    // The old descriptor is rebuilt from the bytes written by fromFormDataToEntityBean, so it
    // matches what the last create or store saved.
    CustomColumnDescriptor oldColumnDescriptor = CoreUtility.convertToObject(precomputedCustomerDataColumn.getColumnFormData(), CustomColumnDescriptor.class);
    CustomColumnDescriptor newColumnDescriptor = formData.getCustomColumnDescriptor();
    if (namesChanged || !columnDescriptorsAreEqualAndNotNull(oldColumnDescriptor, newColumnDescriptor, searchFormChanged)) {
      // The column code's value uid is the attribute code uid set in create, so the attribute is
      // updated, not the column code itself.
      storeAttribute(attributePath, formData.getNames(), uc.getValueUid());
      fromFormDataToEntityBean(formData, precomputedCustomerDataColumn);
      precomputedCustomerDataColumn.setStatusUid(null);
    }
    return formData;
  }

  /**
   * Deletes in dependency order. The attribute uid is read from the column code before that code
   * is removed. Then the attribute's index, column, texts and records go, then the column code's
   * texts, and last the column code and its descriptor entity.
   */
  @Override
  public void delete(Uid columnUid) throws ProcessingException {
    BsiXUcPrecomputedCustomerDataColumn precomputedCustomerDataColumn = JPA.get(BsiXUcPrecomputedCustomerDataColumn.class, columnUid);
    BsiUc columnCode = JPA.get(BsiUc.class, columnUid);
    deleteAttribute(columnCode.getValueUid());
    //Deleting UC_TEXT values
    CoreBinds binds = new CoreBinds();
    BsiUcText_aliased ucText = new BsiUcText_aliased("t");
    // Removes every text row of the column code with one SQL delete keyed on ucUid, whatever the
    // language.
    binds.applyQueryParameters(
        JPA.createSQL92Query(QL.deleteFrom(ucText.TABLE).where(QL.eq(ucText.ucUid, binds.setUid(columnUid))).toString())).
        executeUpdate();
    JPA.delete(columnCode);
    JPA.delete(precomputedCustomerDataColumn);
  }

  /**
   * A null attribute uid skips all work. Otherwise the index is dropped before its column, and
   * then the texts, the code and the attribute record are deleted.
   */
  private void deleteAttribute(Uid attributeUid) throws ProcessingException {
    if (attributeUid != null) {
      BsiUcAttribute attribute = JPA.get(BsiUcAttribute.class, attributeUid);
      BsiUc attributeCode = JPA.get(BsiUc.class, attributeUid);
      String columnName = attribute.getAttributeNameSql();
      dropIndex(TABLE_NAME, columnName);
      YColumnUtility.dropColumn(TABLE_NAME, columnName);
      //Deleting UC_TEXT values
      CoreBinds binds = new CoreBinds();
      BsiUcText_aliased ucText = new BsiUcText_aliased("t");
      binds.applyQueryParameters(
          JPA.createSQL92Query(QL.deleteFrom(ucText.TABLE).where(QL.eq(ucText.ucUid, binds.setUid(attributeUid))).toString())).
          executeUpdate();
      JPA.delete(attributeCode);
      JPA.delete(attribute);
    }
  }

  /**
   * Returns true only when the search form is unchanged, both descriptors exist and have the same
   * column count, and the first columns match in aggregation type, attribute external id and
   * alias. For example, old [A, sum, "x"] and new [A, sum, "x"] give true, so store skips the
   * rebuild. Columns after index 0 are not compared.
   */
  private boolean columnDescriptorsAreEqualAndNotNull(CustomColumnDescriptor oldColumnDescriptor, CustomColumnDescriptor newColumnDescriptor, boolean searchFormChanged) {
    if (searchFormChanged) {
      return false;
    }
    if (newColumnDescriptor == null || oldColumnDescriptor == null) {
      return false;
    }
    if (newColumnDescriptor.getColumns().size() != oldColumnDescriptor.getColumns().size()) {
      return false;
    }
    if (newColumnDescriptor.getColumns().size() > 0) {
      CustomColumnUnit newColumn = newColumnDescriptor.getColumns().get(0);
      CustomColumnUnit oldColumn = oldColumnDescriptor.getColumns().get(0);
      if (newColumn.getAggregationType() != oldColumn.getAggregationType() ||
          !newColumn.getAttributeExternalId().equals(oldColumn.getAttributeExternalId()) ||
          !newColumn.getAlias().equals(oldColumn.getAlias())) {
        return false;
      }
    }
    return true;
  }

  @Override
  public CustomColumnDescriptor loadColumnDescriptor(Uid key) throws ProcessingException {
    // Returns the descriptor deserialized from the bytes stored by fromFormDataToEntityBean.
    BsiXUcPrecomputedCustomerDataColumn precomputedCustomerDataColumn = JPA.get(BsiXUcPrecomputedCustomerDataColumn.class, key);
    return CoreUtility.convertToObject(precomputedCustomerDataColumn.getColumnFormData(), CustomColumnDescriptor.class);
  }

  /**
   * Sets the entity key to the code uid, so the descriptor entity and the column code share one
   * key, which is used by delete and loadColumnDescriptor.
   */
  private void fromFormDataToEntityBean(LcmPrecomputedCustomerDataCodeFormData formData, BsiXUcPrecomputedCustomerDataColumn precomputedCustomerDataColumn) throws ProcessingException {
    precomputedCustomerDataColumn.setKey(formData.getCodeUid());
    precomputedCustomerDataColumn.setColumnFormData(CoreUtility.convertToByte(formData.getCustomColumnDescriptor()));
    precomputedCustomerDataColumn.setPath(extractPath(formData.getCustomColumnDescriptor()));
  }

  /**
   * Builds an HTML label from each column's entity path texts followed by its attribute text in
   * bold, all joined by " - ". For example, entity texts Company and Address with attribute City
   * give "<HTML>Company - Address - <STRONG>City</STRONG></HTML>". With several columns, their
   * segments run on in one list.
   */
  private String extractPath(CustomColumnDescriptor customColumnDescriptor) {
    List<String> path = new ArrayList<String>();
    for (CustomColumnUnit customColumnUnit : customColumnDescriptor.getColumns()) {
      CoreDataModel dataModel = SERVICES.getService(IPartitionedDataModelService.class).getItem(CoreDataModel.class);
      AttributePath attributePath = DataModelUtility.externalIdToAttributePath(dataModel, customColumnUnit.getAttributeExternalId());
      EntityPath entityPath = attributePath.getEntityPath();
      for (int i = 0; i < entityPath.size(); i++) {
        path.add(entityPath.get(i).getText());
      }
      path.add("<STRONG>" + attributePath.getAttribute().getText() + "</STRONG>");

    }
    return "<HTML>" + StringUtility.join(" - ", path.toArray(new String[path.size()])) + "</HTML>";
  }

  //TODO: A smarter way of getting the right datatype for the column should be created
  private Uid getColumnTypeUid(AttributePath attributePath) {
    // Groups attribute type codes into field type codes. Any code not listed falls through to the
    // multi-line string type after the switch.
    switch (attributePath.getAttribute().getType()) {
      case 1:
      case 2:
      case 16:
        return AttributeFieldTypeCodeType.SmartfieldCode.UID;
      case 5:
        return AttributeFieldTypeCodeType.DateCode.UID;
      case 6:
      case 7:
        return AttributeFieldTypeCodeType.DateTimeCode.UID;
      case 9:
      case 11:
      case 12:
      case 17:
        return AttributeFieldTypeCodeType.LongCode.UID;
      case 10:
      case 13:
      case 14:
        return AttributeFieldTypeCodeType.DecimalCode.UID;
      case 15:
        return AttributeFieldTypeCodeType.StringSingleLineCode.UID;
      case 18:
        return AttributeFieldTypeCodeType.StringMultiLineCode.UID;
    }
    //Default value
    return AttributeFieldTypeCodeType.StringMultiLineCode.UID;
  }

  /**
   * Derives a name from the attribute text and retries with a counter until the database accepts
   * it. The suffix is _UID for smartfields backed by a code type, _NR for other smartfields, and
   * empty for all other types. For example, smartfield text "Sales Rep" with a code type is
   * checked as Y_SalesRep_UID, then as Y_SalesRep_1_UID if that is rejected, and is returned as
   * Y_SALESREP_UID.
   */
  private String getPhysicalColumnName(Uid columnTypeUid, AttributePath attributePath, Uid codeUid) throws ProcessingException {
    String columnSuffix = "";
    if (AttributeFieldTypeCodeType.SmartfieldCode.UID.equals(columnTypeUid)) {
      if (attributePath.getAttribute().getCodeTypeClass() != null) {
        columnSuffix = "_UID";
      }
      else {
        columnSuffix = "_NR";
      }
    }
    int counter = 0;
    String columnName = "";
    //Append a counter until the database accepts the column name
    do {
      // The base name is rebuilt on every pass, so counters do not pile up, as in "_1_2".
      columnName = attributePath.getAttribute().getText();
      columnName = columnName.replaceAll("[^a-zA-Z0-9]", "");
      // Names longer than 26 characters are cut to 25; a name of exactly 26 is kept whole.
      if (columnName.length() > 26) {
        columnName = columnName.substring(0, 25);
      }

      // An attribute text with no letters or digits yields "_0" on the first pass, so the name is
      // never just the prefix.
      if (counter != 0 || columnName.length() == 0) {
        columnName = columnName + "_" + counter;
      }
      counter++;
    }

    while (!isValidColumnName(COLUMN_PREFIX + columnName + columnSuffix, TABLE_NAME, columnTypeUid, codeUid));
    // Validation runs on the mixed-case name, but the returned name is upper-cased.
    return COLUMN_PREFIX + columnName.toUpperCase() + columnSuffix;
  }

  /**
   * Asks the database function bsiadm_isValidColumnName through a one-row select from BsiDual. A
   * count of exactly 1 means the name is accepted for that table.
   */
  private boolean isValidColumnName(String physicalColumnName, String physicalTableName, Uid columnTypeUid, Uid codeUid) throws ProcessingException {
    if (columnTypeUid == null) {
      throw new ProcessingException("codeTypeUid must not be null");
    }
    if (StringUtility.isNullOrEmpty(physicalColumnName)) {
      throw new ProcessingException("physicalColumnName must not be null");
    }
    CoreBinds binds = new CoreBinds();
    Long count = binds.applyQueryParameters(
        JPA.createSQL92Query(Long.class, "SELECT  count(*) FROM    BsiDual WHERE   1=bsiadm_isValidColumnName(" + binds.setString(physicalTableName) + ", " + binds.setString(physicalColumnName) + ")")).
        uniqueResult();

    if (count.longValue() == 1L) {
      return true;
    }
    return false;
  }

  /**
   * Overwrites existing text rows only for languages that have a non-blank name; no text rows are
   * added for new languages. If the derived column type differs from the type stored on the
   * attribute code, it replaces the physical column with a newly named one, and the old column's
   * data is dropped with it. If the type is unchanged, the physical column stays even though the
   * attribute path may have changed.
   */
  private void storeAttribute(AttributePath attributePath, Map<Uid, String> names, Uid codeUid) throws ProcessingException {
    Uid columnTypeUid = getColumnTypeUid(attributePath);
    BsiUcAttribute ucAttribute = JPA.get(BsiUcAttribute.class, codeUid);
    BsiUc uc = JPA.get(BsiUc.class, codeUid);
    //Update the text values
    List<BsiUcText> ucts = BsiUcText.find(codeUid, null);
    for (BsiUcText uct : ucts) {
      for (Map.Entry<Uid, String> name : names.entrySet()) {
        if (name.getKey() != null && StringUtility.hasText(name.getValue())) {
          if (name.getKey().equals(uct.getLanguageUid())) {
            uct.setText(name.getValue());
            JPA.persist(uct);
          }
        }
      }
    }
    //Check if the type has changed
    if (!columnTypeUid.equals(uc.getValueUid())) {
      String physicalColumnName = getPhysicalColumnName(columnTypeUid, attributePath, codeUid);
      if (ucAttribute.getAttributeNameSql() != null) {
        dropIndex(TABLE_NAME, ucAttribute.getAttributeNameSql());
        YColumnUtility.dropColumn(TABLE_NAME, ucAttribute.getAttributeNameSql());
      }
      YColumnUtility.addColumn(TABLE_NAME, physicalColumnName, columnTypeUid);
      addIndex(TABLE_NAME, physicalColumnName);
      ucAttribute.setAttributeNameSql(physicalColumnName);
      uc.setValueUid(columnTypeUid);
    }
  }

  /**
   * Derives the index name from the column name; for example, Y_CITY becomes PCD_Y_CITYX1. The
   * same name is passed to the user column computer during recalculation.
   */
  private String getIndexName(String columnName) {
    return "PCD_" + columnName + "X1";
  }

  /**
   * Any failure is logged and swallowed, so the column stays in place without an index.
   */
  private void addIndex(String tableName, String columnName) {
    try {
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(
          JPA.createStoredProcedureCall(bsiadm_.addColumnIndex(binds.setString(tableName), binds.setString(getIndexName(columnName)), binds.setString(columnName)))).
          executeUpdate();
    }
    catch (Exception e) {
      LOG.error("LcmPrecomputedCustomerDataBaseService: Couldn't create index form column " + columnName);
    }
  }

  /**
   * Any failure is logged and swallowed, so the callers go on to drop the column even when the
   * index could not be dropped.
   */
  private void dropIndex(String tableName, String columnName) {
    try {
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(
          JPA.createStoredProcedureCall(bsiadm_.dropColumnIndex(binds.setString(tableName), binds.setString(getIndexName(columnName)))))
          .executeUpdate();
    }
    catch (Exception e) {
      LOG.error("LcmPrecomputedCustomerDataBaseService: Couldn't drop index form column " + columnName);
    }
  }

  /**
   * Creates the attribute code first, because its uid is needed for the name check. It then adds
   * the column and its index, and loads the attribute record for that uid or creates one. The
   * mapping key comes from the attribute's code type id or, for user-defined code lookups, from a
   * positive parent uid on the first lookup row. If neither applies, no mapping key is set.
   */
  private Uid createAttribute(AttributePath attributePath, Map<Uid, String> names) throws ProcessingException {
    Uid columnTypeUid = getColumnTypeUid(attributePath);
    Uid codeUid = createAttributeCode(columnTypeUid, names);
    String physicalColumnName = getPhysicalColumnName(columnTypeUid, attributePath, codeUid);
    YColumnUtility.addColumn(TABLE_NAME, physicalColumnName, columnTypeUid);
    addIndex(TABLE_NAME, physicalColumnName);
    BsiUcAttribute ucAttribute = JPA.get(BsiUcAttribute.class, codeUid);
    if (ucAttribute == null) {
      ucAttribute = ServerDomainRegistry.newJPAEntity(BsiUcAttribute.class);
      ucAttribute.setKey(codeUid);
      JPA.persistOrOverwrite(ucAttribute);
    }

    if (attributePath.getAttribute().getCodeTypeClass() != null) {
      ucAttribute.setAttributeMappingKey(AttributeMappingKey.create(CoreUtility.getCodeTypeId(attributePath.getAttribute().getCodeTypeClass())));
    }
    //Set the uc attribute key in the attribute mapping key
    else if (attributePath.getAttribute().getLookupCall() != null && attributePath.getAttribute().getLookupCall() instanceof AttributeUserDefinedCodeLookupCall) {
      AttributeUserDefinedCodeLookupCall call = (AttributeUserDefinedCodeLookupCall) attributePath.getAttribute().getLookupCall();
      LookupRow[] data = call.getDataByAll();
      if (data != null && data.length > 0) {
        Object parentKey = call.getDataByAll()[0].getParentKey();
        if (parentKey instanceof Uid) {
          Uid parentUid = (Uid) parentKey;
          if (parentUid.unwrap() > 0L) {
            ucAttribute.setAttributeMappingKey(AttributeMappingKey.create(parentUid.unwrap()));
          }
        }
      }
    }
    // Precomputed attributes are fixed as read-only, optional, unique-free and spell-check-free,
    // with a 1x1 grid cell.
    ucAttribute.setEditable(false);
    ucAttribute.setMandatory(false);
    ucAttribute.setSpellCheckEnabled(false);
    ucAttribute.setUniqueValue(false);
    ucAttribute.setAttributeNameSql(physicalColumnName);
    ucAttribute.setGridH(1);
    ucAttribute.setGridW(1);

    return codeUid;
  }

  /**
   * Takes the next value of BSI_SEQ as a uid of the attribute code type and stores the column type
   * uid as the code's value. It adds one text row per language key that is non-null and has
   * non-blank text.
   */
  private Uid createAttributeCode(Uid columnTypeUid, Map<Uid, String> names) throws ProcessingException {
    Uid codeUid = Uid.create(JPA.generateSequenceNextValue("BSI_SEQ"), LcmPrecomputedCustomerDataAttributeCodeType.class);
    BsiUc uc = ServerDomainRegistry.newJPAEntity(BsiUc.class);
    uc.setKey(codeUid);
    uc.setCodeType(LcmPrecomputedCustomerDataAttributeCodeType.ID);
    uc.setActive(true);
    uc.setPartitionUid(PartitionUid.get());
    uc.setValueUid(columnTypeUid);
    uc.setGlobalKey(SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey());
    JPA.persistOrOverwrite(uc);

    for (Map.Entry<Uid, String> name : names.entrySet()) {
      if (name.getKey() != null && StringUtility.hasText(name.getValue())) {
        BsiUcText uct = ServerDomainRegistry.newJPAEntity(BsiUcText.class);
        uct.setCompositeKey(UcTextKey.createEx(codeUid, name.getKey()));
        uct.setText(name.getValue());
        JPA.persistOrOverwrite(uct);
      }
    }
    return codeUid;
  }

  @Override
  public ColumnCalculationStatus recalculateUserColumns(long maxDurationInMillis) throws ProcessingException {
    long startTimeOverAllColumns = System.currentTimeMillis();
    ColumnCalculationStatus status = ColumnCalculationStatus.OK;

    LcmBinds binds = new LcmBinds();
    BsiXUcPrecomputedCustomerDataColumn_aliased column = new BsiXUcPrecomputedCustomerDataColumn_aliased("c");
    BsiUc_aliased uc = new BsiUc_aliased("u");
    BsiUcAttribute_aliased attribute = new BsiUcAttribute_aliased("a");
    List<Object[]> valuesToRecompute = binds.applyQueryParameters(JPA.
        createSQL92Query(Object[].class,
            QL.select(QL.col(column.key), QL.col(attribute.attributeNameSql))
                .from(column.TABLE)
                .joinImplicit(column.joinUc, uc.ALIAS)
                .join(attribute.TABLE, QL.eq(attribute.key, uc.valueUid))
                .where(
                    QL.eq(uc.active, binds.setBoolean(true)),
                    QL.eq(uc.builtin, binds.setBoolean(false)))
                .orderBy(uc.sortcode)))
        .list();

    for (final Object[] valueToRecompute : valuesToRecompute) {
      if (System.currentTimeMillis() - startTimeOverAllColumns > maxDurationInMillis) {
        return ColumnCalculationStatus.CANCELLED_DUE_TO_TIME_LIMIT;
      }
      //Each column is recalculated in its own transaction
      IStatus transactionStatus = new ServerJob("Recalculate User Column", AbstractCoreServerSession.get()) {

        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          // Unexpected result types become a null uid or an empty column name instead of a
          // ClassCastException.
          Uid columnUid = (valueToRecompute[0] instanceof Uid ? (Uid) valueToRecompute[0] : null);
          String columnName = (valueToRecompute[1] instanceof String ? (String) valueToRecompute[1] : "");

          ColumnCalculationStatus lastStatus = new LcmUserConfiguredCustomerDataComputer(columnUid, columnName, getIndexName(columnName)).recalculate();
          if (lastStatus == ColumnCalculationStatus.OK) {
            return Status.OK_STATUS;
          }
          else {
            return Status.CANCEL_STATUS;
          }
        }
      }.runNow(new NullProgressMonitor());
      if (!transactionStatus.isOK()) {
        status = ColumnCalculationStatus.WARNING;
      }
    }
    return status;
  }

  @Override
  public void recalculateSystemColumns() throws ProcessingException {
    AbstractLcmCustomerDataComputer[] computers = new AbstractLcmCustomerDataComputer[]{
        new LcmCustomerQuadrantComputer(),
        new LcmDefaultAddressCityComputer(),
        new LcmIsAdvertisingCustomerComputer(),
        new LcmSumEndOfPrintComputer(),
        new LcmSumEndOfOnlineComputer(),
        new LcmCompanyStatusComputer(),
        new LcmMinEndOfPrintComputer(),
        new LcmMinEndOfOnlineComputer()};

    for (final AbstractLcmCustomerDataComputer computer : computers) {
      new ServerJob("Recalculate System Column", AbstractCoreServerSession.get()) {

        @Override
        protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
          computer.recalculate();
          return Status.OK_STATUS;
        }
      }.runNow(new NullProgressMonitor());

    }

    //Delete all entries in the table whose company no longer exists
    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiXPrecomputedCustomerData_aliased pcd = new BsiXPrecomputedCustomerData_aliased("pcd");
    LcmBinds binds = new LcmBinds();
    // This delete runs in the caller's transaction, after all the computer jobs have finished.
    binds.applyQueryParameters(JPA.createSQL92Query(
         QL.deleteFrom(pcd.TABLE).where(QL.not(QL.exists(QL.select("1").from(c.TABLE).where(QL.eq(c.key, pcd.key)))))))
        .executeUpdate();
  }

  @Override
  public void activate(Uid[] selectedValues) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiUc").set("active", binds.setBoolean(true))
            .where(QL.in("key", binds.setList(selectedValues)),
                QL.eq("builtin", binds.setBoolean(false)))))
        .executeUpdate();
  }

  @Override
  public void deactivate(Uid[] selectedValues) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update("BsiUc").set("active", binds.setBoolean(false))
            .where(QL.in("key", binds.setList(selectedValues)),
                QL.eq("builtin", binds.setBoolean(false)))))
        .executeUpdate();
  }

}
