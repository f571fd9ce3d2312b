/*
 * Holds one postal address of this project on top of the platform's postal address bean. It has
 * the same origin, external join, active, loaded and duplicate handling as the electronic address
 * bean, plus street parts, street and house number keys, a six-digit zip code, an OnrpNo, a
 * display street and a post office box text key. checkSetStreetFromDisplay fills an empty street
 * name by splitting the display street, and hasStreet and hasPoBox test the street and box data.
 * All three use notEmpty, which counts blank text as empty.
 */
package ch.local.crm.shared.address;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * A postal address of this project: the platform's postal address with the street (name, house number, street and house number keys), the 6-digit zip code and post place number, with its origin and duplicates.
 */
public class LcmPhysicalAddressBean extends PhysicalAddressBean implements ILcmAddressBean<LcmPhysicalAddressBean> {
  private static final long serialVersionUID = 1L;

  /**
   * Interface code of the address; together with m_beanLoaded it decides isBeanReadOnly.
   */
  private Uid m_interfaceUid;
  private ILcmExtJoinKey m_extJoinKey;
  private String m_extJoinNo;
  /**
   * Starts true and is what isBeanActive reports.
   */
  private boolean m_extJoinActive = true;
  /**
   * Never null: it starts empty, and the setter replaces null by a new empty list.
   */
  private Collection<LcmPhysicalAddressBean> m_duplicateAddressBeans = new ArrayList<LcmPhysicalAddressBean>();
  /**
   * Separate from the parent's printed street. hasStreet accepts either one, and
   * checkSetStreetFromDisplay fills only this one.
   */
  private String m_streetName;
  /**
   * Overwritten by checkSetStreetFromDisplay whenever that method fills the street name, even if
   * it already held a value.
   */
  private String m_streetHouseNo;
  private String m_streetNo;
  private String m_streetLanguage;
  private LcmStreetKey m_streetKey;
  private LcmHousenumberKey m_housenumberKey;
  /**
   * Separate from the parent's zip code; equalsIgnoringDuplicates compares the parent's zip code,
   * not this one.
   */
  private String m_zipCode6;
  private String m_onrpNo;
  /**
   * Source text for checkSetStreetFromDisplay; equalsIgnoringDuplicates does not compare it.
   */
  private String m_postalDisplayStreet;
  /**
   * A non-null key on its own makes hasPoBox true, even when the box name and text are blank.
   */
  private GlobalTextKey m_poBoxGlobalTextKey;
  /**
   * Set only by markBeanLoaded and never cleared here.
   */
  private boolean m_beanLoaded;

  /**
   * No copy constructor exists here, so every field declared in this class starts at its initial
   * value.
   */
  public LcmPhysicalAddressBean() {
  }

  @Override
  public LcmPhysicalAddressBean getSelf() {
    // Gives generic address code this bean as its concrete type.
    return this;
  }

  @Override
  public IDomainRootKey getItemKey() {
    return super.getItemKey();
  }

  @Override
  public Uid getInterfaceUid() {
    return m_interfaceUid;
  }

  @Override
  public void setInterfaceUid(Uid interfaceUid) {
    m_interfaceUid = interfaceUid;
  }

  @Override
  public ILcmExtJoinKey getExtJoinKey() {
    return m_extJoinKey;
  }

  @Override
  public void setExtJoinKey(ILcmExtJoinKey extJoinKey) {
    m_extJoinKey = extJoinKey;
  }

  @Override
  public String getExtJoinNo() {
    return m_extJoinNo;
  }

  @Override
  public void setExtJoinNo(String extJoinNo) {
    m_extJoinNo = extJoinNo;
  }

  @Override
  public boolean isBeanActive() {
    return m_extJoinActive;
  }

  @Override
  public void setExtJoinActive(boolean active) {
    m_extJoinActive = active;
  }

  @Override
  public void markBeanLoaded() {
    // One-way: after this call, isBeanReadOnly depends only on the interface code.
    m_beanLoaded = true;
  }

  /**
   * Only a stored address can come from an interface; the CRM's own and the Samba addresses (changed here and sent to
   * Samba) can be changed.
   */
  @Override
  public boolean isBeanReadOnly() {
    // Example: a loaded bean with a third interface's code gives true. A bean that was never
    // marked loaded, has a null code, or has either excluded code gives false.
    return m_beanLoaded && m_interfaceUid != null && !LcmInterfaceCodeType.LcmCode.UID.equals(m_interfaceUid)
        && !LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID.equals(m_interfaceUid);
  }

  @Override
  public boolean isBeanDeletable() {
    // So a read-only address can never be deleted, and every editable one can.
    return !isBeanReadOnly();
  }

  @Override
  public Collection<LcmPhysicalAddressBean> getDuplicateAddressBeans() {
    // Returns the live collection; changes to it change this bean.
    return m_duplicateAddressBeans;
  }

  @Override
  public void setDuplicateAddressBeans(Collection<LcmPhysicalAddressBean> duplicateAddressBeans) {
    // Stores the given collection itself, not a copy.
    m_duplicateAddressBeans = duplicateAddressBeans != null ? duplicateAddressBeans : new ArrayList<LcmPhysicalAddressBean>();
  }

  @Override
  public List<AddressKey> getDuplicateAddressKeys() {
    // Builds a new list on each call, with one key per duplicate in iteration order; a duplicate
    // without an address key adds null.
    List<AddressKey> keys = new ArrayList<AddressKey>();
    for (LcmPhysicalAddressBean bean : m_duplicateAddressBeans) {
      keys.add(bean.getAddressKey());
    }
    return keys;
  }

