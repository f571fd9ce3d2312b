/*
 * Replaces the core process definition form data with one that adds two Boolean fields: whether a
 * company is required, and whether a company or a person is required. It also adds an attribute
 * fields table whose rows say, per attribute, whether it is visible or mandatory in the reject
 * order step. Every field is found by its class.
 */
package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.ProcessDefinitionFormData;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The process definition form data with the company requirements and the reject order step settings of the attribute
 * fields.
 */
@Replace
public class LcmProcessDefinitionFormData extends ProcessDefinitionFormData {
  private static final long serialVersionUID = 1L;

  public CompanyRequired getCompanyRequired() {
    return getFieldByClass(CompanyRequired.class);
  }

  public CompanyOrPersonRequired getCompanyOrPersonRequired() {
    return getFieldByClass(CompanyOrPersonRequired.class);
  }

  /**
   * This lookup is by the subclass, so it returns the local table, not the inherited attribute
   * fields table.
   */
  public LcmAttributeFieldsTable getLcmAttributeFieldsTable() {
    return getFieldByClass(LcmAttributeFieldsTable.class);
  }

  /**
   * Value field data holding a Boolean, null while unset.
   */
  public static class CompanyRequired extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyOrPersonRequired extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Extends the inherited attribute fields table so that its rows carry the two reject order
   * columns.
   */
  public static class LcmAttributeFieldsTable extends AttributeFieldsTable {
    private static final long serialVersionUID = 1L;

    @Override
    public LcmAttributeFieldsTableRowData addRow() {
      return (LcmAttributeFieldsTableRowData) super.addRow();
    }

    @Override
    public LcmAttributeFieldsTableRowData[] getRows() {
      // Narrowing cast, so callers read the reject order columns without casting each row.
      return (LcmAttributeFieldsTableRowData[]) super.getRows();
    }

    public static class LcmAttributeFieldsTableRowData extends AttributeFieldsTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Boxed Booleans, so a row can hold null besides true and false; code that unboxes these
       * values must handle null.
       */
      private Boolean m_visibleInRejectOrderStep;
      private Boolean m_mandatoryInRejectOrderStep;

      public Boolean getVisibleInRejectOrderStep() {
        return m_visibleInRejectOrderStep;
      }

      public void setVisibleInRejectOrderStep(Boolean visibleInRejectOrderStep) {
        m_visibleInRejectOrderStep = visibleInRejectOrderStep;
      }

      public Boolean getMandatoryInRejectOrderStep() {
        return m_mandatoryInRejectOrderStep;
      }

      public void setMandatoryInRejectOrderStep(Boolean mandatoryInRejectOrderStep) {
        m_mandatoryInRejectOrderStep = mandatoryInRejectOrderStep;
      }
    }
  }
}
