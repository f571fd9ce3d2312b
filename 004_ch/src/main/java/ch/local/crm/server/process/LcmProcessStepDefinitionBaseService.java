/*
 * Extends the core process-step definition service so that local CRM step forms can offer and
 * restore parameter sources for the case company, the case person and the case.
 * loadDataFromProcess copies the process's company-required and company-or-person-required flags
 * onto the form. loadPossibleParameterSources reads those same flags to decide which extra sources
 * to prepend, so its result depends on the flags already being set. loadBindingsTable rebuilds the
 * bindings table with one row per input parameter, turning each stored binding's source step uid
 * back into a parameter source.
 */
package ch.local.crm.server.process;

import ch.local.crm.server.persistence.orm.BsiXUcProcess;
import ch.local.crm.shared.process.LcmProcessCodeType;
import ch.local.crm.shared.process.LcmProcessStepDefinitionFormData;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.BsiUcStepBinding;
import com.drasavo.crm.server.core.process.ProcessStepDefinitionBaseService;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.AbstractProcessStepInputParameter;
import com.drasavo.crm.shared.core.process.AbstractProcessStepOutputParameter;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData;
import com.drasavo.crm.shared.core.process.ProcessStepParameterSource;
import com.drasavo.crm.shared.core.process.ProcessUtility;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

/**
 * Registers the service with priority 2000 in the Scout service registry, which lets it be ranked
 * above lower-priority implementations of the base service.
 */
@Priority(2000f)
public class LcmProcessStepDefinitionBaseService extends ProcessStepDefinitionBaseService {

  /**
   * Used only in loadBindingsTable, to warn about stored bindings whose source cannot be resolved.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmProcessStepDefinitionBaseService.class);

  /**
   * The base sources are loaded first, and the extra sources are then put in front of them. The
   * company source is added before the person source, so when both apply the final order is
   * person, company, then the base sources.
   */
  @Override
  protected void loadPossibleParameterSources(ProcessStepDefinitionFormData formData) throws ProcessingException {
    // super
    super.loadPossibleParameterSources(formData);

    // extended steps: add additional inputs
    if (formData instanceof LcmProcessStepDefinitionFormData) {
      // The instanceof check above makes this cast safe; plain core forms skip all of the extended
      // sources.
      LcmProcessStepDefinitionFormData lcmFormData = (LcmProcessStepDefinitionFormData) formData;

      // process requires a company, or a company or person: offer the case company
      if (lcmFormData.isProcessCompanyRequired() || lcmFormData.isProcessCompanyOrPersonRequired()) {
        // This output parameter is fixed at index 0 and is connected to company keys through
        // CompanyKey.DESCRIPTOR. loadBindingsTable builds the same kind of source from a stored
        // binding, using the stored index instead.
        ProcessStepParameterSource companySource = ProcessStepParameterSource.createFromStep(LcmProcessCodeType.PROCESS_COMPANY_PARAMETER_UID, new AbstractProcessStepOutputParameter<Serializable>() {
          private static final long serialVersionUID = 1L;

          @Override
          public int getIndex() {
            return 0;
          }

          @Override
          protected Object getConfiguredConnectionCriteria() {
            return CompanyKey.DESCRIPTOR;
          }
        }, TEXTS.get("Case") + " - " + TEXTS.get("Company"), "process_blue");
        // The new array must be set back on the form, because append returns a new array rather
        // than growing the old one.
        ProcessStepParameterSource[] extendedPossibleParameterSources = ArrayUtility.append(new ProcessStepParameterSource[] {companySource}, formData.getPossibleParameterSources());
        formData.setPossibleParameterSources(extendedPossibleParameterSources);

      }

      // process requires a company or person but not a person: offer the case person
      if (lcmFormData.isProcessCompanyOrPersonRequired() && !lcmFormData.isProcessPersonRequired()) {
        // This is only offered when a company or a person would do but a person is not strictly
        // required. When a person is required, this source is not added here.
        ProcessStepParameterSource source = ProcessStepParameterSource.createFromProcess(0, PersonKey.DESCRIPTOR, TEXTS.get("Case") + " - " + TEXTS.get("Person"));
        ProcessStepParameterSource[] extendedPossibleParameterSources = ArrayUtility.append(new ProcessStepParameterSource[] {source}, formData.getPossibleParameterSources());
        formData.setPossibleParameterSources(extendedPossibleParameterSources);
      }
    }

  }

  /**
   * The base data is loaded first. The LCM flags are then copied from the stored process; if the
   * process uid finds no row, the flags keep whatever values they already had.
   */
  @Override
  protected void loadDataFromProcess(ProcessStepDefinitionFormData formData) throws ProcessingException {
    super.loadDataFromProcess(formData);
    // extended steps: extract additional options from process
    if (formData instanceof LcmProcessStepDefinitionFormData) {
      BsiXUcProcess process = JPA.get(BsiXUcProcess.class, formData.getProcessUid());
      if (process != null) {
        ((LcmProcessStepDefinitionFormData) formData).setProcessCompanyRequired(process.isCompanyRequired());
        ((LcmProcessStepDefinitionFormData) formData).setProcessCompanyOrPersonRequired(process.isCompanyOrPersonRequired());
      }
    }
  }

