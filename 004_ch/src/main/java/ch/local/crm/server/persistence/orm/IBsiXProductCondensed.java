/*
 * Maps a database view that condenses each external product record into one read-only row. Each
 * row holds the internal person or company it belongs to, its content, and two HTML fragments
 * listing active product sectors and active directory locations with their counts. The view's head
 * step resolves the external join to an internal join number. It maps the external join type to a
 * person or company type uid and takes the language from the person, or else from the company. Two
 * scalar subqueries then build the fragments in that language. @Immutable tells Hibernate not to
 * write changes back, so the setters only change the loaded object.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.productcondensed.LcmProductCondensedKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The columns list must match the select order. DECODE turns 108236 (external person) into 318596
 * (person) and any other value into 318594 (company). LISTAGG joins each translated sector text
 * with its count, largest count first, and the separator closes one table row and opens the next.
 * For sectors A with 5 and B with 3, the sector cells are A, 5, then B, 3. XMLAGG plus the REPLACE
 * chain give the location column the same layout, with $midString$ and $temp$ as interim markers.
 * <ACTIVE_INITIAL>, <NUMBER_BEGIN> and <NUMBER_END> stay in the output as literal markers.
 */
@DatabaseView(
  columns = {
    "DTYPE",
    "PRODUCT_CONDENSED_NR",
    "JOIN_NR",
    "JOIN_TYPE_UID",
    "CONTENT",
    "ACT_PRODUCT_SECTOR",
    "ACT_DIRECTORY_LOCATION"
  },
  sqlSelect
      = "with head "
      + "     as (select epc.dtype, "
      + "               epc.product_condensed_nr, "
      + "               epc.content, "
      + "               ejj.ext_join_nr,  "
      + "               ejj.join_nr, "
      + "       DECODE (ejj.ext_join_type_uid, 108236 /* external person */, 318596 /* person */ "
      + "                                     , 318594 /* company */) join_type_uid, "
      + "                nvl(p.language_uid, c.language_uid) language_uid "
      + "         from   bsi_x_ext_product_condensed epc "
      + "                join bsi_x_ext_join_join ejj  on ejj.ext_join_nr = epc.join_nr and ejj.ext_join_type_uid = epc.join_type_uid "
      + "                left outer join bsi_person p  on p.person_nr = ejj.join_nr "
      + "                left outer join bsi_company c  on c.company_nr = ejj.join_nr)"
      + "select dtype, "
      + "       product_condensed_nr,  "
      + "       join_nr,  "
      + "       join_type_uid,  "
      + "       content,  "
      + "       ( select '<table width=100% border=0 cellspacing=0 cellpadding=0 style=margin-bottom:5px><tr><td width=20 valign=top><b><ACTIVE_INITIAL></b></td><td>' || "
      + "listagg( bsiutl_uctext(product_sector_uid, head.language_uid) ||'</td><td align=right valign=top><NUMBER_BEGIN>'|| active_count, '<NUMBER_END></td><td width=5></td></tr><tr><td></td><td>') within group (order by active_count desc) "
      + "|| '<NUMBER_END></td><td width=5></td></tr></table>' "
      + "         from  bsi_x_ext_active_prod_sector  "
      + "         where product_condensed_nr = head.product_condensed_nr "
      + "         group by product_condensed_nr) act_product_sector, "
      + " (SELECT '<table width=100% border=0 cellspacing=0 cellpadding=0 style=margin-bottom:5px><tr><td width=20 valign=top><b><ACTIVE_INITIAL></b></td><td>' || "
      + "                           REPLACE( "
      + "                                                                                                                                                                           REPLACE( "
      + "                                                                                                                                                                             REPLACE( "
      + "                                                                                                                                                                             REPLACE( "
      + "                                                                                                                                                                             REPLACE(XMLAGG(XMLELEMENT(td,bsiutl_uctext(directory_location_uid, head.language_uid) || '$midString$' || active_count)).getclobval(), '</td><td>', '$temp$' "
      + "                   ), '<td>', '' "
      + "                                                                                                                                                                ), '</td>', '' "
      + "                                                                                                                                                               ), '$temp$', '<NUMBER_END></td><td width=5></td></tr><tr><td></td><td>' "
      + "                                                                                                      ), '$midString$', '</td><td align=right valign=top><NUMBER_BEGIN>') "
      + "                                                                                                           ||'<NUMBER_END></td><td width=5></td></tr></table>' "
      + "                                                                                                                            FROM  bsi_x_ext_active_dir_loc "
      + "                                                                                                                                                   WHERE product_condensed_nr = head.product_condensed_nr ) act_directory_location                                                                                                                                                                                              "
      + " from head "
)
@Immutable
@Table(name = "BSI_X_PRODUCT_CONDENSED")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXProductCondensed extends IPersistenceEntity<LcmProductCondensedKey> {

  // The key comes from DomainKeySequenceGenerator on the named sequence, starting at 1000000000
  // and stepping by 1.
  @Id
  @Column(name = "PRODUCT_CONDENSED_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmProductCondensedKey getKey();

  public void setKey(LcmProductCondensedKey key);

  // Two columns form one IDomainRootKey through the DynamicDomainRootKey type, where typeId maps
  // to JOIN_TYPE_UID and key0 to JOIN_NR in the order of @Columns. In the view, the type id is
  // 318596 or 318594, and it decides whether JOIN_NR is read as a person or a company number.
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false),
  })
  @Type(type = "DynamicDomainRootKey")
  @ColumnPropertyNames({"typeId", "key0"})
  public IDomainRootKey getJoinKey();

  public void setJoinKey(IDomainRootKey key);

  // Passed through unchanged from the external product record.
  @Column(name = "CONTENT")
  public String getContent();

  public void setContent(String content);

  // The sector subquery groups by product_condensed_nr, so a product with no sector rows returns
  // no row and this column is null.
  @Column(name = "ACT_PRODUCT_SECTOR")
  public String getActProductSector();

  public void setActProductSector(String actProductSector);

  // Built from XMLAGG over the location rows without ORDER BY, so the order of the locations is
  // not fixed, unlike the sector list.
  @Column(name = "ACT_DIRECTORY_LOCATION")
  public String getActDirectoryLocation();

  public void setActDirectoryLocation(String actDirectoryLocation);

}
