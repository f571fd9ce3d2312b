/*
 * Base filter bean for the collection table pages, holding the partition, company, invoice and
 * person keys. Each is a plain mutable property that starts null. The All and Company page
 * parameters add nothing, so they filter by exactly these values.
 */
package ch.local.crm.shared.collection;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

/**
 * Base parameter of the LcmCollection table pages: the keys and values its rows are filtered by.
 */
public abstract class AbstractLcmCollectionTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * No constructor takes the partition; it is set only through its setter.
   */
  private Uid m_partitionUid;
  private CompanyKey m_companyKey;
  private LcmInvoiceKey m_invoiceKey;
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

  public LcmInvoiceKey getInvoiceKey() {
    return m_invoiceKey;
  }

  public void setInvoiceKey(LcmInvoiceKey invoiceKey) {
    m_invoiceKey = invoiceKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
