/*
 * Carries one directory edition as a code row. On top of what CoreCodeRow holds, it stores the
 * owning directory's Uid, the year of issue, the circulation, the placement Uid and five dates,
 * each through a plain getter and setter pair. All values are wrapper or reference types, so any
 * of them can be null and every setter accepts null. Nothing here checks that the dates are in
 * order or that the year and circulation are positive.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;

/**
 * A directory edition code with its directory, year, circulation, placement and the dates of the edition.
 */
public class LcmDirectoryEditionCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  /**
   * Uid of the directory this edition belongs to; it is stored as given and is not checked against
   * any directory code.
   */
  private Uid m_directoryUid;
  private Integer m_yearOfIssue;
  private Date m_relevantForBudgetDate;
  private Integer m_circulation;
  private Uid m_directoryPlacementUid;
  private Date m_editorialDeadlineFSDate;
  private Date m_bookCloseDate;
  /**
   * The two shipment dates are independent fields, so a start after the end is stored as it is,
   * for example a start on day 20 and an end on day 10.
   */
  private Date m_startBookShipmentDate;
  private Date m_endBookShipmentDate;

  public Uid getDirectoryUid() {
    return m_directoryUid;
  }

  public void setDirectoryUid(Uid directoryUid) {
    m_directoryUid = directoryUid;
  }

  public Integer getYearOfIssue() {
    return m_yearOfIssue;
  }

  public void setYearOfIssue(Integer yearOfIssue) {
    m_yearOfIssue = yearOfIssue;
  }

  public Date getRelevantForBudgetDate() {
    return m_relevantForBudgetDate;
  }

  public void setRelevantForBudgetDate(Date relevantForBudgetDate) {
    m_relevantForBudgetDate = relevantForBudgetDate;
  }

  public Integer getCirculation() {
    return m_circulation;
  }

  public void setCirculation(Integer circulation) {
    m_circulation = circulation;
  }

  public Uid getDirectoryPlacementUid() {
    return m_directoryPlacementUid;
  }

  public void setDirectoryPlacementUid(Uid directoryPlacementUid) {
    m_directoryPlacementUid = directoryPlacementUid;
  }

  public Date getEditorialDeadlineFSDate() {
    return m_editorialDeadlineFSDate;
  }

  public void setEditorialDeadlineFSDate(Date editorialDeadlineFSDate) {
    m_editorialDeadlineFSDate = editorialDeadlineFSDate;
  }

  public Date getBookCloseDate() {
    return m_bookCloseDate;
  }

  public void setBookCloseDate(Date bookCloseDate) {
    m_bookCloseDate = bookCloseDate;
  }

  public Date getStartBookShipmentDate() {
    return m_startBookShipmentDate;
  }

  public void setStartBookShipmentDate(Date startBookShipmentDate) {
    m_startBookShipmentDate = startBookShipmentDate;
  }

  public Date getEndBookShipmentDate() {
    return m_endBookShipmentDate;
  }

  public void setEndBookShipmentDate(Date endBookShipmentDate) {
    m_endBookShipmentDate = endBookShipmentDate;
  }
}
