/*
 * Maps rows of BSI_X_LEAD_CHANGE, each recording one change to a lead. ITEM_NR points at the
 * lead's LEAD_NR through joinItem, CHANGE_UID and EVT_CHANGE record what kind of change happened
 * and when, and CHANGE_USER_NR records who made it. A row can also carry form data as serialized
 * bytes, along with its own status and responsible-user columns. Because it also extends
 * IBsiChange keyed by LcmLeadKey, the entity fits the shared change interface with leads as the
 * changed items.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.lead.LcmLeadChangeKey;
import ch.local.crm.shared.lead.LcmLeadKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The index starts with ITEM_NR and follows with CHANGE_UID and EVT_CHANGE, so it serves queries
 * for one lead's changes narrowed by change type and by time. CHANGE_USER_NR is joined twice, to
 * PERSON_NR as joinChangePerson and to USER_NR as joinChangeUser, so the same number is looked up
 * in both tables.
 */
@Table(
  name = "BSI_X_LEAD_CHANGE"
      )
@DatabaseIndexes(
  indexes = { @DatabaseIndex(name = "BSI_X_LEAD_CHANGEX1", 
  columnNames = {
    "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" } 
                          ) 
            } 
      )
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@MetaJoins(
oneToMany = {
}, 
  manyToOne = { 
  @MetaManyToOne(toEntity = IBsiXLead.class, 
      property = "joinItem", 
  fromColumn = "ITEM_NR", 
  toColumn = "LEAD_NR"),
  @MetaManyToOne( 
    toEntity = IBsiPerson.class, 
    property = "joinChangePerson", 
  fromColumn = "CHANGE_USER_NR",
  toColumn = "PERSON_NR", 
  requiresReverseJoin = false), 
  @MetaManyToOne( 
    toEntity = IBsiUser.class, 
    property = "joinChangeUser", 
  fromColumn = "CHANGE_USER_NR", 
  toColumn = "USER_NR", 
  requiresReverseJoin = false) 
            } 
)
public interface IBsiXLeadChange extends IPersistenceEntity<LcmLeadChangeKey>, IBsiChange<LcmLeadKey> {

    // Keys use the same sequence name, BSI_SEQ, as leads, but with an initial value of 1000000000,
    // again passed as a string built with "" +.
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
    @GenericGenerator(
            strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
            name = "DomainKeySequence", 
            parameters = {
                @Parameter(name = "sequence_name", value = "BSI_SEQ"), 
                @Parameter(name = "initial_value", value = "" + 1000000000), 
                @Parameter(name = "increment_size", value = "" + 1)
                }
     )
    @Column(name = "LEAD_CHANGE_NR", nullable = false)
    public LcmLeadChangeKey getKey();

    public void setKey(LcmLeadChangeKey key);
    // As a primitive long, the version cannot hold null, which matches the non-null VERSION_ID
    // column. The setter's parameter is named key.
    public void setVersionId(long key);
    @Column(name = "VERSION_ID", nullable = false)
    public long getVersionId();    

    // ITEM_NR is the source column of joinItem and holds the lead's key type, which ties this
    // entity to IBsiChange<LcmLeadKey>.
    @Column(name = "ITEM_NR", nullable = false)
    public LcmLeadKey getItemKey();

    public void setItemKey(LcmLeadKey key);

    @Type(type = "Uid_75965")
    @Column(name = "CHANGE_UID", nullable = false)
    public Uid getChangeUid();

    public void setChangeUid(Uid key);

    @Column(name = "CHANGE_USER_NR", nullable = false)
    public UserKey getChangeUserKey();

    public void setChangeUserKey(UserKey key);

    @Column(name = "EVT_CHANGE")
    @Temporal(TemporalType.TIMESTAMP)
    public java.util.Date getEvtChange();

    public void setEvtChange(java.util.Date evtChange);

    // Apart from EVT_CHANGE, FORMDATA_SER is the only nullable column here. It holds serialized
    // bytes and is declared lazy, so the blob need not load along with the row.
    @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
    public byte[] getFormdataSer();

    public void setFormdataSer(byte[] formdataSer);

    // IS_COMPLETE_FORMDATA is stored as a one-digit number with no decimals and read as a boolean.
    // It is mandatory, so every change row sets this flag even when FORMDATA_SER is null.
    @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
    public boolean isCompleteFormdata();

    public void setCompleteFormdata(boolean isCompleteFormdata);
    
    // STATUS_UID uses the same Uid type as the lead's status column, so its values compare
    // directly with BSI_X_LEAD.STATUS_UID.
    @Type(type = "Uid_128549")
    @Column(name = "STATUS_UID", nullable = false)
    public Uid getStatusUid();

    public void setStatusUid(Uid statusUid);
    
    @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
    public UserKey getResponsibleUserKey();

    public void setResponsibleUserKey(UserKey responsibleUserKey);
}
