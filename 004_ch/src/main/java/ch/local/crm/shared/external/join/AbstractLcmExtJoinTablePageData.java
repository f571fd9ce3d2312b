/*
 * Carries the rows of the external customer table pages between tiers as a serializable page data
 * object. The nested abstract row class holds the fields that every external customer row shares.
 * Concrete page data classes add their own row subclass with extra columns, as the person page
 * does. Each field is a plain value with a getter and a setter and no checks, so any property may
 * be null and no setter validates its input.
 */
package ch.local.crm.shared.external.join;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Base of the external customer pages: one row per external customer (customer of an outside
 * system) with its address and communication channels.
 */
public abstract class AbstractLcmExtJoinTablePageData extends AbstractTablePageData {
  /**
   * Changing this value makes instances serialized under the old value unreadable by Java
   * serialization.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Abstract so that only subclasses, which add their own columns, are used as rows; it declares
   * no abstract methods, so a subclass needs nothing beyond extending it.
   */
  public abstract static class AbstractLcmExtJoinTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Typed by the interface, so any key class that implements it fits, for example the external
     * person key.
     */
    private ILcmExtJoinKey m_lcmExtJoinKey;
    /**
     * Boolean rather than boolean, so null is a third state distinct from false; the accessor pair
     * names the property isMaster.
     */
    private Boolean m_isMaster;
    /**
     * Coded values such as this one and the language, area, region and subregion fields are kept
     * as Uid objects, not as strings.
     */
    private Uid m_sourceSystemUid;
    /**
     * Held as a String, so leading zeros or letters in a customer number survive unchanged.
     */
    private String m_customerNo;
    private String m_additionalName;
    private String m_street;
    private String m_poBox;
    private String m_zipCode;
    private String m_city;
    private String m_stateProvince;
    private String m_phone;
    private String m_fax;
    private String m_mobile;
    private String m_voip;
    private String m_email;
    private String m_www;
    private Uid m_languageUid;
    private Uid m_areaUid;
    private Uid m_regionUid;
    private Uid m_subRegionUid;
    /**
     * Boolean, so null is possible; a caller unboxing it into a boolean gets a
     * NullPointerException on null.
     */
    private Boolean m_active;

    public ILcmExtJoinKey getLcmExtJoinKey() {
      return m_lcmExtJoinKey;
    }

    public void setLcmExtJoinKey(ILcmExtJoinKey lcmExtJoinKey) {
      m_lcmExtJoinKey = lcmExtJoinKey;
    }

    public Boolean getIsMaster() {
      return m_isMaster;
    }

    public void setIsMaster(Boolean isMaster) {
      m_isMaster = isMaster;
    }

    public Uid getSourceSystemUid() {
      return m_sourceSystemUid;
    }

    public void setSourceSystemUid(Uid sourceSystemUid) {
      m_sourceSystemUid = sourceSystemUid;
    }

    public String getCustomerNo() {
      return m_customerNo;
    }

    public void setCustomerNo(String customerNo) {
      m_customerNo = customerNo;
    }

    public String getAdditionalName() {
      return m_additionalName;
    }

    public void setAdditionalName(String additionalName) {
      m_additionalName = additionalName;
    }

    public String getStreet() {
      return m_street;
    }

    public void setStreet(String street) {
      m_street = street;
    }

    public String getPoBox() {
      return m_poBox;
    }

    public void setPoBox(String poBox) {
      m_poBox = poBox;
    }

    public String getZipCode() {
      return m_zipCode;
    }

    public void setZipCode(String zipCode) {
      m_zipCode = zipCode;
    }

    public String getCity() {
      return m_city;
    }

    public void setCity(String city) {
      m_city = city;
    }

    public String getStateProvince() {
      return m_stateProvince;
    }

    public void setStateProvince(String stateProvince) {
      m_stateProvince = stateProvince;
    }

    public String getPhone() {
      return m_phone;
    }

    public void setPhone(String phone) {
      m_phone = phone;
    }

    public String getFax() {
      return m_fax;
    }

    public void setFax(String fax) {
      m_fax = fax;
    }

    public String getMobile() {
      return m_mobile;
    }

    public void setMobile(String mobile) {
      m_mobile = mobile;
    }

    public String getVoip() {
      return m_voip;
    }

    public void setVoip(String voip) {
      m_voip = voip;
    }

    public String getEmail() {
      return m_email;
    }

    public void setEmail(String email) {
      m_email = email;
    }

    public String getWww() {
      return m_www;
    }

    public void setWww(String www) {
      m_www = www;
    }

    public Uid getLanguageUid() {
      return m_languageUid;
    }

    public void setLanguageUid(Uid languageUid) {
      m_languageUid = languageUid;
    }

    public Uid getAreaUid() {
      return m_areaUid;
    }

    public void setAreaUid(Uid areaUid) {
      m_areaUid = areaUid;
    }

    public Uid getRegionUid() {
      return m_regionUid;
    }

    public void setRegionUid(Uid regionUid) {
      m_regionUid = regionUid;
    }

    public Uid getSubRegionUid() {
      return m_subRegionUid;
    }

    public void setSubRegionUid(Uid subRegionUid) {
      m_subRegionUid = subRegionUid;
    }

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
  }
}
