// Stand-in for the host platform's ProcessStepDefinitionBaseService: loads the definition of a process step for the process editor (process settings, the sources its inputs can take, its bindings) and stores its bindings in BSI_UC_STEP_BINDING; the bindings table is filled by the project.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.AbstractProcessStepOutputParameter;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessStepDefinitionService;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData.BindingsTable.BindingsTableRowData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.process.ProcessStepParameterSource;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.UpdateProcessDefinitionPermission;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.service.AbstractService;

public abstract class ProcessStepDefinitionBaseService extends AbstractService implements IProcessStepDefinitionService {

  @Override
  public ProcessStepDefinitionFormData load(ProcessStepDefinitionFormData formData) throws ProcessingException {
    BsiUc step = JPA.get(BsiUc.class, formData.getStepUid());
    IProcessStepData stepData = step != null ? ProcessUtility.getProcessStepData(ProcessStepDefinitionKey.create(step.getValueDecimal())) : null;
    if (stepData == null) {
      throw new ProcessingException("no process step of a known kind: " + formData.getStepUid());
    }
    formData.setProcessUid(step.getParentUid());
    formData.setStepData(stepData);
    loadDataFromProcess(formData);
    loadPossibleParameterSources(formData);
    loadBindingsTable(formData);
    return formData;
  }

  /**
   * Replaces the bindings of the step by the sources of the table's rows (deleted rows left out), in their order.
   */
  @Override
  public ProcessStepDefinitionFormData store(ProcessStepDefinitionFormData formData) throws ProcessingException {
    Uid stepUid = formData.getStepUid();
    if (!CoreAccess.check(new UpdateProcessDefinitionPermission(stepUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiUcStepBinding").where(QL.eq("stepUid", binds.setUid(stepUid))))).executeUpdate();
    for (BindingsTableRowData row : formData.getBindingsTable().getRows()) {
      if (row.getRowState() == AbstractTableRowData.STATUS_DELETED || row.getParameterSource() == null) {
        continue;
      }
      long sortcode = 0;
      for (ProcessStepParameterSource source : row.getParameterSource()) {
        BsiUcStepBinding binding = new BsiUcStepBinding();
        binding.setStepUid(stepUid);
        binding.setParamIndex(row.getInputParameter().getIndex());
        binding.setSrcStepUid(source.getStepUid());
        binding.setSrcParamIndex(source.getParameterIndex());
        binding.setSortcode(sortcode++);
        JPA.persist(binding);
      }
    }
    return formData;
  }

  /**
   * Whether the step's process needs a person.
   */
  protected void loadDataFromProcess(ProcessStepDefinitionFormData formData) throws ProcessingException {
    BsiUcProcess process = JPA.get(BsiUcProcess.class, formData.getProcessUid());
    formData.setProcessPersonRequired(process != null && process.isPersonRequired());
  }

  /**
   * The case person (if the process needs a person), the case, and the outputs of the process's other steps.
   */
  protected void loadPossibleParameterSources(ProcessStepDefinitionFormData formData) throws ProcessingException {
    List<ProcessStepParameterSource> sources = new ArrayList<ProcessStepParameterSource>();
    if (formData.isProcessPersonRequired()) {
      sources.add(ProcessStepParameterSource.createFromProcess(0, PersonKey.DESCRIPTOR, TEXTS.get("Case") + " - " + TEXTS.get("Person")));
    }
    sources.add(ProcessStepParameterSource.createFromCase(0, CaseKey.DESCRIPTOR, TEXTS.get("Case")));
    BsiUc_aliased u = new BsiUc_aliased("u");
    CoreBinds binds = new CoreBinds();
    List<Object[]> steps = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(u.key, u.valueDecimal).from(u.TABLE)
        .where(QL.eq(u.parentUid, binds.setUid(formData.getProcessUid())), QL.ne(u.key, binds.setUid(formData.getStepUid()))).orderBy(u.sortcode, u.key))).list();
    for (Object[] step : steps) {
      IProcessStepData stepData = ProcessUtility.getProcessStepData(ProcessStepDefinitionKey.create((BigDecimal) step[1]));
      AbstractProcessStepOutputParameter<?> out;
      for (int i = 0; stepData != null && (out = stepData.getParameterByOutputIndex(i)) != null; i++) {
        sources.add(ProcessStepParameterSource.createRawFromStep((Uid) step[0], out));
      }
    }
    formData.setPossibleParameterSources(sources.toArray(new ProcessStepParameterSource[sources.size()]));
  }

  /**
   * One row per input of the step with the sources it is bound to.
   */
  protected abstract void loadBindingsTable(ProcessStepDefinitionFormData formData) throws ProcessingException;

  /**
   * The kind of step of the step code (its decimal value in the code table), null if unknown.
   */
  protected ProcessStepDefinitionKey getStepDefinitionKey(ICoreCode code) {
    BsiUc uc = code != null ? JPA.get(BsiUc.class, code.getId()) : null;
    return uc != null ? ProcessStepDefinitionKey.create(uc.getValueDecimal()) : null;
  }
}
