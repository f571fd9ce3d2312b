/*
 * Bean that carries one contract as a JSON object through Jackson, with its status, both customer
 * references, responsible users and products. A getter marked with JsonProperty sets the JSON key
 * for its property, and Jackson applies that name to the matching setter too. The other properties
 * keep their bean names, so status, contractCustomer, billtoCustomer, duration and products appear
 * under those names. LcmRestSyncContractItemsBaseService fills every property from the contract's
 * database data.
 */
package ch.local.crm.server.interfaces.restsync.contract;

import ch.local.crm.server.interfaces.restsync.customer.ExtCustomerRefItem;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

public class ContractItem {

  private String m_contractNo;
  private CodeItem m_status;
  private ExtCustomerRefItem m_contractCustomer;
  private ExtCustomerRefItem m_billtoCustomer;
  /**
   * Primitive, so it reads 0 when never set or absent from the JSON; the service fills it from the
   * contract's contractHash column.
   */
  private long m_changeHash;
  private int m_duration;
  private Date m_conclusionDate;
  private Date m_receiptDate;
  private Date m_releaseDate;
  /**
   * Each of the three user properties holds a UserItem built from a user key; an unknown key gives
   * a UserItem with no fields set.
   */
  private UserItem m_customerConsultant;
  private UserItem m_regionLeader;
  private UserItem m_regionDirector;
  /**
   * One entry per product key of the sync item, in the iteration order of a HashSet, so the order
   * is not fixed.
   */
  private List<ProductItem> m_products;

  @JsonProperty("id")
  public String getContractNo() {
    return m_contractNo;
  }

  public void setContractNo(String contractNo) {
    m_contractNo = contractNo;
  }

  public CodeItem getStatus() {
    return m_status;
  }

  public void setStatus(CodeItem status) {
    m_status = status;
  }

  public ExtCustomerRefItem getContractCustomer() {
    return m_contractCustomer;
  }

  public void setContractCustomer(ExtCustomerRefItem contractCustomer) {
    m_contractCustomer = contractCustomer;
  }

  public ExtCustomerRefItem getBilltoCustomer() {
    return m_billtoCustomer;
  }

  public void setBilltoCustomer(ExtCustomerRefItem billtoCustomer) {
    m_billtoCustomer = billtoCustomer;
  }

  @JsonProperty("lcm_change_hash")
  public long getChangeHash() {
    return m_changeHash;
  }

  public void setChangeHash(long changeHash) {
    m_changeHash = changeHash;
  }

  public int getDuration() {
    return m_duration;
  }

  public void setDuration(int duration) {
    m_duration = duration;
  }

  @JsonProperty("evt_conclusion")
  public Date getConclusionDate() {
    return m_conclusionDate;
  }

  public void setConclusionDate(Date conclusionDate) {
    m_conclusionDate = conclusionDate;
  }

  @JsonProperty("evt_receipt")
  public Date getReceiptDate() {
    return m_receiptDate;
  }

  public void setReceiptDate(Date receiptDate) {
    m_receiptDate = receiptDate;
  }

  @JsonProperty("evt_release")
  public Date getReleaseDate() {
    return m_releaseDate;
  }

  public void setReleaseDate(Date releaseDate) {
    m_releaseDate = releaseDate;
  }

  @JsonProperty("kube")
  public UserItem getCustomerConsultant() {
    return m_customerConsultant;
  }

  public void setCustomerConsultant(UserItem customerConsultant) {
    m_customerConsultant = customerConsultant;
  }

  @JsonProperty("rl")
  public UserItem getRegionLeader() {
    return m_regionLeader;
  }

  public void setRegionLeader(UserItem regionLeader) {
    m_regionLeader = regionLeader;
  }

  @JsonProperty("rd")
  public UserItem getRegionDirector() {
    return m_regionDirector;
  }

  public void setRegionDirector(UserItem regionDirector) {
    m_regionDirector = regionDirector;
  }

  public List<ProductItem> getProducts() {
    return m_products;
  }

  public void setProducts(List<ProductItem> products) {
    m_products = products;
  }

}
