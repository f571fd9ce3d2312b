package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Immutable;

/**
 * Read-only entity over a view giving, per address with a non-blank PO box text, the matching PO
 * box text key for Switzerland and the remaining text. The first part strips the matching PO box
 * word case-insensitively and trims the rest, so "Postfach 12" yields "12". An address whose text
 * contains several matching words appears once, for the match with the lowest global text number.
 * The second part covers addresses with no
 * match: it picks the text for the owner's language, taking the company when the item type matches
 * and the person otherwise, falling back to the 'P.O. Box' text, and keeps the whole trimmed text.
 * The constant 2000 fills the discriminator column.
 */
@Immutable
@DatabaseView(
    columns = {
        "ADDRESS_NR", "POSTAL_PO_BOX_GLOBAL_TEXT_NR", "POSTAL_PO_BOX_TEXT", "DTYPE"
    },
    sqlSelect = "SELECT "
        + "       a.address_nr, "
        + "       gt.global_text_nr, "
        + "       TRIM (REPLACE (LOWER (a.postal_po_box_text), LOWER (gt.text), '')), "
        + "       2000 "
        + "FROM   bsi_address a "
        + "JOIN   bsi_global_text gt ON LOWER(a.postal_po_box_text) LIKE '%' || LOWER(gt.text) || '%' "
        + "JOIN   bsi_uc_country_po_box cpb ON cpb.po_box_global_text_nr = gt.global_text_nr AND cpb.country_uid = 1001148 /*CH*/ "
        + "WHERE  TRIM(a.postal_po_box_text) IS NOT NULL "
        + "       AND NOT EXISTS (SELECT 0 "
        + "                       FROM   bsi_global_text gt2 "
        + "                       JOIN   bsi_uc_country_po_box cpb2 ON cpb2.po_box_global_text_nr = gt2.global_text_nr AND cpb2.country_uid = 1001148 "
        + "                       WHERE  LOWER(a.postal_po_box_text) LIKE '%' || LOWER(gt2.text) || '%' "
        + "                              AND gt2.global_text_nr < gt.global_text_nr) "
        + "UNION "
        + "SELECT a.address_nr, "
        + "       COALESCE((SELECT gt.global_text_nr "
        + "                 FROM   bsi_global_text gt "
        + "                 JOIN   bsi_uc_country_po_box cpb ON cpb.po_box_global_text_nr = gt.global_text_nr AND cpb.country_uid = 1001148 /*CH*/ "
        + "                 WHERE  gt.language_uid = (CASE WHEN a.item_type_id = 318594 "
        + "                                                THEN (SELECT language_uid FROM bsi_company WHERE company_nr = a.item_key0_nr) "
        + "                                                ELSE (SELECT language_uid FROM bsi_person WHERE person_nr = a.item_key0_nr) END)), "
        + "                (SELECT DISTINCT global_text_nr "
        + "                 FROM   bsi_global_text "
        + "                 WHERE  text = 'P.O. Box' AND ROWNUM = 1)), "
        + "       TRIM (a.postal_po_box_text), "
        + "       2000 "
        + "FROM   bsi_address a "
        + "WHERE  TRIM(a.postal_po_box_text) IS NOT NULL "
        + "       AND NOT EXISTS (SELECT 0 "
        + "                       FROM   bsi_global_text gt "
        + "                       JOIN   bsi_uc_country_po_box cpb ON cpb.po_box_global_text_nr = gt.global_text_nr AND cpb.country_uid = 1001148 "
        + "                       WHERE  LOWER(a.postal_po_box_text) LIKE '%' || LOWER(gt.text) || '%') "
)
@Table(name = "BSI_X_REPLACE_PO_BOX_STRING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXReplacePoBoxStringView extends AbstractPersistenceEntityWithSingleKey<AddressKey> implements IBsiXReplacePoBoxStringView {
  private static final long serialVersionUID = 1L;

  // The address number is the key, so each address is expected to map to a single row; every
  // column is read-only because the source is a view.
  @Override
  @Id
  @Column(name = "ADDRESS_NR", nullable = false, updatable = false, insertable = false)
  public AddressKey getKey() {
    return (AddressKey) getPropertyImpl(BsiXReplacePoBoxStringView_.key);
  }

  @SuppressWarnings("unused")
  public void setKey(AddressKey key) {
    setPropertyImpl(BsiXReplacePoBoxStringView_.key, key);
  }

  // Null when neither the language match nor the fallback text finds an entry.
  @Override
  @Column(name = "POSTAL_PO_BOX_GLOBAL_TEXT_NR", nullable = true, updatable = false, insertable = false)
  public GlobalTextKey getPostalPoBoxGlobalTextKey() {
    return (GlobalTextKey) getPropertyImpl(BsiXReplacePoBoxStringView_.postalPoBoxGlobalTextKey);
  }

  // Setters exist only so the persistence layer can populate values from the view.
  @SuppressWarnings("unused")
  private void setPostalPoBoxGlobalTextKey(GlobalTextKey postalPoBoxGlobalTextKey) {
    setPropertyImpl(BsiXReplacePoBoxStringView_.postalPoBoxGlobalTextKey, postalPoBoxGlobalTextKey);
  }

  @Override
  @Column(name = "POSTAL_PO_BOX_TEXT", nullable = true, updatable = false, insertable = false)
  public String getPostalPoBoxText() {
    return (String) getPropertyImpl(BsiXReplacePoBoxStringView_.postalPoBoxText);
  }

  @SuppressWarnings("unused")
  private void setPostalPoBoxText(String postalPoBoxText) {
    setPropertyImpl(BsiXReplacePoBoxStringView_.postalPoBoxText, postalPoBoxText);
  }
}
