/*
 * Extends the core case step entity with extra columns on the same rows, which are marked by
 * discriminator value 2000. It adds a flag for editing an inconsistent product and two serialized
 * byte blobs. It also adds the two-column index BSI_CASE_STEPX4 over RESPONSIBLE_ADVISOR_UID and
 * EVT_END. Neither of those columns is declared here.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.IBsiCaseStep;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Lob;

import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@DiscriminatorValue("2000") 
@DatabaseIndexes(indexes={@DatabaseIndex(name="BSI_CASE_STEPX4", columnNames={"RESPONSIBLE_ADVISOR_UID", "EVT_END"})}) 
@MetaEntity(superClass = IBsiCaseStep.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXCaseStep extends IBsiCaseStep{
  // Defaults to 0 in SQL and false in Java, so new steps start with the flag off.
  @Column(name="X_EDIT_INCONSISTENT_PRODUCT", nullable=false, precision=1, scale=0) 
  @MetaDefaultValue(sql="0", java="false") 
  boolean isEditInconsistentProduct();
  
  void setEditInconsistentProduct(boolean b);
  
  // Both blobs may be null, are marked for lazy fetch and are tagged as serialized data rather
  // than searchable text.
  @Column(name="X_ATTRIBUTES", length=2000000000) 
  @Lob 
  @Basic(fetch=FetchType.LAZY) 
  @ColumnContent(contentType=ColumnContentType.SERIALIZED_DATA) 
  byte[] getAttributes();
  
  void setAttributes(byte[] c);
  
  @Column(name="X_FORMDATA_SER", length=2000000000) 
  @Lob 
  @Basic(fetch=FetchType.LAZY) 
  @ColumnContent(contentType=ColumnContentType.SERIALIZED_DATA) 
  byte[] getFormdataSer();
  
  void setFormdataSer(byte[] c);
}
