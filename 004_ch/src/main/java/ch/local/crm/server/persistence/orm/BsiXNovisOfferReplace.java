package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisCreateOfferKey;
import ch.local.crm.shared.novis.LcmNovisOfferReplaceKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_NOVIS_OFFER_REPLACE")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_X_NOVIS_OFFER_REPLACEX1", columnNames="CREATE_OFFER_NR")
}
)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE",discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")


@MetaFinders(value = {
  @MetaFinder(name="findOfferReplace",propertyNames = {
    "createOfferKey"
  }
)
}
)
@Entity
public class BsiXNovisOfferReplace extends AbstractPersistenceEntityWithSingleKey<LcmNovisOfferReplaceKey> implements IBsiXNovisOfferReplace {

private static final long serialVersionUID = 1L;

  public BsiXNovisOfferReplace() {
    super();
  }

  @Override
  @Id
  @Column(name = "NOVIS_OFFER_REPLACE_NR", nullable = false  )
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator"
    ,parameters={
        @Parameter(name="sequence_name",value="BSI_X_NOVIS_SEQ")
        ,
        @Parameter(name="initial_value",value="1")
        ,
        @Parameter(name="increment_size",value="1")
    }
)
  @GeneratedValue(strategy= GenerationType.SEQUENCE, generator="DomainKeySequence"
  )
  public LcmNovisOfferReplaceKey getKey() {
    return (LcmNovisOfferReplaceKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmNovisOfferReplaceKey key) {
    setPropertyImpl("key" , key);
  }

  /**
   * Number of the contract
   * 
   * @generated
   */
  @Override
  @Column(name = "CONTRACT_REF_NO", length = 60, nullable = false  )
  public String getContractRefNo() {
    return (String)getPropertyImpl("contractRefNo");
  }

  @Override
  public void setContractRefNo(String contractRefNo) {
    setPropertyImpl("contractRefNo" , contractRefNo);
  }

  /**
   * Reference to the key of action createOffer that has replaced this offer
   * 
   * @generated
   */
  @Override
  @Column(name = "CREATE_OFFER_NR", nullable = false  )
  public LcmNovisCreateOfferKey getCreateOfferKey() {
    return (LcmNovisCreateOfferKey)getPropertyImpl("createOfferKey");
  }

  @Override
  public void setCreateOfferKey(LcmNovisCreateOfferKey createOfferKey) {
    setPropertyImpl("createOfferKey" , createOfferKey);
  }

  /**
   * Returns an empty list when no filter is given.
   */
  public static List<BsiXNovisOfferReplace> findOfferReplace(LcmNovisCreateOfferKey createOfferKeyFilter) {
    LcmBinds binds = new LcmBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiXNovisOfferReplace").toContribution();
    if (createOfferKeyFilter != null) {
      contrib.where(QL.eq("createOfferKey", binds.setLcmNovisCreateOfferKey(createOfferKeyFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    else {
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiXNovisOfferReplace.class, contrib.toString())).list();
    }
  }

}
