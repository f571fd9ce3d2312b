/*
 * Bean that carries one contract product as a JSON object through Jackson, filled by
 * LcmRestSyncContractItemsBaseService from a product row plus its online entry ids. Getters marked
 * with JsonProperty fix the JSON key for their property. The properties type, onlineEntryIds,
 * priceList, priceNetto and status keep their bean names.
 */
package ch.local.crm.server.interfaces.restsync.contract;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

public class ProductItem {

  /**
   * The int and double fields are primitives, so they read 0 when never set or missing from
   * incoming JSON.
   */
  private int m_contractPosition;
  private int m_positionArticle;
  private CodeItem m_type;
  /**
   * Collects ext keys from both union branches of the online entry query.
   */
  private List<String> m_onlineEntryIds;
  private double m_priceList;
  private double m_priceNetto;
  /**
   * The status id is the numeric UID as text, whereas the type id is the code's external key.
   */
  private CodeItem m_status;
  private Date m_startDate;
  private Date m_endDate;

  @JsonProperty("position")
  public int getContractPosition() {
    return m_contractPosition;
  }

  public void setContractPosition(int contractPosition) {
    m_contractPosition = contractPosition;
  }

  @JsonProperty("positionarticle")
  public int getPositionArticle() {
    return m_positionArticle;
  }

  public void setPositionArticle(int positionArticle) {
    m_positionArticle = positionArticle;
  }

  public CodeItem getType() {
    return m_type;
  }

  public void setType(CodeItem type) {
    m_type = type;
  }

  public List<String> getOnlineEntryIds() {
    return m_onlineEntryIds;
  }

  public void setOnlineEntryIds(List<String> onlineEntryIds) {
    m_onlineEntryIds = onlineEntryIds;
  }

  public double getPriceList() {
    return m_priceList;
  }

  public void setPriceList(double priceList) {
    m_priceList = priceList;
  }

  public double getPriceNetto() {
    return m_priceNetto;
  }

  public void setPriceNetto(double priceNetto) {
    m_priceNetto = priceNetto;
  }

  public CodeItem getStatus() {
    return m_status;
  }

  public void setStatus(CodeItem status) {
    m_status = status;
  }

  @JsonProperty("evt_start")
  public Date getStartDate() {
    return m_startDate;
  }

  public void setStartDate(Date startDate) {
    m_startDate = startDate;
  }

  @JsonProperty("evt_end")
  public Date getEndDate() {
    return m_endDate;
  }

  public void setEndDate(Date endDate) {
    m_endDate = endDate;
  }

}
