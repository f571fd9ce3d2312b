/*
 * Maintains distribution-area codes, stored as a generic code record plus a BsiXUcDistributionArea
 * extension row that holds the directory and structure-sales uids. Each form operation first hands
 * the generic part to ICodeBaseService, then reads or writes the extension through JPA, using the
 * code uid as the shared key. Create and store tell the generic service not to reload the code
 * type. Create then reloads LcmDistributionAreaCodeType itself, but only after the extension is
 * persisted. loadDistributionAreaCodeRows copies the extension's uids onto code-page rows.
 */
package ch.local.crm.server.directory.distributionarea;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeFormData;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeFormParam;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeRow;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaCodeType;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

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

public class LcmDistributionAreaCodeBaseService extends AbstractService implements ILcmDistributionAreaCodeBaseService {

  @Override
  public void prepareCreate(LcmDistributionAreaCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    LcmDistributionAreaCodeFormData formData = (LcmDistributionAreaCodeFormData) abstractFormData;

    // There is a template uid, load the template code to prepare the formData
    if(param.getTemplateCodeUid() != null) {

      // A fresh parameter in the same partition, keyed by the template code, so the template can
      // be loaded through the normal load path.
      LcmDistributionAreaCodeFormParam loadParam = DomainRegistry.newFormParam(LcmDistributionAreaCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());

      load(loadParam, formData);
      // Clearing the code and child uids keeps the copied data from pointing at the template's own
      // code, so saving makes a new code.
      formData.setCodeUid(null);
      formData.setChildUid(null);
      // The template path returns without calling the generic prepareCreate and without presetting
      // the directory from param.
      return;
    }
    else {
      // Without a template, the directory is preset from the caller's parameter before the generic
      // preparation runs.
      formData.getDirectory().setValue(param.getDirectoryUid());
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    ICodeBaseService codeBaseService = SERVICES.getService(ICodeBaseService.class);
    codeBaseService.create(abstractFormData, new ProcessingInstructions().set(
        ICodeBaseService.RELOAD_CODE_TYPE, false));

    // The extension takes its key from the form data's code uid, so it is built only after the
    // generic create has run.
    BsiXUcDistributionArea distributionArea = ServerDomainRegistry.newJPAEntity(BsiXUcDistributionArea.class);
    fromFormDataToEntityBean(abstractFormData, distributionArea);

    JPA.persist(distributionArea);
    // The reload is deferred until here so the code type is rebuilt with both the generic code and
    // its extension row present.
    CODES.reloadCodeType(LcmDistributionAreaCodeType.class);
  }

  @Override
  public void load(LcmDistributionAreaCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    ICodeBaseService codeBaseService = SERVICES.getService(ICodeBaseService.class);
    codeBaseService.load(param, abstractFormData);

    // The generic load runs first; a missing extension row then vetoes the load with a localized
    // message.
    BsiXUcDistributionArea distributionArea = JPA.get(BsiXUcDistributionArea.class, param.getKey());
    if (distributionArea == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("DistributionArea")));
    }

    fromEntityBeanToFormData(distributionArea, abstractFormData);
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    ICodeBaseService codeBaseService = SERVICES.getService(ICodeBaseService.class);
    codeBaseService.store(abstractFormData, new ProcessingInstructions().set(
        ICodeBaseService.RELOAD_CODE_TYPE, false));

    LcmDistributionAreaCodeFormData formData = (LcmDistributionAreaCodeFormData) abstractFormData;
    // The extension is looked up by the form's code uid after the generic store has already run,
    // so a missing row vetoes only at this point.
    BsiXUcDistributionArea distributionArea = JPA.get(BsiXUcDistributionArea.class, formData.getCodeUid());
    if (distributionArea == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("DistributionArea")));
    }

    // Values are copied onto the fetched entity; no persist call follows here.
    fromFormDataToEntityBean(formData, distributionArea);
  }

  private void fromFormDataToEntityBean(AbstractFormData abstractFormData, BsiXUcDistributionArea distributionArea) {
    LcmDistributionAreaCodeFormData formData = (LcmDistributionAreaCodeFormData) abstractFormData;

    // The key is rewritten too, always from the form's code uid.
    distributionArea.setKey(formData.getCodeUid());
    distributionArea.setDirectoryUid(formData.getDirectory().getValue());
    distributionArea.setStructureSalesUid(formData.getStructureSales().getValue());
  }

  private void fromEntityBeanToFormData(BsiXUcDistributionArea distributionArea, AbstractFormData abstractFormData) {
    LcmDistributionAreaCodeFormData formData = (LcmDistributionAreaCodeFormData) abstractFormData;

    formData.setCodeUid(distributionArea.getKey());
    formData.getDirectory().setValue(distributionArea.getDirectoryUid());
    formData.getStructureSales().setValue(distributionArea.getStructureSalesUid());
  }

  @Override
  public <T extends LcmDistributionAreaCodeRow> List<T> loadDistributionAreaCodeRows(Class<T> codeRowType) throws ProcessingException {
    // Code-page rows for the distribution-area code type, typed as the caller's row class.
    List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(LcmDistributionAreaCodeType.ID, codeRowType);

    // Null or empty results are returned unchanged, which skips the extension query.
    if (codeRows == null || codeRows.isEmpty()) {
      return codeRows;
    }

    LcmBinds binds = new LcmBinds();

    // All extension rows are read in a single query, with no condition, and then matched to rows
    // in memory.
    BsiXUcDistributionArea_aliased ucDistributionArea = new BsiXUcDistributionArea_aliased("d");
    List<BsiXUcDistributionArea> distributionAreas = binds.applyQueryParameters(
        JPA.createSQL92Query(BsiXUcDistributionArea.class,
        QL.select(ucDistributionArea.ALIAS)
           .from(ucDistributionArea.TABLE))
    ).list();

    // Indexed by key; a repeated key would keep the last row read.
    Map<Uid,BsiXUcDistributionArea> distributionAreaMap = new HashMap<>();
    for (BsiXUcDistributionArea distributionArea : distributionAreas) {
      distributionAreaMap.put(distributionArea.getKey(), distributionArea);
    }

    for (T row : codeRows) {
      BsiXUcDistributionArea distributionArea = distributionAreaMap.get(row.getKey());

      // Rows without an extension row keep their directory and structure-sales uids unchanged.
      if(distributionArea != null) {
        row.setDirectoryUid(distributionArea.getDirectoryUid());
        row.setStructureSalesUid(distributionArea.getStructureSalesUid());
      }
    }

    return codeRows;
  }
}
