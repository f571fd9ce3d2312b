/*
 * Exposes, for each address with non-blank PO box text, a matching PO-box label text and the
 * remaining box text as a read-only view. Labels come from global texts linked to the country
 * 1001148 (CH). An address whose text contains a label is paired with the lowest-numbered matching
 * label, and the label is cut out of its text. An address matching no label gets the label in its
 * owner's language, or else the global text 'P.O. Box', and keeps its text unchanged apart from
 * trimming.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Immutable;

/**
 * In the first branch the matching and the removal are both case-insensitive, and the result comes
 * out lowercased and trimmed. For example, "PO Box 12" with the label "po box" gives "12". The NOT
 * EXISTS step with gt2.global_text_nr < gt.global_text_nr keeps only the lowest-numbered matching
 * label. The second branch's NOT EXISTS admits only addresses matching no label, so the two
 * branches never share an address. Depending on a.item_type_id, the owner language is read from
 * the company or the person table. The constant 2000 fills DTYPE so rows read as this entity.
 */
@Table(name = "BSI_X_REPLACE_PO_BOX_STRING")
@Immutable
@DatabaseView(
    sqlSelect = 
        "SELECT "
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
        + "                       WHERE  LOWER(a.postal_po_box_text) LIKE '%' || LOWER(gt.text) || '%') ",
    columns = {"ADDRESS_NR", "POSTAL_PO_BOX_GLOBAL_TEXT_NR", "POSTAL_PO_BOX_TEXT", "DTYPE"})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXReplacePoBoxStringView extends IPersistenceEntity<AddressKey> {

  // Every column is neither insertable nor updatable and none has a setter, matching the
  // @Immutable view.
  @Id
  @Column(name = "ADDRESS_NR", insertable = false, updatable = false, nullable = false)
  public AddressKey getKey();

  // Null when the address matches no label and neither the language lookup nor the 'P.O. Box'
  // fallback finds a global text, since COALESCE then has only nulls.
  @Column(name = "POSTAL_PO_BOX_GLOBAL_TEXT_NR", insertable = false, updatable = false, nullable = true)
  public GlobalTextKey getPostalPoBoxGlobalTextKey();

  // Lowercased when a label was removed, and kept in its original case otherwise.
  @Column(name = "POSTAL_PO_BOX_TEXT", insertable = false, updatable = false, nullable = true)
  public String getPostalPoBoxText();

}
