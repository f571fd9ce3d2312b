/*
 * Holds the optional filter keys passed as the first argument to the LcmProduct table page loaders
 * of ILcmProductPageService, with one subclass per page. It is a plain mutable bean: every field
 * starts null and changes only through its setter, so null means that filter was not given. Being
 * Serializable, it can be serialized only when each key object it holds is serializable too.
 */
package ch.local.crm.shared.product;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.productcondensed.LcmProductCondensedKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

/**
 * Base parameter of the LcmProduct table pages: the keys and values its rows are filtered by.
 */
public abstract class AbstractLcmProductTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Not set by this class, unlike the case frame parameter of the domain support, which takes its
   * partition from PartitionUid.get(); it stays null until a caller sets it.
   */
  private Uid m_partitionUid;
  private CompanyKey m_companyKey;
  private ContractKey m_contractKey;
  /**
   * Typed as the general root key, so it accepts any kind of root key rather than one company or
   * person key type.
   */
  private IDomainRootKey m_customerKey;
  /**
   * Company and group company are separate slots of the same key type; nothing here ties one to
   * the other.
   */
  private CompanyKey m_groupCompanyKey;
  /**
   * The initial, parent, own and reference product key slots are independent; setting one leaves
   * the others as they were.
   */
  private LcmProductKey m_initialProductKey;
  /**
   * Typed as the legal entity interface, so any key implementing it is accepted.
   */
  private ILegalEntityKey m_joinNr;
  private LcmListingKey m_lcmListingKey;
  private LcmProductCondensedKey m_lcmProductCondensedKey;
  private LcmProductKey m_parentProductKey;
  private PersonKey m_personKey;
  private LcmProductKey m_productKey;
  private LcmProductKey m_referenceProductKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  /**
   * Each setter stores the reference as given with no check, so passing null removes that filter
   * again.
   */
  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public ContractKey getContractKey() {
    return m_contractKey;
  }

  public void setContractKey(ContractKey contractKey) {
    m_contractKey = contractKey;
  }

  public IDomainRootKey getCustomerKey() {
    return m_customerKey;
  }

  public void setCustomerKey(IDomainRootKey customerKey) {
    m_customerKey = customerKey;
  }

  public CompanyKey getGroupCompanyKey() {
    return m_groupCompanyKey;
  }

  public void setGroupCompanyKey(CompanyKey groupCompanyKey) {
    m_groupCompanyKey = groupCompanyKey;
  }

  public LcmProductKey getInitialProductKey() {
    return m_initialProductKey;
  }

  public void setInitialProductKey(LcmProductKey initialProductKey) {
    m_initialProductKey = initialProductKey;
  }

  public ILegalEntityKey getJoinNr() {
    return m_joinNr;
  }

  public void setJoinNr(ILegalEntityKey joinNr) {
    m_joinNr = joinNr;
  }

  public LcmListingKey getLcmListingKey() {
    return m_lcmListingKey;
  }

  public void setLcmListingKey(LcmListingKey lcmListingKey) {
    m_lcmListingKey = lcmListingKey;
  }

  public LcmProductCondensedKey getLcmProductCondensedKey() {
    return m_lcmProductCondensedKey;
  }

  public void setLcmProductCondensedKey(LcmProductCondensedKey lcmProductCondensedKey) {
    m_lcmProductCondensedKey = lcmProductCondensedKey;
  }

  public LcmProductKey getParentProductKey() {
    return m_parentProductKey;
  }

  public void setParentProductKey(LcmProductKey parentProductKey) {
    m_parentProductKey = parentProductKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public LcmProductKey getProductKey() {
    return m_productKey;
  }

  public void setProductKey(LcmProductKey productKey) {
    m_productKey = productKey;
  }

  public LcmProductKey getReferenceProductKey() {
    return m_referenceProductKey;
  }

  public void setReferenceProductKey(LcmProductKey referenceProductKey) {
    m_referenceProductKey = referenceProductKey;
  }
}
