/*
 * Maps one row of BSI_X_NOVIS_UPD_ENTRY_OVERVIEW to an entity. The row holds order, action, entry,
 * contract, customer and case numbers, an address, a URL, a product, a price, credit points and
 * two creation timestamps. Values are kept in the inherited property store under the names from
 * BsiXNovisUpdEntryOverview_, and each property's getter and setter share one name. JPA uses
 * property access because @Id is on a getter, so every mapped column goes through these accessors.
 * Two one-to-many mappings at the end describe rows in other tables that point back to this row's
 * key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisUpdEntryOverviewKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Where;

/**
 * Declares three named indexes: one on NOVIS_ORDER_NO, one on NOVIS_ACTION_NO, and a composite one
 * on ENTRY_NO then CONTRACT_REF_NO. The composite index serves lookups by entry number alone or by
 * entry number with contract reference. Single-table inheritance uses the integer DTYPE column,
 * and this class writes 2000.
 */
@Table(name = "BSI_X_NOVIS_UPD_ENTRY_OVERVIEW")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_NOVIS_UPD_ENTRYX1", columnNames = "NOVIS_ORDER_NO"), @DatabaseIndex(name = "BSI_X_NOVIS_UPD_ENTRYX2", columnNames = "NOVIS_ACTION_NO"), @DatabaseIndex(name = "BSI_X_NOVIS_UPD_ENTRYX3", columnNames = "ENTRY_NO, CONTRACT_REF_NO")})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXNovisUpdEntryOverview extends AbstractPersistenceEntityWithSingleKey<LcmNovisUpdEntryOverviewKey> implements IBsiXNovisUpdEntryOverview {

  private static final long serialVersionUID = 1L;

  // Both non-nullable timestamps are set at construction. They come from two separate new Date()
  // calls, so the two values can differ by a few milliseconds.
  public BsiXNovisUpdEntryOverview() {
    setEvtCreate(new Date());
    setEvtActionCreate(new Date());
  }

  // Keys come from the DomainKeySequence generator on BSI_X_NOVIS_SEQ, starting at 1 and stepping
  // by 1. This is the same sequence name that BsiXNovisSendLetterAction uses.
  @Override
  @Id
  @Column(name = "UPD_ENTRY_OVERVIEW_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisUpdEntryOverviewKey getKey() {
    return (LcmNovisUpdEntryOverviewKey) getPropertyImpl(BsiXNovisUpdEntryOverview_.key);
  }

  @Override
  public void setKey(LcmNovisUpdEntryOverviewKey key) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.key, key);
  }

  // The property is actionNo, but its column is NOVIS_ACTION_NO, which is the column the second
  // index covers.
  @Override
  @Column(name = "NOVIS_ACTION_NO", length = 60, nullable = false)
  public String getActionNo() {
    return (String) getPropertyImpl(BsiXNovisUpdEntryOverview_.actionNo);
  }

  @Override
  public void setActionNo(String actionNo) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.actionNo, actionNo);
  }

  // ADDRESS and URL are the widest text columns, declared at 4000 characters. Every column of this
  // entity is declared NOT NULL, so each property must be set before insert.
  @Override
  @Column(name = "ADDRESS", length = 4000, nullable = false)
  public String getAddress() {
    return (String) getPropertyImpl(BsiXNovisUpdEntryOverview_.address);
  }

  @Override
  public void setAddress(String address) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.address, address);
  }

  @Override
  @Column(name = "CASE_NO", length = 60, nullable = false)
  public String getCaseNo() {
    return (String) getPropertyImpl(BsiXNovisUpdEntryOverview_.caseNo);
  }

  @Override
  public void setCaseNo(String caseNo) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.caseNo, caseNo);
  }

  @Override
  @Column(name = "CONTRACT_REF_NO", length = 60, nullable = false)
  public String getContractRefNo() {
    return (String) getPropertyImpl(BsiXNovisUpdEntryOverview_.contractRefNo);
  }

  @Override
  public void setContractRefNo(String contractRefNo) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.contractRefNo, contractRefNo);
  }

  // Credit points are whole numbers held as BigInteger, while PRICE is a BigDecimal, so only the
  // price keeps a fractional part.
  @Override
  @Column(name = "CREDIT_POINTS_DIR_LOC", nullable = false)
  public BigInteger getCreditPointsDirLoc() {
    return (BigInteger) getPropertyImpl(BsiXNovisUpdEntryOverview_.creditPointsDirLoc);
  }

  @Override
  public void setCreditPointsDirLoc(BigInteger creditPointsDirLoc) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.creditPointsDirLoc, creditPointsDirLoc);
  }

  @Override
  @Column(name = "CREDIT_POINTS_SECTOR", nullable = false)
  public BigInteger getCreditPointsSector() {
    return (BigInteger) getPropertyImpl(BsiXNovisUpdEntryOverview_.creditPointsSector);
  }

  @Override
  public void setCreditPointsSector(BigInteger creditPointsSector) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.creditPointsSector, creditPointsSector);
  }

  @Override
  @Column(name = "CUSTOMER_NO", length = 60, nullable = false)
  public String getCustomerNo() {
    return (String) getPropertyImpl(BsiXNovisUpdEntryOverview_.customerNo);
  }

  @Override
  public void setCustomerNo(String customerNo) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.customerNo, customerNo);
  }

  @Override
  @Column(name = "ENTRY_NO", length = 60, nullable = false)
  public String getEntryNo() {
    return (String) getPropertyImpl(BsiXNovisUpdEntryOverview_.entryNo);
  }

  @Override
  public void setEntryNo(String entryNo) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.entryNo, entryNo);
  }

  // EVT_ACTION_CREATE has the same sysdate and new Date default as EVT_CREATE and is also stored
  // as a full timestamp with the time of day.
  @Override
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_ACTION_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtActionCreate() {
    return (Date) getPropertyImpl(BsiXNovisUpdEntryOverview_.evtActionCreate);
  }

  @Override
  public void setEvtActionCreate(Date evtActionCreate) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.evtActionCreate, evtActionCreate);
  }

  @Override
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl(BsiXNovisUpdEntryOverview_.evtCreate);
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.evtCreate, evtCreate);
  }

  // The property is orderNo, but its column is NOVIS_ORDER_NO, the column the first index covers.
  @Override
  @Column(name = "NOVIS_ORDER_NO", length = 60, nullable = false)
  public String getOrderNo() {
    return (String) getPropertyImpl(BsiXNovisUpdEntryOverview_.orderNo);
  }

  @Override
  public void setOrderNo(String orderNo) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.orderNo, orderNo);
  }

  @Override
  @Column(name = "PRICE", nullable = false)
  public BigDecimal getPrice() {
    return (BigDecimal) getPropertyImpl(BsiXNovisUpdEntryOverview_.price);
  }

  @Override
  public void setPrice(BigDecimal price) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.price, price);
  }

  // PRODUCT is narrower than the other text columns, declared at 40 characters.
  @Override
  @Column(name = "PRODUCT", length = 40, nullable = false)
  public String getProduct() {
    return (String) getPropertyImpl(BsiXNovisUpdEntryOverview_.product);
  }

  @Override
  public void setProduct(String product) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.product, product);
  }

  @Override
  @Column(name = "URL", length = 4000, nullable = false)
  public String getUrl() {
    return (String) getPropertyImpl(BsiXNovisUpdEntryOverview_.url);
  }

  public void setUrl(String url) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.url, url);
  }

  @Override
  @Column(name = "USERNAME", length = 60, nullable = false)
  public String getUsername() {
    return (String) getPropertyImpl(BsiXNovisUpdEntryOverview_.username);
  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl(BsiXNovisUpdEntryOverview_.username, username);
  }

  // Describes a lazily loaded list of BsiXNovisDirectoryLocation rows whose ITEM_KEY0_NR equals
  // this row's UPD_ENTRY_OVERVIEW_NR. The @Where clause limits the list to rows with ITEM_TYPE_ID
  // 129221. Setting insertable and updatable to false keeps this side from writing ITEM_KEY0_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_KEY0_NR", insertable = false, updatable = false, referencedColumnName = "UPD_ENTRY_OVERVIEW_NR")
  @Where(clause = "ITEM_TYPE_ID=129221")
  private List<BsiXNovisDirectoryLocation> getJoinNovisDirectoryLocations() {
    return null;
  }

  private void setJoinNovisDirectoryLocations(List<BsiXNovisDirectoryLocation> joinNovisDirectoryLocations) {
  }

  // Describes the same kind of join as the directory locations, on ITEM_KEY0_NR with the same
  // ITEM_TYPE_ID filter, but for BsiXNovisSector rows. Both join property names also appear in
  // BsiXNovisUpdEntryOverview_ and its aliased class, so they can be referred to by name like the
  // other properties.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_KEY0_NR", insertable = false, updatable = false, referencedColumnName = "UPD_ENTRY_OVERVIEW_NR")
  @Where(clause = "ITEM_TYPE_ID=129221")
  private List<BsiXNovisSector> getJoinNovisSectors() {
    return null;
  }

  private void setJoinNovisSectors(List<BsiXNovisSector> joinNovisSectors) {
  }

}
