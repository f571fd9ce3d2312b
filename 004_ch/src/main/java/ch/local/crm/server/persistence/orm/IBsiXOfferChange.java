/*
 * Maps BSI_X_OFFER_CHANGE, with one row per recorded change to an offer, and ties it to the
 * IBsiChange contract typed on LcmOfferKey. Each row points at its offer through ITEM_NR, which a
 * many-to-one join resolves against OFFER_NR of the BSI_X_OFFER view. CHANGE_USER_NR is joined
 * both to the person entity by PERSON_NR and to the user entity by USER_NR. A finder named find
 * selects changes by itemKey, and ITEM_NR leads the index on ITEM_NR, CHANGE_UID and EVT_CHANGE,
 * so that lookup can use it.
 */
package ch.local.crm.server.persistence.orm;

@com.drasavo.crm.db.annotation.DatabaseIndexes(indexes={
    @com.drasavo.crm.db.annotation.DatabaseIndex( name="BSI_X_OFFER_CHANGEX1", columnNames={"ITEM_NR","CHANGE_UID","EVT_CHANGE"})
})
@org.eclipse.scout.rt.persistence.annotation.MetaJoins(manyToOne={
   @org.eclipse.scout.rt.persistence.annotation.MetaManyToOne(
      fromColumn   = "ITEM_NR",
      toEntity     = ch.local.crm.server.persistence.orm.IBsiXOffer.class,
      toColumn     = "OFFER_NR",
      property     = "joinItem",
      requiresReverseJoin = false
   ),
   @org.eclipse.scout.rt.persistence.annotation.MetaManyToOne(
      fromColumn   = "CHANGE_USER_NR",
      toEntity     = com.drasavo.crm.server.core.person.IBsiPerson.class,
      toColumn     = "PERSON_NR",
      property     = "joinChangePerson",
      requiresReverseJoin = false
   ),
   @org.eclipse.scout.rt.persistence.annotation.MetaManyToOne(
      fromColumn   = "CHANGE_USER_NR",
      toEntity     = com.drasavo.crm.server.core.user.IBsiUser.class,
      toColumn     = "USER_NR",
      property     = "joinChangeUser",
      requiresReverseJoin = false
   )
      },
      oneToMany={

       })
@org.eclipse.scout.rt.persistence.annotation.MetaFinders(
   @org.eclipse.scout.rt.persistence.annotation.MetaFinder( propertyNames = { "itemKey" }, name = "find" )
)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name = "DTYPE", discriminatorType = javax.persistence.DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("2000")
@org.eclipse.scout.rt.persistence.annotation.MetaEntity(superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class, bindsClass = ch.local.crm.server.persistence.LcmBinds.class)
@javax.persistence.Table(name = "BSI_X_OFFER_CHANGE")
public interface IBsiXOfferChange extends org.eclipse.scout.rt.persistence.IPersistenceEntity<ch.local.crm.shared.lbc.LcmOfferChangeKey>, com.drasavo.crm.server.core.timemachine.IBsiChange<ch.local.crm.shared.lbc.LcmOfferKey> {

  // Change numbers come from the BSI_SEQ sequence through the domain-key generator, starting at
  // 1000000000 and stepping by 1, so callers do not set the key before an insert.
  @javax.persistence.Id
  @javax.persistence.Column(name = "OFFER_CHANGE_NR", nullable = false)
  @org.hibernate.annotations.GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @org.hibernate.annotations.Parameter( name = "sequence_name", value = "BSI_SEQ" ),
      @org.hibernate.annotations.Parameter( name = "initial_value", value = "1000000000" ),
      @org.hibernate.annotations.Parameter( name = "increment_size", value = "1" )
  })
  @javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.SEQUENCE, generator = "DomainKeySequence")
  ch.local.crm.shared.lbc.LcmOfferChangeKey getKey();

  void setKey(ch.local.crm.shared.lbc.LcmOfferChangeKey key);

  // The version id is a primitive long in a non-null column, so an unset value is written as 0
  // rather than null.
  void setVersionId(long versionId);

  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Holds the key of the changed offer. It is the first index column and the property the find
  // finder filters on.
  @javax.persistence.Column(name = "ITEM_NR", nullable = false)
  ch.local.crm.shared.lbc.LcmOfferKey getItemKey();

  void setItemKey(ch.local.crm.shared.lbc.LcmOfferKey itemKey);

  // The kind of change is a non-null UID mapped through the Uid_75965 type.
  @org.hibernate.annotations.Type(type = "Uid_75965")
  @javax.persistence.Column(name = "CHANGE_UID", nullable = false)
  com.drasavo.crm.shared.core.configuration.code.Uid getChangeUid();

  void setChangeUid(com.drasavo.crm.shared.core.configuration.code.Uid changeUid);

  @javax.persistence.Column(name = "CHANGE_USER_NR", nullable = false)
  com.drasavo.crm.shared.core.user.UserKey getChangeUserKey();

  void setChangeUserKey(com.drasavo.crm.shared.core.user.UserKey changeUserKey);

  // The change time keeps date and time and may be null. It is the last index column, so the
  // changes of one item and kind can be read from the index in time order.
  @javax.persistence.Column(name = "EVT_CHANGE")
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  java.util.Date getEvtChange();

  void setEvtChange(java.util.Date evtChange);

  // The serialized form data is a nullable LOB marked for lazy fetching and flagged as serialized
  // content.
  @javax.persistence.Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @javax.persistence.Lob
  @com.drasavo.crm.db.annotation.ColumnContent(contentType=com.drasavo.crm.db.annotation.ColumnContentType.SERIALIZED_DATA)
  @javax.persistence.Basic(fetch = javax.persistence.FetchType.LAZY)
  byte[] getFormdataSer();

  void setFormdataSer(byte[] formdataSer);

  // The flag is a one-digit numeric column mapped to a primitive boolean, so it cannot be null.
  @javax.persistence.Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  boolean isCompleteFormdata();

  void setCompleteFormdata(boolean completeFormdata);

  // Uses the same Uid_130385 type as the status of IBsiXOffer.
  @org.hibernate.annotations.Type(type = "Uid_130385")
  @javax.persistence.Column(name = "STATUS_UID", nullable = false)
  com.drasavo.crm.shared.core.configuration.code.Uid getStatusUid();

  void setStatusUid(com.drasavo.crm.shared.core.configuration.code.Uid statusUid);

}
