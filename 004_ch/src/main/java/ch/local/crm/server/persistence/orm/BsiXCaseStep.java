/*
 * Maps an extended case step stored under discriminator value 2000, adding two serialized-data LOB
 * columns and a flag for editing an inconsistent product. Values are kept in the inherited
 * property store by name, and an index is declared over RESPONSIBLE_ADVISOR_UID and EVT_END.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Lob;

import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;

/**
 * Case step extension
 */
@Entity
@DiscriminatorValue("2000")
@DatabaseIndexes(
    indexes = {@DatabaseIndex(name = "BSI_CASE_STEPX4", columnNames = {"RESPONSIBLE_ADVISOR_UID", "EVT_END"})}
)
public class BsiXCaseStep extends BsiCaseStep implements IBsiXCaseStep {

  private static final long serialVersionUID = 1L;

  public BsiXCaseStep() {
    // The flag starts false, matching its Java and SQL default, so the non-null column is filled
    // on insert.
    setEditInconsistentProduct(false);
  }

  // Attributes are kept as a lazily loaded byte array marked as serialized data; both LOB columns
  // here are nullable.
  @Override
  @Column(name = "X_ATTRIBUTES", length = 2000000000)
  @Lob
  @Basic(
      fetch = FetchType.LAZY
  )
  @ColumnContent(
      contentType = ColumnContentType.SERIALIZED_DATA
  )
  public byte[] getAttributes() {
    return (byte[]) getPropertyImpl("attributes");
  }

  @Override
  public void setAttributes(byte[] attributes) {
    setPropertyImpl("attributes", attributes);
  }

  @Override
  @Column(name = "X_EDIT_INCONSISTENT_PRODUCT", nullable = false, precision = 1, scale = 0)
  @MetaDefaultValue(java = "false", sql = "0")
  public boolean isEditInconsistentProduct() {
    // A missing entry is read as false rather than failing on unboxing.
    Boolean value = (Boolean) getPropertyImpl("editInconsistentProduct");
    return value != null ? value : false;
  }

  @Override
  public void setEditInconsistentProduct(boolean editInconsistentProduct) {
    setPropertyImpl("editInconsistentProduct", editInconsistentProduct);
  }

  @Override
  @Column(name = "X_FORMDATA_SER", length = 2000000000)
  @Lob
  @Basic(
      fetch = FetchType.LAZY
  )
  @ColumnContent(
      contentType = ColumnContentType.SERIALIZED_DATA
  )
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl("formdataSer");
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl("formdataSer", formdataSer);
  }
}
