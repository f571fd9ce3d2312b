// Stand-in for the host platform's BsiCompanySegmentation entity: a segmentation (code) of a company; the key is (company, segmentation).
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanySegmentationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_COMPANY_SEGMENTATION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCompanySegmentation extends AbstractPersistenceEntityWithCompositeKey<CompanySegmentationKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "COMPANY_NR", nullable = false), @Column(name = "SEGMENTATION_UID", nullable = false)})
  public CompanySegmentationKey getCompositeKey() {
    return (CompanySegmentationKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CompanySegmentationKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Column(name = "COMPANY_NR", insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    CompanySegmentationKey key = getCompositeKey();
    return key != null ? key.getCompanyKey() : null;
  }

  protected void setCompanyKey(CompanyKey companyKey) {
  }

  @Column(name = "SEGMENTATION_UID", insertable = false, updatable = false)
  @Type(type = "Uid_111866")
  public Uid getSegmentationUid() {
    CompanySegmentationKey key = getCompositeKey();
    return key != null ? key.getSegmentationUid() : null;
  }

  protected void setSegmentationUid(Uid segmentationUid) {
  }
}
