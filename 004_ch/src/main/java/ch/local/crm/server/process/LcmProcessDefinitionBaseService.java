/*
 * Extends the base process definition service so that, when the form data and entity are the Lcm
 * subtypes, two company requirement flags move between the form and the process entity, and each
 * attribute's visibility and mandatory setting in the reject order step is loaded and stored.
 * Storing runs in a fixed order. First the saved reject order configurations are read into a map
 * keyed by attribute uid. Next, rows that are still visible take their entries out of that map or
 * create new ones. Last, whatever is left in the map is deleted. Other form data types are handled
 * by the superclass only.
 */
package ch.local.crm.server.process;

import ch.local.crm.server.persistence.orm.BsiXUcProcess;
import ch.local.crm.server.persistence.orm.BsiXUcProcessRejectOrderInfo;
import ch.local.crm.shared.process.LcmProcessDefinitionFormData;
import ch.local.crm.shared.process.LcmProcessDefinitionFormData.LcmAttributeFieldsTable.LcmAttributeFieldsTableRowData;
import ch.local.crm.shared.process.LcmUcProcessRejectOrderInforKey;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.BsiUcProcess;
import com.drasavo.crm.server.core.process.ProcessDefinitionBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormData;
import com.drasavo.crm.shared.core.process.ProcessDefinitionFormParam;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

@Priority(2000)
public class LcmProcessDefinitionBaseService extends ProcessDefinitionBaseService implements ILcmProcessDefinitionBaseService {

  @Override
  protected void formDataToProcessBean(ProcessDefinitionFormData formData, BsiUcProcess process) {
    // The superclass fills the common process fields first; the two flags are copied only when
    // both objects are the Lcm subtypes, so any other pairing leaves them untouched.
    super.formDataToProcessBean(formData, process);
    if ((formData instanceof LcmProcessDefinitionFormData)
        && (process instanceof BsiXUcProcess)) {
      ((BsiXUcProcess) process)
          .setCompanyRequired(((LcmProcessDefinitionFormData) formData).getCompanyRequired().getValue());
      ((BsiXUcProcess) process)
          .setCompanyOrPersonRequired(((LcmProcessDefinitionFormData) formData).getCompanyOrPersonRequired().getValue());
    }
  }

  @Override
  public void prepareCreate(ProcessDefinitionFormParam param, AbstractFormData formData0) throws ProcessingException {
    super.prepareCreate(param, formData0);
    if (formData0 instanceof LcmProcessDefinitionFormData) {
      LcmProcessDefinitionFormData formData = (LcmProcessDefinitionFormData) formData0;
      // New definitions start with both flags set to false rather than left unset, so a later
      // store copies a definite value.
      formData.getCompanyOrPersonRequired().setValue(false);
      formData.getCompanyRequired().setValue(false);
    }

  }

  @Override
  public void load(ProcessDefinitionFormParam param, AbstractFormData formData0) throws ProcessingException {
    super.load(param, formData0);
    if (formData0 instanceof LcmProcessDefinitionFormData) {
      LcmProcessDefinitionFormData formData = (LcmProcessDefinitionFormData) formData0;
      // The process is read again as the Lcm entity by the form's process uid, because the two
      // flags exist only on that subtype.
      BsiXUcProcess process = JPA.get(BsiXUcProcess.class, formData.getProcessUid());
      formData.getCompanyRequired().setValue(process.isCompanyRequired());
      formData.getCompanyOrPersonRequired().setValue(process.isCompanyOrPersonRequired());
    }
  }

  /**
   * Calls super at first, then stores the reject order attribute configurations of the process
   * to the persistence.
   */
  @Override
  protected void storeCustomerServiceAttributesAndFormFields(ProcessDefinitionFormData formData0) throws ProcessingException {
    super.storeCustomerServiceAttributesAndFormFields(formData0);
    if (formData0 instanceof LcmProcessDefinitionFormData) {
      LcmProcessDefinitionFormData formData = (LcmProcessDefinitionFormData) formData0;
      // The map must be built before storing, because storeRejectOrderAttributes removes each
      // entry it keeps and removeObsoleteRejectOrderAttributes deletes only what remains. For
      // example, saved {A, B} with rows A and C visible and B hidden updates A, creates C and
      // deletes B.
      Map<Uid, BsiXUcProcessRejectOrderInfo> existingAttributes = loadRejectOrderAttributes(formData);
      storeRejectOrderAttributes(formData, existingAttributes);
      removeObsoleteRejectOrderAttributes(existingAttributes);
    }
  }