  public String getStreetName() {
    return m_streetName;
  }

  public void setStreetName(String streetName) {
    m_streetName = streetName;
  }

  public String getStreetHouseNo() {
    return m_streetHouseNo;
  }

  public void setStreetHouseNo(String streetHouseNo) {
    m_streetHouseNo = streetHouseNo;
  }

  public String getStreetNo() {
    return m_streetNo;
  }

  public void setStreetNo(String streetNo) {
    m_streetNo = streetNo;
  }

  public String getStreetLanguage() {
    return m_streetLanguage;
  }

  public void setStreetLanguage(String streetLanguage) {
    m_streetLanguage = streetLanguage;
  }

  public LcmStreetKey getStreetKey() {
    return m_streetKey;
  }

  public void setStreetKey(LcmStreetKey streetKey) {
    m_streetKey = streetKey;
  }

  public LcmHousenumberKey getHousenumberKey() {
    return m_housenumberKey;
  }

  public void setHousenumberKey(LcmHousenumberKey housenumberKey) {
    m_housenumberKey = housenumberKey;
  }

  public String getZipCode6() {
    return m_zipCode6;
  }

  public void setZipCode6(String zipCode6) {
    m_zipCode6 = zipCode6;
  }

  public String getOnrpNo() {
    return m_onrpNo;
  }

  public void setOnrpNo(String onrpNo) {
    m_onrpNo = onrpNo;
  }

  public String getPostalDisplayStreet() {
    return m_postalDisplayStreet;
  }

  public void setPostalDisplayStreet(String postalDisplayStreet) {
    m_postalDisplayStreet = postalDisplayStreet;
  }

  public GlobalTextKey getPoBoxGlobalTextKey() {
    return m_poBoxGlobalTextKey;
  }

  public void setPoBoxGlobalTextKey(GlobalTextKey poBoxGlobalTextKey) {
    m_poBoxGlobalTextKey = poBoxGlobalTextKey;
  }

  /**
   * An address without a street name but with a display street gets the street name and house
   * number from it.
   */
  public void checkSetStreetFromDisplay() {
    // Because of notEmpty, a blank street name such as "  " counts as missing and is replaced too.
    // A blank display street leaves both fields as they are.
    if (!notEmpty(m_streetName) && notEmpty(m_postalDisplayStreet)) {
      // The result must have at least two entries, as indexes 0 and 1 are read without a check.
      String[] parts = LcmAddressUtility.splitPostalDisplayStreet(m_postalDisplayStreet);
      m_streetName = parts[0];
      // The house number takes the second part whatever it holds; the street key and the house
      // number key are left untouched.
      m_streetHouseNo = parts[1];
    }
  }

  /**
   * Whether the address has a street (name or printed street).
   */
  public boolean hasStreet() {
    // The parent's printed street counts too, so an address with only a printed street and no
    // street name still has a street; blank text counts as none.
    return notEmpty(m_streetName) || notEmpty(getStreet());
  }

  /**
   * Whether the address has a post office box.
   */
  public boolean hasPoBox() {
    // Any one of the three is enough.
    return notEmpty(getPoBoxName()) || notEmpty(getPoBoxText()) || m_poBoxGlobalTextKey != null;
  }

  private static boolean notEmpty(String s) {
    // trim strips leading and trailing characters up to the space, so null, "" and "  " all count
    // as empty, while " a " does not.
    return s != null && !s.trim().isEmpty();
  }

  @Override
  public boolean equalsIgnoringDuplicates(Object other) {
    if (!(other instanceof LcmPhysicalAddressBean)) {
      return false;
    }
    LcmPhysicalAddressBean o = (LcmPhysicalAddressBean) other;
    // Objects.equals counts two nulls as equal, and the usage codes must match in the same order.
    // Not compared are the active and loaded flags, the duplicate list, the street number and
    // language, the six-digit zip code, the OnrpNo and the display street. Two addresses that
    // differ only in these count as equal.
    return Objects.equals(getAddressKey(), o.getAddressKey()) && Objects.equals(getItemKey(), o.getItemKey()) && Objects.equals(getChannelUid(), o.getChannelUid())
        && Objects.equals(getTypeUid(), o.getTypeUid()) && Arrays.equals(getAddressUsageUids(), o.getAddressUsageUids()) && isDefaultAddress() == o.isDefaultAddress()
        && Objects.equals(m_interfaceUid, o.m_interfaceUid) && Objects.equals(m_extJoinKey, o.m_extJoinKey) && Objects.equals(m_extJoinNo, o.m_extJoinNo)
        && Objects.equals(getRecipient(), o.getRecipient()) && Objects.equals(getAdditionalLine1(), o.getAdditionalLine1()) && Objects.equals(getAdditionalLine2(), o.getAdditionalLine2())
        && Objects.equals(getStreet(), o.getStreet()) && Objects.equals(m_streetName, o.m_streetName) && Objects.equals(m_streetHouseNo, o.m_streetHouseNo) && Objects.equals(m_streetKey, o.m_streetKey)
        && Objects.equals(m_housenumberKey, o.m_housenumberKey) && Objects.equals(getPoBoxName(), o.getPoBoxName()) && Objects.equals(getPoBoxText(), o.getPoBoxText())
        && Objects.equals(m_poBoxGlobalTextKey, o.m_poBoxGlobalTextKey) && Objects.equals(getZipCode(), o.getZipCode()) && Objects.equals(getCity(), o.getCity()) && Objects.equals(getCityKey(), o.getCityKey())
        && Objects.equals(getCountryUid(), o.getCountryUid());
  }
}
