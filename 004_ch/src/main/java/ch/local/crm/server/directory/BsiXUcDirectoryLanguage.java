/*
 * JPA entity linking a directory to a language, keyed by a composite of DIRECTORY_UID and
 * LANGUAGE_UID. The single uid columns are mapped read-only and computed from the composite key;
 * their setters do nothing, so changes go through setCompositeKey. find builds a query from
 * optional uid filters and returns an empty list when neither is given.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.directory.LcmDirectoryLanguageKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_DIRECTORY_LANGUAGE")
@MetaFinders({ @MetaFinder(name = "find", propertyNames = {"directoryUid", "languageUid"}) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcDirectoryLanguage extends AbstractPersistenceEntityWithCompositeKey<LcmDirectoryLanguageKey> implements IBsiXUcDirectoryLanguage {

  private static final long serialVersionUID = 1L;

  @Id
  @Columns(columns = {
      @Column(name = "DIRECTORY_UID", nullable = false),
      @Column(name = "LANGUAGE_UID", nullable = false) })
  @Override
  public LcmDirectoryLanguageKey getCompositeKey() {
    // The whole composite key is held under the single property "compositeKey".
    return (LcmDirectoryLanguageKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmDirectoryLanguageKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", insertable = false, updatable = false, nullable = false)
  public Uid getDirectoryUid() {
    // The value is derived from the composite key and is null while no key is set. The column is
    // read-only, so this mapping only exposes it to queries.
    return getCompositeKey() != null ? getCompositeKey().getDirectoryUid() : null;
  }

  // This no-op setter exists for the mapping; setting a directory means replacing the composite
  // key.
  private void setDirectoryUid(Uid directoryUid) {
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", insertable = false, updatable = false, nullable = false)
  public Uid getLanguageUid() {
    // The value is derived the same way as getDirectoryUid and is null without a composite key.
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  private void setLanguageUid(Uid languageUid) {
  }

  // For example, a directory uid with a null language yields one equality condition and all
  // languages of that directory. Giving both uids narrows the result to at most the one matching
  // pair.
  public static List<BsiXUcDirectoryLanguage> find(Uid directoryUidFilter, Uid languageUidFilter) {
    // Each filter value is registered in binds by setUid, whose return value forms the condition's
    // right side. The same binds object later applies those values to the query.
    LcmBinds binds = new LcmBinds();
    IContribution contrib = QL.select(QL.col("*"))
        .from(BsiXUcDirectoryLanguage_.TABLE)
        .toContribution();

    // A null filter adds no condition, so it matches any directory instead of only null ones.
    if (directoryUidFilter != null) {
      contrib.where(
          QL.eq(BsiXUcDirectoryLanguage_.directoryUid,
              binds.setUid(directoryUidFilter)));
    }

    if (languageUidFilter != null) {
      contrib.where(
          QL.eq(BsiXUcDirectoryLanguage_.languageUid,
              binds.setUid(languageUidFilter)));
    }

    // If no filter is set return empty list
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The query text is built from the entity and property names in BsiXUcDirectoryLanguage_. The
    // collected bind values must be applied before list() runs.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcDirectoryLanguage.class, contrib.toString())).list();

  }
}
