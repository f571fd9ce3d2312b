/*
 * Holds the rows of the complaint table pages: a table page data container whose overrides narrow
 * the inherited row methods to the nested row class, and that row class, with one field per
 * column. createRow supplies every new row and getRowType names the row class. The casts in
 * addRow, getRows and rowAt therefore rely on the base class building its rows through createRow
 * and its arrays from getRowType. The page variants subclass this container without adding
 * members, so they all share one row layout.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the complaint table pages.
 */
public abstract class AbstractLcmComplaintTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Only the return type is narrowed; the cast holds because the base class creates the row
   * through createRow below.
   */
  @Override
  public AbstractLcmComplaintTableRowData addRow() {
    return (AbstractLcmComplaintTableRowData) super.addRow();
  }

  @Override
  public AbstractLcmComplaintTableRowData addRow(int rowState) {
    return (AbstractLcmComplaintTableRowData) super.addRow(rowState);
  }

  /**
   * Factory for new rows; a row class with extra columns would need this method and getRowType
   * changed together, or the casts in this class would fail.
   */
  @Override
  public AbstractLcmComplaintTableRowData createRow() {
    return new AbstractLcmComplaintTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AbstractLcmComplaintTableRowData.class;
  }

  /**
   * The array cast succeeds only if the base class allocates its array with the element type from
   * getRowType; a plain Object array would raise ClassCastException here.
   */
  @Override
  public AbstractLcmComplaintTableRowData[] getRows() {
    return (AbstractLcmComplaintTableRowData[]) super.getRows();
  }

  @Override
  public AbstractLcmComplaintTableRowData rowAt(int index) {
    return (AbstractLcmComplaintTableRowData) super.rowAt(index);
  }

  /**
   * One complaint per row: key fields point to the complaint, company, person and users, the two
   * Uid fields hold code values, and the three dates mark issue, due and finish. Every field stays
   * null until its setter is called.
   */
  public static class AbstractLcmComplaintTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private LcmComplaintKey m_lcmComplaintKey;
    private UserKey m_issuedBy;
    private CompanyKey m_company;
    /**
     * The complaint number is kept as text, apart from the complaint key above.
     */
    private String m_complaintNo;
    private String m_subject;
    private Uid m_status;
    private Uid m_category;
    private PersonKey m_person;
    private UserKey m_responsible;
    /**
     * The setters store the caller's Date object itself, so changing that object later also
     * changes the row.
     */
    private Date m_issuedDate;
    private Date m_dueDate;
    private Date m_finishedOnDate;

    public LcmComplaintKey getLcmComplaintKey() {
      return m_lcmComplaintKey;
    }

    public void setLcmComplaintKey(LcmComplaintKey lcmComplaintKey) {
      m_lcmComplaintKey = lcmComplaintKey;
    }

    public UserKey getIssuedBy() {
      return m_issuedBy;
    }

    public void setIssuedBy(UserKey issuedBy) {
      m_issuedBy = issuedBy;
    }

    public CompanyKey getCompany() {
      return m_company;
    }

    public void setCompany(CompanyKey company) {
      m_company = company;
    }

    public String getComplaintNo() {
      return m_complaintNo;
    }

    public void setComplaintNo(String complaintNo) {
      m_complaintNo = complaintNo;
    }

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }

    public Uid getCategory() {
      return m_category;
    }

    public void setCategory(Uid category) {
      m_category = category;
    }

    public PersonKey getPerson() {
      return m_person;
    }

    public void setPerson(PersonKey person) {
      m_person = person;
    }

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }

    public Date getIssuedDate() {
      return m_issuedDate;
    }

    public void setIssuedDate(Date issuedDate) {
      m_issuedDate = issuedDate;
    }

    public Date getDueDate() {
      return m_dueDate;
    }

    public void setDueDate(Date dueDate) {
      m_dueDate = dueDate;
    }

    public Date getFinishedOnDate() {
      return m_finishedOnDate;
    }

    public void setFinishedOnDate(Date finishedOnDate) {
      m_finishedOnDate = finishedOnDate;
    }
  }
}
