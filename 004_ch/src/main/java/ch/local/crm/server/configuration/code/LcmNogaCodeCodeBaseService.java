/*
 * Keeps the extra NOGA data of a code (NOGA code, super sector, validity range, last-modified
 * stamp) in a BsiXUcNogaCode entity that shares its key with the code. Each operation first calls
 * the generic ICodeBaseService for the common code fields and then reads or writes the entity. The
 * create and store calls tell the generic service not to reload the code type. Three protected
 * helpers copy values between the entity, the form data and the code page rows, and
 * loadNogaCodeCodeRows merges all entities into the rows in one pass.
 */
package ch.local.crm.server.configuration.code;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeFormData;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeFormParam;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeRow;
import ch.local.crm.shared.configuration.code.LcmNogaCodeCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmNogaCodeCodeBaseService extends AbstractService implements ILcmNogaCodeCodeBaseService {

  @Override
  public void prepareCreate(LcmNogaCodeCodeFormParam formParam, AbstractFormData formData)
      throws ProcessingException {
    // The cast fails with a ClassCastException if a caller passes any other form data type.
    LcmNogaCodeCodeFormData raptorNogaCodeFormData = (LcmNogaCodeCodeFormData) formData;

    //template
    if (formParam.getTemplateCodeUid() != null) {
      // With a template, the template's own code and entity are loaded through this class's load,
      // so the new form starts as a copy of it.
      LcmNogaCodeCodeFormParam parameter = DomainRegistry.newFormParam(LcmNogaCodeCodeFormParam.class,
          formParam.getPartitionUid());
      parameter.setKey(formParam.getTemplateCodeUid());
      load(parameter, raptorNogaCodeFormData);
      // Both uids are cleared after loading so the copied data is saved as a new code, not as a
      // store on the template.
      raptorNogaCodeFormData.setCodeUid(null);
      raptorNogaCodeFormData.setChildUid(null);
    }
    else {
      SERVICES.getService(ICodeBaseService.class).prepareCreate(formParam, raptorNogaCodeFormData);
    }
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    // The generic create runs first and skips its own code type reload, so the code type is
    // reloaded only once below, after the entity exists.
    SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    BsiXUcNogaCode lcmNogaCode = ServerDomainRegistry.newJPAEntity(BsiXUcNogaCode.class);
    // The entity key is copied from the form data's code uid after the generic create has run.
    fromFormDataToEntityBean(formData, lcmNogaCode);
    JPA.persist(lcmNogaCode);
    CODES.reloadCodeType(LcmNogaCodeCodeType.class);
  }

  @Override
  public void load(LcmNogaCodeCodeFormParam formParam, AbstractFormData formData)
      throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).load(formParam, formData);
    // A code that exists in the generic tables but has no NOGA entity ends in a VetoException, not
    // in a half-filled form.
    BsiXUcNogaCode lcmNogaCode = JPA.get(BsiXUcNogaCode.class, formParam.getKey());
    if (lcmNogaCode == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("NogaCode")));
    }
    fromEntityBeanToFormData(lcmNogaCode, formData);
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    // As in create, the generic store skips the reload. This method itself reloads nothing, and
    // the process service reloads afterwards.
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    LcmNogaCodeCodeFormData raptorNogaCodeFormData = (LcmNogaCodeCodeFormData) formData;
    BsiXUcNogaCode lcmNogaCode = JPA.get(BsiXUcNogaCode.class, raptorNogaCodeFormData.getCodeUid());
    if (lcmNogaCode == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("NogaCode")));
    }
    fromFormDataToEntityBean(formData, lcmNogaCode);
  }

  @Override
  public <T extends LcmNogaCodeCodeRow> List<T> loadNogaCodeCodeRows(Class<T> codeRowType)
      throws ProcessingException {
    List<T> rows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(LcmNogaCodeCodeType.ID, codeRowType);

    // A null or empty result is returned as is, and the entity query is skipped.
    if (rows == null || rows.isEmpty()) {
      return rows;
    }

    LcmBinds binds = new LcmBinds();
    BsiXUcNogaCode_aliased alias = new BsiXUcNogaCode_aliased("nc");
    // All NOGA entities are read in one query and matched by key in memory, not queried once per
    // row.
    List<BsiXUcNogaCode> nogaCodeList = binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcNogaCode.class,
        QL.select(alias.ALIAS).from(alias.TABLE))).list();
    Map<Uid, BsiXUcNogaCode> nogaCodeMap = new HashMap<Uid, BsiXUcNogaCode>();
    for (BsiXUcNogaCode nogaCode : nogaCodeList) {
      // If two entities share a key, the one read last wins.
      nogaCodeMap.put(nogaCode.getKey(), nogaCode);
    }
    for (T row : rows) {
      BsiXUcNogaCode nogaCode = nogaCodeMap.get(row.getKey());
      // Rows without a matching entity keep only the generic code data.
      if (nogaCode != null) {
        fromEntityBeanToCodeRow(nogaCode, row);
      }
    }
    return rows;
  }

  protected void fromFormDataToEntityBean(AbstractFormData fd, BsiXUcNogaCode entityBean) {
    LcmNogaCodeCodeFormData formData = (LcmNogaCodeCodeFormData) fd;

    entityBean.setKey(formData.getCodeUid());
    entityBean.setNogaCode(formData.getNogaCode().getValue());
    entityBean.setSuperSectorUid(formData.getSuperSector().getValue());
    entityBean.setEvtValidFrom(formData.getValidFrom().getValue());
    entityBean.setEvtValidTo(formData.getValidTo().getValue());
    // Each write stamps the current session user and the current time, whatever the form holds for
    // these fields.
    entityBean.setLastModifiedByUserNr(AbstractCoreServerSession.get().getUserKey());
    entityBean.setEvtLastModified(new Date());
  }

  protected void fromEntityBeanToFormData(BsiXUcNogaCode entityBean, AbstractFormData fd) {
    LcmNogaCodeCodeFormData formData = (LcmNogaCodeCodeFormData) fd;

    formData.setCodeUid(entityBean.getKey());
    formData.getNogaCode().setValue(entityBean.getNogaCode());
    formData.getSuperSector().setValue(entityBean.getSuperSectorUid());
    formData.getValidFrom().setValue(entityBean.getEvtValidFrom());
    formData.getValidTo().setValue(entityBean.getEvtValidTo());
    formData.getLastModifiedBy().setValue(entityBean.getLastModifiedByUserNr());
    formData.getLastModifiedOn().setValue(entityBean.getEvtLastModified());
  }

  /**
   * The row key is not touched here, because rows are matched to entities by that key.
   */
  protected void fromEntityBeanToCodeRow(BsiXUcNogaCode entityBean, LcmNogaCodeCodeRow row) {
    row.setNogaCode(entityBean.getNogaCode());
    row.setSuperSector(entityBean.getSuperSectorUid());
    row.setValidFrom(entityBean.getEvtValidFrom());
    row.setValidTo(entityBean.getEvtValidTo());
    row.setLastModifiedBy(entityBean.getLastModifiedByUserNr());
    row.setLastModified(entityBean.getEvtLastModified());
  }
}
