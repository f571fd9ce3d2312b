/*
 * Read-only entity over a database view that condenses product data per joined person or company.
 * In the view, the head part joins each external product-condensed row to its join record,
 * converts the external join type UID into JOIN_TYPE_UID with DECODE, and takes the language from
 * the person or, failing that, the company. Two scalar subqueries then build ACT_PRODUCT_SECTOR
 * and ACT_DIRECTORY_LOCATION as HTML table fragments. Each label is translated into that language,
 * and the <ACTIVE_INITIAL>, <NUMBER_BEGIN> and <NUMBER_END> markers are left in the text. The
 * entity exposes these columns together with CONTENT and a two-column join key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.productcondensed.LcmProductCondensedKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/** ORM for BSI_X_PRODUCT_CONDENSED. */
@Immutable
@DatabaseView(columns = { 
  "DTYPE"
  , "PRODUCT_CONDENSED_NR"
  , "JOIN_NR"
  , "JOIN_TYPE_UID"
  , "CONTENT"
  , "ACT_PRODUCT_SECTOR"
  , "ACT_DIRECTORY_LOCATION"
}, sqlSelect =
    "with head      as (select epc.dtype,                epc.product_condensed_nr,                epc.content,                ejj.ext_join_nr,                 ejj.join_nr,        DECODE (ejj.ext_join_type_uid, 108236 /* external person */, 318596 /* person */                                      , 318594 /* company */) join_type_uid,                 nvl(p.language_uid, c.language_uid) language_uid          from   bsi_x_ext_product_condensed epc                 join bsi_x_ext_join_join ejj  on ejj.ext_join_nr = epc.join_nr and ejj.ext_join_type_uid = epc.join_type_uid                 left outer join bsi_person p  on p.person_nr = ejj.join_nr                 left outer join bsi_company c  on c.company_nr = ejj.join_nr)" +
    "select dtype,        product_condensed_nr,         join_nr,         join_type_uid,         content,         ( select '<table width=100% border=0 cellspacing=0 cellpadding=0 style=margin-bottom:5px><tr><td width=20 valign=top><b><ACTIVE_INITIAL></b></td><td>' || listagg( bsiutl_uctext(product_sector_uid, head.language_uid) ||'</td><td align=right valign=top><NUMBER_BEGIN>'|| active_count, '<NUMBER_END></td><td width=5></td></tr><tr><td></td><td>') within group (order by active_count desc) || '<NUMBER_END></td><td width=5></td></tr></table>'          from  bsi_x_ext_active_prod_sector           where product_condensed_nr = head.product_condensed_nr          group by product_condensed_nr) act_product_sector," +
    // act_directory_location: rows aggregated via XMLAGG and turned into table cells with REPLACE
    "  (SELECT '<table width=100% border=0 cellspacing=0 cellpadding=0 style=margin-bottom:5px><tr><td width=20 valign=top><b><ACTIVE_INITIAL></b></td><td>' ||                            REPLACE(                                                                                                                                                                            REPLACE(                                                                                                                                                                              REPLACE(                                                                                                                                                                              REPLACE(                                                                                                                                                                              REPLACE(XMLAGG(XMLELEMENT(td,bsiutl_uctext(directory_location_uid, head.language_uid) || '$midString$' || active_count)).getclobval(), '</td><td>', '$temp$'                    ), '<td>', ''                                                                                                                                                                 ), '</td>', ''                                                                                                                                                                ), '$temp$', '<NUMBER_END></td><td width=5></td></tr><tr><td></td><td>'                                                                                                       ), '$midString$', '</td><td align=right valign=top><NUMBER_BEGIN>')                                                                                                             ||'<NUMBER_END></td><td width=5></td></tr></table>'                                                                                                                             FROM  bsi_x_ext_active_dir_loc                                                                                                                                                    WHERE product_condensed_nr = head.product_condensed_nr ) act_directory_location                                                                                                  from head "
)
@Table(name = "BSI_X_PRODUCT_CONDENSED")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXProductCondensed extends AbstractPersistenceEntityWithSingleKey<LcmProductCondensedKey> implements IBsiXProductCondensed {
  private static final long serialVersionUID = 1L;

  // The key is read from PRODUCT_CONDENSED_NR. A generator on BSI_SEQ is declared, starting at
  // 1000000000 and stepping by 1, but the view supplies the key on read.
  @Id
  @Column(name = "PRODUCT_CONDENSED_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", 
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmProductCondensedKey getKey() {
    return (LcmProductCondensedKey) getPropertyImpl("key"); //$NON-NLS-1$
  }

  @Override
  public void setKey(final LcmProductCondensedKey key) {
    setPropertyImpl("key", key); //$NON-NLS-1$
  }
  
  // Holds the directory-location HTML built by the view from an XMLAGG over
  // bsi_x_ext_active_dir_loc, reshaped into table cells with nested REPLACE calls.
  @Column(name="ACT_DIRECTORY_LOCATION")
  @Override
  public String getActDirectoryLocation() {
      return (String) getPropertyImpl("actDirectoryLocation");
  }

  // Setters exist to satisfy the interface. Because the entity is @Immutable, Hibernate does not
  // write changes to it back to the view.
  @Override
  public void setActDirectoryLocation(final String actDirectoryLocation) {
      setPropertyImpl("actDirectoryLocation", actDirectoryLocation);

  }
  
  // Holds one HTML table listing each active product sector with its count, sorted by count
  // descending. With sectors A=5 and B=3 the result is the table opening, "A", the right-aligned
  // cell with <NUMBER_BEGIN>5, then the row separator, "B" and <NUMBER_BEGIN>3, and finally the
  // closing <NUMBER_END> and </table>. If there are no active sector rows, the grouped subquery
  // returns no row, so this column is null.
  @Column(name="ACT_PRODUCT_SECTOR")
  @Override
  public String getActProductSector() {
      return (String) getPropertyImpl("actProductSector");
  }

  @Override
  public void setActProductSector(final String actProductSector) {
      setPropertyImpl("actProductSector", actProductSector);

  }

  // Passed through unchanged from the external product-condensed row's CONTENT.
  @Column(name = "CONTENT")
  @Override
  public String getContent() {
    return (String) getPropertyImpl("content");
  }

  @Override
  public void setContent(final String content) {
    setPropertyImpl("content", content);
  }


  // JOIN_TYPE_UID and JOIN_NR are read together as one IDomainRootKey through the
  // DynamicDomainRootKey type. @ColumnPropertyNames pairs them in order with typeId and key0,
  // which is why the metamodel offers joinKey.typeId and joinKey.key0. Both values come from the
  // view: the type from the DECODE and the number from the join record.
  @Override
  @Columns(
    columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false)
    })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type="DynamicDomainRootKey")
  public IDomainRootKey getJoinKey() {
    return (IDomainRootKey) getPropertyImpl("joinKey");
  }
  @Override
  public void setJoinKey(IDomainRootKey v) {
    setPropertyImpl("joinKey", v);
  }

}
