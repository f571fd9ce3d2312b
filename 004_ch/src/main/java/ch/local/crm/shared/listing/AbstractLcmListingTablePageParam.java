/*
 * Filter values for every LcmListing table page parameter: a partition uid plus company, group
 * company, listing and person keys. Each is a plain serializable field with a getter and setter.
 * Subclasses add no fields of their own.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

/**
 * Base parameter of the LcmListing table pages: the keys and values its rows are filtered by.
 */
public abstract class AbstractLcmListingTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Nothing here validates or defaults any field, so each stays null until its setter is called
   * and may reach the page service as null.
   */
  private Uid m_partitionUid;
  private CompanyKey m_companyKey;
  private CompanyKey m_groupCompanyKey;
  private LcmListingKey m_lcmListingKey;
  private PersonKey m_personKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public CompanyKey getGroupCompanyKey() {
    return m_groupCompanyKey;
  }

  public void setGroupCompanyKey(CompanyKey groupCompanyKey) {
    m_groupCompanyKey = groupCompanyKey;
  }

  public LcmListingKey getLcmListingKey() {
    return m_lcmListingKey;
  }

  public void setLcmListingKey(LcmListingKey lcmListingKey) {
    m_lcmListingKey = lcmListingKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
