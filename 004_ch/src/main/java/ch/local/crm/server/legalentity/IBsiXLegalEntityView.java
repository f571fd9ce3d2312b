/*
 * Declares the contract for the extended legal-entity view, with the same view definition,
 * discriminator and complexNo column as BsiXLegalEntityView. The MetaEntity annotation ties the
 * interface to IBsiLegalEntityView as its super type, to JPA as the wrapper class and to CoreBinds
 * as the binds class. Implementations such as BsiXLegalEntityView store complexNo under the
 * property key "complexNo".
 */
package ch.local.crm.server.legalentity;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.legalentity.IBsiLegalEntityView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

/**
 * The sqlSelect text is the same union of person and company rows that the class declares. It has
 * the eleven listed columns in the same order, with DTYPE fixed at 2000 to match the
 * discriminator.
 */
@DatabaseView(columns = { "DTYPE", "LEGAL_ENTITY_TYPE_ID", "LEGAL_ENTITY_KEY0_NR", "PERSON_NR", "COMPANY_NR", "LEGAL_ENTITY_NO", "GLOBAL_KEY", "DISPLAY_NAME", "IS_INTERN", "IS_ACTIVE", "X_COMPLEX_NO" }, sqlSelect = "SELECT  2000 DTYPE,  318596 LEGAL_ENTITY_TYPE_ID, P.PERSON_NR LEGAL_ENTITY_KEY0_NR, P.PERSON_NR PERSON_NR, 0 COMPANY_NR, P.PERSON_NO LEGAL_ENTITY_NO, P.GLOBAL_KEY GLOBAL_KEY, P.DISPLAY_NAME DISPLAY_NAME, P.IS_INTERN IS_INTERN, P.IS_ACTIVE IS_ACTIVE, P.X_COMPLEX_NO X_COMPLEX_NO FROM BSI_PERSON P WHERE 1=1 UNION ALL SELECT  2000 DTYPE,  318594 LEGAL_ENTITY_TYPE_ID, C.COMPANY_NR LEGAL_ENTITY_KEY0_NR, 0 PERSON_NR, C.COMPANY_NR COMPANY_NR, C.COMPANY_NO LEGAL_ENTITY_NO, C.GLOBAL_KEY GLOBAL_KEY, C.DISPLAY_NAME DISPLAY_NAME, C.IS_INTERN IS_INTERN, C.IS_ACTIVE IS_ACTIVE, C.X_COMPLEX_NO X_COMPLEX_NO FROM BSI_COMPANY C WHERE 1=1")
@MetaEntity(superClass = IBsiLegalEntityView.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@DiscriminatorValue("2000")
public interface IBsiXLegalEntityView extends IBsiLegalEntityView {

  /**
   * table column for {@code complexNo}
   */
  @Column(name = "X_COMPLEX_NO", length = 250)
  String getComplexNo();

  // Values longer than the 250-character column cannot be stored in X_COMPLEX_NO.
  void setComplexNo(String complexNo);
}
