/*
 * Carries one complaint between its form and the server as Scout form data. Three property holders
 * keep the complaint key, the key of the case a new complaint is created from, and the lock's
 * semaphore token. Value field holders keep the complaint's own values, and boxes and tables keep
 * the lock holder, documents, change history, cases, communications and solutions. Attribute
 * values sit in a plain array beside them. Every field or property getter finds its nested holder
 * by class through getFieldByClass or getPropertyByClass, and the key and semaphore accessors then
 * read or write the value inside that holder.
 */
package ch.local.crm.shared.complaint;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.shared.core.common.semaphore.AbstractLockedByBoxData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentsBoxData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * A complaint: customer, subject, category, cause, product / contract / invoice, responsible, dates, solutions; its attribute values, cases, communications, documents and change history, and the lock of the form.
 */
public class LcmComplaintFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Kept outside the holder mechanism, so it is a bare array reference that stays null until
   * setAttributeBeans is called.
   */
  private AttributeBean[] m_attributeBeans;

  /**
   * The values of the configured attributes of the complaint.
   */
  public AttributeBean[] getAttributeBeans() {
    // Returns the stored array itself, not a copy, so changing its elements changes this form
    // data.
    return m_attributeBeans;
  }

  public void setAttributeBeans(AttributeBean[] attributeBeans) {
    m_attributeBeans = attributeBeans;
  }

  /**
   * The key getter and setter below both go through this holder, so the key lives in exactly one
   * place.
   */
  public ComplaintKeyProperty getComplaintKeyProperty() {
    return getPropertyByClass(ComplaintKeyProperty.class);
  }

  /**
   * Gives the holder's current value, which is null while no key has been set.
   */
  public LcmComplaintKey getComplaintKey() {
    return getComplaintKeyProperty().getValue();
  }

  public void setComplaintKey(LcmComplaintKey complaintKey) {
    getComplaintKeyProperty().setValue(complaintKey);
  }

  /**
   * Same holder pattern as the complaint key, here for the case a complaint is created from.
   */
  public CreateCaseKeyProperty getCreateCaseKeyProperty() {
    return getPropertyByClass(CreateCaseKeyProperty.class);
  }

  public CaseKey getCreateCaseKey() {
    return getCreateCaseKeyProperty().getValue();
  }

  public void setCreateCaseKey(CaseKey createCaseKey) {
    getCreateCaseKeyProperty().setValue(createCaseKey);
  }

  /**
   * The lock token is held as a property, next to the lock holder data in LockedByBox.
   */
  public SemaphoreProperty getSemaphoreProperty() {
    return getPropertyByClass(SemaphoreProperty.class);
  }

  public SemaphoreToken getSemaphore() {
    return getSemaphoreProperty().getValue();
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    getSemaphoreProperty().setValue(semaphore);
  }

  /**
   * The three boxes are found by class like the value fields; everything they carry comes from
   * their core base classes.
   */
  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  public TimemachineBox getTimemachineBox() {
    return getFieldByClass(TimemachineBox.class);
  }

  /**
   * CaseTable and CommunicationTable keep untyped rows of cells, while SolutionTable keeps typed
   * row beans.
   */
  public CaseTable getCaseTable() {
    return getFieldByClass(CaseTable.class);
  }

  public CommunicationTable getCommunicationTable() {
    return getFieldByClass(CommunicationTable.class);
  }

  public SolutionTable getSolutionTable() {
    return getFieldByClass(SolutionTable.class);
  }

  public ComplaintNo getComplaintNo() {
    return getFieldByClass(ComplaintNo.class);
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Category getCategory() {
    return getFieldByClass(Category.class);
  }

  public Cause getCause() {
    return getFieldByClass(Cause.class);
  }

  public Causer getCauser() {
    return getFieldByClass(Causer.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  public ProductType getProductType() {
    return getFieldByClass(ProductType.class);
  }

  public Contract getContract() {
    return getFieldByClass(Contract.class);
  }

  public Invoice getInvoice() {
    return getFieldByClass(Invoice.class);
  }

  public DueDate getDueDate() {
    return getFieldByClass(DueDate.class);
  }

  public RegisteredBy getRegisteredBy() {
    return getFieldByClass(RegisteredBy.class);
  }

  public RegisteredOn getRegisteredOn() {
    return getFieldByClass(RegisteredOn.class);
  }

  public FinishedOn getFinishedOn() {
    return getFieldByClass(FinishedOn.class);
  }

  public ForwardToType getForwardToType() {
    return getFieldByClass(ForwardToType.class);
  }

  public ForwardToUser getForwardToUser() {
    return getFieldByClass(ForwardToUser.class);
  }

  public ForwardToTeam getForwardToTeam() {
    return getFieldByClass(ForwardToTeam.class);
  }

  public SolutionDescription getSolutionDescription() {
    return getFieldByClass(SolutionDescription.class);
  }

  public LegacyAmount getLegacyAmount() {
    return getFieldByClass(LegacyAmount.class);
  }

  /**
   * Property holders carry values that are not shown as form fields, each typed by its generic
   * parameter.
   */
  public static class ComplaintKeyProperty extends AbstractPropertyData<LcmComplaintKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class CreateCaseKeyProperty extends AbstractPropertyData<CaseKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class SemaphoreProperty extends AbstractPropertyData<SemaphoreToken> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Value field holders, one per form field, each typed by the value it carries; the Uid-typed
   * ones hold codes.
   */
  public static class ComplaintNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Category extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Cause extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Causer extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Product extends AbstractValueFieldData<LcmProductKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ProductType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Contract extends AbstractValueFieldData<ContractKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class Invoice extends AbstractValueFieldData<LcmInvoiceKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class DueDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class RegisteredBy extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class RegisteredOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class FinishedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ForwardToType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ForwardToUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ForwardToTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class SolutionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * BigDecimal keeps the amount exact rather than rounded to binary floating point.
   */
  public static class LegacyAmount extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public static class LockedByBox extends AbstractLockedByBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class DocumentsBox extends AbstractDocumentsBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The cases of the complaint, one row of cells each.
   */
  public static class CaseTable extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
    /**
     * Each row is an array of cells with no fixed column layout; the list is created once and,
     * being final, never replaced.
     */
    private final List<Object[]> m_rows = new ArrayList<Object[]>();

    public void addRow(Object[] row) {
      // Marking the field as set makes the added rows count as field content; without it the field
      // would report no value although it holds rows.
      m_rows.add(row);
      setValueSet(true);
    }
  }

  /**
   * The communications of the complaint, one row of cells each.
   */
  public static class CommunicationTable extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;
    /**
     * Same row store as CaseTable, for communications.
     */
    private final List<Object[]> m_rows = new ArrayList<Object[]>();

    public void addRow(Object[] row) {
      // As in CaseTable, adding a row also marks the field as set.
      m_rows.add(row);
      setValueSet(true);
    }
  }

  /**
   * The solutions of the complaint: solution code, amount and transaction date.
   */
  public static class SolutionTable extends AbstractTableFieldBeanData {
    /**
     * Row creation and storage come from the bean table base class; the two overrides only narrow
     * their return types.
     */
    private static final long serialVersionUID = 1L;

    @Override
    public SolutionTableRowData addRow(int rowState) {
      // The cast holds only if the base class creates rows of type SolutionTableRowData; otherwise
      // it throws ClassCastException.
      return (SolutionTableRowData) super.addRow(rowState);
    }

    @Override
    public SolutionTableRowData[] getRows() {
      // This cast needs the array itself to have the runtime type SolutionTableRowData[], not just
      // elements of that type.
      return (SolutionTableRowData[]) super.getRows();
    }

    /**
     * One solution row: its code, amount and transaction date, each null until set.
     */
    public static class SolutionTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private Uid m_solution;
      private BigDecimal m_itemAmount;
      private Date m_transactionDate;

      public Uid getSolution() {
        return m_solution;
      }

      public void setSolution(Uid solution) {
        m_solution = solution;
      }

      public BigDecimal getItemAmount() {
        return m_itemAmount;
      }

      public void setItemAmount(BigDecimal itemAmount) {
        m_itemAmount = itemAmount;
      }

      public Date getTransactionDate() {
        return m_transactionDate;
      }

      public void setTransactionDate(Date transactionDate) {
        m_transactionDate = transactionDate;
      }
    }
  }
}
