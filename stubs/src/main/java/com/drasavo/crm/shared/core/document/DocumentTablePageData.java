// Stand-in for the host platform's DocumentTablePageData: the rows of the document table page (one per document, with its archive attributes).
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Date;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DocumentTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DocumentTableRowData addRow() {
    return (DocumentTableRowData) super.addRow();
  }

  @Override
  public DocumentTableRowData addRow(int rowState) {
    return (DocumentTableRowData) super.addRow(rowState);
  }

  @Override
  public DocumentTableRowData createRow() {
    return new DocumentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DocumentTableRowData.class;
  }

  @Override
  public DocumentTableRowData[] getRows() {
    return (DocumentTableRowData[]) super.getRows();
  }

  @Override
  public DocumentTableRowData rowAt(int index) {
    return (DocumentTableRowData) super.rowAt(index);
  }

  public static class DocumentTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private DocumentKey m_documentKey;
    private IDomainRootKey m_domainKey;
    private String m_domainDisplayText;
    private String m_fileExtension;
    private Long m_sizeInKB;
    private Uid m_type;
    private String m_document;
    private Uid m_interfaces;
    private Date m_evtLastMod;
    private Date m_evtScanned;
    private String m_barcode;
    private Uid m_direction;
    private String m_phoneNumber;
    private Uid m_creationMode;
    private Uid m_language;
    private Uid m_shipmentType;
    private Uid m_printType;
    private Uid m_deliveryState;
    private String m_mailAddress;
    private String m_receiver;
    private Uid m_division;
    private Uid m_unit;
    private String m_geostatus;

    public DocumentKey getDocumentKey() {
      return m_documentKey;
    }

    public void setDocumentKey(DocumentKey documentKey) {
      m_documentKey = documentKey;
    }

    public IDomainRootKey getDomainKey() {
      return m_domainKey;
    }

    public void setDomainKey(IDomainRootKey domainKey) {
      m_domainKey = domainKey;
    }

    public String getDomainDisplayText() {
      return m_domainDisplayText;
    }

    public void setDomainDisplayText(String domainDisplayText) {
      m_domainDisplayText = domainDisplayText;
    }

    public String getFileExtension() {
      return m_fileExtension;
    }

    public void setFileExtension(String fileExtension) {
      m_fileExtension = fileExtension;
    }

    public Long getSizeInKB() {
      return m_sizeInKB;
    }

    public void setSizeInKB(Long sizeInKB) {
      m_sizeInKB = sizeInKB;
    }

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }

    public String getDocument() {
      return m_document;
    }

    public void setDocument(String document) {
      m_document = document;
    }

    public Uid getInterfaces() {
      return m_interfaces;
    }

    public void setInterfaces(Uid interfaces) {
      m_interfaces = interfaces;
    }

    public Date getEvtLastMod() {
      return m_evtLastMod;
    }

    public void setEvtLastMod(Date evtLastMod) {
      m_evtLastMod = evtLastMod;
    }

    public Date getEvtScanned() {
      return m_evtScanned;
    }

    public void setEvtScanned(Date evtScanned) {
      m_evtScanned = evtScanned;
    }

    public String getBarcode() {
      return m_barcode;
    }

    public void setBarcode(String barcode) {
      m_barcode = barcode;
    }

    public Uid getDirection() {
      return m_direction;
    }

    public void setDirection(Uid direction) {
      m_direction = direction;
    }

    public String getPhoneNumber() {
      return m_phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
      m_phoneNumber = phoneNumber;
    }

    public Uid getCreationMode() {
      return m_creationMode;
    }

    public void setCreationMode(Uid creationMode) {
      m_creationMode = creationMode;
    }

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }

    public Uid getShipmentType() {
      return m_shipmentType;
    }

    public void setShipmentType(Uid shipmentType) {
      m_shipmentType = shipmentType;
    }

    public Uid getPrintType() {
      return m_printType;
    }

    public void setPrintType(Uid printType) {
      m_printType = printType;
    }

    public Uid getDeliveryState() {
      return m_deliveryState;
    }

    public void setDeliveryState(Uid deliveryState) {
      m_deliveryState = deliveryState;
    }

    public String getMailAddress() {
      return m_mailAddress;
    }

    public void setMailAddress(String mailAddress) {
      m_mailAddress = mailAddress;
    }

    public String getReceiver() {
      return m_receiver;
    }

    public void setReceiver(String receiver) {
      m_receiver = receiver;
    }

    public Uid getDivision() {
      return m_division;
    }

    public void setDivision(Uid division) {
      m_division = division;
    }

    public Uid getUnit() {
      return m_unit;
    }

    public void setUnit(Uid unit) {
      m_unit = unit;
    }

    public String getGeostatus() {
      return m_geostatus;
    }

    public void setGeostatus(String geostatus) {
      m_geostatus = geostatus;
    }
  }
}
