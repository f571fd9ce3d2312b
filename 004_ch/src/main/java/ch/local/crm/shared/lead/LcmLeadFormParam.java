/*
 * Serializable parameter for a lead form: a lead key to load, or the company, person, source and
 * responsible type for a new lead. It also carries the partition and whether a lock should be
 * acquired. Nothing here checks which fields are set or how they combine.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.Serializable;

/**
 * Which lead a lead form loads, or what a new lead is created for.
 */
public class LcmLeadFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  private LcmLeadKey m_leadKey;
  private CompanyKey m_companyKey;
  private PersonKey m_personKey;
  private Uid m_sourceUid;
  /**
   * Typed only as Uid, so any code Uid is accepted, including ones outside
   * LcmLeadResponsibleTypeCodeType.
   */
  private Uid m_responsibleType;
  /**
   * A primitive boolean, so it defaults to false and the no-lock case needs no setter call.
   */
  private boolean m_acquireLock;

  public LcmLeadFormParam() {
  }

  /**
   * Sets only the partition; every other field keeps its default, null or false.
   */
  public LcmLeadFormParam(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public LcmLeadKey getLeadKey() {
    return m_leadKey;
  }

  public void setLeadKey(LcmLeadKey leadKey) {
    m_leadKey = leadKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public Uid getSourceUid() {
    return m_sourceUid;
  }

  public void setSourceUid(Uid sourceUid) {
    m_sourceUid = sourceUid;
  }

  public Uid getResponsibleType() {
    return m_responsibleType;
  }

  public void setResponsibleType(Uid responsibleType) {
    m_responsibleType = responsibleType;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