  /**
   * Remove attributes that are no longer visible during the reject order step from the persistence.
   * 
   * @param existingInfos
   *          attributes to be deleted.
   */
  private void removeObsoleteRejectOrderAttributes(Map<Uid, BsiXUcProcessRejectOrderInfo> existingInfos) {
    // Each leftover entry is removed through the entity manager and also by an SQL delete on its
    // process and attribute uid, with row level constraints disabled.
    for (BsiXUcProcessRejectOrderInfo attribute : existingInfos.values()) {
      JPA.delete(attribute);
      CoreBinds binds = new CoreBinds();
      binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiXUcProcessRejectOrderInfo").where(QL.eq(
          "processUid", binds.setUid(attribute.getProcessUid())), QL.eq("attributeUid", binds.setUid(attribute.getAttributeUid())))))
          .enableRowLevelConstraints(false).executeUpdate();
    }

  }

  /**
   * Update the attributes that are visible during the reject step.
   * Create new attributes if necessary.
   * Remove the attributes that are visible during the reject step from
   * the list of to be deleted attributes.
   * 
   * @param formData
   * @param existingInfos
   *          attributes that need to be deleted after the execution of the method.
   */
  private void storeRejectOrderAttributes(LcmProcessDefinitionFormData formData, Map<Uid, BsiXUcProcessRejectOrderInfo> existingInfos) {
    for (LcmAttributeFieldsTableRowData row : formData.getLcmAttributeFieldsTable().getRows()) {
      // Rows marked as deleted in the table are skipped, so their saved configuration stays in the
      // map and is deleted afterwards.
      if (row.getRowState() == LcmAttributeFieldsTableRowData.STATUS_DELETED) {
        continue;
      }
      // The key combines the process uid and the row name; its attribute uid is what is matched
      // against the map.
      LcmUcProcessRejectOrderInforKey processInfoKey = LcmUcProcessRejectOrderInforKey.createEx(formData.getProcessUid(), row.getName());

      // A null visible flag counts as false, so such a row also leaves its entry in the map for
      // deletion.
      if (BooleanUtility.nvl(row.getVisibleInRejectOrderStep())) {
        BsiXUcProcessRejectOrderInfo processInfo = existingInfos.remove(processInfoKey.getAttributeUid());
        // Null means there is no saved configuration yet, so a new entity is created and persisted
        // under the key before its mandatory flag is set.
        if (processInfo == null) {
          //create newly visible attributes
          processInfo = ServerDomainRegistry.newJPAEntity(BsiXUcProcessRejectOrderInfo.class);
          processInfo.setCompositeKey(processInfoKey);
          JPA.persist(processInfo);
        }
        //set the mandatory
        processInfo.setMandatory(BooleanUtility.nvl(row.getMandatoryInRejectOrderStep()));
      }
    }
  }

  /**
   * Load the rejectOrder-attribute configurations for the process defined in formData
   * 
   * @param formData
   * @return map from attributeKey to attribute configuration
   */
  private Map<Uid, BsiXUcProcessRejectOrderInfo> loadRejectOrderAttributes(LcmProcessDefinitionFormData formData) {
    Map<Uid, BsiXUcProcessRejectOrderInfo> existingInfos = new HashMap<Uid, BsiXUcProcessRejectOrderInfo>();
    // Entries are keyed by attribute uid; if two configurations shared one attribute uid, only the
    // last one found would stay in the map.
    for (BsiXUcProcessRejectOrderInfo info : BsiXUcProcessRejectOrderInfo.find(formData.getProcessUid(), null)) {
      existingInfos.put(info.getAttributeUid(), info);
    }
    return existingInfos;
  }

  @Override
  protected void loadCustomerServiceAttributeAndFormFields(ProcessDefinitionFormData formData0) throws ProcessingException {
    super.loadCustomerServiceAttributeAndFormFields(formData0);
    if (formData0 instanceof LcmProcessDefinitionFormData) {
      LcmProcessDefinitionFormData formData = (LcmProcessDefinitionFormData) formData0;
      Map<Uid, BsiXUcProcessRejectOrderInfo> attributeConfigurations = loadRejectOrderAttributes(formData);
      for (LcmAttributeFieldsTableRowData row : formData.getLcmAttributeFieldsTable().getRows()) {
        // Rows without a saved configuration keep their current values; a row that has one is
        // marked visible and takes its mandatory flag from it.
        BsiXUcProcessRejectOrderInfo info = attributeConfigurations.get(row.getAttribute().getAttributeDefinition().getAttributeUid());
        if (info != null) {
          row.setVisibleInRejectOrderStep(true);
          row.setMandatoryInRejectOrderStep(info.isMandatory());
        }
      }
    }
  }
}
