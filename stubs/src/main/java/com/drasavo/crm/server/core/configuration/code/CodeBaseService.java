// Stand-in for the host platform's code service: codes are rows of BsiUc; a new code gets its uid from sequence BSI_UC_SEQ.
package com.drasavo.crm.server.core.configuration.code;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.CodeTypeRegistry;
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
    fd.setProtectedCode(Boolean.TRUE.equals(uc.getBuiltin()));
    fd.getOwner().setValue(uc.getPartitionUid());
    fd.getSortcode().setValue(uc.getSortcode() != null ? uc.getSortcode().intValue() : null);
    fd.getShortcut().setValue(uc.getShortcut());
    fd.getExtKey().setValue(uc.getExtKey());
    fd.getDescription().setValue(uc.getText());
    fd.getValueUidSmart().setValue(uc.getValueUid());
    fd.getValueDecimal().setValue(uc.getValueDecimal() != null ? BigDecimal.valueOf(uc.getValueDecimal()) : null);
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

  protected void toEntity(CodeFormData fd, BsiUc uc) {
    uc.setParentUid(fd.getParentUid());
    uc.setPartitionUid(fd.getOwner().getValue());
    uc.setSortcode(fd.getSortcode().getValue() != null ? fd.getSortcode().getValue().longValue() : null);
    uc.setShortcut(fd.getShortcut().getValue());
    uc.setExtKey(fd.getExtKey().getValue());
    String text = fd.getDescription().getValue();
    if (text == null && !fd.getNames().isEmpty()) {
      text = fd.getNames().values().iterator().next();
    }
    uc.setText(text);
    uc.setValueUid(fd.getValueUidSmart().getValue());
    uc.setValueDecimal(fd.getValueDecimal().getValue() != null ? fd.getValueDecimal().getValue().doubleValue() : null);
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
