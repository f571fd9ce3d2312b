/*
 * Entity mapping a short URL part to a long URL in table BSI_X_SHORT_URL_MAPPING. Each accessor
 * reads or writes a named property through the inherited getPropertyImpl/setPropertyImpl, and the
 * annotations on the getters map those properties to columns. The two static finders build a
 * select with QL, register the argument in CoreBinds, and run the query through JPA. Both columns
 * are unique, so each finder matches at most one row.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.marketing.action.LcmShortUrlMappingKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Single-table inheritance with an integer DTYPE column; rows of this class carry discriminator
 * value 2000.
 */
@Table(name = "BSI_X_SHORT_URL_MAPPING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaFinders({
    // Declares the two lookups with uniqueResult set, matching the static finder methods below.
    @MetaFinder(name = "findByShortUrlPart", propertyNames = "shortUrlPart", uniqueResult = true),
    @MetaFinder(name = "findByLongUrl", propertyNames = "longUrl", uniqueResult = true)})
@Entity
public class BsiXShortUrlMapping extends AbstractPersistenceEntityWithSingleKey<LcmShortUrlMappingKey> implements IBsiXShortUrlMapping
{

  private static final long serialVersionUID = 1L;

  public BsiXShortUrlMapping()
  {
  }

  // Keys come from DomainKeySequenceGenerator on sequence BSI_X_SHORT_URL_MAPPING_SEQ, starting at
  // 1 and stepping by 1.
  @Override
  @Id
  @Column(name = "SHORT_URL_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_X_SHORT_URL_MAPPING_SEQ"),
          @Parameter(name = "initial_value", value = "1"),
          @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmShortUrlMappingKey getKey()
  {
    // The property-name strings used here are the same strings that BsiXShortUrlMapping_ lists.
    return getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmShortUrlMappingKey key)
  {
    setPropertyImpl("key", key);
  }

  // The long URL is limited to 250 characters and must be unique across rows.
  @Override
  @Column(name = "LONG_URL", length = 250, unique = true)
  public String getLongUrl()
  {
    return getPropertyImpl("longUrl");
  }

  @Override
  public void setLongUrl(String longUrl)
  {
    setPropertyImpl("longUrl", longUrl);
  }

  // The short URL part is limited to 60 characters and is unique, which is what lets
  // findByShortUrlPart expect one row.
  @Override
  @Column(name = "SHORT_URL_PART", length = 60, unique = true)
  public String getShortUrlPart()
  {
    return getPropertyImpl("shortUrlPart");
  }

  @Override
  public void setShortUrlPart(String shortUrlPart)
  {
    setPropertyImpl("shortUrlPart", shortUrlPart);
  }

  public static BsiXShortUrlMapping findByLongUrl(String longUrl)
  {
    // The binds object holds the argument value, and applyQueryParameters later sets it on the
    // query, so the value is never pasted into the SQL text.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiXShortUrlMapping").toContribution();
    // A null argument adds no condition.
    if (longUrl != null)
    {
      contrib.where(QL.eq("longUrl", binds.setString(longUrl)));
    }
    // With no condition the method returns null instead of running an unfiltered select over every
    // row.
    if (contrib.getWhereParts().isEmpty())
    {
      return null;
    }
    // The query is built from the contribution's text, and the bound value is applied before
    // uniqueResult reads the single row that the unique LONG_URL column allows.
    return binds.applyQueryParameters(JPA.<BsiXShortUrlMapping> createSQL92Query(BsiXShortUrlMapping.class, contrib.toString())).uniqueResult();
  }

  // Works like findByLongUrl but filters on shortUrlPart; a null argument returns null.
  public static BsiXShortUrlMapping findByShortUrlPart(String shortUrlPart)
  {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiXShortUrlMapping").toContribution();
    if (shortUrlPart != null)
    {
      contrib.where(QL.eq("shortUrlPart", binds.setString(shortUrlPart)));
    }
    if (contrib.getWhereParts().isEmpty())
    {
      return null;
    }
    return binds.applyQueryParameters(JPA.<BsiXShortUrlMapping> createSQL92Query(BsiXShortUrlMapping.class, contrib.toString())).uniqueResult();
  }

}
