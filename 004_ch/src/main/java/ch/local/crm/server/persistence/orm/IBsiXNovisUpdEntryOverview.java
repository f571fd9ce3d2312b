/*
 * Maps the BSI_X_NOVIS_UPD_ENTRY_OVERVIEW table as a JPA entity interface keyed by
 * LcmNovisUpdEntryOverviewKey, with a getter and setter per column, and every column is declared
 * non-null. Sector rows and directory-location rows hang off each row through two one-to-many
 * joins. Each join matches the child's ITEM_TYPE_ID to the literal 129221 and its ITEM_KEY0_NR to
 * this row's UPD_ENTRY_OVERVIEW_NR, so a child belongs here only when both match. The entity is
 * single-table with an integer DTYPE discriminator, and rows of this type carry 2000 there.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Three indexes back lookups by order number, by action number, and by entry number with contract
 * reference. ENTRY_NO leads the third index, so it also serves searches on the entry number alone.
 */
@com.drasavo.crm.db.annotation.DatabaseIndexes(indexes = {
    @com.drasavo.crm.db.annotation.DatabaseIndex(name = "BSI_X_NOVIS_UPD_ENTRYX1", columnNames = "NOVIS_ORDER_NO"),
    @com.drasavo.crm.db.annotation.DatabaseIndex(name = "BSI_X_NOVIS_UPD_ENTRYX2", columnNames = "NOVIS_ACTION_NO"),
    @com.drasavo.crm.db.annotation.DatabaseIndex(name = "BSI_X_NOVIS_UPD_ENTRYX3", columnNames = "ENTRY_NO, CONTRACT_REF_NO")
})
@org.eclipse.scout.rt.persistence.annotation.MetaJoins(oneToMany = {
	@org.eclipse.scout.rt.persistence.annotation.MetaOneToMany(
      fromColumn   = {"129221", "UPD_ENTRY_OVERVIEW_NR"},
      toEntity     = ch.local.crm.server.persistence.orm.IBsiXNovisSector.class,
      toColumn     = {"ITEM_TYPE_ID", "ITEM_KEY0_NR"},
      property     = "joinNovisSectors",
      requiresReverseJoin = false
	),
	@org.eclipse.scout.rt.persistence.annotation.MetaOneToMany(
      fromColumn   = {"129221", "UPD_ENTRY_OVERVIEW_NR"},
      toEntity     = ch.local.crm.server.persistence.orm.IBsiXNovisDirectoryLocation.class,
      toColumn     = {"ITEM_TYPE_ID", "ITEM_KEY0_NR"},
      property     = "joinNovisDirectoryLocations",
      requiresReverseJoin = false
	)
}
)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name = "DTYPE", discriminatorType = javax.persistence.DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("2000")
@org.eclipse.scout.rt.persistence.annotation.MetaEntity(superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class, bindsClass = ch.local.crm.server.persistence.LcmBinds.class)
@javax.persistence.Table(name = "BSI_X_NOVIS_UPD_ENTRY_OVERVIEW")
public interface IBsiXNovisUpdEntryOverview extends org.eclipse.scout.rt.persistence.IPersistenceEntity<ch.local.crm.shared.novis.LcmNovisUpdEntryOverviewKey> {

  // The key is drawn from the BSI_X_NOVIS_SEQ sequence through the domain-key generator, so
  // callers do not set it before an insert. The generator starts at 1 and steps by 1, so a newly
  // created sequence hands out 1, then 2, and so on.
  @javax.persistence.Id
  @javax.persistence.Column(name = "UPD_ENTRY_OVERVIEW_NR", nullable = false)
  @org.hibernate.annotations.GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
	@org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
	@org.hibernate.annotations.Parameter(name = "initial_value", value = "1"),
	@org.hibernate.annotations.Parameter(name = "increment_size", value = "1")
  })
  @javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.SEQUENCE, generator = "DomainKeySequence")
  ch.local.crm.shared.novis.LcmNovisUpdEntryOverviewKey getKey();

  void setKey(ch.local.crm.shared.novis.LcmNovisUpdEntryOverviewKey key);

  // Order and action numbers are free text of at most 60 characters, and each has its own index.
  @javax.persistence.Column(name = "NOVIS_ORDER_NO", nullable = false, length = 60)
  String getOrderNo();

  void setOrderNo(String orderNo);

  @javax.persistence.Column(name = "NOVIS_ACTION_NO", nullable = false, length = 60)
  String getActionNo();

  void setActionNo(String actionNo);

  // The default for the action time is the current time: sysdate on the database side and a new
  // Date in Java. The column keeps the full timestamp, not just the date.
  @org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @javax.persistence.Column(name = "EVT_ACTION_CREATE", nullable = false)
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  java.util.Date getEvtActionCreate();

  void setEvtActionCreate(java.util.Date evtActionCreate);

  @javax.persistence.Column(name = "CUSTOMER_NO", nullable = false, length = 60)
  String getCustomerNo();

  void setCustomerNo(String customerNo);

  @javax.persistence.Column(name = "ENTRY_NO", nullable = false, length = 60)
  String getEntryNo();

  void setEntryNo(String entryNo);

  // Uses the same current-time default as the action time, here for when the entry itself was
  // created.
  @org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @javax.persistence.Column(name = "EVT_CREATE", nullable = false)
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  java.util.Date getEvtCreate();

  void setEvtCreate(java.util.Date evtCreate);

  // Price is a BigDecimal, so amounts keep their exact decimal digits instead of binary
  // floating-point rounding.
  @javax.persistence.Column(name = "PRICE", nullable = false)
  java.math.BigDecimal getPrice();

  void setPrice(java.math.BigDecimal price);

  @javax.persistence.Column(name = "USERNAME", nullable = false, length = 60)
  String getUsername();

  void setUsername(String username);

  // Contract reference is the second column of the composite index behind ENTRY_NO, so lookups by
  // entry number plus contract reference can use it.
  @javax.persistence.Column(name = "CONTRACT_REF_NO", nullable = false, length = 60)
  String getContractRefNo();

  void setContractRefNo(String contractRefNo);

  @javax.persistence.Column(name = "PRODUCT", nullable = false, length = 40)
  String getProduct();

  void setProduct(String product);

  // Both credit-point counts are BigInteger: whole numbers with no fixed upper bound on the Java
  // side.
  @javax.persistence.Column(name = "CREDIT_POINTS_SECTOR", nullable = false)
  java.math.BigInteger getCreditPointsSector();

  void setCreditPointsSector(java.math.BigInteger creditPointsSector);

  @javax.persistence.Column(name = "CREDIT_POINTS_DIR_LOC", nullable = false)
  java.math.BigInteger getCreditPointsDirLoc();

  void setCreditPointsDirLoc(java.math.BigInteger creditPointsDirLoc);

  // Address and URL allow up to 4000 characters each, unlike the 60-character identifier columns.
  @javax.persistence.Column(name = "ADDRESS", nullable = false, length = 4000)
  String getAddress();

  void setAddress(String address);

  @javax.persistence.Column(name = "CASE_NO", nullable = false, length = 60)
  String getCaseNo();

  void setCaseNo(String caseNo);

  @javax.persistence.Column(name = "URL", nullable = false, length = 4000)
  String getUrl();

  void setUrl(String url);

}
