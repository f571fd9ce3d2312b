/*
 * Maps a read-only legal-entity view that adds a complex number column to the base view's person
 * and company rows. The column value is read and written through the inherited property store
 * under the key "complexNo", the same key that BsiXLegalEntityView_ names.
 */
package ch.local.crm.server.legalentity;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityView;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * The SQL unions persons and companies into one shape of eleven columns, and each branch must list
 * them in the same order for UNION ALL. A person row puts 0 in COMPANY_NR, and a company row puts
 * 0 in PERSON_NR. LEGAL_ENTITY_KEY0_NR carries whichever key is set, so company 42 gives 42, 0,
 * 42.
 */
@DatabaseView(columns = { "DTYPE", "LEGAL_ENTITY_TYPE_ID", "LEGAL_ENTITY_KEY0_NR", "PERSON_NR", "COMPANY_NR", "LEGAL_ENTITY_NO", "GLOBAL_KEY", "DISPLAY_NAME", "IS_INTERN", "IS_ACTIVE", "X_COMPLEX_NO" }, sqlSelect = "SELECT  2000 DTYPE,  318596 LEGAL_ENTITY_TYPE_ID, P.PERSON_NR LEGAL_ENTITY_KEY0_NR, P.PERSON_NR PERSON_NR, 0 COMPANY_NR, P.PERSON_NO LEGAL_ENTITY_NO, P.GLOBAL_KEY GLOBAL_KEY, P.DISPLAY_NAME DISPLAY_NAME, P.IS_INTERN IS_INTERN, P.IS_ACTIVE IS_ACTIVE, P.X_COMPLEX_NO X_COMPLEX_NO FROM BSI_PERSON P WHERE 1=1 UNION ALL SELECT  2000 DTYPE,  318594 LEGAL_ENTITY_TYPE_ID, C.COMPANY_NR LEGAL_ENTITY_KEY0_NR, 0 PERSON_NR, C.COMPANY_NR COMPANY_NR, C.COMPANY_NO LEGAL_ENTITY_NO, C.GLOBAL_KEY GLOBAL_KEY, C.DISPLAY_NAME DISPLAY_NAME, C.IS_INTERN IS_INTERN, C.IS_ACTIVE IS_ACTIVE, C.X_COMPLEX_NO X_COMPLEX_NO FROM BSI_COMPANY C WHERE 1=1")
@Entity
@DiscriminatorValue("2000")
public class BsiXLegalEntityView extends BsiLegalEntityView implements IBsiXLegalEntityView {

  // Every row the view's SQL selects carries DTYPE 2000, the value of the discriminator above.
  private static final long serialVersionUID = 1L;

  @Override
  @Column(name = "X_COMPLEX_NO", length = 250)
  public String getComplexNo() {
    // The key must match the setter's key, or a written value would not be read back.
    return (String) getPropertyImpl("complexNo");
  }

  @Override
  public void setComplexNo(String complexNo) {
    setPropertyImpl("complexNo", complexNo);
  }
}
