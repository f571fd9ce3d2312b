/*
 * Maps the BSI_X_NOVIS_WS_DATA table, holding per LcmSambaCallKey a customer number, a user name,
 * an optional NOVIS type and a text value of up to 4000 characters.
 */
package ch.local.crm.server.persistence.orm;

@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name = "DTYPE", discriminatorType = javax.persistence.DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("2000")
@org.eclipse.scout.rt.persistence.annotation.MetaEntity(superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class, bindsClass = com.drasavo.crm.server.core.persistence.CoreBinds.class)
@javax.persistence.Table(name = "BSI_X_NOVIS_WS_DATA")
public interface IBsiXNovisWebserviceData extends org.eclipse.scout.rt.persistence.IPersistenceEntity<ch.local.crm.shared.novis.LcmSambaCallKey> {

  /**
   * No generator is declared, so under JPA this is an assigned identifier. The caller must set it
   * with setKey before the row is persisted.
   */
  @javax.persistence.Id
  @javax.persistence.Column(name = "SAMBA_CALL_NR", nullable = false)
  ch.local.crm.shared.novis.LcmSambaCallKey getKey();

  void setKey(ch.local.crm.shared.novis.LcmSambaCallKey key);

  @javax.persistence.Column(name = "CUSTOMER_NO", nullable = false, length = 60)
  String getCustomerNo();

  void setCustomerNo(String customerNo);

  @javax.persistence.Column(name = "USERNAME", nullable = false, length = 60)
  String getUsername();

  void setUsername(String username);

  /**
   * NOVIS_TYPE is the only nullable column, hence the boxed Long, which can read back as null.
   */
  @javax.persistence.Column(name = "NOVIS_TYPE", nullable = true)
  Long getNovisType();

  void setNovisType(Long novisType);

  @javax.persistence.Column(name = "VALUE", nullable = false, length = 4000)
  String getValue();

  void setValue(String value);

}
