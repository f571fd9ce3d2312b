/*
 * Maps a table that pairs a generated number with a short URL part and the long URL it stands for.
 * Both text columns are declared unique. The two finders each look a row up by one of them and are
 * marked uniqueResult, which the unique columns back. New rows get their number from a sequence on
 * save rather than from the caller.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.marketing.action.LcmShortUrlMappingKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@MetaEntity(bindsClass = CoreBinds.class, jpaWrapperClass = JPA.class, superClass = AbstractPersistenceEntityWithSingleKey.class)
@MetaFinders(value = {@MetaFinder(name = "findByShortUrlPart", propertyNames = {"shortUrlPart"}, uniqueResult = true),
    @MetaFinder(name = "findByLongUrl", propertyNames = {"longUrl"}, uniqueResult = true)})
@Table(name = "BSI_X_SHORT_URL_MAPPING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public interface IBsiXShortUrlMapping extends IPersistenceEntity<LcmShortUrlMappingKey> {

  // The generator draws from BSI_X_SHORT_URL_MAPPING_SEQ, starting at 1 and stepping by 1, so the
  // first saved mappings receive 1, 2, 3 and so on.
  @Id
  @Column(name = "SHORT_URL_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_SHORT_URL_MAPPING_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmShortUrlMappingKey getKey();

  /**
   * @see #getKey()
   */
  void setKey(LcmShortUrlMappingKey key);

  // Holds at most 60 characters. The unique constraint rejects a second row with the same short
  // part, which lets findByShortUrlPart return a single row.
  @Column(name = "SHORT_URL_PART", length = 60, unique = true)
  String getShortUrlPart();

  void setShortUrlPart(String shortUrlPart);

  // Holds at most 250 characters and is unique, so one long URL cannot be stored under two short
  // parts. findByLongUrl therefore yields at most the one existing mapping for it.
  @Column(name = "LONG_URL", length = 250, unique = true)
  String getLongUrl();

  void setLongUrl(String longUrl);

}
