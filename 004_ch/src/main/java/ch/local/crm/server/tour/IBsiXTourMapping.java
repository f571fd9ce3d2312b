/*
 * Maps BSI_X_TOUR_MAPPING, the link table that assigns companies to tours, one row per company and
 * tour pair. Its identity is a composite key over both numbers, and the separate company and tour
 * getters only read those same columns. The assign methods of LcmTourBaseService insert and delete
 * rows here by the property names tourKey and companyKey, and removing a tour deletes all of its
 * rows.
 */
package ch.local.crm.server.tour;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.tour.LcmTourKey;
import ch.local.crm.shared.tour.LcmTourMappingKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

/**
 * The index on TOUR_NR serves lookups and deletes for all companies of one tour. The DTYPE
 * discriminator with value 2000 works as it does for the tour table.
 */
@Table(name = "BSI_X_TOUR_MAPPING")
@DatabaseIndexes(
  indexes = {
    @DatabaseIndex(name = "BSI_X_TOUR_MAPPINGX1", columnNames = {
      "TOUR_NR"
    })
  }
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXTourMapping extends IPersistenceEntity<LcmTourMappingKey> {

  // The primary key combines COMPANY_NR and TOUR_NR, so a company can be linked to a given tour at
  // most once.
  @Override
  @Id
  @Columns(
    columns = {
      @Column(name = "COMPANY_NR", nullable = false),
      @Column(name = "TOUR_NR", nullable = false)
    }
  )
  LcmTourMappingKey getCompositeKey();

  @Override
  void setCompositeKey(LcmTourMappingKey tourMappingKey);

  // Marked insertable and updatable false because COMPANY_NR is already written through the
  // composite key. It has no setter and serves only for reading and for queries.
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  CompanyKey getCompanyKey();

  // Read-only like the company key. It gives queries the property name tourKey for filtering by
  // tour.
  @Column(name = "TOUR_NR", nullable = false, insertable = false, updatable = false)
  LcmTourKey getTourKey();

}
