/*
 * Carries one customer record for the REST sync: a number, a name, merged numbers, a parent
 * company id and external customer entries, filled through setters and read by Jackson through the
 * getters.
 */
package ch.local.crm.server.interfaces.restsync.customer;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CustomerItem {

  private String m_complexNo;
  private String m_name;
  private List<String> m_mergedComplexNoList;
  private String m_parentCompanyId;
  private List<ExtCustomerItem> m_externalCustomerList;

  /**
   * Jackson exposes this property as "id" rather than complexNo, and the unannotated setter joins
   * the same renamed property.
   */
  @JsonProperty("id")
  public String getComplexNo() {
    return m_complexNo;
  }

  public void setComplexNo(String complexNo) {
    m_complexNo = complexNo;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  /**
   * Renamed to "merged_ids"; the list is stored and returned as given, so null stays null.
   */
  @JsonProperty("merged_ids")
  public List<String> getMergedComplexNoList() {
    return m_mergedComplexNoList;
  }

  public void setMergedComplexNoList(List<String> mergedComplexNoList) {
    m_mergedComplexNoList = mergedComplexNoList;
  }

  public String getParentCompanyId() {
    return m_parentCompanyId;
  }

  public void setParentCompanyId(String parentCompanyId) {
    m_parentCompanyId = parentCompanyId;
  }

  @JsonProperty("external_customers")
  public List<ExtCustomerItem> getExternalCustomerList() {
    return m_externalCustomerList;
  }

  public void setExternalCustomerList(List<ExtCustomerItem> externalCustomerList) {
    m_externalCustomerList = externalCustomerList;
  }
}
