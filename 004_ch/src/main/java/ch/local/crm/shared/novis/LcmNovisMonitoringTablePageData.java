/*
 * Transfers rows of the monitoring table: the page data holds rows and narrows the base getRows
 * and addRow results to the nested row type, and each row is a bean with one typed key and fifteen
 * values typed Object. Code filling the table calls addRow and sets values on the returned row;
 * code reading it calls getRows.
 */
package ch.local.crm.shared.novis;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class LcmNovisMonitoringTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public LcmNovisMonitoringTableRowData[] getRows() {
    // The cast succeeds only when the base array's runtime type is
    // LcmNovisMonitoringTableRowData[]; any other array type throws ClassCastException here.
    return (LcmNovisMonitoringTableRowData[]) super.getRows();
  }

  @Override
  public LcmNovisMonitoringTableRowData addRow() {
    // Casts the row the base class creates and adds; callers fill it through the setters below.
    return (LcmNovisMonitoringTableRowData) super.addRow();
  }

  public static class LcmNovisMonitoringTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * The only column with a concrete type; the others are Object, so readers must cast to
     * whatever type the filling code stored.
     */
    private LcmNovisMonitoringKey m_lcmNovisMonitoringKey;
    private Object m_novisActionNr;
    private Object m_userKey;
    private Object m_novisName;
    private Object m_novisId;
    private Object m_evtCreate;
    /**
     * The error key, message and text are three separate columns; setting one leaves the others
     * unchanged.
     */
    private Object m_novisErrorKey;
    private Object m_novisErrorMessage;
    /**
     * novisStatusKey and novisStatusUid are independent columns; no setter here updates the other.
     */
    private Object m_novisStatusKey;
    private Object m_novisStatusUid;
    private Object m_novisMeasure;
    private Object m_entity;
    private Object m_entityValue;
    /**
     * customerNo and customer are separate columns, so each must be set on its own.
     */
    private Object m_customerNo;
    private Object m_customer;
    private Object m_novisErrorText;

    public LcmNovisMonitoringKey getLcmNovisMonitoringKey() {
      return m_lcmNovisMonitoringKey;
    }

    public void setLcmNovisMonitoringKey(LcmNovisMonitoringKey lcmNovisMonitoringKey) {
      // Setters store the argument as given, null included, with no check or conversion.
      m_lcmNovisMonitoringKey = lcmNovisMonitoringKey;
    }

    public Object getNovisActionNr() {
      return m_novisActionNr;
    }

    public void setNovisActionNr(Object novisActionNr) {
      m_novisActionNr = novisActionNr;
    }

    public Object getUserKey() {
      return m_userKey;
    }

    public void setUserKey(Object userKey) {
      m_userKey = userKey;
    }

    public Object getNovisName() {
      return m_novisName;
    }

    public void setNovisName(Object novisName) {
      m_novisName = novisName;
    }

    public Object getNovisId() {
      return m_novisId;
    }

    public void setNovisId(Object novisId) {
      m_novisId = novisId;
    }

    public Object getEvtCreate() {
      return m_evtCreate;
    }

    public void setEvtCreate(Object evtCreate) {
      m_evtCreate = evtCreate;
    }

    public Object getNovisErrorKey() {
      return m_novisErrorKey;
    }

    public void setNovisErrorKey(Object novisErrorKey) {
      m_novisErrorKey = novisErrorKey;
    }

    public Object getNovisErrorMessage() {
      return m_novisErrorMessage;
    }

    public void setNovisErrorMessage(Object novisErrorMessage) {
      m_novisErrorMessage = novisErrorMessage;
    }

    public Object getNovisStatusKey() {
      return m_novisStatusKey;
    }

    public void setNovisStatusKey(Object novisStatusKey) {
      m_novisStatusKey = novisStatusKey;
    }

    public Object getNovisStatusUid() {
      return m_novisStatusUid;
    }

    public void setNovisStatusUid(Object novisStatusUid) {
      m_novisStatusUid = novisStatusUid;
    }

    public Object getNovisMeasure() {
      return m_novisMeasure;
    }

    public void setNovisMeasure(Object novisMeasure) {
      m_novisMeasure = novisMeasure;
    }

    public Object getEntity() {
      return m_entity;
    }

    public void setEntity(Object entity) {
      m_entity = entity;
    }

    public Object getEntityValue() {
      return m_entityValue;
    }

    public void setEntityValue(Object entityValue) {
      m_entityValue = entityValue;
    }

    public Object getCustomerNo() {
      return m_customerNo;
    }

    public void setCustomerNo(Object customerNo) {
      m_customerNo = customerNo;
    }

    public Object getCustomer() {
      return m_customer;
    }

    public void setCustomer(Object customer) {
      m_customer = customer;
    }

    public Object getNovisErrorText() {
      return m_novisErrorText;
    }

    public void setNovisErrorText(Object novisErrorText) {
      m_novisErrorText = novisErrorText;
    }
  }
}
