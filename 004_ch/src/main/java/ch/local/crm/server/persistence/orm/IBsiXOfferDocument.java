/*
 * Maps stored offer documents in BSI_X_OFFER_DOCUMENT, each a file name and binary content
 * attached to an offer. Keys come from a sequence on insert. The content is a large object marked
 * for lazy fetching, a hint that its bytes be read only when getContent is called.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lbc.LcmOfferDocumentKey;
import ch.local.crm.shared.lbc.LcmOfferKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_OFFER_DOCUMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXOfferDocument {

  /**
   * Keys are drawn from BSI_SEQ by the domain key generator, starting at 100000 and stepping by
   * one. There is no key setter, so the id is assigned when the entity is persisted.
   */
  @Column(name = "OFFER_DOCUMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "100000"),
          @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Id
  LcmOfferDocumentKey getKey();

  /**
   * OFFER_NR is required and ties the document to its offer. Unlike the offer contract mapping,
   * this one maps it as a plain, writable column.
   */
  @Column(name = "OFFER_NR", nullable = false)
  LcmOfferKey getOfferKey();

  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  @Column(name = "FILE_NAME", length = 250)
  String getFileName();

  /**
   * The declared length of 2000000000 bytes caps the content at about 2 GB, and its column content
   * type is OTHER rather than serialized data.
   */
  @Column(name = "CONTENT", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.OTHER)
  byte[] getContent();

  void setContent(byte[] content);
}
