// Stand-in for the host platform's code service: codes are rows of BsiUc; a new code gets its uid from sequence BSI_UC_SEQ.
package com.drasavo.crm.server.core.configuration.code;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationCodeType;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionGroupBoxData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.CodeTypeRegistry;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CodeBaseService extends AbstractService implements ICodeBaseService {

  @Override
  public void prepareCreate(CodeFormParam param, AbstractFormData formData) throws ProcessingException {
    CodeFormData fd = (CodeFormData) formData;
    fd.setCodeUid(null);
    if (param.getCodeTypeId() != null) {
      fd.setCodeTypeId(param.getCodeTypeId());
    }
    fd.setParentUid(param.getParentUid());
    fd.getOwner().setValue(param.getPartitionUid() != null ? param.getPartitionUid() : PartitionUid.get());
    fd.getActive().setValue(true);
  }

  @Override
  public void create(AbstractFormData formData, ProcessingInstructions instructions) throws ProcessingException {
    CodeFormData fd = (CodeFormData) formData;
    BsiUc uc = ServerDomainRegistry.newJPAEntity(BsiUc.class);
    Uid uid = Uid.create(JPA.generateSequenceNextValue("BSI_UC_SEQ"), fd.getCodeTypeId());
    uc.setKey(uid);
    uc.setCodeType(fd.getCodeTypeId());
    uc.setBuiltin(false);
    uc.setActive(fd.getActive().getValue() == null || fd.getActive().getValue());
    toEntity(fd, uc);
    JPA.persist(uc);
    fd.setCodeUid(uid);
    reload(fd, instructions);
  }

  @Override
  public void load(CodeFormParam param, AbstractFormData formData) throws ProcessingException {
    CodeFormData fd = (CodeFormData) formData;
    BsiUc uc = JPA.get(BsiUc.class, param.getKey());
    if (uc == null) {
      throw new VetoException("invalid code: " + param.getKey());
    }
    fd.setCodeUid(uc.getKey());
    fd.setCodeTypeId(uc.getCodeType());
    fd.setCodeTypeClass(CodeTypeRegistry.getCodeTypeClass(uc.getCodeType()));
    fd.setParentUid(uc.getParentUid());
    fd.setProtectedCode(uc.getBuiltin());
    fd.getOwner().setValue(uc.getPartitionUid());
    fd.getSortcode().setValue(uc.getSortcode());
    fd.getShortcut().setValue(uc.getShortcut());
    fd.getExtKey().setValue(uc.getExtKey());
    fd.getDescription().setValue(uc.getText());
    fd.getValueUidSmart().setValue(uc.getValueUid());
    fd.getValueDecimal().setValue(uc.getValueDecimal());
    fd.getActive().setValue(uc.isActive());
    fd.setNames(loadNamesMap(uc.getKey()));
  }

  @Override
  public void store(AbstractFormData formData, ProcessingInstructions instructions) throws ProcessingException {
    CodeFormData fd = (CodeFormData) formData;
    BsiUc uc = JPA.get(BsiUc.class, fd.getCodeUid());
    if (uc == null) {
      throw new VetoException("invalid code: " + fd.getCodeUid());
    }
    if (fd.getActive().isValueSet() && fd.getActive().getValue() != null) {
      uc.setActive(fd.getActive().getValue());
    }
    toEntity(fd, uc);
    reload(fd, instructions);
  }

  /**
   * The names of the code per language: the code has one text, given for the session language.
   */
  protected Map<Uid, String> loadNamesMap(Uid codeUid) throws ProcessingException {
    Map<Uid, String> names = new HashMap<Uid, String>();
    BsiUc uc = codeUid != null ? JPA.get(BsiUc.class, codeUid) : null;
    if (uc != null && uc.getText() != null) {
      names.put(com.drasavo.crm.shared.core.configuration.code.LanguageCodeType.GermanCode.UID, uc.getText());
    }
    return names;
  }

  /**
   * Whether each code of the type has one child code of the same type that names the relation read
   * the other way round (as the relations between companies do).
   */
  protected boolean hasChildRelation(Class<?> codeTypeClass) {
    return codeTypeClass != null && CompanyCompanyRelationCodeType.class.isAssignableFrom(codeTypeClass);
  }

  /**
   * Prepares an empty name for every active language; the stored names replace them.
   */
  protected void loadLanguages(CodeFormParam param, CodeFormData formData) {
    Map<Uid, String> names = new HashMap<Uid, String>();
    for (ICode<Uid> c : CODES.getCodeType(LanguageCodeType.class).getCodes()) {
      names.put(c.getId(), null);
    }
    names.putAll(formData.getNames());
    formData.setNames(names);
  }

  /**
   * Shows the decimal value of the code as the number type of its code type (a lookup key is a whole
   * number).
   */
  protected void setCalcValueDecimal(Class<? extends Number> calcValueType, boolean calcValueLookupCall, BigDecimal value, CodeFormData formData) {
    Class<? extends Number> type = calcValueLookupCall ? Long.class : calcValueType;
    formData.getValueDecimal().setValue(value == null || type == null ? value : TypeCastUtility.castValue(TypeCastUtility.castValue(value, type), BigDecimal.class));
  }

  /**
   * One row per partition (only active partitions when filtered), all inactive.
   */
  public void fillPartitionTable(AbstractFormFieldData formFieldData, boolean filteredByActive) throws ProcessingException {
    AbstractPartitionGroupBoxData.PartitionTable table = (AbstractPartitionGroupBoxData.PartitionTable) formFieldData;
    table.clearRows();
    for (Uid partitionUid : CODES.getCodeType(PartitionCodeType.class).getRecSubDepartmentUids(null, true, filteredByActive)) {
      AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData row = (AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData) table.addRow();
      row.setPartition(partitionUid);
      row.setActive(Boolean.FALSE);
    }
  }

  /**
   * Whether the code is active in the partition: the state saved for the partition, else the state of
   * the partition above it (false when none is saved).
   */
  protected boolean isActive(ICoreCode partitionCode, Map<Uid, Boolean> saveMap) {
    for (ICode<Uid> c = partitionCode; c != null; c = c.getParentCode()) {
      Boolean active = saveMap.get(c.getId());
      if (active != null) {
        return active.booleanValue();
      }
    }
    return false;
  }

  protected void toEntity(CodeFormData fd, BsiUc uc) {
    uc.setParentUid(fd.getParentUid());
    uc.setPartitionUid(fd.getOwner().getValue());
    uc.setSortcode(fd.getSortcode().getValue());
    uc.setShortcut(fd.getShortcut().getValue());
    uc.setExtKey(fd.getExtKey().getValue());
    // the code's one text is its name (as loadNamesMap gives it), else the description
    String text = fd.getNames().get(LanguageCodeType.GermanCode.UID);
    for (String name : fd.getNames().values()) {
      if (text == null && name != null) {
        text = name;
      }
    }
    uc.setText(text != null ? text : fd.getDescription().getValue());
    uc.setValueUid(fd.getValueUidSmart().getValue());
    uc.setValueDecimal(fd.getValueDecimal().getValue());
  }

  @SuppressWarnings("unchecked")
  protected void reload(CodeFormData fd, ProcessingInstructions instructions) {
    if (instructions != null && !instructions.getBoolean(RELOAD_CODE_TYPE, true)) {
      return;
    }
    Class<?> c = fd.getCodeTypeClass() != null ? fd.getCodeTypeClass() : CodeTypeRegistry.getCodeTypeClass(fd.getCodeTypeId());
    if (c != null && ICodeType.class.isAssignableFrom(c)) {
      CODES.reloadCodeType((Class<? extends ICodeType<?>>) c);
    }
  }
}
