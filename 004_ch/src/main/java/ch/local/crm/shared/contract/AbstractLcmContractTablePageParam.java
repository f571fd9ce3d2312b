/*
 * Carries the filter values that a contract table page passes to ILcmContractPageService. These
 * are the partition, the keys of a company, person, contract, invoice or user, a conclusion date
 * range, two customer quadrants and three user filters. Each filter is a plain mutable property
 * without checks, so any combination of them may be set.
 */
package ch.local.crm.shared.contract;

import ch.local.crm.shared.invoice.LcmInvoiceKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;
import java.util.Date;
import org.eclipse.scout.commons.holders.Holder;

/**
 * Base parameter of the LcmContract table pages: the keys and values its rows are filtered by.
 */
public abstract class AbstractLcmContractTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_partitionUid;
  /**
   * The three user filters are Holders, so a filter can be left out with a null holder or set with
   * a holder whose value is null. Code that reads such a filter must check the holder first and
   * then its value.
   */
  private Holder<UserKey> m_admUser;
  private CompanyKey m_companyKey;
  /**
   * The two bounds of the conclusion date range are stored independently, and the setters accept
   * either bound alone.
   */
  private Date m_conclusionDateFrom;
  private Date m_conclusionDateTo;
  private ContractKey m_contractKey;
  /**
   * Two separate quadrant Uids, stored as given; which comparison each one stands for is left to
   * the page service.
   */
  private Uid m_customerQuadrantAfter;
  private Uid m_customerQuadrantBefore;
  private LcmInvoiceKey m_lcmInvoiceKey;
  private PersonKey m_personKey;
  private Holder<UserKey> m_regionDirectorUser;
  private Holder<UserKey> m_regionLeaderUser;
  /**
   * A plain user key, unlike the three Holder-typed user filters above.
   */
  private UserKey m_userKey;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  /**
   * Returns the holder itself, not its value, so a later change to the holder's value also shows
   * through this param.
   */
  public Holder<UserKey> getAdmUser() {
    return m_admUser;
  }

  public void setAdmUser(Holder<UserKey> admUser) {
    m_admUser = admUser;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public Date getConclusionDateFrom() {
    return m_conclusionDateFrom;
  }

  public void setConclusionDateFrom(Date conclusionDateFrom) {
    m_conclusionDateFrom = conclusionDateFrom;
  }

  public Date getConclusionDateTo() {
    return m_conclusionDateTo;
  }

  public void setConclusionDateTo(Date conclusionDateTo) {
    m_conclusionDateTo = conclusionDateTo;
  }

  public ContractKey getContractKey() {
    return m_contractKey;
  }

  public void setContractKey(ContractKey contractKey) {
    m_contractKey = contractKey;
  }

  public Uid getCustomerQuadrantAfter() {
    return m_customerQuadrantAfter;
  }

  public void setCustomerQuadrantAfter(Uid customerQuadrantAfter) {
    m_customerQuadrantAfter = customerQuadrantAfter;
  }

  public Uid getCustomerQuadrantBefore() {
    return m_customerQuadrantBefore;
  }

  public void setCustomerQuadrantBefore(Uid customerQuadrantBefore) {
    m_customerQuadrantBefore = customerQuadrantBefore;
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

  public Holder<UserKey> getRegionDirectorUser() {
    return m_regionDirectorUser;
  }

  public void setRegionDirectorUser(Holder<UserKey> regionDirectorUser) {
    m_regionDirectorUser = regionDirectorUser;
  }

  public Holder<UserKey> getRegionLeaderUser() {
    return m_regionLeaderUser;
  }

  public void setRegionLeaderUser(Holder<UserKey> regionLeaderUser) {
    m_regionLeaderUser = regionLeaderUser;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
