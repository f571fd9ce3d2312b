// Stand-in for the host platform's AttributeMappingKey: the key of an attribute mapping (type id 990203).
package com.drasavo.crm.shared.core.domain;



/**
 * Key of an attribute mapping: wraps its number.
 */
public class AttributeMappingKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990203L, AttributeMappingKey.class);

  protected AttributeMappingKey(Long id) {
    super(id);
  }

  public static AttributeMappingKey create(long id) {
    return new AttributeMappingKey(id);
  }

  public static AttributeMappingKey create(Long id) {
    return id != null ? new AttributeMappingKey(id) : null;
  }
}
