/*
 * Maps a create-offer record to the BSI_X_NOVIS_CREATE_OFFER table through JPA and Hibernate
 * annotations, as one subtype in a single-table hierarchy. Values are not held in fields of this
 * class: each getter reads from the inherited property store by a name constant from
 * BsiXNovisCreateOffer_ and casts the result, and each setter writes under the same name, so the
 * getter and setter of a property must use the same constant. The constructor fills both timestamp
 * columns, the key comes from a database sequence on insert, and three private lazy one-to-many
 * accessors describe read-only joins to related rows.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisCreateOfferKey;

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
 * Indexes NOVIS_ORDER_NO and NOVIS_ACTION_NO so lookups by order or action number need not scan
 * the table; rows of this class carry 2000 in the integer DTYPE column shared by the single-table
 * hierarchy.
 */
@Table(name = "BSI_X_NOVIS_CREATE_OFFER")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_NOVIS_CREATE_OFFERX1", columnNames = "NOVIS_ORDER_NO"),
    @DatabaseIndex(name = "BSI_X_NOVIS_CREATE_OFFERX2", columnNames = "NOVIS_ACTION_NO")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@DiscriminatorValue("2000")
@Entity
public class BsiXNovisCreateOffer extends AbstractPersistenceEntityWithSingleKey<LcmNovisCreateOfferKey> implements IBsiXNovisCreateOffer {

  private static final long serialVersionUID = 1L;

  // Sets both non-null timestamp columns to the current time so a new instance can be saved
  // without setting them; the two Date objects are created one after the other and can differ by a
  // millisecond.
  public BsiXNovisCreateOffer() {
    setEvtCreate(new Date());
    setEvtActionCreate(new Date());
  }

  // The key is assigned on insert by DomainKeySequenceGenerator from sequence BSI_X_NOVIS_SEQ,
  // starting at 1 and stepping by 1; the constructor sets no key.
  @Override
  @Id
  @Column(name = "CREATE_OFFER_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(generator = "DomainKeySequence", strategy = GenerationType.SEQUENCE)
  public LcmNovisCreateOfferKey getKey() {
    // The cast throws ClassCastException if something other than a LcmNovisCreateOfferKey was
    // stored under key; a stored null comes back as null.
    return (LcmNovisCreateOfferKey) getPropertyImpl(BsiXNovisCreateOffer_.key);
  }

  @Override
  public void setKey(LcmNovisCreateOfferKey key) {
    setPropertyImpl(BsiXNovisCreateOffer_.key, key);
  }

  @Override
  @Column(name = "NOVIS_ACTION_NO", nullable = false, length = 60)
  public String getActionNo() {
    return (String) getPropertyImpl(BsiXNovisCreateOffer_.actionNo);
  }

  @Override
  public void setActionNo(String actionNo) {
    setPropertyImpl(BsiXNovisCreateOffer_.actionNo, actionNo);
  }

  // ADDRESS and URL allow up to 4000 characters, the number columns 60 and PRODUCT 40.
  @Override
  @Column(name = "ADDRESS", nullable = false, length = 4000)
  public String getAddress() {
    return (String) getPropertyImpl(BsiXNovisCreateOffer_.address);
  }

  @Override
  public void setAddress(String address) {
    setPropertyImpl(BsiXNovisCreateOffer_.address, address);
  }

  @Override
  @Column(name = "CASE_NO", nullable = false, length = 60)
  public String getCaseNo() {
    return (String) getPropertyImpl(BsiXNovisCreateOffer_.caseNo);
  }

  @Override
  public void setCaseNo(String caseNo) {
    setPropertyImpl(BsiXNovisCreateOffer_.caseNo, caseNo);
  }

  // CREATE_OFFER_NO is the only nullable column of this entity, so it may stay unset when the row
  // is saved; every other mapped column is declared nullable = false.
  @Override
  @Column(name = "CREATE_OFFER_NO", nullable = true, length = 60)
  public String getCreateOfferNo() {
    return (String) getPropertyImpl(BsiXNovisCreateOffer_.createOfferNo);
  }

  public void setCreateOfferNo(String createOfferNo) {
    setPropertyImpl(BsiXNovisCreateOffer_.createOfferNo, createOfferNo);
  }

  // Credit points are BigInteger, so they hold whole numbers of any size; the constructor sets no
  // value, so both counts have to be assigned before saving.
  @Override
  @Column(name = "CREDIT_POINTS_DIR_LOC", nullable = false)
  public BigInteger getCreditPointsDirLoc() {
    return (BigInteger) getPropertyImpl(BsiXNovisCreateOffer_.creditPointsDirLoc);
  }

  @Override
  public void setCreditPointsDirLoc(BigInteger creditPointsDirLoc) {
    setPropertyImpl(BsiXNovisCreateOffer_.creditPointsDirLoc, creditPointsDirLoc);
  }

  @Override
  @Column(name = "CREDIT_POINTS_SECTOR", nullable = false)
  public BigInteger getCreditPointsSector() {
    return (BigInteger) getPropertyImpl(BsiXNovisCreateOffer_.creditPointsSector);
  }

  @Override
  public void setCreditPointsSector(BigInteger creditPointsSector) {
    setPropertyImpl(BsiXNovisCreateOffer_.creditPointsSector, creditPointsSector);
  }

  @Override
  @Column(name = "CUSTOMER_NO", nullable = false, length = 60)
  public String getCustomerNo() {
    return (String) getPropertyImpl(BsiXNovisCreateOffer_.customerNo);
  }

  @Override
  public void setCustomerNo(String customerNo) {
    setPropertyImpl(BsiXNovisCreateOffer_.customerNo, customerNo);
  }

  @Override
  @Column(name = "ENTRY_NO", nullable = false, length = 60)
  public String getEntryNo() {
    return (String) getPropertyImpl(BsiXNovisCreateOffer_.entryNo);
  }

  @Override
  public void setEntryNo(String entryNo) {
    setPropertyImpl(BsiXNovisCreateOffer_.entryNo, entryNo);
  }

  // @MetaDefaultValue names the Java and SQL default expressions for this column; the constructor
  // already applies the same new Date().
  @Override
  @MetaDefaultValue(java = "new java.util.Date()", sql = "sysdate")
  @Column(name = "EVT_ACTION_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtActionCreate() {
    return (Date) getPropertyImpl(BsiXNovisCreateOffer_.evtActionCreate);
  }

  @Override
  public void setEvtActionCreate(Date evtActionCreate) {
    setPropertyImpl(BsiXNovisCreateOffer_.evtActionCreate, evtActionCreate);
  }

  @Override
  @MetaDefaultValue(java = "new java.util.Date()", sql = "sysdate")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl(BsiXNovisCreateOffer_.evtCreate);
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl(BsiXNovisCreateOffer_.evtCreate, evtCreate);
  }