  /**
   * Rebuilds the bindings table from the stored BsiUcStepBinding rows for the form's step.
   */
  protected void loadBindingsTable(ProcessStepDefinitionFormData formData) throws ProcessingException {
    final CoreBinds binds = new CoreBinds();
    // The step uid is registered as a bind value and applied to the query. Ordering by paramIndex
    // and then sortcode fixes the order of the sources within each table row.
    List<BsiUcStepBinding> stepBindings = binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepBinding.class, QL.select("*")
        .from("BsiUcStepBinding").where(
            QL.eq("stepUid", binds.setUid(formData.getStepUid())))
        .orderBy("paramIndex", "sortcode"))).list();
    // group the stored bindings by input parameter index
    Map<Integer, List<BsiUcStepBinding>> stepBindingsByParamIndex = new HashMap<>();
    // Null entries in the result list are skipped, so they never reach the grouping map.
    for (BsiUcStepBinding stepBinding : stepBindings) {
      if (stepBinding == null) {
        continue;
      }
      // Each parameter index gets its own list on first sight, and the query order is kept inside
      // each list.
      List<BsiUcStepBinding> list = stepBindingsByParamIndex.get(stepBinding.getParamIndex());
      if (list == null) {
        list = new ArrayList<>();
        stepBindingsByParamIndex.put(stepBinding.getParamIndex(), list);
      }
      list.add(stepBinding);
    }

    ProcessStepDefinitionFormData.BindingsTable table = formData.getBindingsTable();
    // Clearing the rows first keeps a reload from adding duplicate rows.
    table.clearRows();
    // A row is added for every input parameter, even one with no stored bindings; such a row gets
    // an empty source array.
    for (AbstractProcessStepInputParameter<?> inParam : formData.getStepData().getAllInputParameters()) {
      ProcessStepDefinitionFormData.BindingsTable.BindingsTableRowData newRow = table.addRow();
      newRow.setInputParameter(inParam);
      newRow.setInputLabel(inParam.getLabel());
      newRow.setInputMandatory(inParam.isMandatory());
      List<ProcessStepParameterSource> sources = new ArrayList<>();
      // Bindings whose paramIndex matches no input parameter are never looked up, so they are
      // silently left out.
      List<BsiUcStepBinding> rows = stepBindingsByParamIndex.get(inParam.getIndex());
      if (rows != null) {
        for (BsiUcStepBinding row : rows) {
          ProcessStepParameterSource source = null;
          // Three special uids stand for the case person, the case company and the case. Any other
          // uid is treated as a code of LcmProcessCodeType.
          if (CompareUtility.equals(row.getSrcStepUid(), LcmProcessCodeType.PROCESS_PERSON_PARAMETER_UID)) {
            source = ProcessStepParameterSource.createFromProcess(row.getSrcParamIndex(), PersonKey.DESCRIPTOR, TEXTS.get("Case") + " - " + TEXTS.get("Person"));
          }
          else if (CompareUtility.equals(row.getSrcStepUid(), LcmProcessCodeType.PROCESS_COMPANY_PARAMETER_UID)) {

            // The index is copied into a final local so the anonymous parameter below can return
            // it. A stored index of 2, for example, gives a company source at index 2, not 0.
            final int index = row.getSrcParamIndex();
            source = ProcessStepParameterSource.createFromStep(LcmProcessCodeType.PROCESS_COMPANY_PARAMETER_UID, new AbstractProcessStepOutputParameter<Serializable>() {
              private static final long serialVersionUID = 1L;

              @Override
              public int getIndex() {
                return index;
              }

              @Override
              protected Object getConfiguredConnectionCriteria() {
                return CompanyKey.DESCRIPTOR;
              }
            }, TEXTS.get("Case") + " - " + TEXTS.get("Company"), "process_blue");
          }
          else if (CompareUtility.equals(row.getSrcStepUid(), LcmProcessCodeType.PROCESS_CASE_PARAMETER_UID)) {
            source = ProcessStepParameterSource.createFromCase(row.getSrcParamIndex(), CaseKey.DESCRIPTOR, TEXTS.get("Case"));
          }
          else {
            // The code's step definition key locates the step data, and the binding's source index
            // selects that step's output parameter.
            ICoreCode code = CODES.getCodeType(LcmProcessCodeType.class).getCode(row.getSrcStepUid());
            IProcessStepData stepData = ProcessUtility.getProcessStepData(getStepDefinitionKey(code));
            AbstractProcessStepOutputParameter<?> outParam = (stepData != null ? stepData.getParameterByOutputIndex(row.getSrcParamIndex()) : null);
            if (outParam != null) {
              source = ProcessStepParameterSource.createRawFromStep(row.getSrcStepUid(), outParam);
            }
            else {
              // A binding that cannot be resolved is only logged and then dropped; the row still
              // keeps its other sources.
              LOG.warn("No valid source for stepKey=" + formData.getStepUid() + ", paramIndex=" + inParam.getIndex() + ", srcStepKey=" + row.getSrcStepUid() + ", srcParamIndex="
                  + row.getSrcParamIndex());
            }
          }
          if (source != null) {
            sources.add(source);
          }
        }
      }
      // The sources stay in query order, matching the sortcode order in which they were stored.
      newRow.setParameterSource(sources.toArray(new ProcessStepParameterSource[sources.size()]));
    }
  }

}
