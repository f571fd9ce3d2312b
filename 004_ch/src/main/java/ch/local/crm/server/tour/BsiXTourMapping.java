/*
 * Maps table BSI_X_TOUR_MAPPING, where each row pairs a company number with a tour number, as a
 * JPA entity identified by that pair. Only the composite key is stored. The company and tour
 * getters derive their values from it and map the same columns read-only, so those columns are
 * written only through the key. Rows carry discriminator 2000 in the integer DTYPE column, and
 * TOUR_NR has its own index.
 */
package ch.local.crm.server.tour;

import ch.local.crm.shared.tour.LcmTourKey;
import ch.local.crm.shared.tour.LcmTourMappingKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.company.CompanyKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_X_TOUR_MAPPING")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_X_TOUR_MAPPINGX1", columnNames = {
          "TOUR_NR"
  })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER
)
@DiscriminatorValue("2000")
@Entity
public class BsiXTourMapping extends AbstractPersistenceEntityWithCompositeKey<LcmTourMappingKey> implements IBsiXTourMapping {

  private static final long serialVersionUID = 1L;

  public BsiXTourMapping() {
  }

  @Override
  @Id
  @Columns(columns = {
    @Column(name = "COMPANY_NR", nullable = false
    ),
    @Column(name = "TOUR_NR", nullable = false
    )
  })
  public LcmTourMappingKey getCompositeKey() {
    return (LcmTourMappingKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmTourMappingKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Returns null while no composite key is set; insertable and updatable are false so that JPA
  // does not write COMPANY_NR a second time next to the key mapping.
  @Override
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    return getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null;
  }

  private void setCompanyKey(CompanyKey companyKey) {
    
  }

  @Override
  @Column(name = "TOUR_NR", nullable = false, insertable = false, updatable = false)
  public LcmTourKey getTourKey() {
    // Derived like the company key; for example, a key for company 5 and tour 1000000000 returns
    // tour 1000000000.
    return getCompositeKey() != null ? getCompositeKey().getTourKey() : null;
  }

  private void setTourKey(LcmTourKey tourKey) {

  }
}
