/*
 * Declares the bad-row table BSI_X_BAD_STREET_ALT for alternative streets, keyed by load number
 * and row number like the stage tables. It keeps the six raw text columns at their stage lengths.
 * For each of the fourteen value columns of BSI_X_S2_STREET_ALT it adds a 250-character text
 * column with the same name plus a trailing underscore. Columns that exist only as targets in S2
 * appear here only in that underscore form, so their typed values are not stored in this table.
 */
package ch.local.crm.server.interfaces.streetalternative;

import com.drasavo.crm.server.core.interfaces.IStageBadBean;
import com.drasavo.crm.server.core.interfaces.annotation.InterfacesTargetTable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadRowKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

/**
 * Like the S2 entity, it names BsiXStreet as the interface target table, but it declares no index.
 */
@Table(name = "BSI_X_BAD_STREET_ALT")
@InterfacesTargetTable(name = "BsiXStreet")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXBadStreetAlt extends IPersistenceEntity<InterfacesLoadRowKey>, IStageBadBean
{
    /**
     * @see IPersistenceEntity#getCompositeKey()
     */
    @Id
    @Columns(columns = {
        @Column(name = "LOAD_NR", nullable = false),
        @Column(name = "LOAD_ROW_NR", nullable = false)
    })
    InterfacesLoadRowKey getCompositeKey();

    /**
     * The load and row columns repeat the composite-key columns as read-only, so only the key
     * writes them.
     */
    @Column(name = "LOAD_ROW_NR", nullable = false, insertable = false, updatable = false)
    InterfacesRowKey getInterfacesRowKey();

    @Column(name = "LOAD_NR", nullable = false, insertable = false, updatable = false)
    InterfacesLoadKey getInterfacesLoadKey();

    @Column(name = "STRID_ALT", length = 10, precision = 19, scale = 0, nullable = true)
    String getStrIdAlt();

    /**
     * Every ...Exception getter returns text, even where the S2 counterpart is a key, Uid, Boolean
     * or Long, and each allows 250 characters where the raw column allows 10 or fewer.
     */
    @Column(name = "STRID_ALT_", length = 250, precision = 19, scale = 0, nullable = true)
    String getStrIdAltException();

    /**
     * Only the underscore form of STREET_NR exists here; the street key itself has no column in
     * this table.
     */
    @Column(name = "STREET_NR_", length = 250, precision = 19, scale = 0, nullable = true)
    String getKeyException();

    @Column(name = "STRID", length = 10, precision = 19, scale = 0, nullable = true)
    String getStrId();

    @Column(name = "STRID_", length = 250, precision = 19, scale = 0, nullable = true)
    String getStrIdException();

    /**
     * PARENT_STREET_NR_ and CITY_NR_ follow the same pattern: a text column with no typed
     * counterpart.
     */
    @Column(name = "PARENT_STREET_NR_", length = 250, precision = 19, scale = 0, nullable = true)
    String getParentStreetKeyException();

    @Column(name = "CITY_NR_", length = 250, precision = 19, scale = 0, nullable = true)
    String getCityKeyException();

    /**
     * STRBEZA2L keeps the 60-character raw street name, and its companion STRBEZA2L_ follows.
     */
    @Column(name = "STRBEZA2L", length = 60, precision = 19, scale = 0, nullable = true)
    String getStreetName();

    @Column(name = "STRBEZA2L_", length = 250, precision = 19, scale = 0, nullable = true)
    String getStreetNameException();

    @Column(name = "STR_LOK_TYP", length = 1, precision = 19, scale = 0, nullable = true)
    String getStrLokTyp();

    @Column(name = "STR_LOK_TYP_", length = 250, precision = 19, scale = 0, nullable = true)
    String getStrLokTypException();

    /**
     * STREET_TYPE_UID_ belongs to the target that S2 fills from STR_LOK_TYP, so both the raw value
     * and the column it feeds have a text column here.
     */
    @Column(name = "STREET_TYPE_UID_", length = 250, precision = 19, scale = 0, nullable = true)
    String getStreetTypeUidException();

    @Column(name = "STRBEZ_SPC", length = 1, precision = 19, scale = 0, nullable = true)
    String getStrbezSpc();

    @Column(name = "STRBEZ_SPC_", length = 250, precision = 19, scale = 0, nullable = true)
    String getStrbezSpcException();

    /**
     * LANGUAGE_UID_ relates to the raw STRBEZ_SPC above in the same way.
     */
    @Column(name = "LANGUAGE_UID_", length = 250, precision = 19, scale = 0, nullable = true)
    String getLanguageUidException();

    @Column(name = "STRBEZ_COFF", length = 1, precision = 19, scale = 0, nullable = true)
    String getStrbezCoff();

    @Column(name = "STRBEZ_COFF_", length = 250, precision = 19, scale = 0, nullable = true)
    String getStrbezCoffException();

    @Column(name = "OFFICAL_", length = 250, precision = 19, scale = 0, nullable = true)
    String getOfficalException();

    /**
     * STREET_HASH_ has no raw counterpart, because S2 computes the hash with a database statement
     * rather than reading it from a source column.
     */
    @Column(name = "STREET_HASH_", length = 250, precision = 19, scale = 0, nullable = true)
    String getStreetHashException();

    @Column(name = "STREET_NO_", length = 250, precision = 19, scale = 0, nullable = true)
    String getStreetNoException();
}
