/*
 * Holds the filter keys shared by every invoice table page parameter as plain get/set properties
 * that start out null; the concrete parameter classes add nothing, so only their type differs, and
 * that type selects the matching loader of the page service.
 */
package ch.local.crm.shared.invoice;

import ch.local.crm.shared.collection.LcmCollectionKey;
import ch.local.crm.shared.contract.ContractKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

/**
 * Base parameter of the LcmInvoice table pages: the keys and values its rows are filtered by.
 */
public abstract class AbstractLcmInvoiceTablePageParam implements Serializable {
  /**
   * Java serialization writes every non-transient field, so each field type here must be
   * serializable or writing a parameter with that field set fails; the fixed UID keeps streams
   * from the same class shape readable.
   */
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmCollectionKey m_collectionKey;
  private CompanyKey m_companyKey;
  private ContractKey m_contractKey;
  /**
   * Same type as the company key, so the compiler cannot catch the two being swapped in a setter
   * call.
   */
  private CompanyKey m_groupCompanyKey;
  private LcmInvoiceKey m_lcmInvoiceKey;
  private PersonKey m_personKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  /**
   * Setters store the reference as given, with no null check or validation.
   */
  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmCollectionKey getCollectionKey() {
    return m_collectionKey;
  }

  public void setCollectionKey(LcmCollectionKey collectionKey) {
    m_collectionKey = collectionKey;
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

  public CompanyKey getGroupCompanyKey() {
    return m_groupCompanyKey;
  }

  public void setGroupCompanyKey(CompanyKey groupCompanyKey) {
    m_groupCompanyKey = groupCompanyKey;
  }

  public LcmInvoiceKey getLcmInvoiceKey() {
    return m_lcmInvoiceKey;
  }

  public void setLcmInvoiceKey(LcmInvoiceKey lcmInvoiceKey) {
    m_lcmInvoiceKey = lcmInvoiceKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
