// Stand-in for the host platform's ProcessDefinitionBaseService: finds process versions in BSI_UC_PROCESS.
package com.drasavo.crm.server.core.process;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormParam;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormData;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class ProcessDefinitionBaseService extends AbstractService implements IProcessDefinitionBaseService {

  @Override
  public Uid getActiveVersionByPrimaryProcessId(String primaryProcessId) throws ProcessingException {
    if (primaryProcessId == null) {
      return null;
    }
    BsiUcProcess_aliased p = new BsiUcProcess_aliased("p");
    CoreBinds binds = new CoreBinds();
    List<Uid> uids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL.select(p.key).from(p.TABLE)
        .where(QL.eq(p.primaryProcessId, binds.setString(primaryProcessId)), QL.eq(p.active, binds.setBoolean(Boolean.TRUE))))).list();
    return uids.isEmpty() ? null : uids.get(0);
  }

  @Override
  public String getPrimaryProcessId(Uid processUid) throws ProcessingException {
    BsiUcProcess process = processUid != null ? JPA.get(BsiUcProcess.class, processUid) : null;
    return process != null ? process.getPrimaryProcessId() : null;
  }

  public void prepareCreate(ProcessDefinitionFormParam param, AbstractFormData formData) throws ProcessingException {
    ProcessDefinitionFormData fd = (ProcessDefinitionFormData) formData;
    fd.setProcessUid(null);
    fd.getActive().setValue(false);
    fd.getPersonRequired().setValue(false);
  }

  /**
   * Loads the process of the parameter into the form data (a ProcessDefinitionFormData).
   */
  public void load(ProcessDefinitionFormParam param, AbstractFormData formData) throws ProcessingException {
    ProcessDefinitionFormData fd = (ProcessDefinitionFormData) formData;
    BsiUcProcess process = JPA.get(BsiUcProcess.class, param.getProcessUid());
    if (process == null) {
      throw new ProcessingException("process " + param.getProcessUid() + " not found");
    }
    fd.setProcessUid(process.getKey());
    fd.getPrimaryProcessId().setValue(process.getPrimaryProcessId());
    fd.getActive().setValue(process.getActive());
    fd.getPersonRequired().setValue(process.isPersonRequired());
    loadCustomerServiceAttributeAndFormFields(fd);
  }

  protected void formDataToProcessBean(ProcessDefinitionFormData formData, BsiUcProcess process) {
    process.setPrimaryProcessId(formData.getPrimaryProcessId().getValue());
    process.setActive(formData.getActive().getValue());
    process.setPersonRequired(Boolean.TRUE.equals(formData.getPersonRequired().getValue()));
  }

  /**
   * Stores the attribute fields of the customer service step; the platform keeps none of its own (projects add theirs).
   */
  protected void storeCustomerServiceAttributesAndFormFields(ProcessDefinitionFormData formData) throws ProcessingException {
  }

  /**
   * Loads the attribute fields of the customer service step; the platform keeps none of its own (projects add theirs).
   */
  protected void loadCustomerServiceAttributeAndFormFields(ProcessDefinitionFormData formData) throws ProcessingException {
  }
}