  // The getter uses the is prefix while the property name is offerAccepted; it returns a Boolean
  // wrapper, so unboxing a null result into a boolean throws NullPointerException.
  @Override
  @Column(name = "IS_OFFER_ACCEPTED", nullable = false)
  public Boolean isOfferAccepted() {
    return (Boolean) getPropertyImpl(BsiXNovisCreateOffer_.offerAccepted);
  }

  @Override
  public void setOfferAccepted(Boolean offerAccepted) {
    setPropertyImpl(BsiXNovisCreateOffer_.offerAccepted, offerAccepted);
  }

  @Override
  @Column(name = "NOVIS_ORDER_NO", nullable = false, length = 60)
  public String getOrderNo() {
    return (String) getPropertyImpl(BsiXNovisCreateOffer_.orderNo);
  }

  @Override
  public void setOrderNo(String orderNo) {
    setPropertyImpl(BsiXNovisCreateOffer_.orderNo, orderNo);
  }

  
  // The mapping sets neither precision nor scale for the amount.
  @Override
  @Column(name = "PRICE", nullable = false)
  public BigDecimal getPrice() {
    return (BigDecimal) getPropertyImpl(BsiXNovisCreateOffer_.price);
  }

  @Override
  public void setPrice(BigDecimal price) {
    setPropertyImpl(BsiXNovisCreateOffer_.price, price);
  }

  @Override
  @Column(name = "PRODUCT", nullable = false, length = 40)
  public String getProduct() {
    return (String) getPropertyImpl(BsiXNovisCreateOffer_.product);
  }

  @Override
  public void setProduct(String product) {
    setPropertyImpl(BsiXNovisCreateOffer_.product, product);
  }

  @Override
  @Column(name = "URL", nullable = false, length = 4000)
  public String getUrl() {
    return (String) getPropertyImpl(BsiXNovisCreateOffer_.url);
  }

  public void setUrl(String url) {
    setPropertyImpl(BsiXNovisCreateOffer_.url, url);
  }

  @Override
  @Column(name = "USERNAME", nullable = false, length = 60)
  public String getUsername() {
    return (String) getPropertyImpl(BsiXNovisCreateOffer_.username);
  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl(BsiXNovisCreateOffer_.username, username);
  }

  // Links directory location rows whose ITEM_KEY0_NR equals this offer's CREATE_OFFER_NR, filtered
  // by the ITEM_TYPE_ID in the @Where clause; insertable and updatable are false, so the join
  // never writes those columns.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_KEY0_NR", referencedColumnName = "CREATE_OFFER_NR", insertable = false, updatable = false)
  @Where(clause = "ITEM_TYPE_ID=129220")
  private List<BsiXNovisDirectoryLocation> getJoinNovisDirectoryLocations() {
    // Returns null and the setter below ignores its argument, so these accessors give no data in
    // Java code; the annotations are what carry the relation.
    return null;
  }

  private void setJoinNovisDirectoryLocations(List<BsiXNovisDirectoryLocation> joinNovisDirectoryLocations) {
  }

  // Joins the replace rows whose CREATE_OFFER_NR is this offer's key.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "CREATE_OFFER_NR", referencedColumnName = "CREATE_OFFER_NR", insertable = false, updatable = false)
  private List<BsiXNovisOfferReplace> getJoinNovisOfferReplaces() {
    return null;
  }

  private void setJoinNovisOfferReplaces(List<BsiXNovisOfferReplace> joinNovisOfferReplaces) {
  }

  // Uses the same key column and ITEM_TYPE_ID filter as the directory locations, so both lists
  // select rows for the same offer and item type and differ only in their target entity.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_KEY0_NR", referencedColumnName = "CREATE_OFFER_NR", insertable = false, updatable = false)
  @Where(clause = "ITEM_TYPE_ID=129220")
  private List<BsiXNovisSector> getJoinNovisSectors() {
    return null;
  }

  private void setJoinNovisSectors(List<BsiXNovisSector> joinNovisSectors) {
  }

}
