/*
 * Persists a record linking a created offer, by its key, to a contract reference number in table
 * BSI_X_NOVIS_OFFER_REPLACE. Keys come from sequence BSI_X_NOVIS_SEQ. Rows are looked up by offer
 * through the findOfferReplace finder, whose column CREATE_OFFER_NR carries an index.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisCreateOfferKey;
import ch.local.crm.shared.novis.LcmNovisOfferReplaceKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The finder property createOfferKey maps to CREATE_OFFER_NR, the column the X1 index covers, so
 * lookups by offer can use that index.
 */
@Table(name = "BSI_X_NOVIS_OFFER_REPLACE")
@DatabaseIndexes(indexes = {
        @DatabaseIndex(name = "BSI_X_NOVIS_OFFER_REPLACEX1", columnNames = {"CREATE_OFFER_NR"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaFinders(value = {
        @MetaFinder(name = "findOfferReplace", propertyNames = {"createOfferKey"})
})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXNovisOfferReplace extends IPersistenceEntity<LcmNovisOfferReplaceKey> {

  // Drawn from BSI_X_NOVIS_SEQ, starting at 1 and stepping by 1. The overdue-block action keys use
  // the same sequence, so a number handed out for one of them is not handed out for the other.
  @Id
  @Column(name = "NOVIS_OFFER_REPLACE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
    public LcmNovisOfferReplaceKey getKey();
    public void setKey(LcmNovisOfferReplaceKey key);

  // Required reference to the create-offer record this replacement belongs to.
  @Column(name = "CREATE_OFFER_NR", nullable = false)
    public LcmNovisCreateOfferKey getCreateOfferKey();
    public void setCreateOfferKey(LcmNovisCreateOfferKey createOfferKey);

  // Required and at most 60 characters.
  @Column(name = "CONTRACT_REF_NO", length = 60, nullable = false)
    public String getContractRefNo();
    public void setContractRefNo(String contractRefNo);
}
